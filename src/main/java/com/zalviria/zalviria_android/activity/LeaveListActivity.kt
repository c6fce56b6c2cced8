/*
 * Lists the user's remaining leave days in a RecyclerView, fetched from the web service when the
 * activity is created. newIntent turns a string flag into a boolean extra. When that flag is set,
 * a synthetic carried-over row built from the first "AL" entry is inserted into the downloaded
 * list. A loading dialog is shown for the request and hidden on both success and error.
 */
package com.zalviria.zalviria_android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalviria.networklib.models.ZalviriaGetLeftDaysResponse
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.adapter.LeaveListAdapter
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

class LeaveListActivity : BaseAppCompatActivity() {

    private lateinit var listView: RecyclerView
    /**
     * Replaced wholesale by each successful download; the adapter is given this same list.
     */
    internal var leavesLeft: ArrayList<ZalviriaGetLeftDaysResponse> = ArrayList()

    private var isBfDays = false

    companion object {

        const val EXTRA_IS_BFDAYS = "EXTRA_IS_BFDAYS"

        /**
         * leaveId is parsed with toBoolean, so only "true" in any letter case sets the flag; every
         * other string, including an empty one, gives false.
         */
        fun newIntent(context: Context, leaveId: String): Intent {
            val intent = Intent(context, LeaveListActivity::class.java)
            intent.putExtra(EXTRA_IS_BFDAYS, leaveId.toBoolean())
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_list)

        listView = findViewById(R.id.list_view)
        listView.layoutManager = LinearLayoutManager(this)

        isBfDays = intent.getBooleanExtra(EXTRA_IS_BFDAYS, false)

        getLeaveList()


    }

    /**
     * Any selected menu item, not only home, goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs once from onCreate; the success callback builds the adapter, so the list stays empty
     * until data arrives.
     */
    private fun getLeaveList() {
        showLoadingDialogue("Loading...")

        val api = ZalviriaWebService.manager(this)
            .downloadLeaveLeft()
        api.subscribe({ leaves ->
            val leaveLeft = leaves as ArrayList<ZalviriaGetLeftDaysResponse>

            if (isBfDays){
                // Insert a carried-over entry just before the first annual leave item
                for (leave in leaveLeft) {
                    // extcode is matched ignoring case, so "al" also counts.
                    if(leave.extcode != null && leave.extcode.equals("AL", ignoreCase = true)){
                        // For the matching item at index 3 the row goes in at index 2, ahead of
                        // the item currently there; at index 0 it goes in at index 0.
                        val position = if(leaveLeft.indexOf(leave) > 0) leaveLeft.indexOf(leave) - 1 else 0

                        val newItem = ZalviriaGetLeftDaysResponse()
                        newItem.allownegt = leave.allownegt
                        newItem.annualdays = leave.annualdays
                        newItem.bfdays = leave.bfdays
                        newItem.extcode = ""
                        // Copies the annual leave's balance fields but shows bfdays as the days
                        // left and labels the row with the carried-over text plus bfdate.
                        newItem.islimit = "0"
                        newItem.leavedaysleft = leave.bfdays
                        newItem.leavetype = resources.getString(R.string.days_carried) + ' ' + leave.bfdate
                        newItem.leavetypeid = leave.leavetypeid
                        newItem.bfdate = leave.bfdate
                        newItem.orderid = leave.orderid

                        leaveLeft.add(position, newItem)
                        // Leaving the loop right after inserting is required because changing the
                        // list while iterating it further would throw
                        // ConcurrentModificationException.
                        break
                    }
                }
            }
            this.leavesLeft = leaveLeft
            listView.adapter = LeaveListAdapter(leavesLeft)
            hideLoadingDialogue()
        },
            {
                // On failure the dialog is dismissed and the list keeps whatever adapter it had.
                hideLoadingDialogue()
            }
        )
    }

}
