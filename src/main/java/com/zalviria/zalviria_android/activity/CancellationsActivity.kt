/*
 * Lists leave cancellations page by page. onCreate installs a PaginationScrollListener and loads
 * the first page, and each further page is appended when the listener asks for more. The listener
 * reads isLoading and isLastPage from this activity. loadMoreItems sets isLoading before calling
 * getMoreCancellationList, and both loaders clear it on success and on error so another page can
 * be requested. leavesLeft collects every row received, and its size is the offset for the next
 * request.
 */
package com.zalviria.zalviria_android.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalviria.networklib.models.ZalviriaGetCancellationsResponse
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.adapter.CancellationsAdapter
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

class CancellationsActivity: BaseAppCompatActivity() {

    private lateinit var listView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellations)
        listView = findViewById(R.id.list_view)
        val layoutManager = LinearLayoutManager(this)
        listView.layoutManager = layoutManager
        listView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = this@CancellationsActivity.isLastPage
            override fun isLoading(): Boolean = this@CancellationsActivity.isLoading

            override fun loadMoreItems() {
                this@CancellationsActivity.isLoading = true
                getMoreCancellationList()
            }

        })
        getCancellationList()
    }

    internal var leavesLeft: ArrayList<ZalviriaGetCancellationsResponse> = arrayListOf()
    internal var isLoading = false
    internal var isLastPage = false

    private fun getCancellationList() {
        showLoadingDialogue("Loading...")
        // Requests offsets 0 to 19, a first page of up to 20 rows; the negated next flag of the
        // response becomes isLastPage.
        ZalviriaWebService.manager(this)
            .downloadCancellations(0, 19)
            .subscribe({ zalviriaGetCancellationListResponse ->
                isLastPage = zalviriaGetCancellationListResponse.next.not()
                // Replaces the list and the adapter outright, so calling this again would discard
                // any appended pages.
                leavesLeft = zalviriaGetCancellationListResponse.rows
                listView.adapter = CancellationsAdapter(leavesLeft)
                isLoading = false
                hideLoadingDialogue()
            }) {
                isLoading = false
                hideLoadingDialogue()
            }
    }

    internal fun getMoreCancellationList() {
        showLoadingDialogue("Loading...")
        // Continues from the current row count: after 20 rows the call asks for 20 to 39.
        ZalviriaWebService.manager(this)
            .downloadCancellations(leavesLeft.size, leavesLeft.size + 19)
            .subscribe({ zalviriaGetCancellationListResponse ->
                isLastPage = zalviriaGetCancellationListResponse.next.not()
                // start is the first new position; with 20 existing rows and 20 received,
                // positions 20 to 39 are reported as inserted instead of redrawing the whole list.
                val start = leavesLeft.size
                leavesLeft.addAll(zalviriaGetCancellationListResponse.rows)
                val adapter = listView.adapter
                // If no adapter exists yet, one is created over the full list instead of sending a
                // notification.
                if (adapter == null) listView.adapter = CancellationsAdapter(leavesLeft)
                else adapter.notifyItemRangeInserted(start, leavesLeft.size - start)
                isLoading = false
                hideLoadingDialogue()
            }) {
                isLoading = false
                hideLoadingDialogue()
            }
    }

    /**
     * Any menu item, in practice the up arrow, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
    }
}
