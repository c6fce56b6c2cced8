// Stand-in for com.viewpagerindicator.TabPageIndicator (Maven Central has only an apklib): a
// horizontal row of tabs titled with the ViewPager adapter's getPageTitle. Tapping a tab selects
// its page; the selected page's tab is highlighted and scrolled to the middle. Page changes are
// passed on to the listener given to setOnPageChangeListener. Tabs are made only as they come into
// view (a RecyclerView), since a pager may have thousands of pages.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class TabPageIndicator extends RecyclerView {

    private static final int SELECTED_BACKGROUND = 0xFFDDDDDD;

    private final LinearLayoutManager layout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selected;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layout);
    }

    /**
     * A pager without an adapter gives an empty tab row in this stub, unlike ViewPagerIndicator,
     * which throws IllegalStateException.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
        setAdapter(new Tabs());
        select(selected);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    private void select(int position) {
        int old = selected;
        selected = position;
        if (getAdapter() == null) return;
        getAdapter().notifyItemChanged(old);
        getAdapter().notifyItemChanged(position);
        // the selected tab in the middle (its width is not known before layout: about a tab's)
        int tabWidth = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
        layout.scrollToPositionWithOffset(position, Math.max(0, (getWidth() - tabWidth) / 2));
    }

    private final class Tabs extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setBackgroundColor(position == selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(holder.getBindingAdapterPosition()));
        }
    }
}
