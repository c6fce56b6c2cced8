package com.zalviria.zalviria_android.util;

import android.widget.AbsListView;

/**
 * Asks for the next page of a list when the user scrolls within a few rows of its end: once per
 * page, again only after the list has grown.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount < previousTotalItemCount) {
            // the list was reset
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
