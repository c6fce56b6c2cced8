/*
 * Shows one leave cancellation request, fills the screen with its details and submits a cancel
 * action that needs a typed note. onCreate binds the views, reads the leave id extra and calls
 * loadRequiredFields. That method fetches the leave form's initial settings and calls
 * setFormwithId whether the fetch succeeds or fails. setFormwithId starts getTaskDetails only when
 * the id is not empty. The details callback fills the views, picks the duration format from
 * requiredFields, styles the status badge and only then attaches the submit listener. submitForm
 * posts the cancel request and closes the screen unless the server reports failure.
 */
package com.zalviria.zalviria_android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.zalviria.networklib.WebServiceListener
import com.zalviria.networklib.models.WWWFormInitialSetting
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.datamodel.HomeModel
import com.zalviria.zalviria_android.global.LoginManager
import com.zalviria.zalviria_android.util.Util
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import java.util.ArrayList

/**
 * Every lateinit view field below is assigned in onCreate before the network calls start, so the
 * callbacks that write to them find them bound.
 */
class CancellationDetailsLeaveActivity : BaseAppCompatActivity() {
    private lateinit var statusView: View
    private lateinit var statusLabel: RelativeLayout
    private lateinit var statusTitle: TextView
    private lateinit var statusIcon: ImageView
    private lateinit var cancellationType: TextView
    private lateinit var cancellationDate: TextView
    private lateinit var cancellationStartDate: TextView
    private lateinit var cancellationEndDate: TextView
    private lateinit var duration: TextView
    private lateinit var applicationNote: TextView
    private lateinit var cancellationNote: EditText
    private lateinit var submitButton: Button
    /**
     * Empty string when the launching intent carried no id; setFormwithId then skips all loading.
     */
    private lateinit var leaveId: String
    private lateinit var zalviriaGetFormDetailsResponse: ZalviriaGetFormDetailsResponse
    /**
     * Stays null until the initial-settings call succeeds. Null makes the duration show days only,
     * while a list switches to the hour-based formats.
     */
    var requiredFields: ArrayList<WWWFormInitialSetting>? = null

    /**
     * Fetches details for leaveId and fills the views from the first record returned. The loading
     * dialogue is hidden on the success path, the empty-result path and the error path.
     */
    fun getTaskDetails(){
        showLoadingDialogue(resources.getString(R.string.fetching_general_message))
        val observable = ZalviriaWebService.manager(applicationContext).downloadTaskDetails(leaveId)
        observable.subscribe(
            { response ->
                if(response == null || response!!.size <= 0) {
                    // A null or empty list counts as failure: the dialog shows and the method
                    // returns before any view or the submit listener is set, so tapping the button
                    // does nothing.
                    val title = resources.getString(R.string.failed_task_details)
                    Util.showDialog(applicationContext, "", title, resources.getString(R.string.ok), null, null, true)
                    hideLoadingDialogue()
                    return@subscribe
                }

                // Only the first record is used; any further entries are ignored.
                val taskDetails = response!![0]
                zalviriaGetFormDetailsResponse = taskDetails
                // The activity title becomes the leave number.
                title = taskDetails!!.leaveno
                cancellationType.text = taskDetails!!.leavetype
                cancellationDate.text = taskDetails!!.submitdate
                // Each date is joined to its detail part with a single space.
                cancellationStartDate.text = taskDetails!!.startdate + " " + taskDetails!!.startdatedetail
                cancellationEndDate.text = taskDetails!!.enddate + " " + taskDetails!!.enddatedetail
                applicationNote.text = taskDetails!!.leavenotes
                // The fields are checked in order, and a later matching field overwrites an
                // earlier one. If no field has either mode, the duration keeps whatever text the
                // layout gave it.
                if (requiredFields != null) {
                    for (field in requiredFields!!) {
                        //for half hour mode
                        if (field.ui != null && field.ui!!.mode != null && field.ui!!.mode.equals("half_hour_mode")) {
                            duration.text = taskDetails!!.totaldays + resources.getString(R.string.days)
                        } else if (field.ui != null && field.ui!!.mode != null && field.ui!!.mode.equals("hour_mode")) {
                            // With totaldays "2" and hour_num "4", this yields "2", then the days
                            // string, then " (4", the hours string and ")".
                            duration.text = "${taskDetails!!.totaldays}${resources.getString(R.string.days)} (${taskDetails!!.hour_num}${resources.getString(R.string.hours)})"
                        }
                    }
                }
                else{
                    // No settings were loaded, so only the day count followed by the days string
                    // is shown.
                    duration.text = taskDetails!!.totaldays + resources.getString(R.string.days)
                }

                //setup button
                submitButton.setOnClickListener{
                    // The listener is set only after a record has loaded, so a submit cannot
                    // happen before details arrive.
                    submitForm()
                }

                //set view depends on status
                if(taskDetails!!.status == "0"){
                    // Status "0" means pending; any other value, including null, gets the approved
                    // styling.
                    statusLabel.setBackgroundResource(R.drawable.bg_round_stroke_grey)
                    statusTitle.text = getText(R.string.cancellation_leave_pending)
                    statusIcon.setImageDrawable(resources.getDrawable(R.drawable.cancellation_pending))
                    statusTitle.setTextColor(resources.getColor(R.color.grey))
                }
                else{
                    statusLabel.setBackgroundResource(R.drawable.bg_round_green)
                    statusTitle.text = getText(R.string.cancellation_leave_approved)
                    statusIcon.setImageDrawable(resources.getDrawable(R.drawable.cancellation_approved))
                    statusTitle.setTextColor(resources.getColor(R.color.white))
                }
                hideLoadingDialogue()
            },
            { e ->
                hideLoadingDialogue()
                // Network errors show the same dialog as an empty response.
                val title = resources.getString(R.string.failed_task_details)
                Util.showDialog(applicationContext, "", title, resources.getString(R.string.ok), null, null, true)
            }
        )
    }

