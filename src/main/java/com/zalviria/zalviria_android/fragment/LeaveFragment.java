/*
 * Runs a leave request form: the user picks a leave type, start and end dates with AM/PM halves or
 * clock times, and an hour count. The server works out the number of days, and the form is sent as
 * a semicolon-separated key=value string after any attached pictures and videos are uploaded. For
 * a new form, or in return mode, two requests run in parallel (leave types and leave balances),
 * and a two-slot flag array makes callbackFinished wait for both before it fills the form; an
 * existing task is loaded through applyDownloadedTask instead. Server settings read in
 * checkFormWithServer turn on half-hour mode (clock times) or hour mode (AM/PM plus an hour
 * count), and those flags steer validation, the day count and the gathered form data. Start and
 * end are held both as split year/month/day/hour/minute fields and as Date objects, and the two
 * setSelected...Date helpers are the only place either is assigned.
 */
package com.zalviria.zalviria_android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetLeaveTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetLeftDaysResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.LeaveListActivity;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kapati.widgets.DatePicker;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveFragment extends BaseFragment {

	/**
	 * Matched against leavetypeid in getLeaveLeftString, together with a leavetype name containing
	 * "Annual Leave", to pick the single balance shown in the summary label.
	 */
	public static final String ANNUAL_LEAVE_CODE = "AL";
	/**
	 * Module name handed to the base fragment in onCreate and sent with each attachment upload in
	 * uploadPhotos.
	 */
	public static final String MODULE = "Leave";
	/**
	 * Split parts of the chosen start and end. The month comes from Calendar.MONTH, so it is
	 * zero-based. These are written only by setSelectedStartDate and setSelectedEndDate, which
	 * rebuild startDate and endDate at the same time.
	 */
	private int selectedStartYear, selectedEndYear;
	private int selectedStartMonth, selectedEndMonth;
	private int selectedStartDay, selectedEndDay;
	private int selectedStartHour, selectedEndHour;
	private int selectedStartMinute, selectedEndMinute;
	/**
	 * Last hour count accepted as valid; resetManualHoursToLastValidValue puts it back when
	 * validation rejects an entry. It is refreshed on focus gain, on successful validation, from a
	 * server day count and from a downloaded task.
	 */
	private String latestValidManualHours;
	private TextView nameHeaderLabel, balanceValueLabel, leaveLabel, typeDurationLabel, typeBalanceLabel, noAttachmentLabel;
	private TextInputLayout typeTitle, manualHoursLayout;
	public Button noteButton;
	private TextInputEditText typeLeaveLabel, typeStartAMPMLabel, startTimeField, typeEndAMPMLabel, endTimeField,
			typeReasonLabel, manualDaysField, manualHoursField;
	private TextInputLayout startAPMLayout, endAPMLayout, startTimeLayout, endTimeLayout;
	private DatePicker startDateLabel, endDateLabel;
	private RelativeLayout leaveLeftLayout;
	private LinearLayout manualDurationLayout, autoDurationLayout, balanceDetailLayout;
	private ImageButton balanceInfoButton;
	private Date startDate, endDate;
	/**
	 * Index into the AMPM list, where 0 is AM and 1 is PM. Start defaults to AM and end to PM,
	 * matching the label texts set in onCreateView.
	 */
	private int selectedAMPMStart = 0;
	private int selectedAMPMEnd = 1;
	/**
	 * Both mode flags are set, only ever to true, by checkFormWithServer from the server's field
	 * settings. Half-hour mode uses clock-time fields; hour mode uses AM/PM halves plus a
	 * whole-hour count.
	 */
	private Boolean isHalfHourMode = false;
	private Boolean isHourMode = false;
	/**
	 * Passed to the leave list screen when the balance row is tapped; set when a bfdays field is
	 * both visible and displayed.
	 */
	private Boolean isBfDays = false;
	private ArrayList<ZalviriaGetLeaveTypeResponse> leaveTypes;
	private ArrayList<ZalviriaGetLeftDaysResponse> leavesLeft;
	/**
	 * Balance summary built in storeLeavesLeft and shown by callbackFinished once both downloads
	 * have reported.
	 */
	private String dayLeftString;
	/**
	 * leaveTypeString holds each non-empty infoname from leaveTypes, or one empty entry when there
	 * are none. AMPM holds the localized AM and PM strings at indexes 0 and 1.
	 */
	private ArrayList<String> leaveTypeString, AMPM;
	/**
	 * 12-hour clock text for the start and end time fields, such as 08:00 AM.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

	public LeaveFragment(){
		super();
	}

	/**
	 * Truncates the span between start and end to whole hours, shows it as the hour count, and
	 * shows days as hours divided by 8 with two decimals. For example, 08:00 to 18:00 gives 10
	 * hours and 1.25 days.
	 */
	private void calculateNumberOfHoursForTimePickers() {
		int hours = (int) ((endDate.getTime() - startDate.getTime()) / 1000L / 60L / 60L);
		manualHoursField.setText(Integer.toString(hours));
		typeDurationLabel.setText(String.format("%.2f", hours / 8.0));
	}

	/**
	 * A failed day-count request only closes the loading dialog; the duration labels keep their
	 * previous values.
	 */
	private void onNumberOfDaysFailed(Throwable error){
		if(loadingDialog!=null && loadingDialog.isShowing()) loadingDialog.dismiss();
	}

	/**
	 * Applies the server's day count. The "result" value is parsed as a double for the day label,
	 * and hours are days times 8 truncated to an int, so "1.5" gives 12 hours. That hour text also
	 * becomes the new last valid value. A response without "result" changes nothing.
	 */
	private void applyNumberOfDays(JSONObject response) {
		if(response.has("result")){
			try {
				String result = response.getString("result");
				double numberOfDays = Double.parseDouble(result);
				typeDurationLabel.setText(numberOfDays+"");
				manualHoursField.setText(String.valueOf((int) (numberOfDays * 8)));
				latestValidManualHours = manualHoursField.getText().toString();
				if (loadingDialog != null && loadingDialog.isShowing())	loadingDialog.dismiss();
			} catch (NumberFormatException nfe){
				if (loadingDialog != null && loadingDialog.isShowing())	loadingDialog.dismiss();
				nfe.printStackTrace();
			} catch (JSONException e) {
				if (loadingDialog != null && loadingDialog.isShowing())	loadingDialog.dismiss();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rounds up to the next hour when the minute is past 45, but keeps hour 23 so the time stays
	 * on the same day. For example, 10:50 gives 11 and 23:50 gives 23.
	 */
	private int nearestHours(int hour, int minute) {
		return minute > 45 && hour < 23 ? hour + 1 : hour;
	}

	/**
	 * Rounds a minute up to the next quarter, and is meant to pair with nearestHours. 1–15 gives
	 * 15, 16–30 gives 30, 31–45 gives 45, and past 45 gives 0 because the hour moves up; at hour
	 * 23 it gives 45 instead. So 10:50 becomes 11:00 and 23:50 becomes 23:45.
	 */
	private int nextQuarterMinutes(int hour, int minute) {
		if (minute > 45 && hour == 23) {
			return 45;
		}
		if (minute > 45) {
			return 0;
		}
		if (minute > 30) {
			return 45;
		}
		if (minute > 15) {
			return 30;
		}
		if (minute > 0) {
			return 15;
		}
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moduleName = MODULE;
		moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameLeave;
		// Defaults the request to today from 08:00 to 18:00, so startDate and endDate exist before
		// onCreateView formats them into the time fields.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		setSelectedStartDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 8, 0);
		setSelectedEndDate(selectedStartYear, selectedStartMonth, selectedStartDay, 18, 0);
		// In read-only and approve modes the task prefix becomes the transaction ID sent with the
		// leave type download; in every other mode it is empty.
		if(interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly || interfaceMode== BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove){
			trxID = taskIDPrefix;
		}else {
			trxID = "";
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_leave, container, false);
		nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderLabel);
		typeTitle =(TextInputLayout) view.findViewById(R.id.type_title);
		typeLeaveLabel = (TextInputEditText) view.findViewById(R.id.typeLeaveLabel);
		typeLeaveLabel.setInputType(InputType.TYPE_NULL); // disable soft keyboard
		// This field only opens the leave type list, through onTouch; the soft keyboard is
		// disabled above.
		typeLeaveLabel.setOnTouchListener(this);
		startAPMLayout =(TextInputLayout) view.findViewById(R.id.startAPMLayout);
		endAPMLayout =(TextInputLayout) view.findViewById(R.id.endAPMLayout);
		typeStartAMPMLabel = (TextInputEditText) view.findViewById(R.id.typeStartAMPMLabel);
		typeStartAMPMLabel.setInputType(InputType.TYPE_NULL); // disable soft keyboard
		typeStartAMPMLabel.setOnTouchListener(this);
		typeEndAMPMLabel = (TextInputEditText) view.findViewById(R.id.typeEndAMPMLabel);
		typeEndAMPMLabel.setInputType(InputType.TYPE_NULL); // disable soft keyboard
		typeEndAMPMLabel.setOnTouchListener(this);
		typeStartAMPMLabel.setText(getResources().getString(R.string.AM));
		typeEndAMPMLabel.setText(getResources().getString(R.string.PM));
		noteButton = (Button) view.findViewById(R.id.noteButton);
		noteButton.setOnClickListener(this);
		leaveLeftLayout = (RelativeLayout) view.findViewById(R.id.leaveLeftLayout);
		// Tapping the balance row opens the leave list screen and passes the isBfDays flag as an
		// extra.
		leaveLeftLayout.setOnClickListener(v -> {
			Intent intent = new Intent(mContext,LeaveListActivity.class);
			intent.putExtra("EXTRA_IS_BFDAYS",isBfDays);
			mContext.startActivity(intent);
		});
		//Start date&time picker label
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MM-yyyy");
		// Each date picker sends its chosen date to onStartDateSet or onEndDateSet, and registers
		// this fragment as its dateSelectedListener.
		startDateLabel = (DatePicker)view.findViewById(R.id.typeStartDateLabel);
		startDateLabel.setDateFormat(dateFormat);
		startDateLabel.setOnDateSetListener((picker, year, month, day) -> onStartDateSet(picker, year, month, day));
		startDateLabel.dateSelectedListener = this;
		startDateLabel.setDate(selectedStartYear, selectedStartMonth, selectedStartDay);
		//end date&time picker label
		endDateLabel = (DatePicker)view.findViewById(R.id.typeEndDateLabel);
		endDateLabel.setDateFormat(dateFormat);
		endDateLabel.setOnDateSetListener((picker, year, month, day) -> onEndDateSet(picker, year, month, day));
		endDateLabel.dateSelectedListener = this;
		endDateLabel.setDate(selectedEndYear, selectedEndMonth, selectedEndDay);

		startTimeLayout = (TextInputLayout) view.findViewById(R.id.startTimeLayout);
		//For half hour mode
		//Start time picker label
		startTimeField = (TextInputEditText) view.findViewById(R.id.startTimeField);
		// Safe to format here because onCreate has already set startDate and endDate.
		startTimeField.setText(timeFormat.format(startDate));
		startTimeField.setOnTouchListener(this);
		//end date&time picker label
		endTimeLayout = (TextInputLayout) view.findViewById(R.id.endTimeLayout);
		endTimeField = (TextInputEditText) view.findViewById(R.id.endTimeField);
		endTimeField.setText(timeFormat.format(endDate));
		endTimeField.setOnTouchListener(this);
		//end halfhour mode

		noAttachmentLabel = (TextView) view.findViewById(R.id.no_attachment_label);

		manualHoursLayout = (TextInputLayout) view.findViewById(R.id.manualHoursLayout);
		// The hint joins the hour-duration label with a translated day/hour note in brackets.
		manualHoursLayout.setHint(getString(R.string.leave_duration_hour) + " (" + getString(R.string.label_day_hour_translation) + ")");
		manualDurationLayout = (LinearLayout) view.findViewById(R.id.manualDurationLayout);
		autoDurationLayout = (LinearLayout) view.findViewById(R.id.autoDurationLayout);
		manualDaysField = (TextInputEditText) view.findViewById(R.id.manualDaysField);
		manualHoursField = (TextInputEditText) view.findViewById(R.id.manualHoursField);
		leaveLabel = (TextView) view.findViewById(R.id.leaveLabel);
		typeDurationLabel = (TextView) view.findViewById(R.id.typeDurationLabel);
		balanceDetailLayout = (LinearLayout) view.findViewById(R.id.balanceDetailLayout);
		typeBalanceLabel = (TextView) view.findViewById(R.id.typeBalanceLabel);
		balanceValueLabel = (TextView) view.findViewById(R.id.typeBalanceValue);
		balanceInfoButton = (ImageButton) view.findViewById(R.id.balanceInfoButton);
		// Gaining focus records the current text as last valid; losing focus runs
		// validateManualHoursField, which can reset the text.
		manualHoursField.setOnFocusChangeListener(this::onManualHoursFocus);
		typeReasonLabel = (TextInputEditText) view.findViewById(R.id.typeReasonLabel);
		// Attachment, action and notes views are assigned to fields declared in the base fragment,
		// which uses them for its shared behaviour.
		attachmentPhoto = (HorizontalGridView) view.findViewById(R.id.attachement_filename);
		submitButton = (Button) view.findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		attachButton = (ImageButton) view.findViewById(R.id.attach_button);
		attachButton.setOnClickListener(this);

		// The order matters: index 0 must be AM and index 1 PM, because the selection index is
		// stored in selectedAMPMStart/End and mapped back to "AM"/"PM" in getNumberOfDays.
		AMPM = new ArrayList<String>();
		AMPM.add(getResources().getString(R.string.AM));
		AMPM.add(getResources().getString(R.string.PM));

		imageProgressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
		globalView = view;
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

		// Runs after every view is bound, because applyInterfaceMode changes the visibility of the
		// balance row, the note button and the notes views.
		applyInterfaceMode();

		return view;
	}

	@Override
	public void applyDownloadedTask(ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse) {
		super.applyDownloadedTask(zalviriaGetFormDetailsResponse);
		nameHeaderLabel.setVisibility(View.VISIBLE);
		nameHeaderLabel.setText(String.format("%s - %s (%s)",
				zalviriaGetFormDetailsResponse.fullname,zalviriaGetFormDetailsResponse.jobtitle,zalviriaGetFormDetailsResponse.department
		));
		if (this.interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove) {
			balanceDetailLayout.setVisibility(View.VISIBLE);
			// needbalance "1" shows the balance as days left; any other value shows it as plain
			// days. The same flag chooses which info dialog the balance button opens.
			if("1".equalsIgnoreCase(zalviriaGetFormDetailsResponse.needbalance)) {
				balanceValueLabel.setText(zalviriaGetFormDetailsResponse.balance + " " + getResources().getString(R.string.days_left));
			}else {
				balanceValueLabel.setText(zalviriaGetFormDetailsResponse.balance + " " + getResources().getString(R.string.days));
			}
		}
		// Status "3" or flowtype "Cancel" relabels the leave type field as a cancellation.
		if (zalviriaGetFormDetailsResponse.status.equals("3") ||
				zalviriaGetFormDetailsResponse.flowtype.equals("Cancel")) {
			typeTitle.setHint(getResources().getString(R.string.leave_type_cancellation_header));
		}
		typeDurationLabel.setText(zalviriaGetFormDetailsResponse.totaldays);
		if("1".equalsIgnoreCase(zalviriaGetFormDetailsResponse.needbalance)) {
			typeBalanceLabel.setText(R.string.leave_balance_header);
			balanceInfoButton.setOnClickListener(view -> showBalanceDialog(zalviriaGetFormDetailsResponse,view));
		}
		else {
			typeBalanceLabel.setText(R.string.leave_taken_header);
			balanceInfoButton.setOnClickListener(view -> showLeaveTakenDialog(view));
		}
		// An existing task never shows the applicant's balance summary row.
		leaveLeftLayout.setVisibility(View.GONE);
		typeLeaveLabel.setText(this.zalviriaGetFormDetailsResponse.leavetype);
		// Util converts the server's AM/PM strings into an index for later requests and into label
		// text for display.
		selectedAMPMStart = Util.localAMPM(this.zalviriaGetFormDetailsResponse.startapm);
		selectedAMPMEnd = Util.localAMPM(this.zalviriaGetFormDetailsResponse.endapm);
		typeStartAMPMLabel.setText(Util.enAMPM(this.zalviriaGetFormDetailsResponse.startapm));
		typeEndAMPMLabel.setText(Util.enAMPM(this.zalviriaGetFormDetailsResponse.endapm));

		String timeStartDateTimeString = this.zalviriaGetFormDetailsResponse.startdate_time;
		String timeEndDateTimeString = this.zalviriaGetFormDetailsResponse.enddate_time;
		// Server date-times are broken into fields through a Calendar so that the setters rebuild
		// startDate and endDate with the split fields kept in step.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.setTime(DateUtil.getDateTimeFromServer(timeStartDateTimeString));
		setSelectedStartDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY),cal. get(Calendar.MINUTE));
		cal.setTime(DateUtil.getDateTimeFromServer(timeEndDateTimeString));
		setSelectedEndDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

		DateFormat dateFormat = new SimpleDateFormat("EEE, dd-MM-yyyy");
		startDateLabel.setDate(selectedStartYear, selectedStartMonth, selectedStartDay);
		startDateLabel.setText(dateFormat.format(startDate));
		startTimeField.setText(timeFormat.format(startDate));
		endDateLabel.setDate(selectedEndYear, selectedEndMonth, selectedEndDay);
		endDateLabel.setText(dateFormat.format(endDate));
		endTimeField.setText(timeFormat.format(endDate));

		if (startDate == null) {
			startDateLabel.setText(this.zalviriaGetFormDetailsResponse.startdate);
		}

		if (endDate == null) {
			endDateLabel.setText(this.zalviriaGetFormDetailsResponse.enddate);
		}
		// The day field is always reset to zero here; the day total comes from the server in
		// totaldays.
		manualDaysField.setText("0");
		String hourString;
		// Hour mode keeps an integer hour count, because validation later parses it with
		// Integer.parseInt. Outside hour mode the server text is shown unchanged, or "0" when it
		// is missing.
		if (isHourMode){

			if(this.zalviriaGetFormDetailsResponse.hour_num!=null){
				//hour_num may come with a decimal part; keep only the whole hours
				if (this.zalviriaGetFormDetailsResponse.hour_num.contains(".")){
					hourString = (int) Double.parseDouble(this.zalviriaGetFormDetailsResponse.hour_num) + "";
				}else{
					hourString = Integer.parseInt(this.zalviriaGetFormDetailsResponse.hour_num) + "";
				}
				manualHoursField.setText(hourString);
			}
			else
				manualHoursField.setText("0");
			// Recorded so a later invalid edit resets to the downloaded value.
			latestValidManualHours = manualHoursField.getText().toString();
		}else{
			hourString = this.zalviriaGetFormDetailsResponse.hour_num != null ? this.zalviriaGetFormDetailsResponse.hour_num : "0";
			manualHoursField.setText(hourString);
			latestValidManualHours = manualHoursField.getText().toString();
		}
		typeReasonLabel.setText(zalviriaGetFormDetailsResponse.leavenotes);

		//HOUR_MODE
		if (isHourMode) {
			// The leave type's time unit sets visibility. Only HOUR shows the hours field, and it
			// becomes touch-focusable only at the "Check" node outside read-only mode. Every
			// branch hides the clock-time fields and shows the AM/PM fields.
			ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit timeUnit = zalviriaGetFormDetailsResponse.getLeaveTypeTimeUnit();
			if (timeUnit == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR) {
				if (this.zalviriaGetFormDetailsResponse.prcnodename.equals("Check") && interfaceMode!= BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly) {
					manualHoursField.setFocusableInTouchMode(true);
				}
				manualHoursField.setVisibility(View.VISIBLE);
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			} else if (timeUnit == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HALFDAY) {
				this.zalviriaGetFormDetailsResponse.prcnodename.equals("Check");
				manualHoursField.setVisibility(View.GONE);
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			} else {
				this.zalviriaGetFormDetailsResponse.prcnodename.equals("Check");
				manualHoursField.setVisibility(View.GONE);
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			}
		}

		//Show the no attachment label when there are no attachments
		if(photoDatas==null || photoDatas.size()==0){
			noAttachmentLabel.setVisibility(View.VISIBLE);
		}else {
			noAttachmentLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void applyInterfaceMode(){
		super.applyInterfaceMode();
		if(interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeSubmit){
			leaveLeftLayout.setVisibility(View.VISIBLE);
		}else {
			noteButton.setVisibility(View.VISIBLE);
		}
		if(interfaceMode== BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly){
			notesButton.setVisibility(View.GONE);
			notesInfoLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts once the activity exists, because the requests and dialogs use mContext.
		reloadContent();
	}

	/**
	 * A new form (no task ID) or a returned task clears attachments, resets both flags and fires
	 * both downloads; callbackFinished then downloads the task if there is one. Any other case
	 * marks both slots done and downloads the task directly.
	 */
	private void reloadContent(){
		clearAttachement();
		if(stringTaskID == null || interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn) {
			showLoadingDialogue(getResources().getString(R.string.fetching_leave_message));
			// Slot 0 tracks the leave types and slot 1 the balances; each success and failure
			// handler fills its slot through callbackFinished.
			flagArray[0] = false;
			flagArray[1] = false;
			ZalviriaWebService.manager(mContext)
					.downloadLeaveType(submitterID, trxID)
					.subscribe(this::storeLeaveTypes,this::onLeaveTypeLoadFailed);
			ZalviriaWebService.manager(mContext)
					.downloadLeaveLeft()
					.subscribe(this::storeLeavesLeft,this::onLeavesLeftFailed);
		}else {
			flagArray[0] = true;
			flagArray[1] = true;
			downloadTask();
		}
	}

	@Override
	public void processExistingTask(int decision) {
		// Hour validation must pass before the base class processes the decision; a rejected value
		// is reset and an error dialog shown.
		if(!validateManualHoursField()){return;}
		super.processExistingTask(decision);
	}

	/**
	 * Called once per finished request with its slot index, and failure handlers call it too so a
	 * failed request still counts as finished. When both slots are true, it closes the loading
	 * dialog, shows the balance summary and rebuilds the type list. A new form then selects the
	 * first type and applies hour-mode fields; an existing task is downloaded.
	 */
	public void callbackFinished(int index){
		flagArray[index] = true;
		//Wait until both callbacks have completed before updating the form
		if(flagArray[0] && flagArray[1]){
			if (loadingDialog!=null && loadingDialog.isShowing()) loadingDialog.dismiss();
			leaveLabel.setText(dayLeftString);
			leaveTypeString = new ArrayList<String>();
			if(leaveTypes!=null){
				for (ZalviriaGetLeaveTypeResponse res: leaveTypes) {
					if(res.infoname != null && res.infoname.length() > 0)
						leaveTypeString.add(res.infoname);
				}
			}
			// Keeps one entry so get(0) and the picker dialog always have an item.
			if(leaveTypeString.isEmpty()){
				leaveTypeString.add("");
			}
			if(stringTaskID==null){
				typeLeaveLabel.setText(leaveTypeString.get(0));
				updateFieldsForHourMode();
			}
			else {
				downloadTask();
			}
			//Call the date selected method to get the number of days selected
			if(isHourMode) {
				onDateSelected();
			}
		}
	}

	/**
	 * Builds the balance text from leavesLeft, which must be set. With mostEntitledOnly it stops
	 * at the first entry whose code is "AL" or whose name contains "Annual Leave", and adds the
	 * "other leave types" line. Otherwise it writes one line per type. An islimit of "0" shows
	 * days applied through the dayOff format; other values show days left. For example, a limited
	 * "Annual Leave" entry with 10 gives "Annual Leave: 10" plus the days-left word. The result is
	 * trimmed, so it is empty when nothing matches.
	 */
	public String getLeaveLeftString(boolean mostEntitledOnly){
		String leaveLeftString = "";

		for(ZalviriaGetLeftDaysResponse res: leavesLeft){
			if(mostEntitledOnly && (res.leavetypeid.equalsIgnoreCase(ANNUAL_LEAVE_CODE) || res.leavetype.contains("Annual Leave"))){
				if(Integer.parseInt(res.islimit)==0){
					//Leave types without a limit show the days applied
					leaveLeftString += res.leavetype + " "+getResources().getString(R.string.applied)+": "+String.format(getResources().getString(R.string.dayOff),res.leavedaysleft) + "\n"
							+ getResources().getString(R.string.other_leave_types);
				}else {
					leaveLeftString += res.leavetype + ": " + res.leavedaysleft + " " + getResources().getString(R.string.days_left) + "\n"
							+ getResources().getString(R.string.other_leave_types);
				}
				break;
			}else if(!mostEntitledOnly){
				if(Integer.parseInt(res.islimit)==0){
					leaveLeftString += res.leavetype + " "+getResources().getString(R.string.applied)+": "+String.format(getResources().getString(R.string.dayOff),res.leavedaysleft)+"\n";
				}else {
					leaveLeftString += res.leavetype + ": " + res.leavedaysleft + " " + getResources().getString(R.string.days_left) + "\n";
				}
			}
		}

		return leaveLeftString.trim();
	}

	/**
	 * Marks the balance slot done before the error dialog so the form can still finish;
	 * dayLeftString keeps its earlier value.
	 */
	private void onLeavesLeftFailed(Throwable error){
		callbackFinished(1);
		String failedFetchData = getResources().getString(R.string.failed_leave_left);
		Util.showDialog(mContext, "", failedFetchData, getResources().getString(R.string.ok), null, null,true);
	}

	/**
	 * Stores the data before callbackFinished reads it.
	 */
	private void storeLeaveTypes(ArrayList<ZalviriaGetLeaveTypeResponse> leaveTypes){
		this.leaveTypes = leaveTypes;
		callbackFinished(0);
	}

	private void storeLeavesLeft(ArrayList<ZalviriaGetLeftDaysResponse> leavesLeft){
		this.leavesLeft = leavesLeft;
		// The summary is computed here so callbackFinished only has to display it.
		dayLeftString = getLeaveLeftString(true);
		callbackFinished(1);
	}

	/**
	 * Marks the leave type slot done, then offers a retry that reloads only the leave types.
	 */
	private void onLeaveTypeLoadFailed(Throwable error){
		callbackFinished(0);
		String leaveTypeFailed = getResources().getString(R.string.failed_leave_type);
		Util.showDialog(mContext, "", leaveTypeFailed, getResources().getString(R.string.leave_type_retry),
				getResources().getString(R.string.cancel), new DialogNotificationListener() {
					@Override
					public void onOk() {
						//Show loading until the fetching for leave type with dialogue
						reloadLeaveType();
					}

					@Override
					public void onCancel() {
					}
				}, true);
	}

	/**
	 * Retry path: the balance slot is already true, so when this request reports, callbackFinished
	 * runs its both-done branch again with the new list.
	 */
	private void reloadLeaveType(){
		showLoadingDialogue(getResources().getString(R.string.fetching_leave_message));
		ZalviriaWebService.manager(mContext)
				.downloadLeaveType(submitterID, trxID)
				.subscribe(this::storeReloadedLeaveTypes,this::onReloadLeaveTypeFailed);
	}

	//Leave type
	private void storeReloadedLeaveTypes(ArrayList<ZalviriaGetLeaveTypeResponse> leaveTypes){
		this.leaveTypes = leaveTypes;
		callbackFinished(0);
	}

	private void onReloadLeaveTypeFailed(Throwable error){
		callbackFinished(0);
		String leaveTypeFailed = getResources().getString(R.string.failed_leave_type);
		Util.showDialog(mContext, "", leaveTypeFailed, getResources().getString(R.string.leave_type_retry),
				getResources().getString(R.string.cancel), new DialogNotificationListener() {
					@Override
					public void onOk() {
						//Show loading until the fetching for leave type with dialogue
						reloadLeaveType();
					}

					@Override
					public void onCancel() {
					}
				}, true);

	}

	/**
	 * Only acts in hour mode. It enables the hours field and the end date picker, hides the
	 * clock-time fields, shows the AM/PM fields, and shows the hours field only for HOUR types. It
	 * then asks the server for the day count.
	 */
	private void updateFieldsForHourMode() {
		if(isHourMode){
			ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit timeUnit = selectedLeaveTypeTimeUnit();
			if (timeUnit == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HALFDAY){
				manualHoursField.setVisibility(View.GONE);
				manualHoursField.setEnabled(true);
				endDateLabel.pickerEnabled = true;
				//For half hour mode
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				//end halfhour mode
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			}
			else if (timeUnit == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR) {
				manualHoursField.setVisibility(View.VISIBLE);
				manualHoursField.setEnabled(true);
				endDateLabel.pickerEnabled = true;
				//For half hour mode
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				//end halfhour mode
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			} else {
				manualHoursField.setVisibility(View.GONE);
				manualHoursField.setEnabled(true);
				endDateLabel.pickerEnabled = true;
				//For half hour mode
				startTimeLayout.setVisibility(View.GONE);
				endTimeLayout.setVisibility(View.GONE);
				//end halfhour mode
				startAPMLayout.setVisibility(View.VISIBLE);
				endAPMLayout.setVisibility(View.VISIBLE);
			}
			onDateSelected();
		}
	}

	/**
	 * A new start date keeps the current start time. If end is now before start, end is set equal
	 * to start, its picker and time field are updated and a warning is shown. The day count is
	 * then requested again.
	 */
	private void onStartDateSet(DatePicker view, int year, int month, int day) {
		setSelectedStartDate(year, month, day, selectedStartHour, selectedStartMinute);
		if (endDate.before(this.startDate)) {
			setSelectedEndDate(selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMinute);
			endDateLabel.setDate(selectedEndYear, selectedEndMonth, selectedEndDay);
			endTimeField.setText(timeFormat.format(endDate));
			Toast.makeText(getActivity(), getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
		}
		onDateSelected();
	}

	/**
	 * A new end date keeps the current end time. If it is now before start, start is set equal to
	 * end, its picker and time field are updated, the day count is requested again and a warning
	 * is shown.
	 */
	private void onEndDateSet(DatePicker view, int year, int month, int day) {
		setSelectedEndDate(year, month, day, selectedEndHour, selectedEndMinute);
		if (endDate.before(this.startDate)) {
			setSelectedStartDate(selectedEndYear, selectedEndMonth, selectedEndDay, selectedEndHour, selectedEndMinute);
			startDateLabel.setDate(selectedStartYear, selectedStartMonth, selectedStartDay);
			startTimeField.setText(timeFormat.format(startDate));
			onDateSelected();
			Toast.makeText(getActivity(), getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
		}
	}

	private void onManualHoursFocus(View view, boolean hasFocus) {
		if (hasFocus) {
			latestValidManualHours = manualHoursField.getText().toString();
		} else {
			validateManualHoursField();
		}
	}

	private void resetManualHoursToLastValidValue(){
		manualHoursField.setText(latestValidManualHours);
		updateDaysAccordingToHours();
	}

	/**
	 * Checks only in hour mode and returns true in any other mode. An empty or "0" count is
	 * rejected. For HALFDAY types the hours must be a multiple of 4, so 12 passes and 6 is
	 * rejected. A rejected value is replaced by the last valid one with an error dialog; an
	 * accepted value becomes the new last valid and the day label is recomputed.
	 */
	private boolean validateManualHoursField(){
		if (isHourMode) {
			if (manualHoursField.getText().toString().isEmpty() || manualHoursField.getText().toString().equalsIgnoreCase("0")) {
				resetManualHoursToLastValidValue();
				Util.showDialog(mContext, "", getResources().getString(R.string.error_leave_duration_hour_empty), getResources().getString(R.string.ok), null, null, true);
				return false;
			}
			else if(selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HALFDAY && Integer.parseInt(manualHoursField.getText().toString()) % 4 != 0){
				resetManualHoursToLastValidValue();
				Util.showDialog(mContext, "", getResources().getString(R.string.leave_duration_hour_error), getResources().getString(R.string.ok), null, null, true);
				return false;
			}
			else {
				latestValidManualHours = manualHoursField.getText().toString();
				updateDaysAccordingToHours();
			}
		}
		return true;
	}

	/**
	 * Days are hours divided by 8, rounded to two decimals, and empty text counts as 0. For
	 * example, 10 gives 1.25 and 5 gives 0.625, shown as 0.63.
	 */
	private void updateDaysAccordingToHours() {
		String manualHoursString = manualHoursField.getText().toString().isEmpty() ? "0" : manualHoursField.getText().toString();
		double numberOfDays = Double.parseDouble(manualHoursString) / 8.0;
		numberOfDays = Math.round(numberOfDays * 100.0) / 100.0;
		typeDurationLabel.setText(numberOfDays+"");
	}

	/**
	 * For HOUR types in hour mode, a midnight end hour forces the start minutes to 0 with a
	 * warning, and the end minute is then copied from the start so the span stays whole hours. If
	 * end is not after start, end moves to start plus one hour for HOUR types, otherwise to start
	 * itself, with a warning. Example: start set to 09:30 with end 09:00 on the same day; end
	 * becomes 09:30, equal to start, then 10:30.
	 */
	private void onStartTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
		int finalMinute = minute;
		//Minutes are cleared while the end time is at midnight
		if (isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR
				&& selectedEndHour == 0) {
			if (finalMinute > 0) {
				Toast.makeText(getActivity(), getResources().getString(R.string.warning_leave_end_time_limit), Toast.LENGTH_SHORT).show();
				finalMinute = 0;
			}
		}
		setSelectedStartDate(selectedStartYear, selectedStartMonth, selectedStartDay, hourOfDay, finalMinute);
		startTimeField.setText(timeFormat.format(startDate));
		if (isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR) {
			//Copy start time minute to end time
			if(selectedStartMinute != selectedEndMinute){
				setSelectedEndDate(selectedEndYear,selectedEndMonth,selectedEndDay, selectedEndHour, selectedStartMinute);
				endTimeField.setText(timeFormat.format(endDate));
			}
		}
		if (endDate.before(this.startDate)||endDate.equals(this.startDate)) {
			setSelectedEndDate(selectedStartYear, selectedStartMonth, selectedStartDay,  selectedStartHour+((isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR)?1:0), selectedStartMinute);
			endDateLabel.setDate(selectedEndYear, selectedEndMonth, selectedEndDay);
			endTimeField.setText(timeFormat.format(endDate));
			Toast.makeText(getActivity(), getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
		}
		onDateSelected();
	}

	/**
	 * For HOUR types in hour mode, an end hour of 0 means midnight after the start day: end moves
	 * to the start day plus one at 00:00 with minutes cleared. A later hour on another day of the
	 * same month moves both ends onto the end day, with start one hour earlier and a same-day
	 * warning. The end minute is then copied to start. If end is still not after start, start
	 * moves one hour before end for HOUR types, otherwise onto end. Example: start 14:00 and end
	 * picked 13:00 on the same day gives start 12:00.
	 */
	private void onEndTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
		if(isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR && hourOfDay == 0){
			if (minute > 0){
				Toast.makeText(getActivity(), getResources().getString(R.string.warning_leave_end_time_limit), Toast.LENGTH_SHORT).show();
				minute = 0;
			}
			setSelectedEndDate(selectedEndYear, selectedEndMonth, selectedStartDay + 1, hourOfDay, minute);
			endDateLabel.setDate(selectedEndYear, selectedEndMonth, selectedEndDay);
		}
		else if(isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR && hourOfDay > 0 && selectedEndYear== selectedStartYear && selectedEndMonth==selectedStartMonth && selectedEndDay!=selectedStartDay){
			setSelectedEndDate(selectedEndYear, selectedEndMonth, selectedEndDay, hourOfDay, minute);
			setSelectedStartDate(selectedEndYear, selectedEndMonth, selectedEndDay, hourOfDay-1, minute);
			startDateLabel.setDate(selectedStartYear, selectedStartMonth, selectedStartDay);
			startTimeField.setText(timeFormat.format(startDate));
			Toast.makeText(getActivity(), getResources().getString(R.string.warning_same_day_leave_only), Toast.LENGTH_SHORT).show();
		}
		else {
			setSelectedEndDate(selectedEndYear, selectedEndMonth, selectedEndDay, hourOfDay, minute);
		}
		endTimeField.setText(timeFormat.format(endDate));
		if (isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR) {
			//Copy end time minute to start time
			if (selectedStartMinute != selectedEndMinute) {
				setSelectedStartDate(selectedStartYear,selectedStartMonth,selectedStartDay, selectedStartHour, selectedEndMinute);
				startTimeField.setText(timeFormat.format(startDate));
			}
		}
		if (endDate.before(this.startDate)||endDate.equals(this.startDate)) {
			setSelectedStartDate(selectedEndYear, selectedEndMonth, selectedEndDay,  selectedEndHour-((isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR)?1:0), selectedEndMinute);
			startDateLabel.setDate(selectedStartYear, selectedStartMonth, selectedStartDay);
			startTimeField.setText(timeFormat.format(startDate));
			Toast.makeText(getActivity(), getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
		}
		onDateSelected();
	}

	/**
	 * Every change to the start goes through here so the split fields and startDate never
	 * disagree.
	 */
	private void setSelectedStartDate(int year, int month, int day, int hours, int minutes){
		selectedStartYear = year;
		selectedStartMonth = month;
		selectedStartDay = day;
		selectedStartHour = hours;
		selectedStartMinute = minutes;
		startDate = DateUtil.getDateTimeFrom(year, month, day, hours, minutes);
	}

	/**
	 * Same pairing for the end: the split fields and endDate are written together.
	 */
	private void setSelectedEndDate(int year, int month, int day, int hours, int minutes){
		selectedEndYear= year;
		selectedEndMonth = month;
		selectedEndDay = day;
		selectedEndHour = hours;
		selectedEndMinute = minutes;
		endDate = DateUtil.getDateTimeFrom(year, month, day, hours, minutes);
	}

	/**
	 * Finds the time unit whose infoname matches the label text, ignoring case. The downloaded
	 * form is used only when there is no type list. The result is UNDEFINED when the list has no
	 * match or neither source exists.
	 */
	private ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit selectedLeaveTypeTimeUnit(){
		String selectedLeaveType = typeLeaveLabel.getText().toString();
		if (leaveTypes != null){
			for (ZalviriaGetLeaveTypeResponse res: leaveTypes) {
				if(res.infoname.equalsIgnoreCase(selectedLeaveType)) {
					return res.timeUnit;
				}
			}
		}else if (zalviriaGetFormDetailsResponse!= null){
			return zalviriaGetFormDetailsResponse.getLeaveTypeTimeUnit();
		}
		return ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.UNDEFINED;
	}

	private void showLeaveTakenDialog(View view) {
		Util.showDialog(this.getContext(), "",
				this.getResources().getString(R.string.leave_taken_info),
				this.getResources().getString(R.string.ok), null, null, true);
	}

	/**
	 * The balance message is formatted with the task's leave type name.
	 */
	private void showBalanceDialog(ZalviriaGetFormDetailsResponse res, View view) {
		Util.showDialog(this.getContext(), "",
				this.getResources().getString(R.string.entitled_balance, res.leavetype),
				this.getResources().getString(R.string.ok), null, null, true);
	}

	/**
	 * Receives the outcome of uploadPhotos, which decides whether submitLeaveForm posts the form.
	 */
	public interface PhotoOperationListener{
		void opPerformed(PhotoOperationResult type);
	}

	/**
	 * CANCELLED means there was nothing to upload; submitLeaveForm treats it like SUCCESS.
	 */
	public enum PhotoOperationResult{
		CANCELLED, SUCCESS, FAILED
	}

	/**
	 * Splits the attachments into pictures (mUri) and videos (videoUri) and uploads each group
	 * under the uploadId that submitNewLeave sends next. With no attachments it reports CANCELLED
	 * at once. An upload succeeds when the response string contains "successfully".
	 */
	private void uploadPhotos(String uploadId, ArrayList<PhotoData> photoDatas, PhotoOperationListener listener) {
		//Upload the photos and videos first; the form data is sent afterwards
		showLoadingDialogue(getResources().getString(R.string.please_wait));
		ArrayList<Uri> photoArray = new ArrayList<Uri>();
		for (PhotoData photoData : photoDatas) {
			if(photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
				photoArray.add(photoData.mUri);
			}
		}

		ArrayList<Uri> videoArray = new ArrayList<Uri>();
		for (PhotoData photoData : photoDatas) {
			if(photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
				videoArray.add(photoData.videoUri);
			}
		}

		if(photoArray.isEmpty() && videoArray.isEmpty()) {
			listener.opPerformed(PhotoOperationResult.CANCELLED);
		}
		if(!photoArray.isEmpty()) {
			showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
			ZalviriaWebService
					.sharedInstance(mContext)
					.submitPhotoForTaskID(uploadId, null, NetworkUtil.getServerUrl(getActivity()),
							null, photoArray, LeaveFragment.MODULE, new WebServiceListener() {
						@Override
						public void onSuccess(Object object) {
							if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
							String photoResult = (String) object;
							// When videos are also being sent, a picture success stays silent and
							// the video handler reports the outcome.
							if (photoResult != null && photoResult.contains("successfully")) {
								if (videoArray.isEmpty()) {
									listener.opPerformed(PhotoOperationResult.SUCCESS);
								}
							} else {
								listener.opPerformed(PhotoOperationResult.FAILED);
							}
						}

						@Override
						public void onFailure(Object object) {
							if (loadingDialog != null && loadingDialog.isShowing())
								loadingDialog.dismiss();
							listener.opPerformed(PhotoOperationResult.FAILED);
						}
					});
		}

		if(!videoArray.isEmpty()) {
			showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
			ZalviriaWebService
					.sharedInstance(mContext)
					.sumbitVideoForTaskID(uploadId, null, NetworkUtil.getServerUrl(getActivity()),
							null, videoArray, LeaveFragment.MODULE, new WebServiceListener() {
						@Override
						public void onFailure(Object object) {
							if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
							listener.opPerformed(PhotoOperationResult.FAILED);
						}

						@Override
						public void onSuccess(Object object) {
							if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
							String photoResult = (String) object;
							if (photoResult != null && photoResult.contains("successfully")) {
								listener.opPerformed(PhotoOperationResult.SUCCESS);
							} else {
								listener.opPerformed(PhotoOperationResult.FAILED);
							}
						}
					});
		}

	}

	/**
	 * Acts on finger lift. The type and AM/PM fields open a selection list. The time fields open a
	 * 12-hour time picker set to the current value and limited to 15-minute steps. Other touches
	 * return false so normal handling continues.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			if (view.getId() == typeLeaveLabel.getId()) {
				showDialogueList(typeLeaveLabel);
				return true;
			} else if (view.getId() == typeStartAMPMLabel.getId()) {
				showDialogueList(typeStartAMPMLabel);
				return true;
			} else if (view.getId() == typeEndAMPMLabel.getId()) {
				showDialogueList(typeEndAMPMLabel);
				return true;
			} else if (view.getId() == startTimeField.getId()) {
				TimePickerDialog mTimePicker = TimePickerDialog.newInstance(
						(view1, hourOfDay, minute, second) -> onStartTimeSet(view1, hourOfDay, minute, second),
						selectedStartHour, selectedStartMinute, false);
				mTimePicker.setTimeInterval(1,15); //15 minutes interval
				mTimePicker.show(getFragmentManager(), "");
				return true;
			} else if (view.getId() == endTimeField.getId()){
				TimePickerDialog mTimePicker = TimePickerDialog.newInstance(
						(view1, hourOfDay, minute, second) -> onEndTimeSet(view1, hourOfDay, minute, second),
						selectedEndHour, selectedEndMinute, false);
				mTimePicker.setTimeInterval(1,15); //15 minutes interval
				mTimePicker.show(getFragmentManager(), "");
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows either the leave type list or the AM/PM list with its own title. A choice writes the
	 * text into the field, stores the AM/PM index for the matching end, requests the day count,
	 * and refreshes the hour-mode fields.
	 */
	private void showDialogueList(EditText anchor) {
		ArrayList<String> mLeaveType = new ArrayList<String>();
		int titleRes = R.string.select_type;
		if (anchor.getId() == typeLeaveLabel.getId()) {
			mLeaveType = leaveTypeString;
		} else if (anchor.getId() == typeStartAMPMLabel.getId() || anchor.getId() == typeEndAMPMLabel.getId()) {
			mLeaveType = AMPM;
			titleRes = R.string.am_pm;
		}

		// AlertDialog.Builder needs a String array, so the list is copied into one.
		String[] items = Arrays.copyOf(mLeaveType.toArray(), mLeaveType.toArray().length, String[].class);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(titleRes);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				anchor.setText(items[which]);
				if(anchor.getId() == typeStartAMPMLabel.getId()) {
					selectedAMPMStart = which;
				}
				if(anchor.getId() == typeEndAMPMLabel.getId()) {
					selectedAMPMEnd = which;
				}
				if(anchor.getId() == typeStartAMPMLabel.getId() || anchor.getId() == typeEndAMPMLabel.getId()) {
					onDateSelected();
				}
				updateFieldsForHourMode();
				if(isHourMode) {
					onDateSelected();
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Maps the AM/PM indexes to "AM"/"PM", formats both dates, and looks up the infocode of the
	 * selected type; the last matching entry wins. The server is asked for the day count only when
	 * a code is found, and the answer goes to applyNumberOfDays. Without a downloaded type list no
	 * request is made.
	 */
	public void getNumberOfDays() {
		String startAPM = selectedAMPMStart == 0 ? "AM" : "PM";
		String endAPM = selectedAMPMEnd == 0 ? "AM" : "PM";
		String startDateString = DateUtil.prettyDateForPresentation(startDate);
		String endDateString = DateUtil.prettyDateForPresentation(endDate);
		String selectedLeaveType = typeLeaveLabel.getText().toString();
		String selectedLeaveTypeCode = "";
		if (leaveTypes != null) {
			for (ZalviriaGetLeaveTypeResponse res : leaveTypes) {
				if (res.infoname.equalsIgnoreCase(selectedLeaveType)) {
					selectedLeaveTypeCode = res.infocode;
				}
			}
			if (selectedLeaveTypeCode != null && selectedLeaveTypeCode.length() != 0) {
				showLoadingDialogue(getResources().getString(R.string.fetching_leave_message));
				ZalviriaWebService.manager(mContext)
					.getNumberOfDays(startDateString, startAPM, endDateString, endAPM, false, selectedLeaveTypeCode)
					.subscribe(this::applyNumberOfDays,this::onNumberOfDaysFailed);
			}
		}
	}

	@Override
	public String gatherFormData(boolean isLeave){
		if(!validateManualHoursField()){return null;}
		String selectedLeaveType = typeLeaveLabel.getText().toString();
		String typeReason = typeReasonLabel.getText().toString();
		String startDate = startDateLabel .getText().toString();
		String startAPM = typeStartAMPMLabel.getText().toString();
		String endDate = endDateLabel.getText().toString();
		String endAPM = typeEndAMPMLabel.getText().toString();
		// These local strings hide the Date fields of the same names, so this.startDate and
		// this.endDate are used wherever the Date is meant.
		String startDateTime = startDate;
		String endDateTime = endDate;
		int startHour, endHour;
		if (isHalfHourMode) {
			startDateTime = DateUtil.prettyDateTimeForPresentation(this.startDate);
			endDateTime = DateUtil.prettyDateTimeForPresentation(this.endDate);
			startHour = selectedStartHour;
			endHour = selectedEndHour;
		} else{
			startDateTime = DateUtil.prettyDateTimeWithDefaultTimeForPresentation(DateUtil.getDateTimeFrom(selectedStartYear, selectedStartMonth, selectedStartDay, 0,0));
			endDateTime = DateUtil.prettyDateTimeWithDefaultTimeForPresentation(DateUtil.getDateTimeFrom(selectedEndYear, selectedEndMonth, selectedEndDay, 0,0));
			startHour = 0;
			endHour = 0;
		}
		// Half-hour mode sends TotalDays as "-1"; other modes send the server's day count shown in
		// the label.
		String totalDays = isHalfHourMode ? "-1" : typeDurationLabel.getText().toString();
		String hourNum = "0";
		String dayNum = "0";
		String leaveTypeID = "";
		// The leave type ID comes from the downloaded type list when there is one, otherwise from
		// the downloaded form's leavetypeid.
		if (leaveTypes != null) {
			for (ZalviriaGetLeaveTypeResponse res : leaveTypes) {
				if (res.infoname.equalsIgnoreCase(selectedLeaveType)) {
					leaveTypeID = res.infocode;
				}
			}
		}else if(zalviriaGetFormDetailsResponse!=null){
			leaveTypeID = zalviriaGetFormDetailsResponse.leavetypeid != null ? zalviriaGetFormDetailsResponse.leavetypeid : leaveTypeID;
		}
		if(isHalfHourMode){
			startAPM = startHour >= 12 ? "2" : "1";
			endAPM = endHour >= 12 ? "2" : "1";
			hourNum = manualHoursField.getText().toString();
		}else {
			startAPM = (selectedAMPMStart == 1) ? "2" : "1"; // 1 - AM, 2- PM
			endAPM = (selectedAMPMEnd == 1) ? "2" : "1";
			// Hour mode sends the entered hours with day_num 0; with neither mode, both counts are
			// sent as "-1".
			if (isHourMode) {
				hourNum = manualHoursField.getText().toString();
			}else {
				dayNum = "-1";
				hourNum = "-1";
			}
		}
		// The type ID and name go through NetworkUtil.strReplace before they are placed in the
		// string, and the notes go through strDereplace.
		leaveTypeID = NetworkUtil.strReplace(leaveTypeID);
		selectedLeaveType = NetworkUtil.strReplace(selectedLeaveType);
		// Keys are the field labels and values the field text; emptyTextFieldCheck returns the
		// labels of empty fields for the error, or null when none are empty.
		HashMap<String,String> emptyFieldsMap = new HashMap<String, String>();
		emptyFieldsMap.put(getResources().getString(R.string.leave_type_header), selectedLeaveType);
		emptyFieldsMap.put(getResources().getString(R.string.leave_start_header), startDate);
		emptyFieldsMap.put(getResources().getString(R.string.leave_start_header), startAPM);
		emptyFieldsMap.put(getResources().getString(R.string.leave_end_header), endDate);
		emptyFieldsMap.put(getResources().getString(R.string.leave_end_header), endAPM);
		String emptyFields = "";
		if ((emptyFields = emptyTextFieldCheck(emptyFieldsMap)) != null) {
			String error = getResources().getString(R.string.please_fill_message_compile) + "\n"+emptyFields;
			Util.showDialog(mContext, "", error, getResources().getString(R.string.ok), null, null, true);
			return null;
		}
		// Layout:
		// StartDate=<date-time>:00;StartAPM=..;EndDate=<date-time>:00;EndAPM=..;TotalDays=..;day_num=..;hour_num=..;LeaveTypeId=..;LeaveType=..;LeaveNotes=..;Status=0;
		// with expenseid=.. added when a returned item is being edited.
		String formInput ="StartDate"+"="+startDateTime+":00;"+"StartAPM"+"="+startAPM+";"+
				"EndDate"+"="+endDateTime;
		if(isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR
				&& selectedEndHour == 0){
			if(selectedEndMinute==0){
			}
		}
		//Append zeros for the seconds
		formInput +=":00";
		formInput+=";"+"EndAPM"+"="+endAPM+";"+
				"TotalDays"+"="+totalDays+";" +
				"day_num="+dayNum+";"+
				"hour_num="+hourNum+";"+
				"LeaveTypeId"+"="+leaveTypeID+";"
				+"LeaveType"+"="+selectedLeaveType+";"
				+"LeaveNotes"+"="+NetworkUtil.strDereplace(typeReason)+";"
				+"Status"+"="+"0"+";";
		// Read from the host activity's intent; expenseid is added only for a modification request
		// that carries a valid ID.
		boolean isModificationRequest = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM",false);
		String expenseID = getActivity().getIntent().getStringExtra("EXPENSE_ID");
		if(isModificationRequest && NetworkUtil.isValidString(expenseID)){
			formInput += "expenseid="+expenseID+";";
		}
		return formInput;
	}

	/**
	 * A null form string, meaning validation failed, stops here. A random UUID links the uploaded
	 * attachments to the form. The form is posted only after CANCELLED or SUCCESS; FAILED shows an
	 * upload error instead. If the server answers procresult "true", it shows transid and
	 * procinfo, and OK closes the fragment; any other answer shows procinfo under a failure title.
	 */
	public void submitLeaveForm(String leaveFormString, ArrayList<PhotoData> photoDatas){
		if(leaveFormString == null) return;

		final String uploadId = UUID.randomUUID().toString();

		uploadPhotos(uploadId, photoDatas, new PhotoOperationListener() {
			@Override
			public void opPerformed(PhotoOperationResult type) {
				switch (type){
					case CANCELLED:
					case SUCCESS:
						showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
						ZalviriaWebService.sharedInstance(mContext)
								.submitNewLeave(uploadId, NetworkUtil.getServerUrl(getActivity()), leaveFormString, new WebServiceListener() {
									@Override
									public void onFailure(Object object) {
										Util.showDialog(mContext, "", getResources().getString(R.string.failed_post_leave), getResources().getString(R.string.ok), null, null, true);
										if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
									}

									@Override
									public void onSuccess(Object object) {
										if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

										ZalviriaSubmitTimeTrackResponse responsePojo = (ZalviriaSubmitTimeTrackResponse) object;
										if (responsePojo.procresult.equalsIgnoreCase("true")) {
											if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
											Util.showDialog(mContext, responsePojo.transid, responsePojo.procinfo
													, getResources().getString(R.string.ok), null,
													new DialogNotificationListener() {
														@Override
														public void onOk() {
															baseFragmentListener.closeFragment();
														}

														@Override
														public void onCancel() {
														}
													}, false);
										} else {
											if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
											Util.showDialog(mContext, getResources().getString(R.string.failed_post_leave), responsePojo.procinfo
													, getResources().getString(R.string.ok), null, null, true);
										}
									}
								});
						break;
					case FAILED:
						Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
						break;
				}
			}
		});
	}
	@Override
	public void onDateSelected() {
		getNumberOfDays();
	}

	/**
	 * Validates the hours, then shows a confirmation summary. Dates include clock times in
	 * half-hour mode and AM/PM halves otherwise. The duration shows hours only in half-hour mode,
	 * days and hours for HOUR types in hour mode, and days otherwise. OK gathers the form data and
	 * submits it with the current attachments.
	 */
	public void showSummaryPrompt(){
		if(!validateManualHoursField()){return;}
		String selectedLeaveType = typeLeaveLabel.getText().toString();
		String startAPM = typeStartAMPMLabel.getText().toString();
		String endAPM = typeEndAMPMLabel.getText().toString();
		String totalDays = typeDurationLabel.getText().toString();
		String hourNum = manualHoursField.getText().toString();
		Date endDate = this.endDate;
		//return date format e.g. Tue, 28-02-2017
		SimpleDateFormat format;
		if(isHalfHourMode) {
			format = new SimpleDateFormat("EEE, dd-MM-yyyy hh:mm a");
		}else {
			format = new SimpleDateFormat("EEE, dd-MM-yyyy");
		}
		String startDate = format.format(this.startDate);
		String endDate2 = format.format(endDate);
		String durationString;
		if(isHalfHourMode) {
			durationString = getString(R.string.leave_duration_hour) + ": " + hourNum;
		} else if (isHourMode && selectedLeaveTypeTimeUnit() == ZalviriaGetLeaveTypeResponse.LeaveTypeTimeUnit.HOUR) {
			durationString = getString(R.string.leave_duration_header) + ": " + totalDays + "\n"
					+getString(R.string.leave_duration_hour)+": "+ hourNum;
		}
		else {
			durationString = getString(R.string.leave_duration_header) + ": " + totalDays;
		}
		String message = getString(R.string.leave_type_header)+": "+selectedLeaveType + "\n" +
				getString(R.string.leave_start_header) + ": " + startDate +" "+(isHalfHourMode ? "":startAPM)+"\n" +
						getString(R.string.leave_end_header) + ": " + endDate2+" "+(isHalfHourMode ? "":endAPM)+"\n" +
						durationString;

		Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), getString(R.string.cancel),
				new DialogNotificationListener() {
					@Override
					public void onOk() {
						submitLeaveForm(gatherFormData(false), photoDatas);
					}

					@Override
					public void onCancel() {}
				}, true);
	}

	@Override
	public void submitForm() {
		// The base submit step runs first, then the summary prompt that leads to the actual
		// submission.
		super.submitForm();
		showSummaryPrompt();
	}

	@Override
	public void setImage(Uri mUri, Bitmap bitmap, String filePath, String fieldName) {
		// Each attachment setter lets the base class update photoDatas first, then shows the
		// no-attachment label only when the list is null or empty.
		super.setImage(mUri, bitmap, filePath, fieldName);
		//Show the no attachment label when there are no attachments
		if(photoDatas==null || photoDatas.size()==0){
			noAttachmentLabel.setVisibility(View.VISIBLE);
		}else {
			noAttachmentLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void setPdf(String mUri) {
		super.setPdf(mUri);
		//Show the no attachment label when there are no attachments
		if(photoDatas==null || photoDatas.size()==0){
			noAttachmentLabel.setVisibility(View.VISIBLE);
		}else {
			noAttachmentLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void setVideo(Uri mUri) {
		super.setVideo(mUri);
		//Show the no attachment label when there are no attachments
		if(photoDatas==null || photoDatas.size()==0){
			noAttachmentLabel.setVisibility(View.VISIBLE);
		}else {
			noAttachmentLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean shouldSendFormDataInProcessTask() {
		// Reads as (Check node and hour mode) or the base rule, because && binds tighter than ||.
		// The downloaded form details must be present when this is called.
		return zalviriaGetFormDetailsResponse.prcnodename.equals("Check")
				&& isHourMode || super.shouldSendFormDataInProcessTask();
	}

	@Override
	public void checkFormWithServer() {
		super.checkFormWithServer();
		if(requiredFields!=null) {
			for (WWWFormInitialSetting v : requiredFields) {
				if (v.getUi() != null && v.getUi().mode!= null && v.getUi().mode.equalsIgnoreCase("half_hour_mode")) {
					isHalfHourMode = true;
					startTimeLayout.setVisibility(View.VISIBLE);
					endTimeLayout.setVisibility(View.VISIBLE);
					startAPMLayout.setVisibility(View.GONE);
					endAPMLayout.setVisibility(View.GONE);
					manualDurationLayout.setVisibility(View.VISIBLE);
					autoDurationLayout.setVisibility(View.GONE);
				}
				else if (v.getUi() != null && v.getUi().mode!= null && v.getUi().mode.equalsIgnoreCase("hour_mode")) {
					// Hour mode switches the hours field to numeric input and hides it until
					// updateFieldsForHourMode shows it for an HOUR type.
					isHourMode = true;
					startTimeLayout.setVisibility(View.GONE);
					endTimeLayout.setVisibility(View.GONE);
					startAPMLayout.setVisibility(View.VISIBLE);
					endAPMLayout.setVisibility(View.VISIBLE);
					manualDurationLayout.setVisibility(View.VISIBLE);
					autoDurationLayout.setVisibility(View.VISIBLE);
					manualHoursField.setVisibility(View.GONE);
					manualHoursField.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				if(v.getFieldType()!=null&&v.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.bfdays){
					if(v.isVisible() && v.isDisplay()){
						isBfDays = true;
					}
				}
			}
		}
	}
}
