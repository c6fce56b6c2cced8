package com.zalviria.zalviria_android.util;

import android.widget.AbsListView;

/**
 * Asks for the next page once the list is scrolled to within a few rows of its end; it asks
 * again only after the list has grown.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private static final int THRESHOLD = 5;
    /**
     * page counts from 1, the initial load, so the first onLoadMore reports page 2.
     */
    private int page = 1;
    private int askedAtCount = 0;

    /** page: the page to load next (the first load is page 1); total: the rows the list holds. */
    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount < askedAtCount) {
            // the list was replaced (a new search): start counting again
            page = 1;
            askedAtCount = 0;
        }
        // Asks once per list size, so scroll callbacks that come before the page arrives don't ask
        // again. E.g. 20 rows, row 5 first and 10 shown: 5+10+5 >= 20 asks. An empty list never
        // asks.
        if (totalItemCount > askedAtCount && firstVisibleItem + visibleItemCount + THRESHOLD >= totalItemCount && totalItemCount > 0) {
            askedAtCount = totalItemCount;
            page++;
            onLoadMore(page, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
