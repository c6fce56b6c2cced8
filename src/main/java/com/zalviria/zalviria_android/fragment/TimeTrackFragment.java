/*
 * Runs a time-track form where the user picks a client and a project, a work date and total hours
 * as h:mm, sets a billable flag, writes a reason and attaches pictures or videos. Client and
 * project are chosen in a ProjectSearchFragment laid over the activity, which calls back
 * onSelectProjectWith; the chosen entries are kept in companyList and projectList so the shown
 * names can later be mapped back to server ids. On submit, gatherFormData validates the fields and
 * builds a semicolon-separated key=value string, and submitLeaveForm posts it and, once the server
 * accepts it, uploads pictures first and videos after, by chaining callbacks. GPS updates are
 * requested while the fragment is resumed, so the last known position can be sent as Lat and Lon.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.ZalviriaGetCompanyResponse;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetProjectForCompanyResponse;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.kapati.widgets.DatePicker;

import org.jetbrains.annotations.NotNull;

/**
 * Implements ProjectSearchFragmentListener so the search screen can hand back a selection. Fields
 * such as submitButton, notesLabel, photoDatas and loadingDialog are not declared here and so come
 * from BaseFragment.
 */
public class TimeTrackFragment extends BaseFragment implements ProjectSearchFragment.ProjectSearchFragmentListener
{
    /**
     * The client, project and total-hours fields are made non-typeable in onCreateView and serve
     * only as tap targets handled in onTouch.
     */
    EditText timeTrackProjectLabel;
    EditText timeTrackClientLabel;
    EditText typeReasonLabel;
    EditText timeTrackTotalHours;
    DatePicker timeTrackDateLabel;
    CheckBox timeTrackBillable;

    /**
     * Used both as this form's moduleName and as the module tag passed along with picture and
     * video uploads.
     */
    public static final String MODULE = "TimeTrack";

    /**
     * Stays null until a selection arrives or a task is downloaded; the name lookups at the end of
     * the class return null while it is null.
     */
    ArrayList<ZalviriaGetCompanyResponse> companyList;
    /**
     * Set back to null in onSelectProjectWith when the client changes, so a project of the old
     * client can no longer be matched by name.
     */
    ArrayList<ZalviriaGetProjectForCompanyResponse> projectList;

    /**
     * Entry i holds the display text of companyList item i; a null or empty showcol is stored as
     * "" so the two lists keep the same length and order.
     */
    public ArrayList<String> companyListString;
    public ArrayList<String> projectListString;

    /**
     * Assigned in onCreate and then used by onPause, onResume and gatherFormData, so those all
     * rely on onCreate having run first.
     */
    private LocationManager locationManager = null;

    /**
     * Clears any attachments before downloadTask, so a reload does not keep pictures from an
     * earlier state of the form.
     */
    private void reloadContent(){
        clearAttachement();
        downloadTask();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        reloadContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both module values are set here, before any view or download code that may read them
        // runs.
        moduleName = MODULE;
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTimeTrack;

        // Kept in a field so that onResume and onPause can register and remove the same listener.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        checkLocationAvalability();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View _globalView = inflater.inflate(R.layout.view_timetrack, container, false);

        //Add EditText
        timeTrackClientLabel = (EditText) _globalView.findViewById(R.id.timeTrackClientLabel);
        // TYPE_NULL keeps the soft keyboard from opening; the touch listener opens a picker
        // instead.
        timeTrackClientLabel.setInputType(InputType.TYPE_NULL);
        timeTrackClientLabel.setOnTouchListener(this);

        timeTrackProjectLabel = (EditText) _globalView.findViewById(R.id.timeTrackProjectLabel);
        timeTrackProjectLabel.setInputType(InputType.TYPE_NULL);
        timeTrackProjectLabel.setOnTouchListener(this);

        timeTrackDateLabel = (DatePicker) _globalView.findViewById(R.id.timeTrackDateLabel);
        // The date picker shows dates in the same presentation format that applyDownloadedTask
        // uses when it fills this field.
        timeTrackDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);

        attachmentPhoto = (HorizontalGridView) _globalView.findViewById(R.id.attachement_filename);

        typeReasonLabel = (EditText) _globalView.findViewById(R.id.typeReasonLabel);

