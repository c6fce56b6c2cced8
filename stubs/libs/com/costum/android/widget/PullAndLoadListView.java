// Stand-in for com.costum.android.widget.PullAndLoadListView (not on Maven Central): a
// PullToRefreshListView that also asks its OnLoadMoreListener for more rows when the list is
// scrolled to its last row (once for each row count), showing a spinner as its footer until
// onLoadMoreComplete().
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullAndLoadListView extends PullToRefreshListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ProgressBar loadSpinner;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    /** the row count when more was last asked for: asked again only once the count has changed */
    private int askedAtCount = -1;

    public PullAndLoadListView(Context context) {
        this(context, null);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout footer = new FrameLayout(context);
        loadSpinner = new ProgressBar(context);
        loadSpinner.setVisibility(View.GONE);
        footer.addView(loadSpinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                boolean hasRows = totalCount > getHeaderViewsCount() + getFooterViewsCount();
                if (onLoadMoreListener != null && !loadingMore && hasRows && totalCount != askedAtCount
                        && firstVisible + visibleCount >= totalCount) {
                    loadingMore = true;
                    askedAtCount = totalCount;
                    loadSpinner.setVisibility(View.VISIBLE);
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** null stops loading more (no further pages). */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Ends the load that reaching the end started: hides the spinner and allows the next one. */
    public void onLoadMoreComplete() {
        loadingMore = false;
        loadSpinner.setVisibility(View.GONE);
    }
}
