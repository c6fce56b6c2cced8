/*
 * Runs an Android screen for entering, reviewing and posting an overtime request. When the
 * fragment is attached it fetches overtime types and rates in parallel. Only after both have
 * arrived does callbackFinished pick defaults and then load an existing record by task ID or by
 * OTADID, or select a type by OT number. Date and time edits ask the server for the hours, which
 * are kept in OTDuration. Submitting builds a semicolon-separated key=value body, posts it,
 * uploads pictures and then videos against the returned task, and closes the screen. Dialogs,
 * buttons, IDs and photo lists are inherited from BaseFragment and shared with these callbacks.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWGetOTRates;
import com.zalviria.networklib.models.WWWHoursResponse;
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
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

/**
 * Acts as the touch, date-selection and click listener for its own views, since each
 * setOnTouchListener, dateSelectedListener and setOnClickListener call in onCreateView passes
 * this.
 */
public class OvertimeFragment extends BaseFragment {
    /**
     * Intent extra keys for batch mode. onCreateView reads the same names as string literals, so
     * renaming these constants alone doesn't change which extras are read.
     */
    public static final String BATCH_UPDATE = "BATCH_UPDATE";
    public static final String BATCH_ADD = "BATCH_ADD";

    /**
     * Module name handed to the base class in onCreate and passed with every picture and video
     * upload.
     */
    public final static String MODULE = "Overtime";
    /**
     * OTADID is both an intent extra key, read into taskOtaid, and the body key under which
     * taskOtaid is posted.
     */
    public final static String OTADID = "OTADID";
    public final static String OTAID = "OTAID";
    public final static String OTNO = "OTNO";

    /**
     * Only these two views are bound by ButterKnife. All the others are looked up with
     * findViewById in onCreateView, so they are null until that runs.
     */
    @BindView(R.id.summaryNameLabel)
    TextView summaryNameLabel;
    @BindView(R.id.summaryDepartmentLabel)
    TextView summaryDepartmentLabel;
    EditText typeReasonLabel;
    EditText overtimeStartTimeLabel;
    EditText overtimeEndTimeLabel;
    EditText overtimeTransportLabel;
    EditText overtimeMealLabel;
    TextView overtimeDurationLabel;
    EditText overtimeTypeLabel;

    DatePicker overtimeStartDateLabel;
    DatePicker overtimeEndDateLabel;


    EditText overtimeRateLabel;


    TextView summaryTypeLabel;
    TextView summaryDateLabel;
    TextView summaryTotalHourLabel;
    TextView summaryTotalMealLabel;
    TextView summaryTotalTransportLabel;

    LinearLayout summaryView;
    LinearLayout submitView;

    /**
     * Filled by the two startup requests. applyDownloadedTask and applyOTTask replace
     * overtimeTypeArray with a one-entry list built from the loaded record.
     */
    ArrayList<ZalviriaGetOTTypeResponse> overtimeTypeArray;
    ArrayList<ZalviriaGetOTRateResponse> overtimeRateArray;
    /**
     * Current selections. selectType and selectRate copy their IDs into otcid and rateId, which
     * gatherFormDataInternal posts.
     */
    ZalviriaGetOTRateResponse selectedRate;
    ZalviriaGetOTTypeResponse selectedType;

    /**
     * infocode of the selected rate, posted as otrate.
     */
    String rateId;
    /**
     * ID of the chosen type, posted as otcid and also passed to postOvertime. applyDownloadedTask
     * overwrites it from the server record.
     */
    String otcid;
    /**
     * OT number from the intent. It is used only when there is neither a task ID nor taskOtaid, to
     * preselect the matching type.
     */
    String otNo;
    /**
     * Hours between start and end as parsed from the getTimeDiff response. It is reset to 0 on
     * every response, so a failed parse posts othrs=0.0.
     */
    float OTDuration;
    /**
     * Text chosen by mode: process_success normally, draft_saved in batch add or batch update.
     */
    String successMessage;

    /**
     * Record ID taken from the OTADID extra. When it is set, downloadTask loads that record and
     * its photos.
     */
    String taskOtaid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and wires views and listeners. It then decides from the intent
        // extras and interfaceMode which panels and buttons show.
        View view = inflater.inflate(R.layout.view_overtime, container, false);

        ButterKnife.bind(this, view);

        summaryView = view.findViewById(R.id.summaryView);
        submitView = view.findViewById(R.id.submitView);

        overtimeTypeLabel = view.findViewById(R.id.overtimeTypeLabel);
        // TYPE_NULL keeps the soft keyboard from opening, so type, rate and time values come only
        // from the list and time-picker dialogs opened in onTouch.
        overtimeTypeLabel.setInputType(InputType.TYPE_NULL);
        overtimeTypeLabel.setOnTouchListener(this);

        overtimeRateLabel = view.findViewById(R.id.overtimeRateLabel);
        overtimeRateLabel.setInputType(InputType.TYPE_NULL);
        overtimeRateLabel.setOnTouchListener(this);

        overtimeStartDateLabel = view.findViewById(R.id.overtimeStartDateLabel);
        overtimeStartDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        // The date pickers report back through onDateSelected, which recomputes the duration.
        overtimeStartDateLabel.dateSelectedListener = this;

        overtimeEndDateLabel = view.findViewById(R.id.overtimeEndDateLabel);
        overtimeEndDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        overtimeEndDateLabel.dateSelectedListener =  this;

        attachmentPhoto = view.findViewById(R.id.attachement_filename);
        typeReasonLabel = view.findViewById(R.id.typeReasonLabel);
        overtimeTransportLabel = view.findViewById(R.id.overtimeTransportLabel);
        overtimeMealLabel = view.findViewById(R.id.overtimeMealLabel);