        timeTrackTotalHours = (EditText) _globalView.findViewById(R.id.timeTrackTotalHoursLabel);
        timeTrackTotalHours.setInputType(InputType.TYPE_NULL);
        timeTrackTotalHours.setOnTouchListener(this);

        timeTrackBillable = (CheckBox) _globalView.findViewById(R.id.timeTrackBillableCheckbox);

        submitButton = (Button) _globalView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        attachButton = (ImageButton) _globalView.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);

        notesLayout     = (LinearLayout)_globalView.findViewById(R.id.notesLayout);
        notesButton     = (LinearLayout)_globalView.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);
        notesInfoLabel  = (TextView)_globalView.findViewById(R.id.notesInfoLabel);
        noteInfoButton  = (ImageButton)_globalView.findViewById(R.id.noteInfoButton) ;
        noteInfoButton.setOnClickListener(this);

        returnButton = (Button)_globalView.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        rejectButton  = (Button)_globalView.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton  = (Button)_globalView.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        cancelButton = (Button)_globalView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        notesLabel  = (EditText)_globalView.findViewById(R.id.notesLabel);

        // globalView is set and every view field above is assigned before applyInterfaceMode runs.
        this.globalView = _globalView;

        imageProgressBar1 = (ProgressBar)_globalView.findViewById(R.id.progressBar1);

        applyInterfaceMode();

        // Runs after applyInterfaceMode, so it overrides any visibility that call gave the reject
        // button.
        rejectButton.setVisibility(View.GONE);  //the rejection button is always hidden on this form
        return _globalView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so GPS updates stop while the fragment is not
        // in the foreground.
        locationManager.removeUpdates(onLocationChange);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with a 0 ms interval and a 0.0001 m distance. The listener does nothing with
        // the fixes; the registration keeps the GPS provider active so that getLastKnownLocation
        // in gatherFormData can return a recent position.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0001f, onLocationChange);
    }

    /**
     * Checks the GPS and network providers. Each check has its own try block, so a check that
     * throws counts as that provider being off. A dialog appears only when both are off, and
     * choosing yes opens the system security settings.
     */
    public void checkLocationAvalability(){
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try { gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch(Exception ex) {}
        try { network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER); } catch(Exception ex) {}

        if (!gps_enabled && !network_enabled) {
            String message = getResources().getString(R.string.location_service_error);

            Util.showDialog(mContext, "", message, getResources().getString(R.string.yes), getResources().getString(R.string.no), new DialogNotificationListener() {

                @Override
                public void onOk() {
                    // open the system settings so the user can enable location
                    Intent viewIntent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                    getActivity().startActivity(viewIntent);
                }

                @Override
                public void onCancel() {

                }

            }, true );
        }
    }

    /**
     * Its callbacks do nothing; it exists so there is a listener to pass to requestLocationUpdates
     * and removeUpdates.
     */
    LocationListener onLocationChange = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {}
        public void onProviderEnabled(String provider) {}
        public void onProviderDisabled(String provider) {}
    };

    /**
     * Handles both kinds of selection. The client type rebuilds the company lists and selects the
     * entry; the other type rebuilds the project lists, selects the entry and pops the search
     * screen with onBackPressed. Only the project branch pops the screen. selectedIndex must be a
     * valid index into projectsList.
     */
    @Override
    public void onSelectProjectWith(WebService.WWWTimeTrackProjectType projectType, ExpenseProjectID selectedProject, ArrayList<ExpenseProjectID> projectsList, int selectedIndex) {
        if (projectType == WebService.WWWTimeTrackProjectType.new_getTimeTrackPC)
        {
            companyList = ZalviriaGetCompanyResponse.convertFromExpenses(projectsList);
            companyListString = new ArrayList<String>();
            for (ZalviriaGetCompanyResponse company : companyList){
                if (company.showcol != null && company.showcol.length() > 0)
                    companyListString.add(company.showcol);
                else
                    companyListString.add("");
            }
            String previousClient = timeTrackClientLabel.getText().toString();
            selectClientAtIndex(selectedIndex);
            // If the client text was "A" and the user picks "B", the project field and projectList
            // are cleared; if the user picks "A" again, the chosen project is kept.
            if (!previousClient.equals(timeTrackClientLabel.getText().toString())) {
                timeTrackProjectLabel.setText("");
                projectList = null;
            }
        }
        else
        {
            projectList = ZalviriaGetProjectForCompanyResponse.convertFromExpenses(projectsList);
            projectListString = new ArrayList<>();
            for (ZalviriaGetProjectForCompanyResponse project : projectList){
                if (project.showcol != null && project.showcol.length() > 0)
                    projectListString.add(project.showcol);
                else
                    projectListString.add("");
            }
            selectProjectAtIndex(selectedIndex);
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP opens a picker, so one tap opens a single screen and not one per touch
        // event.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (view.getId() == timeTrackClientLabel.getId())
            {
                // The target fragment with request code 1 routes the selection back to this
                // fragment. Adding it over android.R.id.content with addToBackStack lets back, or
                // onBackPressed, remove it again.
                Fragment fragment = ProjectSearchFragment.newInstance(this.getString(R.string.timetrack_select_client), WebService.WWWTimeTrackProjectType.new_getTimeTrackPC, null, submitterID, null);
                fragment.setTargetFragment(this, 1);
                getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, null).addToBackStack(null).commit();
                return true;

            }
            else if (view.getId() == timeTrackProjectLabel.getId())
            {
                // check if client field has content. if not, do nothing
                ZalviriaGetCompanyResponse clientCompany = getCompanyWithCompanyName(timeTrackClientLabel.getText().toString());
                // The lookup is null when no client has been picked or its name is not in
                // companyList; the touch is still consumed and no screen opens.
                if (clientCompany == null)
                    return true;
                // Passes the matched client's valcol together with the PUC type, so the project
                // search is tied to that client.
                Fragment fragment = ProjectSearchFragment.newInstance(this.getString(R.string.timetrack_select_project), WebService.WWWTimeTrackProjectType.new_getTimeTrackPUC, clientCompany.valcol, submitterID, null);
                fragment.setTargetFragment(this, 1);
                getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, null).addToBackStack(null).commit();
                return true;
            }
            else if (view.getId() == timeTrackTotalHours.getId())
            {
                // This branch opens the time picker but does not return true, so it falls through
                // to return false and the touch is not consumed.
                showTimePicker(timeTrackTotalHours);
            }
        }

        return false;
    }

    /**
     * Opens a 24-hour dialog that starts at 0:00 and writes H:mm, padding only the minutes. For
     * example, hour 7 and minute 5 become "7:05", and hour 12 with minute 30 becomes "12:30".
     * gatherFormData later parses this text.
     */
    private void showTimePicker (final EditText editText) {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                String timeString = hour + ":";
                if (minute < 10){
                    timeString += "0";
                }
                timeString += minute;
                editText.setText(timeString);
            }
        }, 0, 0, true);
        mTimePicker.setTitle(R.string.timetrack_totalhours_header);
        mTimePicker.show();
    }

    /**
     * index must lie inside projectListString, or get throws IndexOutOfBoundsException.
     */
    public void selectProjectAtIndex(int index) {
        timeTrackProjectLabel.setText(projectListString.get(index));
    }

    /**
     * index must lie inside companyListString, or get throws IndexOutOfBoundsException.
     */
    public void selectClientAtIndex(int index) {
        timeTrackClientLabel.setText(companyListString.get(index));
    }

    /**
     * When stringTaskID is set, the form shows an existing task and the current selection is kept.
     * Otherwise the first entry is selected, so the list needs at least one element.
     */
    public void populateWithProjectList(ArrayList<String> projectListString) {
        this.projectListString = projectListString;
        if (stringTaskID != null)
            return;
        selectProjectAtIndex(0);
    }

    /**
     * Follows the same rule as populateWithProjectList: it keeps the shown client for an existing
     * task and otherwise selects entry 0, which needs a non-empty list.
     */
    public void populateWithCompanyList(ArrayList<String> companyListString) {
        this.companyListString = companyListString;
        if (stringTaskID != null)
            return;
        selectClientAtIndex(0);
    }

    /**
     * Fills the form from an existing task. The server sends totalhours as decimal hours. For
     * example "7.5" is shown as "7:30": the value is rounded to 450 whole minutes, which gives 7
     * hours and 30 minutes.
     */
    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse) {
        super.applyDownloadedTask(zalviriaGetFormDetailsResponse);

        // Double.parseDouble throws NumberFormatException if totalhours is not a number and
        // NullPointerException if it is null.
        double totalhours = Double.parseDouble(this.zalviriaGetFormDetailsResponse.totalhours);
        // Rounding happens before the split, so "7.51" gives 450.6, which rounds to 451 minutes
        // and is shown as "7:31".
        long totalMinutes = Math.round(totalhours * 60);
        int hour = (int) (totalMinutes / 60);
        int minute = (int) (totalMinutes % 60);
        timeTrackTotalHours.setText(hour + ":" + (minute < 10 ? "0" : "") + minute);

        // Only "1", in any case, checks the box; every other string leaves it unchecked.
        boolean billable = this.zalviriaGetFormDetailsResponse.billable.equalsIgnoreCase("1");
        timeTrackBillable.setChecked(billable);

        String utcstring = this.zalviriaGetFormDetailsResponse.workdate;
        Date utcDate = DateUtil.getDateFromServer(utcstring);
        timeTrackDateLabel.setText(DateUtil.prettyDateForPresentationNew(utcDate));

        // When the server string cannot be converted to a date, the raw text replaces what was
        // just set, so the field never stays blank for an unparsed date.
        if(utcDate == null){
            timeTrackDateLabel.setText(utcstring);
        }

        // One-element lists built from the task let getCompanyWithCompanyName and
        // getProjectWithProjectName map the names set just below back to the company and projectid
        // when the form is sent again.
        companyList = new ArrayList<ZalviriaGetCompanyResponse>();
        companyList.add(ZalviriaGetCompanyResponse.zalviriaGetCompanyResponse(zalviriaGetFormDetailsResponse.customername, zalviriaGetFormDetailsResponse.company));

        projectList = new ArrayList<ZalviriaGetProjectForCompanyResponse>();
        projectList.add(ZalviriaGetProjectForCompanyResponse.projectForCompanyResponse(zalviriaGetFormDetailsResponse.projectname, zalviriaGetFormDetailsResponse.projectid));

        timeTrackClientLabel.setText(zalviriaGetFormDetailsResponse.customername);
        timeTrackProjectLabel.setText(zalviriaGetFormDetailsResponse.projectname);
        typeReasonLabel.setText(zalviriaGetFormDetailsResponse.reason);
    }

    /**
     * Returns the encoded form, or null after showing a dialog when the hours cannot be parsed or
     * a required field is empty. Callers treat null as a reason to stop.
     */
    @Override
    public String gatherFormData(boolean isApproveOrReject){
        String clientName = timeTrackClientLabel.getText().toString();
        String typeReasonNote = typeReasonLabel.getText().toString();
        String projectName = timeTrackProjectLabel.getText().toString();
        String workDate = timeTrackDateLabel.getText().toString();

        boolean billable = timeTrackBillable.isChecked();
        String totalHoursStr = timeTrackTotalHours.getText().toString();
        // The pattern is parsed with the default time zone, and Calendar.getInstance uses the same
        // zone, so the hour and minute read back equal the ones entered.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date dateTotalHours = null;
        try {
            dateTotalHours = dateFormat.parse(totalHoursStr);
            //convert the entered time to hours with 2 decimals
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateTotalHours);
            float hour = cal.get(Calendar.HOUR_OF_DAY);
            float minute = cal.get(Calendar.MINUTE);

            // 7:30 becomes 7 + 30/60 = 7.5, which is formatted as "7.50"; 1:05 becomes 1.0833 and
            // is formatted as "1.08". Locale.US keeps the decimal separator a dot whatever the
            // device locale.
            float valToDecimal = hour + minute / 60.0f;
            DecimalFormat formatDecimal = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String valueInString = formatDecimal.format(valToDecimal);

            String billableValue = "0";
            boolean billableValueBool = billable;
            if (billableValueBool) billableValue = "1"; else billableValue = "0";

            ZalviriaGetCompanyResponse clientCompany = getCompanyWithCompanyName(clientName);
            ZalviriaGetProjectForCompanyResponse projectCompany = getProjectWithProjectName(projectName);

            // A name with no matching entry gives an empty value, which the validation below then
            // sees.
            String companyValCol = clientCompany != null ? clientCompany.valcol : "";
            String projectIDCol = projectCompany != null ? projectCompany.valcol : "";

            // Both ids go through strReplace before they are put in the string, while the notes go
            // through strDereplace further down.
            companyValCol = NetworkUtil.strReplace(companyValCol);
            projectIDCol = NetworkUtil.strReplace(projectIDCol);

            //region FORM validation
            HashMap<String, String> dictionary = new HashMap<String, String>();
            // The keys are the localized field headers, so the validation result can name the
            // field that is missing. valueInString always holds a formatted number here, because
            // parsing has already succeeded.
            dictionary.put(getResources().getString(R.string.timetrack_client_header), companyValCol);
            dictionary.put(getResources().getString(R.string.timetrack_project_header), projectIDCol);
            dictionary.put(getResources().getString(R.string.timetrack_date_header), workDate);
            dictionary.put(getResources().getString(R.string.timetrack_totalhours_header), valueInString);

            // Any non-null result counts as a failure; the check runs a second time to build the
            // dialog text.
            String checkResult = emptyTextFieldCheck(dictionary);
            if (checkResult != null) {
                String message = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(dictionary);
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                return null;
            }
            //endregion

            Location myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            double lat = 0.0;
            double lon = 0.0;

            if (myLocation != null) {
                lat = myLocation.getLatitude();
                lon = myLocation.getLongitude();
            }

            String returnStr = "";

            // Both variants end in Status=0. The approve/reject variant leaves out the Company
            // field; otherwise the fields match, for example
            // "WorkDate=…;TotalHours=7.50;Billable=1;…".
            if (!isApproveOrReject)
                returnStr = "WorkDate=" + workDate + ";TotalHours=" + valueInString + ";Billable=" + billableValue + ";Company=" + companyValCol + ";ProjectID=" + projectIDCol + ";Lat=" + lat + ";Lon=" + lon + ";Notes=" + NetworkUtil.strDereplace(typeReasonNote) + ";Status=" + "0" + ";";
            else
                returnStr = "WorkDate=" + workDate + ";TotalHours=" + valueInString + ";Billable=" + billableValue + ";ProjectID=" + projectIDCol + ";Lat=" + lat + ";Lon=" + lon + ";Notes=" + NetworkUtil.strDereplace(typeReasonNote) + ";Status=" + "0" + ";";

            return returnStr;
        } catch (ParseException e) {
            // An entry such as "7.5" or an empty field lands here and gives null, so nothing is
            // posted.
            e.printStackTrace();
            Util.showDialog(mContext, "", "Wrong time format! Please key in with format hh:mm", getResources().getString(R.string.ok), null, null, true);
            return null;
        }
    }

    @Override
    public void submitForm(){
        // super.submitForm runs first. A null result from gatherFormData makes submitLeaveForm
        // return at once.
        super.submitForm();
        String formData = gatherFormData(false);
        submitLeaveForm(formData, photoDatas);
    }

    //region network
    public void submitLeaveForm(String currentFormData, ArrayList<PhotoData> data){
        // Null means gatherFormData has already shown its own error dialog.
        if (currentFormData == null)
            return;

        // Picture URIs and video URIs are split into two lists; a null data list leaves both
        // empty. The inner listeners read and change these lists after this method returns.
        ArrayList imagePathArray = new ArrayList<>();
        if (data != null) {
            for (PhotoData photo: data) {
                if (photo.dataType == PhotoData.PhotoDataType.PICTURE)
                    imagePathArray.add(photo.mUri);
            }
        }

        ArrayList videoArray = new ArrayList<>();
        if (data != null) {
            for (PhotoData photo: data) {
                if (photo.dataType == PhotoData.PhotoDataType.VIDEO)
                    videoArray.add(photo.videoUri);
            }
        }

        showLoadingDialogue(getResources().getString(R.string.please_wait));
        // Posts the form and, on success, uploads attachments in order: pictures first, then
        // videos, and finally the result dialog. With two pictures and one video, the order is
        // post, picture upload, clearing the picture list, onSuccess again, video upload and then
        // the dialog.
        ZalviriaWebService.sharedInstance(mContext).submitNewTimeTrackForm(NetworkUtil.getServerUrl(getActivity()), currentFormData, new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                // Keeps a reference to this outer listener so that the picture callback can enter
                // it again to start the video upload.
                final WebServiceListener self = this;
                // The dialog is dismissed before the isAdded check, so it does not stay on screen
                // once the fragment has been detached.
                loadingDialog.dismiss();

                if (!isAdded())
                    return;

                final ZalviriaSubmitTimeTrackResponse returnObj = (ZalviriaSubmitTimeTrackResponse)object;
                // Only a procresult of "true", in any case, counts as accepted; any other value
                // shows procinfo under the failure title.
                if (returnObj.procresult.equalsIgnoreCase("true")){
                    if (imagePathArray.size() > 0){
                        //region photo
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                        ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()),
                                returnObj.taskid, imagePathArray, MODULE, new WebServiceListener() {

                                    @Override
                                    public void onSuccess(Object object) {
                                        loadingDialog.dismiss();

                                        if (!isAdded())
                                            return;

                                        // The videos go up next, once the pictures are done.
                                        if (videoArray.size() > 0) {
                                            // Emptying the picture list makes the re-entered
                                            // onSuccess take the video branch, so the pictures are
                                            // not uploaded twice.
                                            imagePathArray.clear();
                                            self.onSuccess(returnObj);
                                            return;
                                        }

                                        // transid is the dialog title and procinfo the message;
                                        // pressing OK closes the whole form through
                                        // baseFragmentListener.
                                        Util.showDialog(mContext, returnObj.transid, returnObj.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {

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
                                    public void onFailure(Object object) {
                                        loadingDialog.dismiss();

                                        if (!isAdded())
                                            return;

                                        // The time track has already been posted when this runs;
                                        // the form stays open and shows the failure.
                                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true );
                                    }

                                });
                        //endregion
                    }
                    else if (videoArray.size() > 0){
                        //region video
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                        // Reached either directly, when there are no pictures, or from the
                        // re-entry after the picture upload has finished.
                        ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()),
                                returnObj.taskid, videoArray, MODULE, new WebServiceListener() {

                                    @Override
                                    public void onSuccess(Object object) {
                                        loadingDialog.dismiss();

                                        if (!isAdded())
                                            return;

                                        // After the videos are uploaded, shows the same result
                                        // dialog as the other branches, and OK closes the form.
                                        Util.showDialog(mContext, returnObj.transid, returnObj.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {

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
                                    public void onFailure(Object object) {
                                        loadingDialog.dismiss();

                                        if (!isAdded())
                                            return;

                                        // The form stays open after a failed video upload, while
                                        // the time track itself has already been stored by the
                                        // server.
                                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true );
                                    }

                                });
                        //endregion
                    }
                    else{
                        // No attachments, so the result dialog is shown right after the post.
                        loadingDialog.dismiss();

                        Util.showDialog(mContext, returnObj.transid, returnObj.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {

                            @Override
                            public void onOk() {
                                baseFragmentListener.closeFragment();
                            }

                            @Override
                            public void onCancel() {

                            }

                        }, false);
                    }
                }else{
                    loadingDialog.dismiss();

                    Util.showDialog(mContext, getResources().getString(R.string.failed_post_time_track), returnObj.procinfo, getResources().getString(R.string.ok), null, null, true );
                }
            }

            @Override
            public void onFailure(Object object) {
                // When the fragment is detached, it only dismisses the loading dialog; otherwise
                // it shows the failure message and then dismisses the loading dialog.
                if (!isAdded()) {
                    loadingDialog.dismiss();
                    return;
                }
                String message = getResources().getString(R.string.failed_post_time_track);
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true );

                loadingDialog.dismiss();
            }

        });
    }
    //endregion

    //region ZalviriaGetCompanyResponse and ZalviriaGetProjectForCompanyResponse
    //Look up the company and project entries of this time track by their display names
    public ZalviriaGetCompanyResponse getCompanyWithCompanyName (String name){
        // Compares showcol without regard to case and returns the first match, so with duplicate
        // names the earlier entry wins. Returns null when the list is null or nothing matches.
        if (companyList != null)
        {
            for (ZalviriaGetCompanyResponse item : companyList) {
                if (item.showcol.equalsIgnoreCase(name))
                    return item;
            }

            return null;
        }
        else
            return null;
    }

    /**
     * Follows the same rule as the company lookup: a case-insensitive match on showcol, the first
     * match wins, and the result is null when the list is null or nothing matches.
     */
    public ZalviriaGetProjectForCompanyResponse getProjectWithProjectName (String name){
        if (projectList != null)
        {
            for (ZalviriaGetProjectForCompanyResponse item : projectList) {
                if (item.showcol.equalsIgnoreCase(name))
                    return item;
            }

            return null;
        }
        else
            return null;
    }
    //endregion
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras rather than Fragment's default, so any ViewModel factory that
        // asks this fragment for default creation extras receives none.
        return CreationExtras.Empty.INSTANCE;
    }
}
