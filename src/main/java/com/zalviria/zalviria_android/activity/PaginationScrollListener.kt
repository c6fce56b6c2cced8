/*
 * Triggers loading of the next page when a vertically listed RecyclerView has been scrolled to its
 * last item. Subclasses supply the loading state, the last-page check and the load action, and
 * onScrolled consults the first two before calling the third.
 */
package com.zalviria.zalviria_android.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // No load starts while one is running or once the last page has been reached.
        if (!isLoading() && !isLastPage()) {
            // Example: 10 visible children starting at position 40 with 50 items gives 50 >= 50,
            // so more items load; the position check excludes -1, which is returned when no item
            // is visible.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
