/*
 * Shows the approval steps of one leave cancellation. The caller builds the launch intent with a
 * leave id, and onCreate reads it back; when the id is non-empty, getSummary fetches the
 * transaction summary. The response's steps become noteList, free-text notes are merged into
 * matching steps, and the list goes to CancellationStatusAdapter together with the isSortFromOld
 * flag. A header label switches between the pending and the approved look based on the task
 * status. The sort menu item flips isSortFromOld and rebuilds the adapter from the same noteList,
 * so it only reorders data that getSummary has already loaded.
 */
package com.zalviria.zalviria_android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalviria.networklib.models.ZalviriaGetAuditProcsResponse
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.adapter.CancellationStatusAdapter
import com.zalviria.zalviria_android.databinding.ActivityCancellationStatusBinding
import com.zalviria.zalviria_android.util.Util
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

class CancellationStatusActivity: BaseAppCompatActivity() {

    companion object {
        private const val EXTRA_LEAVE_ID = "EXTRA_LEAVE_ID"
        /**
         * Packs the leave id under the private extra key that onCreate reads; if the activity is
         * started without this extra, leaveId stays empty and no request is made.
         */
        fun newIntent(context: Context, leaveId : String): Intent {
            return Intent(context, CancellationStatusActivity::class.java).apply {
                putExtra(EXTRA_LEAVE_ID, leaveId)
            }
        }
    }

    private lateinit var binding: ActivityCancellationStatusBinding

    private lateinit var leaveId : String

    /**
     * Steps from the last successful summary; it stays empty until then, so toggling sort before
     * the load finishes builds an adapter over an empty list.
     */
    internal var noteList: ArrayList<ZalviriaGetAuditProcsResponse> = arrayListOf()
    /**
     * Starts true and is passed unchanged to each new CancellationStatusAdapter, which decides
     * what it means for ordering.
     */
    private var isSortFromOld: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancellationStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = layoutManager
        // A missing extra becomes an empty string, which the check below treats as no leave to
        // load.
        leaveId = intent.getStringExtra(EXTRA_LEAVE_ID) ?: ""
        if (leaveId != "") {
            getSummary()
        }
    }

    fun getSummary() {
        showLoadingDialogue("Loading...")
        ZalviriaWebService.manager(this)
            .downloadTransactionSummary(leaveId)
            .subscribe(
                {
                    // With no steps the previous noteList and adapter are kept, though the status
                    // header below is still updated.
                    if (it.procs.isNotEmpty()) {
                        noteList = it.procs
                        // A note whose crtdate matches no step's prc_proctime is dropped; if two
                        // notes share a timestamp, the later one overwrites the earlier on the
                        // same step.
                        for(note in it.noteinfo) {
                            // attach each note to the first step with the same timestamp
                            for (proc in noteList) {
                                if (proc.prc_proctime.equals(note.crtdate)) {
                                    proc.note = note.note
                                    break
                                }
                            }
                        }
                        binding.listView.adapter = CancellationStatusAdapter(noteList, isSortFromOld)
                    }
                    // Only the exact string "0" counts as pending; any other value, including an
                    // empty one, gets the approved style.
                    if (it.processtaskinfo.task_status == "0") {
                        binding.statusLabel.setBackgroundResource(R.drawable.bg_round_stroke_grey)
                        binding.statusTitle.text = getText(R.string.cancellation_leave_pending)
                        binding.statusIcon.setImageDrawable(resources.getDrawable(R.drawable.cancellation_pending))
                        binding.statusTitle.setTextColor(resources.getColor(R.color.grey))
                    } else {
                        binding.statusLabel.setBackgroundResource(R.drawable.bg_round_green)
                        binding.statusTitle.text = getText(R.string.cancellation_leave_approved)
                        binding.statusIcon.setImageDrawable(resources.getDrawable(R.drawable.cancellation_approved))
                        binding.statusTitle.setTextColor(resources.getColor(R.color.white))
                    }
                    hideLoadingDialogue()
                },{
                    hideLoadingDialogue()
                    val errorMsg = resources.getString(R.string.failed_note)
                    Util.showDialog(this, "", errorMsg, resources.getString(R.string.ok), null, null, true)
                })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.cancellation_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sort) {
            // The flag is flipped and a fresh adapter is built from noteList; no new request is
            // made.
            isSortFromOld = !isSortFromOld
            updateSortingLayout()
        } else {
            // Every other menu item, including the home arrow, is handled as back.
            onBackPressed()
        }
        return true
    }

    fun updateSortingLayout() {
        binding.listView.adapter = CancellationStatusAdapter(noteList, isSortFromOld)
    }
}
