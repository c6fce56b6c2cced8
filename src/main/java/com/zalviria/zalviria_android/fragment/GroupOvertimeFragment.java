/*
 * Lets a user fill in, submit and review a group overtime claim for a chosen set of staff. In
 * onCreate, intent extras decide the interface mode and which existing record, if any, is loaded.
 * onCreateView then shows either the entry form or a read-only summary. Overtime types and rates
 * are fetched together, and callbackFinished waits for both before it selects defaults and loads a
 * task or record. A date or time change asks the server for the hour difference, which is kept in
 * OTDuration. Submitting builds a semicolon-separated key=value string and posts it with the
 * chosen users, then uploads pictures before videos and closes the fragment when the user presses
 * OK.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWGetOTRates;
import com.zalviria.networklib.models.WWWHoursResponse;
import com.zalviria.networklib.models.WWWOTUser;
import com.zalviria.networklib.models.ZalviriaGetBatchClaimListResponse2;
import com.zalviria.networklib.models.ZalviriaGetFormDetailContainerResponse;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetOTRateResponse;
import com.zalviria.networklib.models.ZalviriaGetOTTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimDetailActivity;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.hub.GroupOTSelectUserActivity;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

import org.jetbrains.annotations.NotNull;

import pl.rafalmanka.bubble_edit_text.BubbleTextView;

public class GroupOvertimeFragment extends BaseFragment {

    /**
     * Module name. It is assigned to moduleName and also passed as the module tag with every
     * picture and video upload.
     */
    public static final String MODULE                 = "Overtime";
    /**
     * Intent extra key for the record id held in taskOtaid. The same text is also used as a form
     * key, so the payload carries OTADID=<id>;.
     */
    public static final String OTADID = "OTADID";
    /**
     * Boolean intent extra. When it is true, onCreateView relabels the submit button for a batch
     * update and hides cancel.
     */
    public static final String BATCH_UPDATE           = "BATCH_UPDATE";
    /**
     * Boolean intent extra. When it is true, onCreateView relabels the submit button for a batch
     * add and hides the direct submit button.
     */
    public static final String BATCH_ADD              = "BATCH_ADD";
    /**
     * Intent extra key whose value becomes stringTransactionID. That id is later sent with the
     * picture upload and also decides whether direct submit is offered.
     */
    public static final String OTAID =  "OTAID";
    /**
     * Intent extra key for an overtime type number. callbackFinished uses it to preselect a type,
     * but only when neither a task id nor a record id is present.
     */
    public static final String OTNO =  "OTNO";
    /**
     * Request code for the staff picker that btnSelectUsers opens. startActivityForResult is
     * called on the host activity, so the result goes to the activity rather than to this
     * fragment.
     */
    public static final int REQUEST_ADD_OT_USERS = 222;

    /**
     * Holds the generic success text, or the draft-saved text when the BATCH_ADD or BATCH_UPDATE
     * extra is true.
     */
    String successMessage;

    // UI elements
    LinearLayout                       summaryView, submitView;
    /**
     * The type, rate, start time and end time fields get TYPE_NULL, so no keyboard opens and
     * touches reach onTouch. The reason, transport and meal fields stay free text.
     */
    EditText                           overtimeTypeLabel, overtimeRateLabel, typeReasonLabel, overtimeTransportLabel, overtimeMealLabel, overtimeEndTimeLabel, overtimeStartTimeLabel;
    /**
     * Both pickers report selections to this fragment through dateSelectedListener. Each selection
     * reaches onDateSelected and starts a new hour calculation.
     */
    DatePicker overtimeStartDateLabel, overtimeEndDateLabel;
    /**
     * Shows OTDuration as hours and minutes. Only applyHours writes it, and only after a
     * successful parse.
     */
    TextView                           overtimeDurationLabel;

    /**
     * Read-only summary fields. applyOTTask fills them when an existing task is opened for review.
     */
    TextView summaryTypeLabel, summaryDateLabel, summaryTotalHourLabel, summaryTotalMealLabel, summaryTotalTransportLabel;

    // vars
    String   otcid, rateId, taskOtaid;

    /**
     * The type list from the server, or a one-item list rebuilt from a loaded record. The chooser
     * dialog picks from this list by the index of the clicked row.
     */
    ArrayList<ZalviriaGetOTTypeResponse> overtimeTypeArray;
    /**
     * Rates returned by the server. callbackFinished takes index 0 as the default, and a loaded
     * record's otrate code is looked up here.
     */
    ArrayList<ZalviriaGetOTRateResponse>        overtimeRateArray;

    // selected ot type and rate
    ZalviriaGetOTTypeResponse selectedType;
    /**
     * The rate currently chosen. rateId mirrors its infocode, and rateId is the value the form
     * actually sends.
     */
    ZalviriaGetOTRateResponse        selectedRate;

    /**
     * Staff chosen in GroupOTSelectUserActivity. The list is handed back to that screen as the
     * starting selection and posted with every submit. It stays null until usersSelected runs.
     */
    ArrayList<WWWOTUser> _users;

    /**
     * Overtime type number from the OTNO extra. It is used only when no task id or record id is
     * present.
     */
    String otNo;
    // Views
    Button btnSelectUsers;
    /**
     * Shows the staff label, followed by a count in parentheses once users are set. For example,
     * three users give the label plus (3).
     */
    TextView txtSelectUsers;
    /**
     * Shows each selected user's work email as a separate bubble.
     */
    BubbleTextView txtBubbleUsers;

    // Duration in decimal format
    float OTDuration;

    /**
     * Gives view model factories an empty set of creation extras instead of the defaults a
     * fragment would normally supply.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Reads the launch intent before any view exists, so that onCreateView and the loaders can
     * rely on interfaceMode, taskOtaid, stringTransactionID and otNo. An extra that is absent
     * leaves its field unset.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // moduleName is also used when attachment names are downloaded for an existing record in
        // handleTaskFormDetails.
        this.moduleName = MODULE;
        this.moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameOvertime;

        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra("INTERFACE_MODE_KEY"))
            this.interfaceMode = (WWWInterfaceMode) getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");

        // OTADID
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra(OTADID))
            this.taskOtaid = (String) getActivity().getIntent().getSerializableExtra(OTADID);


        // OT transaction id
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra(OTAID))
            this.stringTransactionID = (String) getActivity().getIntent().getSerializableExtra(OTAID);


        //OT No
        if (getActivity().getIntent().hasExtra(OTNO))
            this.otNo = getActivity().getIntent().getStringExtra(OTNO);
    }

    /**
     * Inflates the form and registers this fragment as the listener for every picker and button.
     * It then applies visibility rules in a set order: interface mode first, then task review
     * versus new entry, then batch add or update. Each later step can override button text or
     * visibility set by an earlier one.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.view_group_overtime, viewGroup, false);

        // main views
        this.summaryView = (LinearLayout) view.findViewById(R.id.summaryView);
        this.submitView = (LinearLayout) view.findViewById(R.id.submitView);

        // input fields
        this.overtimeTypeLabel = (EditText) view.findViewById(R.id.overtimeTypeLabel);
        // TYPE_NULL suppresses the soft keyboard. The touch listener opens the type list instead.
        this.overtimeTypeLabel.setInputType(InputType.TYPE_NULL);
        this.overtimeTypeLabel.setOnTouchListener(this);

        this.overtimeRateLabel = (EditText) view.findViewById(R.id.overtimeRateLabel);
        this.overtimeRateLabel.setInputType(InputType.TYPE_NULL);
        this.overtimeRateLabel.setOnTouchListener(this);

        this.overtimeStartDateLabel = (DatePicker) view.findViewById(R.id.overtimeStartDateLabel);
        // Dates are displayed in DateUtil's presentation format. The same text goes both into the
        // form and into the getTimeDiff request.
        this.overtimeStartDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        this.overtimeStartDateLabel.dateSelectedListener = this;

        this.overtimeEndDateLabel = (DatePicker) view.findViewById(R.id.overtimeEndDateLabel);
        this.overtimeEndDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        this.overtimeEndDateLabel.dateSelectedListener = this;

        // Horizontal strip that holds attached pictures and PDFs for this claim.
        this.attachmentPhoto = (HorizontalGridView) view.findViewById(R.id.attachement_filename);

        this.typeReasonLabel = (EditText) view.findViewById(R.id.typeReasonLabel);


        // Transport and meal are typed by the user. submitForm and directSubmitForm write 0.0 into
        // either field if it is still empty when submitting.
        this.overtimeTransportLabel = (EditText) view.findViewById(R.id.overtimeTransportLabel);
        this.overtimeMealLabel = (EditText) view.findViewById(R.id.overtimeMealLabel);

        this.overtimeStartTimeLabel = (EditText) view.findViewById(R.id.overtimeStartTimeLabel);
        this.overtimeStartTimeLabel.setInputType(InputType.TYPE_NULL);
        this.overtimeStartTimeLabel.setOnTouchListener(this);

        this.overtimeEndTimeLabel = (EditText) view.findViewById(R.id.overtimeEndTimeLabel);
        this.overtimeEndTimeLabel.setInputType(InputType.TYPE_NULL);
        this.overtimeEndTimeLabel.setOnTouchListener(this);

        // Written by applyHours with the server's hour difference, formatted as hours and minutes.
        this.overtimeDurationLabel = (TextView) view.findViewById(R.id.overtimeDurationLabel);

        this.overtimeRateLabel = (EditText) view.findViewById(R.id.overtimeRateLabel);
        this.overtimeRateLabel.setInputType(InputType.TYPE_NULL);
        this.overtimeRateLabel.setOnTouchListener(this);

        // The summary labels are only visible when a task id is present, because only then is
        // summaryView shown.
        this.summaryTypeLabel = (TextView) view.findViewById(R.id.summaryTypeLabel);
        this.summaryDateLabel = (TextView) view.findViewById(R.id.summaryDateLabel);

        this.summaryTotalHourLabel = (TextView) view.findViewById(R.id.summaryTotalHourLabel);
        this.summaryTotalMealLabel = (TextView) view.findViewById(R.id.summaryTotalMealLabel);
        this.summaryTotalTransportLabel = (TextView) view.findViewById(R.id.summaryTotalTransportLabel);

        // buttons
        this.submitButton = (Button) view.findViewById(R.id.submit_button);
        // submitButton is relabelled below as save draft, resubmit, batch add or batch update,
        // depending on the interface mode and the batch extras.
        this.submitButton.setOnClickListener(this);

        this.directSubmitButton = (Button) view.findViewById(R.id.submit_direct_button);
        this.directSubmitButton.setOnClickListener(this);

        this.attachButton = (ImageButton) view.findViewById(R.id.attach_button);
        this.attachButton.setOnClickListener(this);

        this.notesLayout = (LinearLayout) view.findViewById(R.id.notesLayout);
        this.notesButton = (LinearLayout) view.findViewById(R.id.notesButton);
        this.notesButton.setOnClickListener(this);

        this.notesInfoLabel = (TextView) view.findViewById(R.id.notesInfoLabel);
        this.noteInfoButton = (ImageButton) view.findViewById(R.id.noteInfoButton);
        this.noteInfoButton.setOnClickListener(this);

        this.returnButton = (Button) view.findViewById(R.id.return_button);
        this.returnButton.setOnClickListener(this);

        this.rejectButton = (Button) view.findViewById(R.id.reject_button);
        this.rejectButton.setOnClickListener(this);

        this.approveButton = (Button) view.findViewById(R.id.approve_button);
        this.approveButton.setOnClickListener(this);

        this.cancelButton = (Button) view.findViewById(R.id.cancel_button);
        this.cancelButton.setOnClickListener(this);

        this.notesLabel = (EditText) view.findViewById(R.id.notesLabel);

        this.globalView = view;
        this.imageProgressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

        // Called before the task and batch checks below, so their text and visibility changes are
        // the ones that take effect.
        applyInterfaceMode();

        successMessage = getResources().getString(R.string.process_success);
        // Default label. The Return-mode and batch branches below may replace it.
        this.submitButton.setText(getResources().getString(R.string.save_draft));

        // task present?
        if (getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            // With a task id, the claim is reviewed rather than entered: the summary replaces the
            // entry form. In Return mode, approve is relabelled as resubmit and the save-draft
            // button is hidden.
            submitView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);

            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                approveButton.setText(getResources().getString(R.string.re_submit));
                this.submitButton.setVisibility(View.GONE);
                this.approveButton.setVisibility(View.VISIBLE);
            }
        } else {
            // New entry: the form is visible and the summary and notes are hidden. In Return mode,
            // the submit button reads as resubmit.
            submitView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);
            notesLayout.setVisibility(View.GONE);

            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) this.submitButton.setText(getResources().getString(R.string.re_submit));
        }


        //Handle batch ot
        if (getActivity().getIntent().hasExtra(BATCH_ADD)) {
            // Batch add switches the success text to draft-saved and hides direct submit. In
            // Approve or ReadOnly mode it also hides every action button.
            boolean batchAdd = getActivity().getIntent().getBooleanExtra(BATCH_ADD, false);

            if (batchAdd) {
                successMessage = getResources().getString(R.string.draft_saved);
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }
                if (directSubmitButton != null) directSubmitButton.setVisibility(View.GONE);
                this.submitButton.setText(getResources().getString(R.string.batch_add));
            }
        } else if (getActivity().getIntent().hasExtra(BATCH_UPDATE)) {
            // Batch update hides cancel in every mode. Notes stay visible only in Approve or
            // ReadOnly mode, where the action buttons are hidden as well.
            boolean batchUpdate = getActivity().getIntent().getBooleanExtra(BATCH_UPDATE, false);
            if (batchUpdate) {
                successMessage = getResources().getString(R.string.draft_saved);
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                } else {
                    notesLayout.setVisibility(View.GONE);
                }
                this.submitButton.setText(getResources().getString(R.string.batch_update));
                cancelButton.setVisibility(View.GONE);
            }
        }

        // These views are looked up inside submitView, so the staff picker belongs to the entry
        // form and is hidden along with it in summary mode.
        txtSelectUsers = (TextView) submitView.findViewById(R.id.txtSelectUsers);
        btnSelectUsers = (Button) submitView.findViewById(R.id.btnSelectUsers);
        txtBubbleUsers = (BubbleTextView) submitView.findViewById(R.id.txtBubbleUsers);

        // Opens the staff picker, seeded with the current selection (which may be null). The
        // chosen list comes back to the host activity under REQUEST_ADD_OT_USERS.
        btnSelectUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupOTSelectUserActivity.class);
                intent.putParcelableArrayListExtra("users", _users);
                getActivity().startActivityForResult(intent, REQUEST_ADD_OT_USERS);
            }
        });


        if (getActivity().getIntent().hasExtra(BATCH_ADD)) {
            boolean batchAdd = getActivity().getIntent().getBooleanExtra(BATCH_ADD, false);
            if (batchAdd) {
                if (directSubmitButton != null) directSubmitButton.setVisibility(View.GONE);
                this.submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }

        return view;
    }

    /**
     * Loading starts here rather than in onCreate, because the loaders write into the views
     * created by onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.reloadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /* touch handling */

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Reacts only to finger-up, so a touch that slides across a field does not open a picker.
        // Type and rate return true to consume the event, while the time fields fall through and
        // return false.
        if (motionevent.getActionMasked() == MotionEvent.ACTION_UP) {
            if (view.getId() == overtimeTypeLabel.getId()) {
                showDialogueList(overtimeTypeLabel);
                return true;
            } else if (view.getId() == overtimeRateLabel.getId()) {
                showDialogueList(overtimeRateLabel);
                return true;
            } else if (view.getId() == overtimeStartTimeLabel.getId()) {
                showTimePicker(overtimeStartTimeLabel);
            } else if (view.getId() == overtimeEndTimeLabel.getId()) {
                showTimePicker(overtimeEndTimeLabel);
            }
        }
        return false;
    }

    /* data source */

    @Override
    public String gatherFormData(boolean draft) {
        // Public entry point for saving a draft. It builds the form without validation, so empty
        // fields are simply left out.
        return gatherFormDataInternal(draft, false);
    }

    /**
     * Builds the payload as key=value; pairs, for example
     * otcid=7;fullname=...;otrate=R1;startdate=...;starttime=09:05:00;...;othrs=2.5;. A draft
     * carries only otcid, transport, meal, reason and the two optional ids, while a full form also
     * adds name, rate, dates, times and hours. Returns null only when validation reports an empty
     * field; the submit paths treat null as a signal to stop.
     */
    public String gatherFormDataInternal(boolean draft, boolean validate) {
        String fullform = "";

        String otctid = this.otcid;
        String otctno = this.selectedType.otcno;
        String otcrate = this.rateId;

        // start date
        String startdate = this.overtimeStartDateLabel.getText().toString();
        String enddate = this.overtimeEndDateLabel.getText().toString();
        // Appending :00 turns the picker's HH:mm into HH:mm:ss, so 09:05 becomes 09:05:00. An
        // empty field yields just :00.
        String starttime = this.overtimeStartTimeLabel.getText().toString() + ":00";
        String endtime = this.overtimeEndTimeLabel.getText().toString() + ":00";

        String transport = this.overtimeTransportLabel.getText().toString();
        String meal = this.overtimeMealLabel.getText().toString();
        // The login account of the shared web service instance, sent as fullname.
        String fullname = ZalviriaWebService.sharedInstance(getActivity()).loginAccount;
        String reason = this.typeReasonLabel.getText().toString();

        // The keys are the on-screen field labels, so that emptyTextFieldCheck can name the
        // missing entries in the message it returns.
        if (validate) {
            // Validate the forms
            HashMap params = new HashMap();
            params.put(getResources().getString(R.string.overtime_starttime), startdate);
            params.put(getResources().getString(R.string.overtime_starttime), startdate.length() > 0 ? this.overtimeStartTimeLabel.getText().toString() : "");

            params.put(getResources().getString(R.string.overtime_endtime), enddate);
            params.put(getResources().getString(R.string.overtime_endtime), enddate.length() > 0 ? this.overtimeEndTimeLabel.getText().toString() : "");

            params.put(getResources().getString(R.string.overtime_transport), transport);
            params.put(getResources().getString(R.string.overtime_meal), meal);

            params.put(getResources().getString(R.string.expenses_type_header), otctno);
            params.put(getResources().getString(R.string.overtime_rate), rateId);

            // A non-null message means something was left empty. The dialog prefixes it with a
            // fill-in prompt, and null is returned so that no request is sent.
            String validationMessage = emptyTextFieldCheck(params);
            if (validationMessage != null) {
                String message = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(params);
                Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                return null;
            }
        }

        // otcid is written on every form, draft or not, with an empty value when no type id is
        // set, as in otcid=;.
        if (otctid != null && otctid.length() > 0)
            fullform = fullform + "otcid=" + otctid + ";";
        else
            fullform = fullform + "otcid=" + ";";

        // Name, rate, dates, times and hours are written only into non-draft forms. Each of these
        // keys except othrs also needs a non-empty value.
        if (fullname.length() > 0 && !draft)
            fullform = fullform + "fullname=" + fullname + ";";

        // rateId comes from selectRate and holds the chosen rate's infocode.
        if (otcrate.length() > 0 && !draft)
            fullform = fullform + "otrate=" + otcrate + ";";

        if (startdate.length() > 0 && !draft)
            fullform = fullform + "startdate=" + startdate + ";";

        if (enddate.length() > 0 && !draft)
            fullform = fullform + "enddate=" + enddate + ";";

        // Because starttime always ends in :00, it is never empty, so this key is written on every
        // non-draft form. The same holds for endtime below.
        if (starttime.length() > 0 && !draft)
            fullform = fullform + "starttime=" + starttime + ";";

        if (endtime.length() > 0 && !draft)
            fullform = fullform + "endtime=" + endtime + ";";

        // Transport, meal and reason are sent in drafts too, but only when non-empty.
        if (transport.length() > 0)
            fullform = fullform + "ottransport=" + transport + ";";

        if (meal.length() > 0)
            fullform = fullform + "otmeal=" + meal + ";";

        // The reason text is passed through NetworkUtil.strDereplace before it is joined into the
        // ;-separated string.
        if (reason.length() > 0)
            fullform = fullform + "reason=" + NetworkUtil.strDereplace(reason) + ";";

        if (!draft) {
            // OTDuration is the last value set by applyHours, for example 2.5 for two and a half
            // hours. It stays 0 if no calculation has succeeded.
            fullform = fullform + "othrs=" + OTDuration + ";";
        }

        // Links the payload to the record opened through the OTADID extra, using the same key
        // name.
        if (this.taskOtaid != null && this.taskOtaid.length() > 0){
            fullform = fullform + OTADID + "=" + this.taskOtaid +  ";";
        }
        // When adding into a returned item, the EXPENSE_ID extra is sent as expenseid, provided
        // NetworkUtil.isValidString accepts it.
        if (getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false)){
            String expenseId = getActivity().getIntent().getStringExtra("EXPENSE_ID");
            if (NetworkUtil.isValidString(expenseId)) {
                fullform = fullform + "expenseid=" + expenseId +  ";";
            }
        }
        return fullform;
    }

    /* callbacks */

    public void callbackFinished(int callbackflag) {
        // The type loader sets slot 0 and the rate loader sets slot 1. The body runs once both are
        // set, whichever response arrives last.
        this.flagArray[callbackflag] = true;
        if (this.flagArray[0] && this.flagArray[1]) {
            if (overtimeTypeArray != null && overtimeTypeArray.size() > 0) {
                // Defaults to the first type (when any exist) and the first rate. These choices
                // are replaced if a record is loaded afterwards.
                selectType(overtimeTypeArray.get(0));
            }

            selectRate(overtimeRateArray.get(0));
            // Only one follow-up runs, in priority order: a task id loads task details; otherwise
            // a record id loads the record with its attachments; otherwise an OTNO value
            // preselects a type.
            if (this.stringTaskID != null) downloadOTDetail();
            else if (this.taskOtaid != null) {
                downloadTask();
            }
            else if (this.otNo != null){
                selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCNo(this.overtimeTypeArray, this.otNo));
            }
        }
    }

    /* networking */

    public void downloadOTDetail() {
        // Shows a loading dialog, which handleOTDetailLoaded or handleOTDetailError dismisses.
        this.showLoadingDialogue(getResources().getString(R.string.fetching_general_message));
        ZalviriaWebService.manager(mContext).downloadTaskDetails(this.stringTaskID)
                .subscribe(this::handleOTDetailLoaded, this::handleOTDetailError);
    }

    @Override
    public void downloadTask() {

        // Without a record id there is nothing to fetch, so no dialog is shown.
        if (this.taskOtaid == null) {
            return;
        }
        this.showLoadingDialogue(getResources().getString(R.string.fetching_general_message));
        // On success, handleTaskFormDetails runs and fetches attachment names before the form is
        // filled. On failure, taskDetailFailed shows an error.
        ZalviriaWebService.manager(mContext).getOTDataDetail(this.taskOtaid).subscribe(this::handleTaskFormDetails, this::taskDetailFailed);
    }

    /**
     * Clears attachments, resets three loader flags and starts the type and rate requests without
     * waiting for either one. callbackFinished joins their results.
     */
    private void reloadContent() {

        clearAttachement();

        // The flags must be cleared before the requests go out, so that a reload cannot pass the
        // join in callbackFinished on results from an earlier load.
        this.flagArray[0] = false;
        this.flagArray[1] = false;
        this.flagArray[2] = false;

        ZalviriaWebService.manager(mContext).otcNo(2).subscribe(this::applyOvertimeTypes, this::reloadContentFailed);
        ZalviriaWebService.manager(mContext).overtimeRate(submitterID).subscribe(this::applyOvertimeRates, this::overtimeRateFailed);
    }

    /* data conversion from networking (server -> app) */

    public void applyOTTask(ZalviriaGetFormDetailsResponse formDetailsResponse) {
        // Fills the summary view for a task opened for review. A null response leaves every field
        // untouched.
        if (formDetailsResponse == null) {
            return;
        }

        // form data
        this.typeReasonLabel.setText(formDetailsResponse.reason);

        // An ottype of 1 shows the personal label, and any other number shows the group label.
        // Integer.parseInt throws NumberFormatException if ottype is not numeric.
        if (Integer.parseInt(formDetailsResponse.ottype) == 1)
            this.summaryTypeLabel.setText(getResources().getString(R.string.personal_ot));
        else
            this.summaryTypeLabel.setText(getResources().getString(R.string.group_ot));
        this.summaryTotalHourLabel.setText(formDetailsResponse.totalhrs);
        this.summaryTotalMealLabel.setText(formDetailsResponse.totalmeal);
        this.summaryTotalTransportLabel.setText(formDetailsResponse.totaltransport);
        this.summaryDateLabel.setText(formDetailsResponse.createdt);

        // extract data to build array
        this.overtimeTypeArray = new ArrayList();

        ZalviriaGetOTTypeResponse item = new ZalviriaGetOTTypeResponse();
        item.otcid = formDetailsResponse.otcid;
        item.otcno = formDetailsResponse.otcno;
        this.overtimeTypeArray.add(item);

        // set local var and ui
        this.selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCID(this.overtimeTypeArray,
                formDetailsResponse.otcid));
    }

    /**
     * Fills the entry form from a loaded record after the base class has handled it. It then
     * rebuilds the type list, reselects type and rate, and asks for the hour difference so
     * OTDuration matches the loaded times.
     */
    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse formDetailsResponse) {
        // super class
        super.applyDownloadedTask(formDetailsResponse);

        // view config
        this.otcid = formDetailsResponse.otcid;

        this.overtimeStartTimeLabel.setText(formDetailsResponse.starttime);
        this.overtimeEndTimeLabel.setText(formDetailsResponse.endtime);

        this.overtimeTransportLabel.setText(formDetailsResponse.ottransport);
        this.overtimeMealLabel.setText(formDetailsResponse.otmeal);
        this.typeReasonLabel.setText(formDetailsResponse.reason);

        // A server date is shown in the presentation format. If getDateFromServer returns null,
        // the raw server text is shown instead.
        Date dateStart = DateUtil.getDateFromServer(formDetailsResponse.startdate);
        overtimeStartDateLabel.setText(DateUtil.prettyDateForPresentationNew(dateStart));

        if (dateStart == null)
            overtimeStartDateLabel.setText(formDetailsResponse.startdate);

        Date dateEnd = DateUtil.getDateFromServer(formDetailsResponse.enddate);
        overtimeEndDateLabel.setText(DateUtil.prettyDateForPresentationNew(dateEnd));

        if (dateEnd == null)
            overtimeEndDateLabel.setText(formDetailsResponse.enddate);

        // extract data to build array
        this.overtimeTypeArray = new ArrayList();

        ZalviriaGetOTTypeResponse item = new ZalviriaGetOTTypeResponse();
        item.otcid = formDetailsResponse.otcid;
        item.otcno = formDetailsResponse.otcno;
        this.overtimeTypeArray.add(item);

        selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCID(this.overtimeTypeArray, formDetailsResponse.otcid));
        // The rate is looked up by the record's otrate code in the full rate list from the server,
        // which was loaded before this runs.
        selectRate(ZalviriaGetOTRateResponse.getZalviriaGetOTRateResponseFromCode(this.overtimeRateArray, formDetailsResponse.otrate));
        // Recomputes the hours from the dates and times just filled in, so othrs matches them on
        // the next submit.
        getNumberOfDays();

    }

    /* data manipulation */

    public void selectType(ZalviriaGetOTTypeResponse selectedType) {
        // Stores the choice even when it is null. otcid and the label change only for a non-null
        // type, so with null they keep their previous values.
        this.selectedType = selectedType;

        if(selectedType != null) {
            this.otcid = selectedType.otcid;
            this.overtimeTypeLabel.setText(selectedType.otcno);
        }
    }

    public void selectRate(ZalviriaGetOTRateResponse selectedRate) {
        // As with selectType: a null rate is stored, but the label and rateId keep their previous
        // values.
        this.selectedRate = selectedRate;

        if(selectedRate != null) {
            this.overtimeRateLabel.setText(selectedRate.infoname);
            this.rateId = selectedRate.infocode;
        }
    }

    /**
     * Builds the chooser from type numbers or rate names, depending on which field was touched. It
     * then looks the clicked row index up in that same list to make the selection.
     */
    private void showDialogueList(EditText sourceView) {
        ArrayList source = new ArrayList();
        int resource = R.string.select_type;

        if(sourceView.getId() == this.overtimeTypeLabel.getId()) {
            for(int i = 0; i < this.overtimeTypeArray.size(); i++) {
                ZalviriaGetOTTypeResponse response = this.overtimeTypeArray.get(i);

                // Entries whose name is null are left out of the list shown.
                if(response.otcno != null) source.add(response.otcno);
            }
        } else if(sourceView.getId() == this.overtimeRateLabel.getId()) {
            resource = R.string.overtime_select_rate;

            for(int i = 0; i < this.overtimeRateArray.size(); i++) {
                ZalviriaGetOTRateResponse response = (ZalviriaGetOTRateResponse)this.overtimeRateArray.get(i);

                if(response.infoname != null) source.add(response.infoname);
            }
        }

        // The collected names are copied into a String[] because AlertDialog.Builder.setItems
        // needs an array.
        int count = source.toArray().length;

        String[] items = Arrays.copyOf(source.toArray(), count, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);

        builder.setTitle(resource);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selection) {
                // The choice goes through selectType or selectRate, so that otcid or rateId stay
                // in step with the visible label.
                if(sourceView.getId() == overtimeTypeLabel.getId()) selectType((ZalviriaGetOTTypeResponse)overtimeTypeArray.get(selection));
                else                                                selectRate((ZalviriaGetOTRateResponse)overtimeRateArray.get(selection));
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    private void showTimePicker(EditText pickerView) {
        // Opens a 24-hour picker starting at 00:00 and writes HH:mm with leading zeros; for
        // example, hour 9 and minute 5 give 09:05. It then recomputes the hours.
        TimePickerDialog picker = new TimePickerDialog(this.mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                String hourString = "";

                if(hour < 10) hourString = hourString + "0" + hour + ":";
                else          hourString = hourString + hour + ":";

                String minuteString = "";

                if(minute < 10) minuteString = minuteString + "0" + minute;
                else            minuteString = minuteString + minute;

                String stringTime = hourString + minuteString;

                pickerView.setText(stringTime);
                // Reuses the date callback, so a time change also triggers getNumberOfDays.
                onDateSelected();
            }
        }, 0, 0, true);

        // The title depends on which field opened the picker: start time for the start field, end
        // time for any other.
        if(pickerView.getId() == this.overtimeStartTimeLabel.getId()) picker.setTitle(R.string.overtime_starttime);
        else                                                          picker.setTitle(R.string.overtime_endtime);

        picker.show();
    }

    /**
     * Asks the server for the hours between start and end. An empty time counts as midnight: a
     * start time of 18:30 becomes 18:30:00, while an empty end time becomes 00:00:00. The result
     * goes to applyHours, and a failure is ignored.
     */
    public void getNumberOfDays() {
        // raw date
        String startDate = this.overtimeStartDateLabel.getText().toString();
        String startTime = "00:00:00";

        if(this.overtimeStartTimeLabel.getText().length() > 0) startTime = this.overtimeStartTimeLabel.getText().toString() + ":00";

        String endDate = this.overtimeEndDateLabel.getText().toString();
        String endTime = "00:00:00";

        if(this.overtimeEndTimeLabel.getText().length()  > 0) endTime   = this.overtimeEndTimeLabel.getText().toString()   + ":00";

        // fire request
        ZalviriaWebService.manager(mContext).getTimeDiff(startDate, endDate, startTime, endTime).subscribe(this::applyHours, GroupOvertimeFragment::ignoreHoursFailure);
    }

    /**
     * Returns at once when the form is null, which is how a failed validation stops the submit.
     * Picture URIs are taken from the newPhotoDatas field and video URIs from the list passed in.
     * It then calls postOvertime with 0 as its second argument, the type id, the selected users
     * and the task id.
     */
    public void submitLeaveForm(String fullForm, ArrayList<PhotoData> newPhotoDatas) {

        if(fullForm == null) return;

        ArrayList photos = new ArrayList();

        if(this.newPhotoDatas != null) {
            for(int i = 0; i < this.newPhotoDatas.size(); i++) {
                PhotoData item = this.newPhotoDatas.get(i);

                // Only items typed PICTURE are collected here, using mUri; videos are collected
                // separately from videoUri below.
                if(item.dataType == PhotoData.PhotoDataType.PICTURE) {
                    photos.add(item.mUri);
                }
            }
        }

        ArrayList videos = new ArrayList();
        for(int i = 0; i < newPhotoDatas.size(); i++) {
            PhotoData item = newPhotoDatas.get(i);

            if(item.dataType == PhotoData.PhotoDataType.VIDEO) {
                videos.add(item.videoUri);
            }
        }

        // fire alert
        this.showLoadingDialogue(getResources().getString(R.string.please_wait));

        // fire request
        ZalviriaWebService.manager(mContext).postOvertime(fullForm, 0, 2, otcid, this._users, this.stringTaskID)
                .subscribe(response -> submitLeaveResult(photos, videos, response), this::submitLeaveFailed);
    }

    /**
     * Handles the type response. For a non-empty list in Submit or Return mode with no existing
     * ids, it reveals the direct submit button; it then marks the type slot of callbackFinished. A
     * null or empty list shows a failure dialog, and pressing OK closes the fragment.
     */
    private void applyOvertimeTypes(ArrayList response) {
        this.overtimeTypeArray = response;

        if(this.overtimeTypeArray != null && this.overtimeTypeArray.size() != 0) {
            if(this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit ||
               this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {

                // Direct submit is offered only when there is no task id, record id or transaction
                // id, that is, for a brand new claim.
                if(this.stringTaskID == null || (this.stringTaskID != null && this.stringTaskID.length() <= 0)) {

                    if(this.taskOtaid == null || (this.taskOtaid != null && this.taskOtaid.length() <= 0)) {

                        if (this.stringTransactionID == null || (this.stringTransactionID != null && this.stringTransactionID.length() <= 0)) {

                            if (this.overtimeTypeArray == null || this.overtimeTypeArray.size() == 0) {
                                String message = getResources().getString(R.string.ot_empty);
                                Util.showDialog(this.mContext,
                                                "",
                                                message,
                                                getResources().getString(R.string.ok),
                                                null,
                                                new DialogNotificationListener() {
                                                    @Override
                                                    public void onOk() {
                                                        GroupOvertimeFragment.this.baseFragmentListener.closeFragment();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                },
                                                true);
                                return;
                            }

                            this.directSubmitButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            this.callbackFinished(0);
        }
        else {
            // Skips the dialog if the fragment is no longer attached, because getResources would
            // throw an IllegalStateException.
            if(getActivity() == null) return;

            String message = getResources().getString(R.string.failed_overtime);
            Util.showDialog(this.mContext,
                                 "",
                                 message,
                                 getResources().getString(R.string.ok),
                                 null,
                                 new DialogNotificationListener()
                                 {
                                    @Override
                                    public void onCancel()
                                    {
                                    }

                                    @Override
                                    public void onOk()
                                    {
                                        baseFragmentListener.closeFragment();
                                    }
                                 },

                                 false);
        }
    }

    /**
     * The type request failed. The same failure dialog as for an empty list is shown, and pressing
     * OK closes the fragment.
     */
    private void reloadContentFailed(Throwable throwable) {
        if(getActivity() == null) return;

        String message = getResources().getString(R.string.failed_overtime);
        Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener()
        {
            @Override
            public void onCancel()
            {
            }

            @Override
            public void onOk()
            {
                baseFragmentListener.closeFragment();
            }
        }, false);
    }

    /**
     * A rate request error is handled the same way as an empty rate list.
     */
    private void overtimeRateFailed(Throwable throwable) {
        this.showOvertimeRateError();
    }

    /**
     * Unwraps the rate list. A non-empty list marks slot 1 of callbackFinished; a null response or
     * an empty list shows the rate error instead, so the join never completes.
     */
    private void applyOvertimeRates(WWWGetOTRates rateResponse) {
        ArrayList payload = null;

        if(rateResponse != null && rateResponse.getRate() != null) payload = rateResponse.getRate();

        this.overtimeRateArray = payload;

        if(this.overtimeRateArray != null && this.overtimeRateArray.size() != 0) this.callbackFinished(1);
        else                                                                     this.showOvertimeRateError();
    }

    /**
     * Pressing OK closes the fragment, so the user leaves the form when no rates are available.
     * The dialog is skipped if the fragment is already detached.
     */
    private void showOvertimeRateError() {
        if(getActivity() == null) return;

        String message = getResources().getString(R.string.failed_overtime_rate);
        Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener()
        {
            @Override
            public void onOk()
            {
                baseFragmentListener.closeFragment();
            }

            @Override
            public void onCancel()
            {
            }

        }, false);
    }

    /**
     * The post failed. It shows the error and dismisses the loading dialog, leaving the form open
     * so the user can try again.
     */
    private void submitLeaveFailed(Throwable throwable) {
        Util.showDialog(this.mContext, "", getResources().getString(R.string.failed_post_ot), getResources().getString(R.string.ok), null, null, true);
        this.loadingDialog.dismiss();
    }

    /**
     * Success is a procresult of "true", in any letter case. Pictures are uploaded first, and
     * videos once the pictures are done. The fragment
     * closes only after the user presses OK on the server's procinfo message.
     */
    private void submitLeaveResult(ArrayList selectedName, ArrayList selectedVideoUri, ZalviriaSubmitTimeTrackResponse response) {
        // The post's loading dialog is dismissed first, because each upload branch below opens its
        // own.
        this.loadingDialog.dismiss();

        if(response.procresult.equalsIgnoreCase("true")) {

            if(selectedName.size() > 0) {
                // fire alert
                this.showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                // The picture upload sends stringTransactionID together with the keys and task id
                // returned by the post.
                ZalviriaWebService.sharedInstance(this.mContext).submitPhotoForTaskID(this.stringTransactionID,
                                                                                        response.keysJson(),
                                                                                        NetworkUtil.getServerUrl(getActivity()),
                                                                                        response.taskid,
                                                                                        selectedName,
                                                                                        MODULE,
                                                new WebServiceListener() {
                    @Override
                    public void onSuccess(Object object) {

                        loadingDialog.dismiss();

                        // The videos go up next, once the pictures are done.
                        if (selectedVideoUri.size() > 0) {
                            // Calls this method again with an empty picture list, so the video
                            // branch runs with the same response and ends in the closing dialog.
                            submitLeaveResult(new ArrayList(), selectedVideoUri, response);
                            return;
                        }

                        Util.showDialog(mContext,
                                        "",
                                        response.procinfo,
                                        getResources().getString(R.string.ok),
                                        null,
                                        new DialogNotificationListener()
                                        {
                                           @Override
                                           public void onOk()
                                           {
                                               baseFragmentListener.closeFragment();
                                           }

                                           @Override
                                           public void onCancel()
                                           {
                                           }
                                        },
                                        false);
                    }

                    @Override
                    public void onFailure(Object object) {
                        loadingDialog.dismiss();
                        // An upload failure leaves the fragment open. The post before it had
                        // already returned success.
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                    }
                });
            } else if(selectedVideoUri.size() > 0) {
                // fire alert
                this.showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                // The video upload passes null where the picture upload passes the transaction id.
                ZalviriaWebService.sharedInstance(this.mContext).sumbitVideoForTaskID(null,
                                                                                        response.keysJson(),
                                                                                        NetworkUtil.getServerUrl(getActivity()),
                                                                                        response.taskid,
                                                                                        selectedVideoUri,
                                                                                        MODULE,
                                                        new WebServiceListener() {
                    @Override
                    public void onSuccess(Object object) {

                        loadingDialog.dismiss();

                        Util.showDialog(mContext,
                                        "",
                                        response.procinfo,
                                        getResources().getString(R.string.ok),
                                        null,
                                        new DialogNotificationListener()
                                        {
                                          @Override
                                          public void onOk()
                                          {
                                              baseFragmentListener.closeFragment();
                                          }

                                          @Override
                                          public void onCancel()
                                          {
                                          }
                                        },
                                        false);
                    }

                    @Override
                    public void onFailure(Object object) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);

                    }
                });
            } else {
                // Nothing to upload: the server's procinfo is shown straight away, and pressing OK
                // closes the fragment.
                loadingDialog.dismiss();

                Util.showDialog(this.mContext, "", response.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener()
                {
                    @Override
                    public void onOk()
                    {
                        baseFragmentListener.closeFragment();
                    }

                    @Override
                    public void onCancel()
                    {
                    }

                }, false);
            }
        } else {
            this.loadingDialog.dismiss();
            // A procresult other than true shows the server's procinfo under the failure title,
            // and the form stays open.
            Util.showDialog(this.mContext, getResources().getString(R.string.failed_post_ot), response.procinfo, getResources().getString(R.string.ok), null, null, true);
        }
    }

    /**
     * Writes 0.0 into an empty transport or meal field before building the form, so both always
     * carry a value. It then validates and posts through the regular path.
     */
    @Override
    public void submitForm() {
        super.submitForm();

        if(overtimeTransportLabel.getText().toString().length()   == 0)  overtimeTransportLabel.setText("0.0");
        if(overtimeMealLabel.getText().toString().length()        == 0)  overtimeMealLabel.setText("0.0");

        // build the string
        String fullForm = gatherFormDataInternal(false, true);
        // fire request
        submitLeaveForm(fullForm, photoDatas);
    }

    /**
     * Follows the same steps as submitForm but posts through submitLeaveFormDirect, which passes 1
     * instead of 0 to postOvertime.
     */
    @Override
    public void directSubmitForm() {
        super.directSubmitForm();

        super.submitForm();

        if(overtimeTransportLabel.getText().toString().length()   == 0)  overtimeTransportLabel.setText("0.0");
        if(overtimeMealLabel.getText().toString().length()        == 0)  overtimeMealLabel.setText("0.0");

        // build the string
        String fullForm = gatherFormDataInternal(false, true);
        // fire request
        submitLeaveFormDirect(fullForm, photoDatas);
    }

    /**
     * Builds a validated full form and posts it through the regular path. It does not fill in the
     * 0.0 defaults that submitForm applies.
     */
    @Override
    public void postExpense() {
        super.postExpense();
        String fullForm = gatherFormDataInternal(false, true);
        // fire request
        submitLeaveForm(fullForm, photoDatas);
    }

    /**
     * Same as submitLeaveForm, except that it passes 1 as the second argument to postOvertime and
     * routes results to the direct handlers.
     */
    public void submitLeaveFormDirect(String fullForm, ArrayList<PhotoData> newPhotoDatas) {

        if(fullForm == null) return;

        ArrayList photos = new ArrayList();

        if(this.newPhotoDatas != null) {
            for(int i = 0; i < this.newPhotoDatas.size(); i++) {
                PhotoData item = this.newPhotoDatas.get(i);

                if(item.dataType == PhotoData.PhotoDataType.PICTURE) {
                    photos.add(item.mUri);
                }
            }
        }

        ArrayList videos = new ArrayList();
        for(int i = 0; i < newPhotoDatas.size(); i++) {
            PhotoData item = newPhotoDatas.get(i);

            if(item.dataType == PhotoData.PhotoDataType.VIDEO) {
                videos.add(item.videoUri);
            }
        }

        // fire alert
        this.showLoadingDialogue(getResources().getString(R.string.please_wait));

        // fire request
        ZalviriaWebService.manager(mContext).postOvertime(fullForm, 1, 2, otcid, this._users, this.stringTaskID)
                .subscribe(response -> submitLeaveDirectResult(photos, videos, response), this::submitLeaveDirectFailed);
    }

    /**
     * The direct post failed. It shows the error and dismisses the loading dialog, and the form
     * stays open.
     */
    private void submitLeaveDirectFailed(Throwable throwable) {
        Util.showDialog(this.mContext, "", getResources().getString(R.string.failed_post_ot), getResources().getString(R.string.ok), null, null, true);
        this.loadingDialog.dismiss();
    }

    /**
     * Handles the result the same way as submitLeaveResult: on success, pictures upload first,
     * then videos, then a procinfo dialog whose OK closes the fragment; on failure, procinfo is
     * shown and the form stays open.
     */
    private void submitLeaveDirectResult(ArrayList selectedName, ArrayList selectedVideoUri, ZalviriaSubmitTimeTrackResponse response) {
        this.loadingDialog.dismiss();

        if(response.procresult.equalsIgnoreCase("true")) {

            if(selectedName.size() > 0) {
                // fire alert
                this.showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                ZalviriaWebService.sharedInstance(this.mContext).submitPhotoForTaskID(this.stringTransactionID,
                                                                                        response.keysJson(),
                                                                                        NetworkUtil.getServerUrl(getActivity()),
                                                                                        response.taskid,
                                                                                        selectedName,
                                                                                        MODULE,
                                                                                        new WebServiceListener() {
                    @Override
                    public void onSuccess(Object object) {

                        loadingDialog.dismiss();

                        // The videos go up next, once the pictures are done.
                        if (selectedVideoUri.size() > 0) {
                            // Calls this method again with an empty picture list, so only the
                            // video branch runs next.
                            submitLeaveDirectResult(new ArrayList(), selectedVideoUri, response);
                            return;
                        }

                        Util.showDialog(mContext,
                                        "",
                                        response.procinfo,
                                        getResources().getString(R.string.ok),
                                        null,
                                        new DialogNotificationListener()
                                        {
                                          @Override
                                          public void onOk()
                                          {
                                              baseFragmentListener.closeFragment();
                                          }

                                          @Override
                                          public void onCancel()
                                          {
                                          }
                                        },
                                        false);
                    }

                    @Override
                    public void onFailure(Object object) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                    }
                });
            } else if(selectedVideoUri.size() > 0) {
                // fire alert
                this.showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                // As on the regular path, the video upload passes null in place of the transaction
                // id.
                ZalviriaWebService.sharedInstance(this.mContext).sumbitVideoForTaskID(null,
                                                                                        response.keysJson(),
                                                                                        NetworkUtil.getServerUrl(getActivity()),
                                                                                        response.taskid,
                                                                                        selectedVideoUri,
                                                                                        MODULE,
                                                        new WebServiceListener() {
                    @Override
                    public void onSuccess(Object object) {

                        loadingDialog.dismiss();

                        Util.showDialog(mContext,
                                        "",
                                        response.procinfo,
                                        getResources().getString(R.string.ok),
                                        null,
                                        new DialogNotificationListener()
                                        {
                                            @Override
                                            public void onOk()
                                            {
                                                baseFragmentListener.closeFragment();
                                            }

                                            @Override
                                            public void onCancel()
                                            {

                                            }
                                        },
                                        false);
                    }

                    @Override
                    public void onFailure(Object object) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                    }
                });
            } else {
                loadingDialog.dismiss();

                Util.showDialog(this.mContext, "", response.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener()
                {
                    @Override
                    public void onOk()
                    {
                        baseFragmentListener.closeFragment();
                    }

                    @Override
                    public void onCancel()
                    {
                    }

                }, false);
            }
        } else {
            this.loadingDialog.dismiss();
            Util.showDialog(this.mContext, getResources().getString(R.string.failed_post_ot), response.procinfo, getResources().getString(R.string.ok), null, null, true);
        }
    }

    /**
     * A failed hour lookup is ignored, leaving OTDuration and the duration label as they were.
     */
    private static void ignoreHoursFailure(Throwable throwable) {

    }

    /**
     * Resets OTDuration to 0, then parses the server's decimal hours; for example, 1.75 is passed
     * to Util.timeDecimalToHHmm for display. If the value is missing or cannot be parsed,
     * OTDuration stays 0 and the label keeps its old text.
     */
    private void applyHours(WWWHoursResponse hoursResponse) {
        this.OTDuration = 0;
        if(hoursResponse != null && hoursResponse.getHours() != null) {
            try {
                // To decimal format
                this.OTDuration = (float) Double.parseDouble(hoursResponse.getHours());
                this.overtimeDurationLabel.setText(Util.timeDecimalToHHmm(this.OTDuration));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the loading dialog and reports that the record could not be fetched. The fragment
     * stays open.
     */
    private void taskDetailFailed(Throwable throwable) {
        this.loadingDialog.dismiss();

        String message = getResources().getString(R.string.failed_task_details);
        Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, null, true);
    }

    /**
     * Takes the first form record from the container and sets stringTransactionID to the record
     * id, so later uploads target that record. It then fetches attachment names before the form is
     * filled.
     */
    private void handleTaskFormDetails(ZalviriaGetFormDetailContainerResponse container) {

        // A null container, or one without form data, shows the failure dialog and stops here.
        if(container == null || container.getFormdata() == null || container.getFormdata().size() <= 0) {
            String message = getResources().getString(R.string.failed_task_details);
            Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, null, true);
            loadingDialog.dismiss();
            return;
        }

        ZalviriaGetFormDetailsResponse formResponse = (ZalviriaGetFormDetailsResponse) container.getFormdata().get(0);
        // From here on, the record id also serves as the transaction id for the photo name request
        // and the picture upload.
        stringTransactionID = taskOtaid;
        loadingDialog.dismiss();
        ZalviriaWebService.manager(mContext).downloadPhotoNamesForModule(moduleName, stringTransactionID).subscribe(response -> downloadedPhotosLoaded(formResponse, response), this::downloadTaskFailed);
    }

    /**
     * Failing to list attachments only closes the dialog. The form is not filled in this case.
     */
    private void downloadTaskFailed(Throwable throwable) {
        this.loadingDialog.dismiss();
    }

    private void handleOTDetailError(Throwable throwable) {
        this.loadingDialog.dismiss();
        String message = getResources().getString(R.string.failed_task_details);
        Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, null, true);
    }

    /**
     * Stores the first record so that loadBatchClaimListFromOTFragment can use it, titles the
     * activity with its otano and fills the summary. An empty response shows the failure dialog
     * instead.
     */
    private void handleOTDetailLoaded(ArrayList response) {
        if(response != null && response.size() > 0) {
            ZalviriaGetFormDetailsResponse formResponse = (ZalviriaGetFormDetailsResponse)response.get(0);
            this.zalviriaGetFormDetailsResponse = formResponse;
            getActivity().setTitle(zalviriaGetFormDetailsResponse.otano);
            applyOTTask(formResponse);
            this.loadingDialog.dismiss();

        } else {
            String message = getResources().getString(R.string.failed_task_details);
            Util.showDialog(this.mContext, "", message, getResources().getString(R.string.ok), null, null, true);
            loadingDialog.dismiss();
        }

    }

    /**
     * Records each attachment name. PDFs go to setPdf; images are fetched by URL, saved as PNG
     * under the external directory and shown with setImage. applyDownloadedTask runs once per
     * attachment, or once when there are none, so the form is filled on every path.
     */
    private void downloadedPhotosLoaded(final ZalviriaGetFormDetailsResponse formResponse, ArrayList response) {
        this.loadingDialog.dismiss();

        this.downloadedPhoto = new ArrayList();

        if(response != null && !response.isEmpty()) {
            for(int i = 0; i < response.size(); i++) {

                final ZalviriaGetPhotoNameResponse filename = (ZalviriaGetPhotoNameResponse)response.get(i);
                final String photoname = filename.photoname;

                this.downloadedPhoto.add(photoname);

                // PDF
                if(photoname.endsWith(".pdf")) {
                    this.setPdf(photoname);
                    this.applyDownloadedTask(formResponse);
                } else {
                    ZalviriaWebService.sharedInstance(this.mContext).getIMPhotoUrlForModule(this.moduleName, photoname, true, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                        @Override
                        public void onSuccess(Object object) {
                            final String photoUrl = (String) object;


                            // Glide loads asynchronously, so applyDownloadedTask below runs before
                            // the bitmap arrives.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(photoUrl)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            try {
                                                String fileLocation = Util.getExternalDirectory(getContext()).toString();
                                                File file= new File(fileLocation, photoname);
                                                FileOutputStream fOut = new FileOutputStream(file);
                                                // PNG is lossless, so Bitmap.compress ignores the
                                                // quality value 90 for this format.
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                                                setImage(Uri.fromFile(file), bitmap, photoUrl, photoname);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });

                            applyDownloadedTask(formResponse);

                        }

                        @Override
                        public void onFailure(Object object) {
                            // A failed URL lookup still fills the form, just without that image.
                            loadingDialog.dismiss();
                            imageProgressBar1.setVisibility(View.GONE);
                            applyDownloadedTask(formResponse);
                        }
                    });
                }
            }
        } else {
            loadingDialog.dismiss();
            imageProgressBar1.setVisibility(View.GONE);
            this.applyDownloadedTask(formResponse);
        }
    }

    /**
     * Does nothing until a task detail has been loaded by handleOTDetailLoaded. It passes that
     * record to the batch claim screen as a ZalviriaGetBatchClaimListResponse2.
     */
    public void loadBatchClaimListFromOTFragment() {

        // Stays a no-op until handleOTDetailLoaded has stored a record. Records opened through
        // OTADID do not set this field.
        if (zalviriaGetFormDetailsResponse == null) return;

        ZalviriaGetBatchClaimListResponse2 item = new ZalviriaGetBatchClaimListResponse2();
        item.crtdate = zalviriaGetFormDetailsResponse.createdt;
        item.no = zalviriaGetFormDetailsResponse.otano;
        item.type = zalviriaGetFormDetailsResponse.ottype;
        item.id = zalviriaGetFormDetailsResponse.otaid;
        item.status = zalviriaGetFormDetailsResponse.status;
        item.taskid = zalviriaGetFormDetailsResponse.taskid;
        item.total = zalviriaGetFormDetailsResponse.totalhrs;
        // flowtype is derived by the item itself from the fields copied above.
        item.flowtype = item.getFlowNameEnum();
        Intent intent = new Intent(getActivity(), BatchClaimDetailActivity.class);
        intent.putExtra("BATCH_CLAIM_DATA", item);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        startActivity(intent);

    }

    /**
     * Stores the picker result and shows the count in the label. A non-empty list clears the old
     * bubbles and adds one per work email; for example, two users give two bubbles and text
     * holding both emails, each followed by a space.
     */
    public void usersSelected(ArrayList<WWWOTUser> users) {
        this._users = users;
        // A null list resets the label to plain text without a count.
        if(users != null) {
            txtSelectUsers.setText(getActivity().getResources().getString(R.string.lbl_select_staff) + "(" + _users.size() + ")");
        }else{
            txtSelectUsers.setText(getActivity().getResources().getString(R.string.lbl_select_staff));
        }

        if(_users != null && _users.size()>0){
            this.txtBubbleUsers.setText("");
            this.txtBubbleUsers.bubbles.clear();
            this.txtBubbleUsers.refreshBubbles();
            for (WWWOTUser user : _users) {
                txtBubbleUsers.bubbles.add(user.workEmail);
                txtBubbleUsers.setText(txtBubbleUsers.getText() + user.workEmail  + " ");
            }
        }
    }

    /**
     * Both date pickers call this, and so does showTimePicker after a time is set. Any such change
     * therefore recomputes the hours.
     */
    @Override
    public void onDateSelected() {
        this.getNumberOfDays();
    }
}