    /**
     * Views must be bound before loadRequiredFields runs, since its callbacks lead to
     * getTaskDetails, which writes to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation_details_leave)

        statusView = findViewById(R.id.status_view)
        statusLabel = findViewById(R.id.status_label)
        statusTitle = findViewById(R.id.status_title)
        statusIcon = findViewById(R.id.status_icon)
        cancellationType = findViewById(R.id.cancellation_type)
        cancellationDate = findViewById(R.id.cancellation_date)
        cancellationStartDate = findViewById(R.id.cancellation_start_date)
        cancellationEndDate = findViewById(R.id.cancellation_end_date)
        duration = findViewById(R.id.cancellation_duration)
        applicationNote = findViewById(R.id.cancellation_application_notes)
        cancellationNote = findViewById(R.id.cancellation_note)
        submitButton = findViewById(R.id.submit_button)


        leaveId = intent.getStringExtra(EXTRA_LEAVE_ID) ?: ""

        //form has to load AFTER the leave setting is retrieved
        loadRequiredFields()
    }
    /**
     * Every menu item, including the up arrow, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Skips both the details fetch and the status link when no id was passed.
     */
    fun setFormwithId(){
        if(!leaveId.equals("")) {
            getTaskDetails()
            // Tapping the status area opens CancellationStatusActivity for the same leave id.
            statusView.setOnClickListener {
                startActivity(CancellationStatusActivity.newIntent(applicationContext, leaveId))
            }
        }
    }

    fun submitForm(){
        // An empty note blocks submission and shows the note hint as a toast instead.
        if(cancellationNote.text.toString().length > 0) {
            showLoadingDialogue(resources.getString(R.string.please_wait))
            // Both callbacks hide the loading dialogue first, so it does not stay up after a
            // reply.
            val completion = object: WebServiceListener {

                override fun onFailure(result: Any) {
                    hideLoadingDialogue()
                    Toast.makeText(this@CancellationDetailsLeaveActivity, result.toString(), Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(result: Any) {
                    hideLoadingDialogue()
                    val response = result as ZalviriaProcessTaskResponse?
                    val message = response!!.procinfo
                    // Only the exact string "false" is treated as failure. Any other procresult,
                    // including null, counts as success, shows a toast and finishes the activity.
                    if (!"false".equals(response!!.procresult)) {
                        Toast.makeText(this@CancellationDetailsLeaveActivity, resources.getText(R.string.success), Toast.LENGTH_SHORT).show()
                        finish()
                    } else {

                        // On failure, the server's procinfo text is shown as it came.
                        Toast.makeText(this@CancellationDetailsLeaveActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Sends the leave id with action "cancel", the leave flow name and the typed note to
            // the server URL from NetworkUtil.
            ZalviriaWebService.sharedInstance(this!!).processTaskID(leaveId, "cancel", ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameLeave, null, cancellationNote.text.toString(), NetworkUtil.getServerUrl(this), completion)
        }
        else{
            Toast.makeText(this, resources.getText(R.string.cancellation_leave_cancellation_notes_hint), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Finds the leave permission among the user's home permissions and uses its id, with the login
     * account, to fetch the form settings.
     */
    fun loadRequiredFields() {
        //get required settings
        val homeModel = HomeModel.getPermissionInArray(LoginManager.sharedInstance().get_userPermissions().getHomePermissions(), HomeModel.HomeModelType.kHomeLeave)
        val observable = ZalviriaWebService.manager(this).formInitialSettings(homeModel.permissionId(), ZalviriaWebService.sharedInstance(this).getLoginAccount())
        observable.subscribe(
                { response ->
                    requiredFields = response
                    //then load the form
                    setFormwithId()
                },
                { e ->
                    Log.e("getFormInitialSettings", "onFailure: " + e )
                    // A settings failure is only logged. The form still loads with requiredFields
                    // left null, so the duration falls back to days only.
                    setFormwithId()
                }
        )
    }

    companion object {
        private const val EXTRA_LEAVE_ID = "EXTRA_LEAVE_ID"

        /**
         * Starting the screen through newIntent makes the extra use the same private key that
         * onCreate reads.
         */
        fun newIntent(context: Context, leaveId: String): Intent {
            val intent = Intent(context, CancellationDetailsLeaveActivity::class.java)
            intent.putExtra(EXTRA_LEAVE_ID, leaveId)
            return intent
        }
    }
}
