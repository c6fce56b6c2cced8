/*
 * Runs the form for applying for group overtime permission. The user picks start and end dates
 * with two date pickers and start and end times through a 24-hour time dialog. Each time change,
 * and each call to onDateSelected, asks the server for the hour difference, which goes into
 * OTDuration and the duration label. Submitting checks the required fields and builds a
 * semicolon-separated key=value string from the label texts. It posts that string, then uploads
 * picture attachments and after them videos against the returned task id, and closes the fragment
 * from the final dialog. When the activity is created, the currency is loaded, and an existing
 * task is downloaded if a task id is set.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.TimePickerDialog;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

import org.jetbrains.annotations.NotNull;

public class GroupOTPermissionFragment extends BaseFragment {

    /**
     * Module tag used both as the inherited moduleName and as the module argument of every
     * attachment upload.
     */
    public final static String MODULE = "OvertimeApply";

    DatePicker startDateLabel;
    DatePicker endDateLabel;
    EditText overtimeStartTimeLabel;
    EditText overtimeEndTimeLabel;
    TextView expenseReimbursedCurrencyLabel;
    EditText overtimePlannedCostLabel;
    TextView typeDurationLabel;
    EditText typeReasonLabel;

    /**
     * Overtime hours from the last server answer, with negative values set to 0. gatherFormData
     * treats 0 as a missing duration and always sends this value as PlanHours.
     */
    float OTDuration;
    /**
     * startDate and endDate are set from the picker callbacks and from a downloaded task, but the
     * posted form takes its dates from the picker label text instead.
     */
    Date startDate;
    Date endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are set in onCreate, before onCreateView runs, so the base class has them before
        // any view exists.
        moduleName = MODULE;
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameOTPermission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_group_ot_permission, container, false);

        startDateLabel = (DatePicker) view.findViewById(R.id.overtimeStartDateLabel);
        // The text this format produces is the exact date string sent in the form and in the
        // time-difference request.
        startDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        startDateLabel.setOnDateSetListener((datePicker, year, monthOfYear, dayOfMonth) -> setStartDate(datePicker, year, monthOfYear, dayOfMonth));
        // Registering the fragment as listener routes date choices to onDateSelected, which
        // recomputes the duration.
        startDateLabel.dateSelectedListener = this;
        startDate = DateUtil.getDateFrom(startDateLabel.year, startDateLabel.month, startDateLabel.day);

        endDateLabel = (DatePicker) view.findViewById(R.id.overtimeEndDateLabel);
        endDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        endDateLabel.setOnDateSetListener((datePicker, year, monthOfYear, dayOfMonth) -> setEndDate(datePicker, year, monthOfYear, dayOfMonth));

        endDateLabel.dateSelectedListener = this;
        endDate = DateUtil.getDateFrom(startDateLabel.year, startDateLabel.month, startDateLabel.day);

        overtimeStartTimeLabel = (EditText) view.findViewById(R.id.overtimeStartTimeLabel);
        // TYPE_NULL keeps the soft keyboard away, so a time can only come from the dialog that
        // onTouch opens.
        overtimeStartTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeStartTimeLabel.setOnTouchListener(this);

        overtimeEndTimeLabel = (EditText) view.findViewById(R.id.overtimeEndTimeLabel);
        overtimeEndTimeLabel.setInputType(InputType.TYPE_NULL);
        overtimeEndTimeLabel.setOnTouchListener(this);

        expenseReimbursedCurrencyLabel = (TextView) view.findViewById(R.id.expensesReimbursedCurrencyLabel);

        overtimePlannedCostLabel = (EditText) view.findViewById(R.id.otPlannedCostLabel);
        typeDurationLabel = (TextView) view.findViewById(R.id.overtimeDurationLabel);
        typeReasonLabel = (EditText) view.findViewById(R.id.typeReasonLabel);

        // These widgets are held in fields inherited from the base class, and the fragment is the
        // click listener for each button.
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

        // This call comes only after every widget field is assigned, so any widget it reaches is
        // already set.
        applyInterfaceMode();

        return view;
    }

    /**
     * Sends both label dates and times to the server. An empty time counts as midnight, and a
     * picked "09:30" becomes "09:30:00", because the server expects HH:mm:ss.
     */
    public void getNumberOfDays() {

        String startDateString = startDateLabel.getText().toString();
        String startHourString = (overtimeStartTimeLabel.getText().length() > 0) ? overtimeStartTimeLabel.getText().toString() + ":00" : "00:00:00";
        String endDateString = endDateLabel.getText().toString();
        String endHourString = (overtimeEndTimeLabel.getText().length() > 0) ? overtimeEndTimeLabel.getText().toString() + ":00" : "00:00:00";

        // Errors are swallowed, so on failure OTDuration and the duration label keep their
        // previous values.
        ZalviriaWebService.manager(mContext).getTimeDiff(startDateString, endDateString, startHourString, endHourString).subscribe(
                wwwHoursResponse -> numberOfDaysLoaded(wwwHoursResponse),
                throwable -> {});

    }

    /**
     * Resets OTDuration to 0 before parsing. A null response or a non-numeric hours string
     * therefore leaves 0 hours but does not touch the label. For example, "2.5" gives 2.5 hours,
     * shown through Util.timeDecimalToHHmm.
     */
    private void numberOfDaysLoaded(WWWHoursResponse wwwHoursResponse) {

        OTDuration = 0.0f;
        if (wwwHoursResponse != null && wwwHoursResponse.getHours() != null) {
            try {
                double hours = Double.parseDouble(wwwHoursResponse.getHours());
                OTDuration = (float) hours;
                typeDurationLabel.setText(Util.timeDecimalToHHmm(OTDuration));

                // a negative difference counts as no overtime
                if (hours < 0.0) {
                    OTDuration = 0.0f;
                    typeDurationLabel.setText(Util.timeDecimalToHHmm(0.0f));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void submitForm() {

        // The base class work runs first, before the form is read.
        super.submitForm();

        // Filling in "0.0" means the planned cost entry checked in gatherFormData is never empty,
        // so cost is optional for the user.
        if (overtimePlannedCostLabel.getText().toString().length() <= 0) {
            overtimePlannedCostLabel.setText("0.0");
        }
        // gatherFormData returns null when validation fails and has already shown a dialog, and
        // submitLeaveForm then stops.
        submitLeaveForm(gatherFormData(false), photoDatas);
    }

    /**
     * Splits the attachments into picture URIs and video URIs, shows the loading dialog and posts
     * the form. The two lists are passed on to formSubmitted for upload after the form succeeds.
     */
    public void submitLeaveForm(String formData, ArrayList<PhotoData> photoDataList) {

        if (formData == null) {
            return;
        }

        // This dialog is dismissed by formSubmitted or formSubmitFailed, whichever answer arrives.
        showLoadingDialogue(getResources().getString(R.string.please_wait));

        ArrayList photoUris = new ArrayList<>();
        for (PhotoData photoData : photoDataList) {
            if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                photoUris.add(photoData.mUri);
            }
        }

        ArrayList videoUris = new ArrayList<>();
        for (PhotoData photoData : photoDataList) {
            if (photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
                videoUris.add(photoData.videoUri);
            }
        }

        // Both URI lists are captured by the success lambda because uploads need the task id from
        // the response.
        ZalviriaWebService.manager(mContext).submitOTPermission(2, formData).subscribe(
                submitResponse -> formSubmitted(photoUris, videoUris, submitResponse),
                throwable -> formSubmitFailed(throwable));
    }

    /**
     * On success the pictures are uploaded first, and the videos follow once the pictures are
     * done. The confirmation dialog closes the fragment on OK. A failed upload shows an error
     * and leaves the fragment open.
     */
    private void formSubmitted(ArrayList photoUris, ArrayList videoUris, ZalviriaSubmitTimeTrackResponse submitResponse) {

        // Dismissed first, because every branch below either shows a new loading dialog or ends in
        // a result dialog.
        loadingDialog.dismiss();

        // Only a procresult equal to "true", in any letter case, counts as success. Anything else
        // shows procinfo as the error and leaves the fragment open.
        if (submitResponse.procresult.equalsIgnoreCase("true")) {

            // attachments are uploaded to the task created by the submitted form
            if (photoUris.size() > 0) {
                showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                // The pictures are attached to submitResponse.taskid under the same module tag.
                ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), submitResponse.taskid, photoUris, MODULE, new WebServiceListener() {
                    @Override
                    public void onFailure(Object msg) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                    }

                    @Override
                    public void onSuccess(Object msg) {
                        loadingDialog.dismiss();
                        // The videos go up next, once the pictures are done.
                        if (videoUris.size() > 0) {
                            // Calling formSubmitted again with an empty picture list dismisses the
                            // dialog once more and falls into the video-only branch. For example,
                            // 2 pictures and 1 video means the pictures go first, then this call
                            // uploads the video.
                            formSubmitted(new ArrayList(), videoUris, submitResponse);
                            return;
                        }
                        // transid is the dialog title and procinfo its message. Only OK closes the
                        // fragment, and cancel does nothing.
                        Util.showDialog(mContext, submitResponse.transid, submitResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }
                        }, false);
                    }
                });
            } else if (videoUris.size() > 0) {
                showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                // The video upload uses the same task id and module tag, and its failure shows the
                // same message as a picture failure.
                ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), submitResponse.taskid, videoUris, MODULE, new WebServiceListener() {
                    @Override
                    public void onFailure(Object msg) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                    }

                    @Override
                    public void onSuccess(Object msg) {
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, submitResponse.transid, submitResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }
                        }, false);
                    }
                });
            } else {
                // With no attachments the result dialog appears at once.
                loadingDialog.dismiss();
                Util.showDialog(mContext, submitResponse.transid, submitResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        baseFragmentListener.closeFragment();
                    }
                }, false);
            }
        } else {
            loadingDialog.dismiss();
            Util.showDialog(mContext, "Failed to submit OT permission", submitResponse.procinfo, getResources().getString(R.string.ok), null, null, true);
        }
    }

    /**
     * Runs for errors in the submit request itself. The dialog appears before the loading dialog
     * is dismissed.
     */
    private void formSubmitFailed(Throwable throwable) {

        Util.showDialog(mContext, "", "Failed to submit OT permission", getResources().getString(R.string.ok), null, null, true);
        loadingDialog.dismiss();
    }


    @Override
    public String gatherFormData(boolean isSave) {

        String startDateString = startDateLabel.getText().toString();

        // Unlike getNumberOfDays, an empty time stays empty here, so the start or end entry below
        // is empty and fails the check.
        String startHourString = (overtimeStartTimeLabel.getText().length() > 0) ? overtimeStartTimeLabel.getText().toString() + ":00" : "";

        String endDateString = endDateLabel.getText().toString();

        String endHourString = (overtimeEndTimeLabel.getText().length() > 0) ? overtimeEndTimeLabel.getText().toString() + ":00" : "";

        String plannedCost = overtimePlannedCostLabel.getText().toString();
        String fullNameString = ZalviriaWebService.sharedInstance(getActivity()).loginAccount;
        String reasonString = typeReasonLabel.getText().toString();
        String currencyString = expenseReimbursedCurrencyLabel.getText().toString();

        HashMap<String, String> baseSelectorValues = new HashMap<>();
        // Values look like the date label text followed by "T09:30:00". A value is filled only
        // when both date and time are present.
        baseSelectorValues.put(getResources().getString(R.string.overtime_starttime), (startDateString.length() > 0 && startHourString.length() > 0) ? startDateString + "T" + startHourString : "");
        baseSelectorValues.put(getResources().getString(R.string.overtime_endtime), (endDateString.length() > 0 && endHourString.length() > 0) ? endDateString + "T" + endHourString : "");
        baseSelectorValues.put(getResources().getString(R.string.planned_cost), plannedCost);
        // Duration is marked present only when OTDuration is above 0, so a zero or negative time
        // span blocks submission.
        baseSelectorValues.put(getResources().getString(R.string.overtime_duration), (OTDuration > 0) ? "valid" : null);

        // A non-null result is the text naming the missing fields, shown after the please-fill
        // message.
        String emptyTextFieldCheck = emptyTextFieldCheck(baseSelectorValues);
        if (emptyTextFieldCheck != null) {

            emptyTextFieldCheck = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck;
            Util.showDialog(mContext, "", emptyTextFieldCheck, getResources().getString(R.string.ok), null, null, true);
            return null;
        }

        // Each present field is added as key=value followed by ";", for example
        // "starttime=<date>T09:30:00;endtime=<date>T18:00:00;PlanCost=0.0;PlanHours=8.5;ottype=1;".
        // Empty optional fields are left out.
        String formData = "";

        if (fullNameString.length() > 0) {
            formData += "fullname=" + fullNameString + ";";
        }

        if (startHourString.length() > 0 && startDateString.length() > 0) {
            formData += "starttime=" + startDateString + "T" + startHourString + ";";
        }


        if (endHourString.length() > 0 && endDateString.length() > 0) {
            formData += "endtime=" + endDateString + "T" + endHourString + ";";
        }


        if (plannedCost.length() > 0) {
            formData += "PlanCost=" + plannedCost + ";";
        }

        if (currencyString.length() > 0) {
            formData += "Currency=" + currencyString + ";";
        }

        // Always added, written as the float's text, so 8.5 hours becomes "PlanHours=8.5".
        formData += "PlanHours=" + OTDuration + ";";

        if (reasonString.length() > 0) {
            // The reason is the only value passed through NetworkUtil.strDereplace before it is
            // joined into the string.
            formData += "reason=" + NetworkUtil.strDereplace(reasonString) + ";";
        }

        // A fixed ottype of 1 is always appended.
        formData += "ottype=1;";

        // expenseid is added only when the launching intent marks this as adding to a returned
        // item and carries a valid EXPENSE_ID.
        boolean addInReturnedItem = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
        String expenseID = getActivity().getIntent().getStringExtra("EXPENSE_ID");

        if (addInReturnedItem && NetworkUtil.isValidString(expenseID)) {
            formData += "expenseid=" + expenseID + ";";
        }


        return formData;

    }

    /**
     * Downloads the current currency for submitterID into the currency label, whose text later
     * becomes the Currency field.
     */
    public void reloadContent() {

        ZalviriaWebService.manager(mContext).downloadCurrentCurrency(submitterID).subscribe(
                wwwCurrStr -> currencyLoaded(wwwCurrStr),
                throwable -> reloadContentFailed(throwable));
    }

    private void currencyLoaded(WWWCurrStr wwwCurrStr) {

        expenseReimbursedCurrencyLabel.setText(wwwCurrStr.currStr);
    }

    private void reloadContentFailed(Throwable throwable) {

        String message = getResources().getString(R.string.failed_current_currency);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.reloadContent();

        // The currency load always runs, but an existing task is downloaded only when a task id is
        // present.
        if (stringTaskID!=null) {
            this.downloadTask();
        }

    }

    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse detailsResponse) {

        // After the base call, values are read both from the detailsResponse argument and from the
        // inherited zalviriaGetFormDetailsResponse field.
        super.applyDownloadedTask(detailsResponse);

        getActivity().setTitle(detailsResponse.otcno);

        overtimePlannedCostLabel.setText(zalviriaGetFormDetailsResponse.plancost);
        // planhours is shown as received and OTDuration is not set here. The onDateSelected call
        // at the end recomputes both from the filled fields.
        typeDurationLabel.setText(zalviriaGetFormDetailsResponse.planhours);

        String startDateString = zalviriaGetFormDetailsResponse.startdate;
        String endDateString = zalviriaGetFormDetailsResponse.enddate;

        // Either date may be null if the server string cannot be parsed, which the fallback below
        // covers.
        startDate = DateUtil.getDateFromServer(startDateString);
        endDate = DateUtil.getDateFromServer(endDateString);


        // Server times such as "18:45:00" are shown as "18:45", the same form the time dialog
        // writes, so gatherFormData can append ":00" again. A parse failure only prints a stack
        // trace and leaves both time fields as they were.
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat targetDateFormat = new SimpleDateFormat("HH:mm");

        try {

            Date startTime = originalDateFormat.parse(detailsResponse.starttime);
            Date endTime = originalDateFormat.parse(detailsResponse.endtime);

            overtimeStartTimeLabel.setText(targetDateFormat.format(startTime));
            overtimeEndTimeLabel.setText(targetDateFormat.format(endTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDateLabel.setText(DateUtil.prettyDateForPresentationNew(startDate));
        endDateLabel.setText(DateUtil.prettyDateForPresentationNew(endDate));

        // just show the original if it can not be parsed in pretty format
        if (startDate == null) {
            startDateLabel.setText(zalviriaGetFormDetailsResponse.startdate);
        }
        if (endDate == null) {
            endDateLabel.setText(zalviriaGetFormDetailsResponse.enddate);
        }

        typeReasonLabel.setText(detailsResponse.reason);

        // Called last so the duration request uses the dates and times filled in above.
        onDateSelected();

    }

    @Override
    public void onDateSelected() {

        this.getNumberOfDays();

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {

            if (view.getId() == overtimeStartTimeLabel.getId()) {
                showTimePicker(overtimeStartTimeLabel);
            } else if (view.getId() == overtimeEndTimeLabel.getId()) {
                showTimePicker(overtimeEndTimeLabel);
            }

        }
        return false;
    }

    private void showTimePicker(EditText clickedTimePickerField) {

        // The dialog always starts at 00:00, whatever the field holds, and uses 24-hour mode.
        TimePickerDialog mTimePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                // Hours and minutes are zero-padded to two digits, so 9 and 5 become "09:05" and
                // 14 and 30 become "14:30".
                String displayingDate = "";
                if (selectedHour < 10)
                    displayingDate += "0" + selectedHour + ":";
                else
                    displayingDate += selectedHour + ":";

                if (selectedMinute < 10)
                    displayingDate += "0" + selectedMinute;
                else
                    displayingDate += selectedMinute;

                clickedTimePickerField.setText(displayingDate);

                // Each new time triggers a fresh duration request.
                GroupOTPermissionFragment.this.onDateSelected();
            }
        }, 0, 0, true);

        // The title follows the field that was tapped, and any field other than the start field
        // gets the end title.
        if (clickedTimePickerField.getId() == overtimeStartTimeLabel.getId()) {
            mTimePicker.setTitle(R.string.overtime_starttime);
        } else {
            mTimePicker.setTitle(R.string.overtime_endtime);
        }


        mTimePicker.show();

    }

    /**
     * Only stores the chosen date. The duration is recomputed through onDateSelected, not here.
     */
    private void setStartDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        startDate = DateUtil.getDateFrom(year, monthOfYear, dayOfMonth);
    }

    private void setEndDate(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        endDate = DateUtil.getDateFrom(year, monthOfYear, dayOfMonth);
    }


    /**
     * Returns the empty extras object, so view model factories get no default extras from this
     * fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