        overtimeStartTimeLabel = view.findViewById(R.id.overtimeStartTimeLabel);
        overtimeStartTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeStartTimeLabel.setOnTouchListener(this);
        overtimeEndTimeLabel = view.findViewById(R.id.overtimeEndTimeLabel);
        overtimeEndTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeEndTimeLabel.setOnTouchListener(this);
        overtimeDurationLabel = view.findViewById(R.id.overtimeDurationLabel);
        overtimeRateLabel = view.findViewById(R.id.overtimeRateLabel);
        overtimeRateLabel.setInputType(InputType.TYPE_NULL);
        overtimeRateLabel.setOnTouchListener(this);
        summaryTypeLabel = view.findViewById(R.id.summaryTypeLabel);
        summaryDateLabel = view.findViewById(R.id.summaryDateLabel);
        summaryTotalHourLabel = view.findViewById(R.id.summaryTotalHourLabel);
        summaryTotalMealLabel = view.findViewById(R.id.summaryTotalMealLabel);
        summaryTotalTransportLabel = view.findViewById(R.id.summaryTotalTransportLabel);


        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        directSubmitButton =  view.findViewById(R.id.submit_direct_button);
        directSubmitButton.setOnClickListener(this);
        attachButton = view.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);
        notesLayout = view.findViewById(R.id.notesLayout);
        notesButton = view.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);
        notesInfoLabel = view.findViewById(R.id.notesInfoLabel);
        noteInfoButton = view.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);
        returnButton = view.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);
        rejectButton = view.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);
        approveButton = view.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        notesLabel = view.findViewById(R.id.notesLabel);

        globalView = view;

        imageProgressBar1 = view.findViewById(R.id.progressBar1);

        // Runs before the mode-specific changes below, so those changes take precedence over
        // anything it sets on the same views.
        applyInterfaceMode();

        successMessage = getResources().getString(R.string.process_success);
        // Default label. The Return-mode and batch branches below may replace it.
        submitButton.setText(getResources().getString(R.string.save_draft));

        // With a task ID the screen shows the summary panel instead of the entry form. In Return
        // mode the approve button turns into a re-submit button and the save button is hidden.
        if (getActivity().getIntent().hasExtra("TASK_ID_KEY")) {

            submitView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);

            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {

                approveButton.setText(getResources().getString(R.string.re_submit));
                submitButton.setVisibility(View.GONE);
                approveButton.setVisibility(View.VISIBLE);

            }

        }
        else {

            // A new entry shows the form and hides the notes section.
            submitView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);
            notesLayout.setVisibility(View.GONE);

            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {

                submitButton.setText(getResources().getString(R.string.re_submit));
            }

        }


        // A batch flag takes effect only when the extra is present and true; a false extra leaves
        // the labels set above. BATCH_ADD is checked first, so when both extras exist BATCH_UPDATE
        // is ignored.
        if (getActivity().getIntent().hasExtra("BATCH_ADD")) {
            // Batch add mode

            if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {
                // Batch add mode

                successMessage = getResources().getString(R.string.draft_saved);

                // In approve or read-only mode the five action buttons listed are hidden, leaving
                // the batch entry for viewing only.
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove ||
                        interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }

                if (directSubmitButton != null)
                    directSubmitButton.setVisibility(View.GONE);

                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }
        else if (getActivity().getIntent().hasExtra("BATCH_UPDATE")) {

            // Batch update hides cancel in every mode and hides the notes section when editing.
            if (getActivity().getIntent().getBooleanExtra("BATCH_UPDATE", false)) {
                // Batch update mode

                successMessage = getResources().getString(R.string.draft_saved);

                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove ||
                        interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {

                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }
                else // batch edit mode
                    notesLayout.setVisibility(View.GONE);

                submitButton.setText(getResources().getString(R.string.batch_update));

                cancelButton.setVisibility(View.GONE);
            }

        }


        if (getActivity().getIntent().hasExtra("BATCH_ADD")) {
            // Batch add mode

            if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {
                // Batch add mode
                if (directSubmitButton != null)
                    directSubmitButton.setVisibility(View.GONE);

                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Reads the mode and IDs from the activity's intent before the view exists, so onCreateView
     * and reloadContent can rely on interfaceMode, taskOtaid, stringTransactionID and otNo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // moduleName and moduleType tell the base class which flow this screen belongs to.
        // moduleName is also used when looking up photo names for a record.
        moduleName = MODULE;
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameOvertime;

        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra("INTERFACE_MODE_KEY") ) {

            // The extra must have been stored as a WWWInterfaceMode; any other serializable type
            // throws ClassCastException on this cast.
            interfaceMode = (WWWInterfaceMode) getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");
        }

        if(getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra(OTADID))
        {
            taskOtaid = (String)getActivity().getIntent().getSerializableExtra(OTADID);
        }

        if(getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra(OTAID))
        {
            // The OTAID extra becomes the transaction ID. A non-empty one keeps the direct-submit
            // button hidden, and it is passed to picture uploads.
            stringTransactionID = (String)getActivity().getIntent().getSerializableExtra(OTAID);
        }

        if (getActivity().getIntent().hasExtra(OTNO)) {

            otNo = getActivity().getIntent().getStringExtra(OTNO);
        }
    }

    /**
     * Loads the type and rate lists once the host activity has been created.
     */
    @Override
    public void onActivityCreated (Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        reloadContent();

    }

    /**
     * Starts both list requests. Their results may arrive in either order, so each handler marks
     * its own slot in flagArray and callbackFinished waits for both.
     */
    private void reloadContent() {

        clearAttachement();

        // The flags must be reset before the requests start. Otherwise a reload would see the
        // previous run's true flags and continue before the new data arrives.
        flagArray[0] = flagArray[1] = flagArray[2] = false;

        // Type list request. Success goes to applyOvertimeTypes (slot 0); failure goes to
        // showReloadContentError, whose OK closes the screen.
        ZalviriaWebService.manager(mContext).otcNo(1).subscribe(
                this::applyOvertimeTypes,
                this::showReloadContentError
        );
        // Rate list for the submitter. Success goes to applyOvertimeRates (slot 1).
        ZalviriaWebService.manager(mContext).overtimeRate(submitterID).subscribe(
                this::applyOvertimeRates,
                this::showReloadRatesError
        );

    }

    /**
     * Shows a single-choice list for the type or the rate field, depending on which EditText is
     * passed in. The title is select_type for types and overtime_select_rate for rates.
     */
    private void showDialogueList(EditText dlg) {

        ArrayList<String> strCmd = new ArrayList<String>();

        int baseStringId = R.string.select_type;

        if (dlg.getId() == overtimeTypeLabel.getId()) {

            // Entries with a null otcno are left out of the list shown.
            for (int i = 0; i < overtimeTypeArray.size(); i++) {

                String otcno = overtimeTypeArray.get(i).otcno;
                if (otcno != null)
                    strCmd.add(otcno);
            }



        }
        else if (dlg.getId() == overtimeRateLabel.getId()) {

            // Entries with a null infoname are left out of the list shown.
            for (int i = 0; i < overtimeRateArray.size(); i++) {

                String infoname = overtimeRateArray.get(i).infoname;
                if (infoname != null)
                    strCmd.add(infoname);
            }

            baseStringId = R.string.overtime_select_rate;
        }


        // Converts the Object[] from toArray into the String[] that AlertDialog.setItems takes.
        String[] items = Arrays.copyOf(strCmd.toArray(), strCmd.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(baseStringId);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is the tapped position in the dialog list. It is used directly as the
                // index into the array the list was built from.
                if (dlg.getId() == overtimeTypeLabel.getId())
                    selectType(overtimeTypeArray.get(which));
                else
                    selectRate(overtimeRateArray.get(which));
            }
        });

        builder.create().show();
    }

    /**
     * Opens a 24-hour time picker starting at 00:00 and writes the chosen time into the given
     * field as HH:mm.
     */
    private void showTimePicker(EditText edt) {

        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {


            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int min) {

                // Pads hour and minute to two digits: 9 and 5 give 09:05, while 14 and 30 give
                // 14:30.
                String timeString = hourOfDay < 10 ? "0" + hourOfDay + ":" : hourOfDay + ":";

                if (min < 10)
                    timeString += "0";

                timeString += min;
                edt.setText(timeString);

                // A new time changes the duration, so it triggers the same recalculation as a date
                // change.
                onDateSelected();
            }
        }, 0, 0, true);

        if (edt.getId() == overtimeStartTimeLabel.getId()) {

            timePickerDialog.setTitle(R.string.overtime_starttime);
        }
        else {

            timePickerDialog.setTitle(R.string.overtime_endtime);
        }

        timePickerDialog.show();
    }

    /**
     * Asks the server for the hours between start and end. Time fields hold HH:mm, so ':00' is
     * added for seconds, and an empty time field counts as midnight.
     */
    public void getNumberOfDays() {
        String startDate = overtimeStartDateLabel.getText().toString();
        // For example, 09:05 is sent as 09:05:00 and an empty field as 00:00:00.
        String startTime = overtimeStartTimeLabel.getText().length() > 0 ? overtimeStartTimeLabel.getText().toString() + ":00" : "00:00:00";
        String endDate = overtimeEndDateLabel.getText().toString();
        String endTime = overtimeEndTimeLabel.getText().length() > 0 ? overtimeEndTimeLabel.getText().toString() + ":00" : "00:00:00";

        // Errors are discarded, so a failed request leaves the duration label and OTDuration
        // unchanged.
        ZalviriaWebService.manager(mContext).getTimeDiff(startDate, endDate, startTime, endTime).subscribe(
                this::applyNumberOfDays,
                OvertimeFragment::ignoreNumberOfDaysError
        );
    }

    /**
     * Receives the type list. A null or empty list ends the screen: the dialog's OK closes the
     * fragment and callbackFinished is never called, so defaults and record loading don't run.
     */
    private void applyOvertimeTypes(ArrayList overtimeTypes) {
        overtimeTypeArray = overtimeTypes;
        if (overtimeTypeArray == null || overtimeTypeArray.size() == 0) {
            // The fragment may already be detached when the response arrives. getResources would
            // then throw, so nothing is shown.
            if (getActivity() == null)
                return;

            String msg = getResources().getString(R.string.failed_overtime);

            Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                    null, new DialogNotificationListener(){
                        @Override
                        public void onOk() {
                            baseFragmentListener.closeFragment();
                        }
                        @Override
                        public void onCancel() {

                        }
                    }, false);

            return;
        }


        if ((interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)
                && (stringTaskID == null || stringTaskID.length() <= 0) &&
                (taskOtaid == null || taskOtaid.length() <= 0) &&
                (stringTransactionID == null || stringTransactionID.length() <= 0)) {
            // Allow direct submission if in submission flow and there is no task or transaction ID

            if (overtimeTypeArray == null || overtimeTypeArray.size() == 0) {

                String msg = getResources().getString(R.string.ot_empty);

                Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                        null, new DialogNotificationListener(){
                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }
                            @Override
                            public void onCancel() {

                            }
                        }, true);

                return;
            }

            directSubmitButton.setVisibility(View.VISIBLE);
        }

        // Marks the types slot as done.
        callbackFinished(0);
    }

    /**
     * Receives the rate list. Only a non-empty list marks slot 1, which guarantees that
     * callbackFinished can take element 0 of the rates.
     */
    private void applyOvertimeRates(WWWGetOTRates rates) {

        overtimeRateArray = rates != null && rates.getRate() != null ? rates.getRate() : null;

        if (overtimeRateArray != null && overtimeRateArray.size() != 0) {
            callbackFinished(1);
            return;
        }

        if (getActivity() == null)
            return;

        String msg = getResources().getString(R.string.failed_overtime_rate);

        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, new DialogNotificationListener(){
                    @Override
                    public void onOk() {
                        baseFragmentListener.closeFragment();
                    }
                    @Override
                    public void onCancel() {

                    }
                }, false);
    }

    /**
     * Called by each list handler with its slot index: 0 for types, 1 for rates. Once both are
     * set, it selects the first type and first rate as defaults and then loads existing data in
     * priority order: task ID, then taskOtaid, then OT number. For example, when both a task ID
     * and an OTADID are present, only downloadOTDetail runs.
     */
    public void callbackFinished(int result) {

        flagArray[result] = true;

        if (flagArray[0] && flagArray[1] ) {

            if (overtimeTypeArray != null && overtimeTypeArray.size() > 0)
                selectType(overtimeTypeArray.get(0));

            // Slot 1 is set only by applyOvertimeRates with a non-empty list, so element 0 exists
            // here.
            selectRate(overtimeRateArray.get(0));

            if (stringTaskID != null)
                downloadOTDetail();
            else if (taskOtaid != null)
                downloadTask();
            else if (otNo != null) {
                // Replaces the default type with the one whose number matches otNo. If the lookup
                // returns null, selectedType becomes null while the field text and otcid keep the
                // defaults set above.
                selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCNo(overtimeTypeArray, otNo));
            }
        }
    }

    /**
     * Error handler for the duration request; it does nothing.
     */
    private static void ignoreNumberOfDaysError(Throwable throwable) {

    }

    /**
     * Parses the hours string: '2.5' becomes 2.5f in OTDuration, and the label shows the HH:mm
     * form from Util.timeDecimalToHHmm. A non-numeric string leaves OTDuration at 0 and the label
     * unchanged.
     */
    private void applyNumberOfDays(WWWHoursResponse hoursResponse) {

        OTDuration = 0;

        if (hoursResponse != null && hoursResponse.getHours() != null) {

            try {
                double number = Double.parseDouble(hoursResponse.getHours());
                OTDuration = (float)number;

                String numDayStr = Util.timeDecimalToHHmm(OTDuration);
                overtimeDurationLabel.setText(numDayStr);
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Type list request failed. OK closes the fragment; when the fragment is detached, nothing is
     * shown.
     */
    private void showReloadContentError(Throwable error) {
        if (getActivity() == null)
            return;

        String msg = getResources().getString(R.string.failed_overtime);

        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, new DialogNotificationListener(){
                    @Override
                    public void onOk() {
                        baseFragmentListener.closeFragment();
                    }
                    @Override
                    public void onCancel() {
                    }
                }, false);
    }

    /**
     * Rate list request failed. Same dialog flow as a failed type request, with
     * failed_overtime_rate as the message.
     */
    private void showReloadRatesError(Throwable error) {

        if (getActivity() == null)
            return;

        String msg = getResources().getString(R.string.failed_overtime_rate);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, new DialogNotificationListener(){
                    @Override
                    public void onOk() {
                        baseFragmentListener.closeFragment();
                    }
                    @Override
                    public void onCancel() {
                    }
                }, false);
    }

    /**
     * Stores the type. For a non-null type it copies otcid for posting and shows otcno; null
     * clears selectedType but leaves the field text and otcid.
     */
    public void selectType(ZalviriaGetOTTypeResponse ot) {
        selectedType = ot;
        if (selectedType != null) {
            otcid = selectedType.otcid;
            overtimeTypeLabel.setText(selectedType.otcno);

        }
    }

    /**
     * Stores the rate. For a non-null rate it shows infoname and keeps infocode in rateId for
     * posting.
     */
    public void selectRate(ZalviriaGetOTRateResponse ot) {
        selectedRate = ot;
        if (selectedRate != null) {

            overtimeRateLabel.setText(selectedRate.infoname);
            rateId = selectedRate.infocode;

        }
    }

    /**
     * Date picker callback. showTimePicker also calls it after a time is picked.
     */
    @Override
    public void onDateSelected() {

        getNumberOfDays();
    }

    /**
     * Only ACTION_UP opens a dialog, so one tap opens it once. Type and rate return true to
     * consume the event; the time fields return false, so the event continues to normal handling.
     */
    @Override
    public boolean onTouch (View v,  MotionEvent event) {

        if (event.getActionMasked() == MotionEvent.ACTION_UP) {

            if (v.getId() == overtimeTypeLabel.getId()) {
                showDialogueList(overtimeTypeLabel);
                return true;
            }
            else if (v.getId() == overtimeRateLabel.getId()) {
                showDialogueList(overtimeRateLabel);
                return true;
            }
            else if (v.getId() == overtimeStartTimeLabel.getId()) {
                showTimePicker(overtimeStartTimeLabel);
            }
            else if (v.getId() == overtimeEndTimeLabel.getId()) {
                showTimePicker(overtimeEndTimeLabel);
            }
        }

        return false;
    }

    /**
     * Base-class hook. It builds the body without the empty-field check.
     */
    @Override
    public String gatherFormData(boolean draft) {

        return gatherFormDataInternal(draft, false);
    }

    /**
     * Builds the request body as 'key=value;' pairs. With draft true, the user, rate, dates, times
     * and hours are left out. With direct true, required fields are checked first and null is
     * returned if any is empty, so the submit methods stop. Example, not a draft:
     * otcid=5;fullname=user;otrate=R2;startdate=...;...;othrs=2.5;
     */
    public String gatherFormDataInternal(boolean draft, boolean direct) {

        Log.d("TTTTTT", "gatherFormDataInternal called");

        String tempOTcid = otcid;
        // selectedType must be set before this runs. callbackFinished selects the first type once
        // both lists have loaded.
        String otno = selectedType.otcno;
        String oraid = rateId;
        String startDate = overtimeStartDateLabel.getText().toString();
        String endDate = overtimeEndDateLabel.getText().toString();
        // ':00' is always added, so the time strings are never empty. They are posted whenever
        // draft is false, as ':00' even when no time was picked.
        String startTime = overtimeStartTimeLabel.getText().toString() + ":00";
        String endTime = overtimeEndTimeLabel.getText().toString() + ":00";
        String transport = overtimeTransportLabel.getText().toString();
        String meal = overtimeMealLabel.getText().toString();
        String currentUser = ZalviriaWebService.sharedInstance(getActivity()).loginAccount;
        String remarks = typeReasonLabel.getText().toString();


        if (direct) {

            // Check empty text
            HashMap<String, String> hm = new HashMap<String, String>();

            // Each time label key is put twice and the HashMap keeps the later value. An empty
            // date therefore gives '' and a filled date gives the time text, so either an empty
            // date or an empty time is reported.
            hm.put(getResources().getString(R.string.overtime_starttime), startDate);
            hm.put(getResources().getString(R.string.overtime_starttime), startDate.length() > 0 ? overtimeStartTimeLabel.getText().toString() : "");
            hm.put(getResources().getString(R.string.overtime_endtime), endDate);
            hm.put(getResources().getString(R.string.overtime_endtime), endDate.length() > 0 ? overtimeEndTimeLabel.getText().toString() : "");
            hm.put(getResources().getString(R.string.overtime_transport), transport);
            hm.put(getResources().getString(R.string.overtime_meal), meal);
            hm.put(getResources().getString(R.string.expenses_type_header), otno);
            hm.put(getResources().getString(R.string.overtime_rate), rateId);


            String result;
            // A non-null result is text that is appended to the fill-in message; null means every
            // value passed the check.
            result = emptyTextFieldCheck(hm);
            if (result != null) {
                String message = getResources().getString(R.string.please_fill_message_compile) +
                        "\n" + result;

                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                        null, null, true);

                // null tells submitLeaveForm and submitLeaveFormDirect to send nothing.
                return null;
            }
        }


        // Compile form data
        String bodyString = "";

        // OT type
        if (tempOTcid != null && tempOTcid.length() > 0)
            bodyString += "otcid=" + tempOTcid + ";";
        else {

            // otcid is always present, even when empty, unlike the other keys.
            bodyString += "otcid=;";
        }


        // User, rate, dates and times are sent only with a full submit.
        if (currentUser.length() > 0 && !draft) {

            bodyString += "fullname=" + currentUser + ";";
        }

        if (oraid.length() > 0 && !draft) {

            bodyString += "otrate=" + oraid + ";";
        }

        if (startDate.length() > 0 && !draft) {

            bodyString += "startdate=" + startDate + ";";
        }

        if (endDate.length() > 0 && !draft) {

            bodyString += "enddate=" + endDate + ";";
        }

        if (startTime.length() > 0 && !draft) {

            bodyString += "starttime=" + startTime + ";";
        }

        if (endTime.length() > 0 && !draft) {

            bodyString += "endtime=" + endTime + ";";
        }

        // Transport and meal go in drafts too, but only when filled. submitForm and
        // directSubmitForm put 0.0 into empty fields first.
        if (transport.length() > 0) {

            bodyString += "ottransport=" + transport + ";";
        }

        if (meal.length() > 0) {

            bodyString += "otmeal=" + meal + ";";
        }

        // Reason
        if (remarks.length() > 0) {

            // The reason is passed through NetworkUtil.strDereplace before being added; the other
            // values are inserted as they stand.
            bodyString += "reason=" + NetworkUtil.strDereplace(remarks) + ";";

        }

        // Overtime hours
        if (!draft) {

            // OTDuration is a float, so 2.5 hours goes as othrs=2.5 and a duration that was never
            // computed goes as othrs=0.0.
            bodyString += "othrs=" + OTDuration + ";";
        }

        // Links the post to the loaded record when the screen was opened with OTADID.
        if (taskOtaid != null && taskOtaid.length() > 0) {

            bodyString += OTADID + "=" + taskOtaid + ";";
        }

        // When adding from a returned item, the EXPENSE_ID extra ties this entry to that item. It
        // is added only if it passes NetworkUtil.isValidString.
        boolean addingInReturnedItemMode = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
        String expenseID = getActivity().getIntent().getStringExtra("EXPENSE_ID");

        if (addingInReturnedItemMode && NetworkUtil.isValidString(expenseID)) {

            bodyString += "expenseid=" + expenseID + ";";
        }

        return bodyString;
    }

    /**
     * Posts a body built for a normal submit, then hands the attachments to
     * applySubmitLeaveFormResult. Pictures come from the inherited newPhotoDatas; videos come from
     * the photoDatas argument.
     */
    public void submitLeaveForm(String bodyString, ArrayList<PhotoData> photoDatas) {

        // A null body means gatherFormDataInternal rejected the form and has already shown its
        // dialog.
        if (bodyString == null)
            return;

        ArrayList<Uri> pictureUriArray = new ArrayList<Uri>();

        if (newPhotoDatas != null) {

            for (PhotoData pd : newPhotoDatas) {

                if (pd.dataType == PhotoData.PhotoDataType.PICTURE)
                    pictureUriArray.add(pd.mUri);
            }
        }

        ArrayList<Uri> videoUriArray = new ArrayList<Uri>();
        for (PhotoData pd : photoDatas) {

            if (pd.dataType == PhotoData.PhotoDataType.VIDEO)
                videoUriArray.add(pd.videoUri);
        }

        // The loading dialog stays up until the result handler or the error handler dismisses it.
        showLoadingDialogue(getResources().getString(R.string.please_wait));

        // Differs from submitLeaveFormDirect only in the second argument, 0 here and 1 there. The
        // lambda carries both URI lists into the result handler.
        ZalviriaWebService.manager(mContext).postOvertime(bodyString, 0,  1, otcid, null, this.stringTaskID).subscribe(
                response -> applySubmitLeaveFormResult(pictureUriArray, videoUriArray, response),
                this::showSubmitLeaveFormError
        );
    }

    /**
     * Base-class hook that runs a full submit with the empty-field check.
     */
    @Override
    public void postExpense() {
        super.postExpense();

        String bodyString = gatherFormDataInternal(false, true);
        submitLeaveForm(bodyString, photoDatas);
    }

    /**
     * Post failure shows failed_post_ot and leaves the form open.
     */
    private void showSubmitLeaveFormError(Throwable error) {
        String msg = getResources().getString(R.string.failed_post_ot);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, null, true);

        loadingDialog.dismiss();
    }

    /**
     * On success, pictures are uploaded if there are any, and then videos if there are any.
     * Otherwise the server message is shown. In each case, pressing OK closes the fragment.
     */
    private void applySubmitLeaveFormResult(ArrayList<Uri> pictureUriArray, ArrayList<Uri> videoUriArray, ZalviriaSubmitTimeTrackResponse timeTrackResponse) {
        // Dismissed first; each upload branch below opens its own loading dialog again.
        loadingDialog.dismiss();

        // procresult is compared as text, ignoring case, so 'TRUE' also counts as success.
        if (timeTrackResponse.procresult.equalsIgnoreCase("true")) {

            if (pictureUriArray.size() > 0) {

                // Submit photos
                String message = getResources().getString(R.string.fetching_expense_message);
                showLoadingDialogue(message);

                // Pictures are tied to the new task through the keys JSON and the taskid from the
                // response. The first argument is stringTransactionID, which applyTaskDetail sets
                // when a record was loaded.
                ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(stringTransactionID,
                        timeTrackResponse.keysJson(),
                        NetworkUtil.getServerUrl(getActivity()),
                        timeTrackResponse.taskid,
                        pictureUriArray,
                        MODULE,
                        new WebServiceListener() {
                            @Override
                            public void onSuccess(Object result) {

                                loadingDialog.dismiss();

                                // The videos go up next, once the pictures are done.
                                if (videoUriArray.size() > 0) {
                                    // Re-enters with an empty picture list so that the video
                                    // branch runs with the same response. When there are both
                                    // pictures and videos, the closing dialog appears only after
                                    // the videos are uploaded.
                                    applySubmitLeaveFormResult(new ArrayList<>(), videoUriArray, timeTrackResponse);
                                    return;
                                }

                                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                                        null, new DialogNotificationListener() {
                                            @Override
                                            public void onOk() {

                                                baseFragmentListener.closeFragment();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);
                            }

                            @Override
                            public void onFailure (Object result) {

                                // A failed upload leaves the fragment open; the overtime entry
                                // itself has already been posted.
                                loadingDialog.dismiss();

                                String errorMessage = getResources().getString(R.string.failed_upload_photo);
                                Util.showDialog(mContext,
                                        "", errorMessage, getResources().getString(R.string.ok),
                                        null, null, true);
                            }
                        });

            }
            else if (videoUriArray.size() > 0) {

                // Submit videos
                String message = getResources().getString(R.string.fetching_expense_message);
                showLoadingDialogue(message);

                // Videos are sent with a null first argument, unlike pictures.
                ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null,
                        timeTrackResponse.keysJson(),
                        NetworkUtil.getServerUrl(getActivity()),
                        timeTrackResponse.taskid,
                        videoUriArray,
                        MODULE,
                        new WebServiceListener() {
                            @Override
                            public void onSuccess(Object result) {

                                loadingDialog.dismiss();

                                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                                        null, new DialogNotificationListener() {
                                            @Override
                                            public void onOk() {

                                                baseFragmentListener.closeFragment();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);
                            }

                            @Override
                            public void onFailure (Object result) {

                                loadingDialog.dismiss();

                                String errorMessage = getResources().getString(R.string.failed_upload_photo);
                                Util.showDialog(mContext,
                                        "", errorMessage, getResources().getString(R.string.ok),
                                        null, null, true);
                            }
                        });

            }
            else {

                // No attachments: show the server's procinfo, and OK closes the screen.
                loadingDialog.dismiss();

                // Close form
                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                        null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {

                                baseFragmentListener.closeFragment();
                            }
                            @Override
                            public void onCancel() {

                            }
                        }, false);
            }
        }
        else {

            // Error submission

            loadingDialog.dismiss();
            // A server rejection shows procinfo under the failed_post_ot title and keeps the form
            // open.
            Util.showDialog(mContext,
                    getResources().getString(R.string.failed_post_ot), timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                    null, null, true);

        }
    }

    /**
     * Loads the record named by taskOtaid and then its attachments. callbackFinished calls it when
     * there is no task ID.
     */
    @Override
    public void downloadTask() {

        if (taskOtaid == null)
            return;

        String message = getResources().getString(R.string.fetching_general_message);
        showLoadingDialogue(message);

        ZalviriaWebService.manager(mContext).getOTDataDetail(taskOtaid).subscribe(
                this::applyTaskDetail,
                this::showDownloadTaskDetailError
        );
    }

    private void applyTaskDetail(ZalviriaGetFormDetailContainerResponse containerResponse) {

        if (containerResponse != null && containerResponse.getFormdata() != null && containerResponse.getFormdata().size() > 0) {

            // Only the first form entry is used.
            ZalviriaGetFormDetailsResponse detailsResponse = (ZalviriaGetFormDetailsResponse) containerResponse.getFormdata().get(0);

            // From here on, taskOtaid also serves as stringTransactionID. Photo names are looked
            // up under this ID, and later pictures are uploaded against it.
            this.stringTransactionID = taskOtaid;

            // Closed before the photo-name request starts.
            loadingDialog.dismiss();

            ZalviriaWebService.manager(mContext).downloadPhotoNamesForModule(moduleName, stringTransactionID).subscribe(
                    photoNameArray -> applyDownloadedPhotos(detailsResponse, photoNameArray),
                    this::dismissTaskDownloadError
            );
            return;
        }

        String msg = getResources().getString(R.string.failed_task_details);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, null, true);

        loadingDialog.dismiss();
    }

    private void showDownloadTaskDetailError(Throwable error) {
        loadingDialog.dismiss();

        String msg = getResources().getString(R.string.failed_task_details);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, null, true);

    }

    /**
     * Records every photo name in downloadedPhoto and then fills the form. PDFs are attached by
     * name; other files are fetched through a URL, loaded as a bitmap with Glide, written under
     * the app's external directory and attached. applyDownloadedTask runs once per name and once
     * when there are none, so two attachments fill the form twice from the same record.
     */
    private void applyDownloadedPhotos(ZalviriaGetFormDetailsResponse detailsResponse, ArrayList photoNameArray) {

        loadingDialog.dismiss();

        downloadedPhoto = new ArrayList<>();

        if (photoNameArray != null && !photoNameArray.isEmpty()) {

            for (int i = 0; i < photoNameArray.size(); i++) {

                // Each element must be a ZalviriaGetPhotoNameResponse. The list is raw, so the
                // cast is checked only at run time.
                String photoname = ((ZalviriaGetPhotoNameResponse) photoNameArray.get(i)).photoname;
                downloadedPhoto.add(photoname);

                if (photoname.endsWith(".pdf")) {

                    setPdf(photoname);
                    applyDownloadedTask(detailsResponse);
                }
                else {

                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoname, true,
                            NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onSuccess(Object result) {

                                    // Glide delivers the bitmap later in its own callback, so
                                    // applyDownloadedTask below may run before the image is
                                    // attached.
                                    Glide.with(mContext).asBitmap().load((String) result).into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                                            try {
                                                // Cache the downloaded image locally before attaching it
                                                String directory = Util.getExternalDirectory(getContext()).toString();
                                                File file = new File(directory, photoname);
                                                // The name from the server must resolve inside the
                                                // directory. A name such as '../x.png' resolves
                                                // outside it and throws, so nothing is written and
                                                // the catch only logs the error.
                                                if (!isInDirectory(new File(directory), file))
                                                    throw new IOException("Invalid photo name: " + photoname);
                                                FileOutputStream stream = new FileOutputStream(file);
                                                // Writes the bitmap as PNG to that file, then shows
                                                // the attachment from the file's URI.
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);

                                                setImage(Uri.fromFile(file), bitmap, (String) result, photoname);
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });

                                    applyDownloadedTask(detailsResponse);
                                }

                                @Override
                                public void onFailure(Object result) {

                                    // Hides the spinners and still fills the form, so an image
                                    // that fails to load doesn't stop the record from showing.
                                    loadingDialog.dismiss();
                                    imageProgressBar1.setVisibility(View.GONE);
                                    applyDownloadedTask(detailsResponse);
                                }
                            });
                }
            }
        }
        else {

            loadingDialog.dismiss();
            imageProgressBar1.setVisibility(View.GONE);
            applyDownloadedTask(detailsResponse);
        }
    }

    /**
     * Compares canonical paths, which resolve '..' and symbolic links. A separator is added to the
     * base so that a sibling directory with the same prefix doesn't match: with base /d/pics,
     * /d/pics/a.png passes, while /d/pics2/a.png and /d/a.png fail.
     */
    private static boolean isInDirectory(File directory, File file) throws IOException {

        String basePath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Fills the entry form from a downloaded record after the base class has handled its part.
     */
    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse detailsResponse)  {
        super.applyDownloadedTask(detailsResponse);

        otcid = detailsResponse.otcid;
        overtimeStartTimeLabel.setText(detailsResponse.starttime);
        overtimeEndTimeLabel.setText(detailsResponse.endtime);
        overtimeTransportLabel.setText(detailsResponse.ottransport);
        overtimeMealLabel.setText(detailsResponse.otmeal);
        typeReasonLabel.setText(detailsResponse.reason);

        // Dates arrive in the server format and are shown in the presentation format. If parsing
        // fails, the raw server text is shown instead.
        Date sDate = DateUtil.getDateFromServer(detailsResponse.startdate);
        String dateLable = DateUtil.prettyDateForPresentationNew(sDate);
        overtimeStartDateLabel.setText(dateLable);
        if (sDate == null)
            overtimeStartDateLabel.setText(detailsResponse.startdate);

        Date eDate = DateUtil.getDateFromServer(detailsResponse.enddate);
        dateLable = DateUtil.prettyDateForPresentationNew(eDate);
        overtimeEndDateLabel.setText(dateLable);
        if (eDate == null)
            overtimeEndDateLabel.setText(detailsResponse.enddate);

        // A one-entry type list built from the record replaces the fetched list, so the type
        // dialog then offers only this type.
        if (NetworkUtil.isValidString(detailsResponse.otcid)) {

             overtimeTypeArray = new ArrayList<>();
             ZalviriaGetOTTypeResponse otType = new ZalviriaGetOTTypeResponse();
             otType.otcid = detailsResponse.otcid;
             otType.otcno = detailsResponse.otcno;
             overtimeTypeArray.add(otType);

             selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCID(overtimeTypeArray, detailsResponse.otcid));
        }

        // The rate is matched by code in the list loaded at startup.
        selectRate(ZalviriaGetOTRateResponse.getZalviriaGetOTRateResponseFromCode(overtimeRateArray, detailsResponse.otrate));

        // Recomputes the hours from the loaded dates and times; OTDuration isn't read from the
        // record.
        getNumberOfDays();
    }

    /**
     * Full submit: calls the base class, then fills empty transport and meal with 0.0 so the
     * direct empty-field check passes and both values are posted. It then builds the body with
     * that check and posts it through submitLeaveForm.
     */
    @Override
    public void submitForm() {
        super.submitForm();

        // Empty amounts default to 0.0
        if (overtimeTransportLabel.getText().toString().length() == 0)
            overtimeTransportLabel.setText("0.0");
        if (overtimeMealLabel.getText().toString().length() == 0)
            overtimeMealLabel.setText("0.0");

        String bodyString = gatherFormDataInternal(false, true);
        submitLeaveForm(bodyString, photoDatas);
    }

    /**
     * Same steps as submitForm, but it runs both base hooks first and posts through
     * submitLeaveFormDirect.
     */
    @Override
    public void directSubmitForm() {
        super.directSubmitForm();

        super.submitForm();

        // Empty amounts default to 0.0
        if (overtimeTransportLabel.getText().toString().length() == 0)
            overtimeTransportLabel.setText("0.0");
        if (overtimeMealLabel.getText().toString().length() == 0)
            overtimeMealLabel.setText("0.0");

        String bodyString = gatherFormDataInternal(false, true);
        submitLeaveFormDirect(bodyString, photoDatas);
    }

    /**
     * Twin of submitLeaveForm that passes 1 as the second postOvertime argument and sends the
     * results to the direct handlers.
     */
    public void submitLeaveFormDirect(String bodyString, ArrayList<PhotoData> photoDatas) {

        if (bodyString == null)
            return;

        ArrayList<Uri> pictureUriArray = new ArrayList<>();

        if (newPhotoDatas != null) {

            for (PhotoData pd : newPhotoDatas) {

                if (pd.dataType == PhotoData.PhotoDataType.PICTURE)
                    pictureUriArray.add(pd.mUri);
            }
        }

        ArrayList<Uri> videoUriArray = new ArrayList<Uri>();
        for (PhotoData pd : photoDatas) {

            if (pd.dataType == PhotoData.PhotoDataType.VIDEO)
                videoUriArray.add(pd.videoUri);
        }


        showLoadingDialogue(getResources().getString(R.string.please_wait));

        ZalviriaWebService.manager(mContext).postOvertime(bodyString, 1,  1, otcid, null, this.stringTaskID).subscribe(
                response -> applySubmitLeaveFormDirectResult(pictureUriArray, videoUriArray, response),
                this::showSubmitLeaveFormDirectError
        );

    }

    /**
     * Direct post failure shows failed_post_ot and leaves the form open.
     */
    private void showSubmitLeaveFormDirectError(Throwable error) {
        String msg = getResources().getString(R.string.failed_post_ot);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, null, true);

        loadingDialog.dismiss();
    }

    /**
     * Same flow as applySubmitLeaveFormResult. Pictures go first, then videos through re-entry
     * with an empty picture list, then the procinfo dialog whose OK closes the fragment.
     */
    private void applySubmitLeaveFormDirectResult(ArrayList<Uri> pictureUriArray, ArrayList<Uri> videoUriArray, ZalviriaSubmitTimeTrackResponse timeTrackResponse) {
        loadingDialog.dismiss();

        if (timeTrackResponse.procresult.equalsIgnoreCase("true")) {

            if (pictureUriArray.size() > 0) {

                // Submit photos

                String message = getResources().getString(R.string.fetching_expense_message);
                showLoadingDialogue(message);

                String jsonString = timeTrackResponse.keysJson();

                ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(stringTransactionID,
                        jsonString,
                        NetworkUtil.getServerUrl(getActivity()),
                        timeTrackResponse.taskid,
                        pictureUriArray,
                        MODULE,
                        new WebServiceListener() {
                            @Override
                            public void onSuccess(Object result) {

                                loadingDialog.dismiss();

                                // The videos go up next, once the pictures are done.
                                if (videoUriArray.size() > 0) {
                                    applySubmitLeaveFormDirectResult(new ArrayList<>(), videoUriArray, timeTrackResponse);
                                    return;
                                }

                                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                                        null, new DialogNotificationListener() {
                                            @Override
                                            public void onOk() {

                                                baseFragmentListener.closeFragment();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);
                            }

                            @Override
                            public void onFailure (Object result) {

                                loadingDialog.dismiss();

                                String errorMessage = getResources().getString(R.string.failed_upload_photo);
                                Util.showDialog(mContext,
                                        "", errorMessage, getResources().getString(R.string.ok),
                                        null, null, true);
                            }
                        });

            }
            else if (videoUriArray.size() > 0) {

                // Submit videos

                String message = getResources().getString(R.string.fetching_expense_message);
                showLoadingDialogue(message);

                // As in the normal path, videos are sent with a null first argument.
                ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null,
                        timeTrackResponse.keysJson(),
                        NetworkUtil.getServerUrl(getActivity()),
                        timeTrackResponse.taskid,
                        videoUriArray,
                        MODULE,
                        new WebServiceListener() {
                            @Override
                            public void onSuccess(Object result) {

                                loadingDialog.dismiss();

                                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                                        null, new DialogNotificationListener() {
                                            @Override
                                            public void onOk() {

                                                baseFragmentListener.closeFragment();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);
                            }

                            @Override
                            public void onFailure (Object result) {

                                loadingDialog.dismiss();

                                String errorMessage = getResources().getString(R.string.failed_upload_photo);
                                Util.showDialog(mContext,
                                        "", errorMessage, getResources().getString(R.string.ok),
                                        null, null, true);
                            }
                        });

            }
            else {

                loadingDialog.dismiss();

                // Close form
                Util.showDialog(mContext, "", timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                        null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {

                                baseFragmentListener.closeFragment();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);

            }
        }
        else {

            // Error submission

            loadingDialog.dismiss();
            Util.showDialog(mContext,
                    getResources().getString(R.string.failed_post_ot), timeTrackResponse.procinfo, getResources().getString(R.string.ok),
                    null, null, true);

        }
    }

    /**
     * A failed photo-name lookup only closes the dialog. The form fields stay empty because
     * applyDownloadedTask isn't called.
     */
    private void dismissTaskDownloadError(Throwable error) {

        loadingDialog.dismiss();

    }

    /**
     * Loads the task's details for the summary panel. callbackFinished chooses this path when a
     * task ID is present.
     */
    public void downloadOTDetail() {
        String message = getResources().getString(R.string.fetching_general_message);
        showLoadingDialogue(message);

        // Errors close the dialog and show failed_task_details; the screen stays open.
        ZalviriaWebService.manager(mContext).downloadTaskDetails(stringTaskID).subscribe(
                this::applyOTDetailList,
                this::showDownloadOTDetailError
        );
    }

    private void applyOTDetailList(ArrayList zalviriaGetFormDetailsResponses) {

        if (zalviriaGetFormDetailsResponses != null && zalviriaGetFormDetailsResponses.size() > 0) {

            // The first entry is stored in the inherited zalviriaGetFormDetailsResponse, which
            // loadBatchClaimListFromOTFragment reads later. Its otano becomes the activity title.
            zalviriaGetFormDetailsResponse = (ZalviriaGetFormDetailsResponse) zalviriaGetFormDetailsResponses.get(0);
            getActivity().setTitle(zalviriaGetFormDetailsResponse.otano);
            applyOTTask(zalviriaGetFormDetailsResponse);

            loadingDialog.dismiss();
        }
        else {

            String msg = getResources().getString(R.string.failed_task_details);
            Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                    null, null, true);

            loadingDialog.dismiss();
        }
    }

    private void showDownloadOTDetailError(Throwable throwable) {

        loadingDialog.dismiss();

        String msg = getResources().getString(R.string.failed_task_details);
        Util.showDialog(mContext, "", msg, getResources().getString(R.string.ok),
                null, null, true);
    }

    /**
     * Fills the summary panel and the reason from a task record, and replaces the type list with
     * the record's single type.
     */
    public void applyOTTask(ZalviriaGetFormDetailsResponse response) {
        if (response == null)
            return;

        typeReasonLabel.setText(response.reason);

        // ottype must be numeric. 1 shows personal_ot and any other number shows group_ot;
        // non-numeric text makes parseInt throw NumberFormatException.
        if (Integer.parseInt(response.ottype) == 1)
            summaryTypeLabel.setText(getResources().getString(R.string.personal_ot));
        else
            summaryTypeLabel.setText(getResources().getString(R.string.group_ot));

        summaryNameLabel.setText(response.fullname1);
        summaryDepartmentLabel.setText(response.department1);
        summaryTotalHourLabel.setText(response.totalhrs);
        summaryTotalMealLabel.setText(response.totalmeal);
        summaryTotalTransportLabel.setText(response.totaltransport);
        summaryDateLabel.setText(response.createdt);

        overtimeTypeArray = new ArrayList<>();
        ZalviriaGetOTTypeResponse otType = new ZalviriaGetOTTypeResponse();
        otType.otcid = response.otcid;
        otType.otcno = response.otcno;
        overtimeTypeArray.add(otType);

        selectType(ZalviriaGetOTTypeResponse.getZalviriaGetOTTypeResponseFromOTCID(overtimeTypeArray, response.otcid));
    }

    /**
     * Opens the batch claim detail screen for the loaded task, carrying its fields and the current
     * interface mode. It does nothing until downloadOTDetail has stored a record.
     */
    public void loadBatchClaimListFromOTFragment() {

        if (zalviriaGetFormDetailsResponse ==  null)
            return;

        ZalviriaGetBatchClaimListResponse2 batchClaim = new ZalviriaGetBatchClaimListResponse2();
        batchClaim.crtdate = zalviriaGetFormDetailsResponse.createdt;
        batchClaim.no = zalviriaGetFormDetailsResponse.otano;
        batchClaim.type = zalviriaGetFormDetailsResponse.ottype;
        batchClaim.id = zalviriaGetFormDetailsResponse.otaid;
        batchClaim.status = zalviriaGetFormDetailsResponse.status;
        batchClaim.taskid = zalviriaGetFormDetailsResponse.taskid;
        // total carries the record's total hours.
        batchClaim.total = zalviriaGetFormDetailsResponse.totalhrs;

        batchClaim.flowtype = batchClaim.getFlowNameEnum();

        Intent intent = new Intent(getActivity(), BatchClaimDetailActivity.class);
        // The claim goes under BATCH_CLAIM_DATA and the mode under INTERFACE_MODE_KEY, the same
        // key that onCreate reads for this screen.
        intent.putExtra("BATCH_CLAIM_DATA", batchClaim);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        startActivity(intent);
    }
}
