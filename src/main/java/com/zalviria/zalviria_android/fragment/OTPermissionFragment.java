/*
 * Drives an overtime-request form where dates come from two DatePicker widgets and times from a
 * 24-hour TimePickerDialog. Each time pick, and each onDateSelected callback, asks the web service
 * for the hour difference, which is kept in OTDuration and shown as HH:mm. On submit,
 * gatherFormData checks the required fields and builds a semicolon-separated key=value string, and
 * submitOTPermission sends it. Only a "true" procresult starts the attachment uploads against the
 * returned taskid: pictures first, then videos. When a task ID is set, downloaded form details
 * refill the fields and the duration is fetched again.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.TimePickerDialog;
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

import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWCurrStr;
import com.zalviria.networklib.models.WWWHoursResponse;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

import org.jetbrains.annotations.NotNull;

public class OTPermissionFragment extends BaseFragment {

    /**
     * Used both as the base class moduleName and as the module tag passed with every attachment
     * upload.
     */
    public static final String MODULE = "OvertimeApply";

    DatePicker startDateLabel, endDateLabel;
    EditText overtimeStartTimeLabel, overtimeEndTimeLabel;
    TextView typeDurationLabel;
    TextView expenseReimbursedCurrencyLabel;
    EditText overtimePlannedCostLabel;
    EditText typeReasonLabel;

    Date startDate, endDate;
    /**
     * Decimal hours from the server's time-difference reply; set to 0 when the reply is null,
     * unparsable or negative, and sent as PlanHours.
     */
    float OTDuration;

    /**
     * Resets OTDuration to 0 before anything else, so any early return or parse failure leaves a
     * zero duration that gatherFormData then rejects. For example, a reply of "1.5" sets
     * OTDuration to 1.5f and the label to Util.timeDecimalToHHmm(1.5f).
     */
    private void onHoursResponse(WWWHoursResponse newStr) {
        OTDuration = 0;
        if (newStr == null || newStr.getHours() == null) return;
        try {
            double hours = Double.parseDouble(newStr.getHours());
            OTDuration = (float) hours;
            typeDurationLabel.setText(Util.timeDecimalToHHmm(OTDuration));
            // A negative difference, such as an end before the start, is clamped to 0 and the
            // label is rewritten to match.
            if (hours < 0) {
                OTDuration = 0;
                typeDurationLabel.setText(Util.timeDecimalToHHmm(OTDuration));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleName = MODULE;
        // Together with moduleName, identifies this form's flow to the base fragment.
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameOTPermission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_ot_permission, container, false);

        startDateLabel = (DatePicker) view.findViewById(R.id.overtimeStartDateLabel);
        startDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        startDateLabel.setOnDateSetListener(this::onStartDatePicked);
        startDateLabel.dateSelectedListener = this;
        // Seeds startDate from the picker's current year, month and day before the user picks
        // anything.
        startDate = DateUtil.getDateFrom(startDateLabel.year, startDateLabel.month, startDateLabel.day);

        endDateLabel = (DatePicker) view.findViewById(R.id.overtimeEndDateLabel);
        endDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        endDateLabel.setOnDateSetListener(this::onEndDatePicked);
        endDateLabel.dateSelectedListener = this;
        // Seeded from startDateLabel's fields, so both dates begin on the same day.
        endDate = DateUtil.getDateFrom(startDateLabel.year, startDateLabel.month, startDateLabel.day);

        // Start Time
        overtimeStartTimeLabel = (EditText) view.findViewById(R.id.overtimeStartTimeLabel);
        // TYPE_NULL keeps the soft keyboard away, so the field only gets text from the time picker
        // that onTouch opens.
        overtimeStartTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeStartTimeLabel.setOnTouchListener(this);

        // End Time
        overtimeEndTimeLabel = (EditText) view.findViewById(R.id.overtimeEndTimeLabel);
        overtimeEndTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeEndTimeLabel.setOnTouchListener(this);

        expenseReimbursedCurrencyLabel = (TextView) view.findViewById(R.id.expensesReimbursedCurrencyLabel);
        overtimePlannedCostLabel = (EditText) view.findViewById(R.id.otPlannedCostLabel);
        typeDurationLabel = (TextView) view.findViewById(R.id.overtimeDurationLabel);
        typeReasonLabel = (EditText) view.findViewById(R.id.typeReasonLabel);

        attachmentPhoto = (HorizontalGridView) view.findViewById(R.id.attachement_filename);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        attachButton = (ImageButton) view.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);

        imageProgressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

        notesLayout = (LinearLayout) view.findViewById(R.id.notesLayout);
        notesInfoLabel = (TextView) view.findViewById(R.id.notesInfoLabel);

        notesButton = (LinearLayout) view.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);
        noteInfoButton = (ImageButton) view.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        returnButton = (Button) view.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        rejectButton = (Button) view.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton = (Button) view.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        notesLabel = (EditText) view.findViewById(R.id.notesLabel);

        globalView = view;
        applyInterfaceMode();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The currency is fetched for every form, but an existing task is downloaded only when
        // stringTaskID is set.
        reloadContent();
        if (stringTaskID != null) {
            downloadTask();
        }
    }

    public void reloadContent() {
        // Asynchronous. If it fails, the currency label stays empty and gatherFormData then leaves
        // Currency out of the submission.
        ZalviriaWebService.manager(mContext).downloadCurrentCurrency(submitterID).subscribe(this::onCurrencyLoaded, this::onCurrencyError);
    }

    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse) {
        super.applyDownloadedTask(zalviriaGetFormDetailsResponse);

        getActivity().setTitle(zalviriaGetFormDetailsResponse.otcno);

        // Reads the copy that super.applyDownloadedTask stores in
        // this.zalviriaGetFormDetailsResponse, not the parameter.
        overtimePlannedCostLabel.setText(this.zalviriaGetFormDetailsResponse.plancost);
        // Shows the raw planhours text only until onDateSelected at the end replaces it with the
        // recomputed duration.
        typeDurationLabel.setText(this.zalviriaGetFormDetailsResponse.planhours);

        String startdate = this.zalviriaGetFormDetailsResponse.startdate;
        String enddate = this.zalviriaGetFormDetailsResponse.enddate;

        startDate = DateUtil.getDateFromServer(startdate);
        endDate = DateUtil.getDateFromServer(enddate);

        // Server times arrive as "HH:mm:ss" and are shown as "HH:mm". For example, "18:30:00"
        // becomes "18:30", which gatherFormData later turns back into "18:30:00".
        DateFormat actualFormatter = new SimpleDateFormat("HH:mm:ss");
        DateFormat desiredFormatter = new SimpleDateFormat("HH:mm");
        try {
            Date startTime = actualFormatter.parse(zalviriaGetFormDetailsResponse.starttime);
            Date endTime = actualFormatter.parse(zalviriaGetFormDetailsResponse.endtime);
            overtimeStartTimeLabel.setText(desiredFormatter.format(startTime));
            overtimeEndTimeLabel.setText(desiredFormatter.format(endTime));
        } catch (ParseException e) {
            // If either time fails to parse, neither time field is changed.
            e.printStackTrace();
        }
        startDateLabel.setText(DateUtil.prettyDateForPresentationNew(startDate));
        endDateLabel.setText(DateUtil.prettyDateForPresentationNew(endDate));

        // When the server date can't be parsed, the raw server string is shown instead.
        if (startDate == null) {
            startDateLabel.setText(this.zalviriaGetFormDetailsResponse.startdate);
        }
        if (endDate == null) {
            endDateLabel.setText(this.zalviriaGetFormDetailsResponse.enddate);
        }

        typeReasonLabel.setText(zalviriaGetFormDetailsResponse.reason);
        // OTDuration is not taken from planhours, so it must be fetched again from the refilled
        // fields, or validation would see 0.
        onDateSelected();
    }

    /**
     * Only stores the date. The hour request and the submission read the label text instead.
     */
    private void onStartDatePicked(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        startDate = DateUtil.getDateFrom(year, monthOfYear, dayOfMonth);
    }

    private void onEndDatePicked(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        endDate = DateUtil.getDateFrom(year, monthOfYear, dayOfMonth);
    }

    private void onCurrencyLoaded(WWWCurrStr currentCurrency) {
        expenseReimbursedCurrencyLabel.setText(currentCurrency.currStr);
    }

    /**
     * Shows a dialog only; the currency label stays as it was.
     */
    private void onCurrencyError(Throwable e) {
        String message = getResources().getString(R.string.failed_current_currency);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
    }

    @Override
    public void submitForm() {
        super.submitForm();
        String plannedCost = overtimePlannedCostLabel.getText().toString();
        // An empty cost becomes "0.0" before gathering, so the planned-cost check passes and
        // PlanCost=0.0 is sent.
        if (plannedCost.length() <= 0) {
            overtimePlannedCostLabel.setText("0.0");
        }
        // gatherFormData returns null after showing its own alert, and submitLeaveForm then stops
        // without a network call.
        String params = gatherFormData(false);
        submitLeaveForm(params, photoDatas);
    }

    /**
     * Splits the attachments by type: pictures contribute mUri and videos contribute videoUri.
     * Both lists are captured for the upload step that follows a successful submit.
     */
    public void submitLeaveForm(@Nullable String params, ArrayList<PhotoData> photoDatas) {
        if (params == null) {
            return;
        }
        // This dialog is dismissed by whichever result or error callback runs.
        showLoadingDialogue(getResources().getString(R.string.please_wait));
        ArrayList<Uri> uris = new ArrayList<>();
        for (PhotoData photoData: photoDatas) {
            if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                uris.add(photoData.mUri);
            }
        }
        ArrayList<Uri> videoUris = new ArrayList<Uri>();
        for (PhotoData photoData: photoDatas) {
            if (photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
                videoUris.add(photoData.videoUri);
            }
        }
        // The captured lists travel with the response, so attachments are uploaded only after the
        // server has assigned a taskid.
        ZalviriaWebService.manager(mContext).submitOTPermission(1, params).subscribe((s) -> {
            onSubmitLeaveFormResult(uris, videoUris, s);
        }, this::onSubmitLeaveFormError);
    }

    /**
     * Attachments are uploaded only after the form succeeds, because the upload needs the returned
     * taskid. Pictures go first, and the videos follow once the pictures are done.
     */
    private void onSubmitLeaveFormResult(ArrayList<Uri> uris, ArrayList<Uri> videoUris, ZalviriaSubmitTimeTrackResponse response) {
        // The "please wait" dialog is dismissed first, because each branch below either opens its
        // own loading dialog or shows a result.
        loadingDialog.dismiss();
        if (response.procresult.equalsIgnoreCase("true")) {
            if (uris.size() > 0) {
                showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                // Uploads every picture against response.taskid, tagged with MODULE.
                ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), response.taskid, uris, MODULE, new WebServiceListener() {
                    @Override
                    public void onFailure(Object failureResponse) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "",
                                getResources().getString(R.string.failed_upload_photo),
                                getResources().getString(R.string.ok),
                                null, null, true);
                    }

                    @Override
                    public void onSuccess(Object successResponse) {
                        loadingDialog.dismiss();
                        // The videos go up next, once the pictures are done.
                        if (videoUris.size() > 0) {
                            // Re-enters with an empty picture list, so the same response now takes
                            // the video branch. For example, with 2 pictures and 1 video, the
                            // first pass uploads the pictures, the second uploads the video, and
                            // only then does the result dialog appear.
                            onSubmitLeaveFormResult(new ArrayList<>(), videoUris, response);
                            return;
                        }
                        // The final result dialog uses transid as the title and procinfo as the
                        // message, and pressing OK closes the fragment.
                        Util.showDialog(mContext, response.transid, response.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);
                    }
                });
            } else if (videoUris.size() > 0) {
                showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                // Reached only when there are no pictures, either directly or through the re-entry
                // after the pictures were uploaded.
                ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), response.taskid, videoUris, MODULE, new WebServiceListener() {
                    @Override
                    public void onFailure(Object failureResponse) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "",
                                getResources().getString(R.string.failed_upload_photo),
                                getResources().getString(R.string.ok),
                                null, null, true);
                    }

                    @Override
                    public void onSuccess(Object successResponse) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, response.transid, response.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);
                    }
                });
            } else {
                // With no attachments the result is shown at once.
                loadingDialog.dismiss();
                Util.showDialog(mContext, response.transid, response.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                    @Override
                    public void onOk() {
                        baseFragmentListener.closeFragment();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, false);
            }
        } else {
            // Any procresult other than "true", compared without regard to case, shows the
            // server's procinfo as the failure message.
            loadingDialog.dismiss();
            Util.showDialog(mContext, "Failed to submit OT permission", response.procinfo, getResources().getString(R.string.ok), null, null, true);
        }
    }

    /**
     * Covers transport or parsing failures of the submit call, as opposed to a server-side
     * rejection.
     */
    private void onSubmitLeaveFormError(Throwable e) {
        Util.showDialog(mContext, "", "Failed to submit OT permission",
                getResources().getString(R.string.ok),
                null, null, true);
        loadingDialog.dismiss();
    }

    @Override
    public String gatherFormData(boolean isDraft) {

        String startDateText = startDateLabel.getText().toString();

        // Always at least ":00", so only the date text decides whether starttime is appended;
        // validation has already required both.
        String startHHmm = overtimeStartTimeLabel.getText().toString() + ":00";

        String endDateText = endDateLabel.getText().toString();

        String endHHmm = overtimeEndTimeLabel.getText().toString() + ":00";

        String plannedCost = overtimePlannedCostLabel.getText().toString();
        // Formatted with String.valueOf(float), so 1.5f becomes "1.5".
        String plannedDuration = String.valueOf(OTDuration);

        // The logged-in account name is sent as fullname, not a field on the form.
        String nameText = ZalviriaWebService.sharedInstance(getActivity()).loginAccount;

        String reason = typeReasonLabel.getText().toString();
        String currencyText = expenseReimbursedCurrencyLabel.getText().toString();

        HashMap<String, String> fieldStringMap = new HashMap<String, String>();
        // Each date and its time are checked together under one field name; a null value marks
        // either one as missing.
        fieldStringMap.put(getResources().getString(R.string.overtime_starttime), startDateText.length() > 0 && overtimeStartTimeLabel.getText().length() > 0 ? "valid" : null);
        fieldStringMap.put(getResources().getString(R.string.overtime_endtime), endDateText.length() > 0 && overtimeEndTimeLabel.getText().length() > 0 ? "valid" : null);
        fieldStringMap.put(getResources().getString(R.string.planned_cost), plannedCost);
        // A duration of zero, which includes negative, failed or pending time-difference replies,
        // blocks the submission.
        fieldStringMap.put(getResources().getString(R.string.overtime_duration), OTDuration > 0.0f ? "valid" : null);

        // A non-null result lists the missing fields, and that list is appended under the "please
        // fill" message.
        if (emptyTextFieldCheck(fieldStringMap) != null) { // presents empty Alert
            String emptyField = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(fieldStringMap);
            Util.showDialog(mContext, "", emptyField, getResources().getString(R.string.ok), null, null, true);
            return null;
        }

        String submitDataString = "";
        if (nameText.length() > 0) {
            submitDataString += "fullname=" + nameText + ";";
        }

        if ((startHHmm.length() > 0) && (startDateText.length() > 0)) {
            submitDataString += "starttime=" + startDateText + "T" + startHHmm + ";";
        }

        if ((endHHmm.length() > 0) && (endDateText.length() > 0)) {
            submitDataString += "endtime=" + endDateText + "T" + endHHmm + ";";
        }

        if (plannedCost.length() > 0) {
            submitDataString += "PlanCost=" + plannedCost + ";";
        }

        if (currencyText.length() > 0) {
            submitDataString += "Currency=" + currencyText + ";";
        }

        // Always sent; validation has already ensured the value is above zero.
        submitDataString += ("PlanHours=");
        submitDataString += plannedDuration + ";";

        if (reason.length() > 0) {
            // The free-text reason goes through NetworkUtil.strDereplace before it is placed
            // inside the semicolon-delimited string.
            submitDataString += "reason=" + NetworkUtil.strDereplace(reason) + ";";
        }

        submitDataString += ("ottype=1;");

        // for returned item
        boolean isAddingReturnedItem = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
        String expenseId = getActivity().getIntent().getStringExtra("EXPENSE_ID");
        if (isAddingReturnedItem && NetworkUtil.isValidString(expenseId)) {
            submitDataString += "expenseid=" + expenseId + ";";
        }

        return submitDataString;
    }

    @Override
    public void onDateSelected() {
        // Called by the date pickers, by each time pick and after a task is downloaded, so
        // OTDuration follows every change.
        getNumberOfDays();
    }

    /**
     * Despite its name, this requests the hour difference. It sends the label texts and uses
     * "00:00:00" for a missing time; for example, a start time of "18:30" is sent as "18:30:00". A
     * failed request goes through onHoursResponse(null), which sets OTDuration to 0.
     */
    public void getNumberOfDays() {

        String startDate = startDateLabel.getText().toString();
        String startTime;
        if (overtimeStartTimeLabel.getText().length() > 0) {
            startTime = overtimeStartTimeLabel.getText().toString() + ":00";
        }
        else {
            startTime = "00:00:00";
        }

        String endDate = endDateLabel.getText().toString();
        String endTime;
        if (overtimeEndTimeLabel.getText().length() > 0) {
            endTime = overtimeEndTimeLabel.getText().toString() + ":00";
        }
        else {
            endTime = "00:00:00";
        }

        ZalviriaWebService.manager(mContext).getTimeDiff(startDate, endDate, startTime, endTime)
                .subscribe(this::onHoursResponse, e -> onHoursResponse(null)) ;
    }

    /**
     * Writes the picked time into the given field as zero-padded "HH:mm", so hour 9 and minute 5
     * become "09:05", and then recomputes the duration.
     */
    private void showTimePicker(EditText caller) {

        TimePickerDialog.OnTimeSetListener l = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                String hour;
                String min;
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay + ":";
                }else{
                    hour = hourOfDay+":";
                }
                if(minute<10){
                    min = "0"+minute;
                }else{
                    min = minute+"";
                }
                String time = hour + min;
                caller.setText(time);
                onDateSelected();
            }
        };

        // Opens at 00:00 in 24-hour mode, not at the field's current value.
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, l, 0, 0, true);
        // The title follows the field: start time for the start field, otherwise end time.
        if (caller.getId() == overtimeStartTimeLabel.getId()) {
            timePickerDialog.setTitle(R.string.overtime_starttime);
        }
        else {
            timePickerDialog.setTitle(R.string.overtime_endtime);
        }
        timePickerDialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens the picker, so one tap shows one dialog. Returning false lets the
        // EditText handle the touch as usual.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                if (v.getId() == overtimeStartTimeLabel.getId()) {
                    showTimePicker(overtimeStartTimeLabel);
                }
                else if (v.getId() == overtimeEndTimeLabel.getId()) {
                    showTimePicker(overtimeEndTimeLabel);
                }
                break;
            }
        }
        return false;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty CreationExtras instead of defaults built from the fragment's arguments.
        return CreationExtras.Empty.INSTANCE;
    }
}
