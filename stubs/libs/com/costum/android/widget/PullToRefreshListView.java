// Stand-in for com.costum.android.widget.PullToRefreshListView (not on Maven Central): a ListView
// that asks its OnRefreshListener to refresh when the user pulls down past the top of the list.
// Row 0 is its refresh header (a progress spinner, shown while refreshing), so the adapter's rows
// start at position 1.
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar refreshSpinner;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    /** y where a pull from the top began, or NaN when there is none */
    private float pullStartY = Float.NaN;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header is only a spinner, unlike the library's, which also shows an arrow and
        // pull-to-refresh text.
        FrameLayout header = new FrameLayout(context);
        refreshSpinner = new ProgressBar(context);
        refreshSpinner.setVisibility(View.GONE);
        header.addView(refreshSpinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Ends the refresh that a pull started: hides the spinner and allows the next pull. */
    public void onRefreshComplete() {
        refreshing = false;
        refreshSpinner.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = atTop() ? ev.getY() : Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Float.isNaN(pullStartY) && atTop()) pullStartY = ev.getY();
                // a pull of a sixth of the list's height (at least 48dp) past the top refreshes
                float needed = Math.max(getHeight() / 6f, 48 * getResources().getDisplayMetrics().density);
                if (!Float.isNaN(pullStartY) && ev.getY() - pullStartY >= needed && !refreshing
                        && onRefreshListener != null) {
                    refreshing = true;
                    pullStartY = Float.NaN;
                    refreshSpinner.setVisibility(View.VISIBLE);
                    onRefreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullStartY = Float.NaN;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }
}
