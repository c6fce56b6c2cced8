/*
 * Drives a business-trip request form. It loads seven lookup lists from the web service, fills
 * pickers from them, can overlay an existing task's values, and turns the fields into a
 * semicolon-separated string for submission. reloadContent starts every download at once. Each
 * success or error handler stores its data and marks its own slot in flagArray through
 * callbackFinished. Only when all seven slots are set are the pickers populated, the saved origin
 * and area restored, and downloadTask called. Each picker keeps a list of display strings at the
 * same positions as its object list, plus an index into both, and gatherFormData reads codes back
 * through those indexes.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.LocationArea;
import com.zalviria.networklib.models.WWWCurrStr;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWTravelClass;
import com.zalviria.networklib.models.WWWTravelTransportation;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaGetTravelBorderResponse;
import com.zalviria.networklib.models.ZalviriaGetTravelTypeResponse;
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.global.AttachmentManager;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProjectSearchFragmentListener so that the project search screen opened from onTouch
 * can hand its list and chosen index back through onSelectProjectWith. flagArray, interfaceMode,
 * photoDatas, loadingDialog, trxID and submitterID are inherited rather than declared here.
 */
public class BusinessTripFragment extends BaseFragment implements ProjectSearchFragment.ProjectSearchFragmentListener {

    /**
     * Bundle key for the overseas flag, written by newInstance and read back in onCreate.
     */
    private static final String ARG_IS_OVERSEAS = "ARG_IS_OVERSEAS";
    /**
     * Travel class objects from the server, with a Not Specified entry inserted at position 0.
     * travelClassString holds their names at the same positions, and travelClassIndex points into
     * both lists.
     */
    ArrayList<WWWTravelClass> travelClasses;
    ArrayList<String> travelClassString;
    /**
     * Location areas, with a blank entry at position 0. The same name list feeds both the origin
     * picker and the location area picker. Only the area choice keeps an index, locationAreaIndex;
     * the origin keeps just the name.
     */
    ArrayList<LocationArea> locationAreas;
    ArrayList<String> locationAreaString;
    /**
     * Transportation choices. Unlike the other lookups, no default entry is inserted here, so this
     * list can be empty.
     */
    ArrayList<WWWTravelTransportation> travelTransportation;
    ArrayList<String> transportationString;
    /**
     * Rows bound by ButterKnife in onCreateView. checkFormWithServer hides a row when the server
     * settings mark its field as not shown.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_startdate)
    LinearLayout llStartDate;
    @BindView(R.id.ll_estimated_cost)
    LinearLayout llEstimatedCost;
    @BindView(R.id.ll_travel_class)
    LinearLayout llTravelClass;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.ll_destination)
    LinearLayout llDestination;
    @BindView(R.id.ll_origin)
    LinearLayout llOrigin;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_enddate)
    LinearLayout llEndDate;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_transportation)
    LinearLayout llTransportation;
    @BindView(R.id.ll_cash_advance)
    LinearLayout llCashAdvance;
    /**
     * The AM/PM input layouts are hidden the same way when the startapm or endapm setting is not
     * shown.
     */
    @BindView(R.id.ti_typeStartAMPMLabel)
    TextInputLayout tiStartApm;
    @BindView(R.id.ti_typeEndAMPMLabel)
    TextInputLayout tiEndApm;
    /**
     * Position of the chosen project in expenseProjectIDs and expenseProjectIdString. Position 0
     * is the not-specified entry added after the download.
     */
    int projectIndex;
    ArrayList<ExpenseProjectID> expenseProjectIDs;

    /**
     * Date pickers whose label text is what gatherFormData and getNumberOfDays send. The Date
     * fields startDate and endDate mirror them only for the check that keeps the start from
     * falling after the end.
     */
    DatePicker startDateLabel, endDateLabel;
    TextInputEditText typeOriginLabel;
    TextInputEditText typeLocationAreaLabel;
    /**
     * Free-text destination. It keeps its normal input type and has no touch picker, unlike the
     * lookup fields.
     */
    TextInputEditText typeDestinationLabel;
    TextInputEditText etTravelClass;
    TextInputEditText typeTransportationLabel;
    TextInputEditText typeEstimatedCostLabel;
    TextInputEditText typeReasonLabel;
    /**
     * Shows the chosen travel type name. The type id is looked up from this name when the form is
     * gathered.
     */
    TextInputEditText typeLeaveLabel;
    TextInputEditText typeStartAMPMLabel;
    TextInputEditText typeEndAMPMLabel;
    /**
     * Opens ProjectSearchFragment on touch instead of a simple list dialog.
     */
    TextInputEditText expenseProjectIdLabel;
    ArrayList<String> expenseProjectIdString;
    int locationAreaIndex;
    int travelClassIndex;
    int transportationIndex;
    TextInputEditText typeCashAdvanceLabel;
    TextInputEditText typeCashAdvanceCurrencyLabel;
    TextView typeEstimatedCostCurrencyLabel;
    ArrayList<String> travelTypeString;
    TextView typeDurationLabel;

    ArrayList<ZalviriaGetTravelTypeResponse> travelType; //travel leave type
    ArrayList<ZalviriaGetTravelBorderResponse> borderType; //travel border type

    ArrayList<String> borderTypeString;

    public static final String MODULE = "Travel";
    /**
     * Currency code shown next to both amount fields. It is set by the currency download and
     * replaced by the task's own currency in applyDownloadedTask.
     */
    String currStr;

    RadioButton btnLocal, btnOverseas;
    /**
     * True selects the overseas border, code 01, in gatherFormData. The default true is replaced
     * first by the newInstance argument in onCreate, then by the radio buttons or by a loaded
     * task.
     */
    boolean isOverseas = true;
    SegmentedGroup segmentedGroup;
    /**
     * Two-entry picker list: index 0 is AM and index 1 is PM, which is what selectedAMPMStart and
     * selectedAMPMEnd mean.
     */
    ArrayList<String> AMPM;

    /**
     * Picker indexes for the start and end half-days, 0 for AM and 1 for PM. The defaults match
     * the AM start text and PM end text set in onCreateView.
     */
    int selectedAMPMStart = 0;
    int selectedAMPMEnd = 1;

    /**
     * Parsed dates, used only to keep the end from falling before the start. applyDownloadedTask
     * replaces them with the parsed server dates.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Placeholder shown while no attachments are held. It is toggled after each attachment change
     * and after a task is applied.
     */
    @BindView(R.id.no_attachment_label)
    TextView noAttachmentLabel;

    /**
     * Hidden in the layout until a task is applied, then shows the submitter line.
     */
    @BindView(R.id.txtNameDepartment)
    TextView txtNameDepartment;

    public BusinessTripFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the overseas flag into the arguments so onCreate can read it.
     * isExternalAttachmentSupport is set on the instance itself, not in the arguments.
     */
    public static BusinessTripFragment newInstance(boolean isoverseas) {
        BusinessTripFragment fragment = new BusinessTripFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_OVERSEAS, isoverseas);
        fragment.setArguments(args);
        fragment.isExternalAttachmentSupport = true;
        return fragment;
    }

    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse) {
        super.applyDownloadedTask(zalviriaGetFormDetailsResponse);

        txtNameDepartment.setVisibility(View.VISIBLE);
        // Builds one line as fullname - jobtitle (department). For example, name X, title Engineer
        // and department Sales give "X - Engineer (Sales)".
        txtNameDepartment.setText(zalviriaGetFormDetailsResponse.fullname + " - " + zalviriaGetFormDetailsResponse.jobtitle + " (" + zalviriaGetFormDetailsResponse.department + ")");


        showPastButton.setVisibility(View.VISIBLE);

        noteButton.setVisibility(View.VISIBLE);
        typeLeaveLabel.setText(this.zalviriaGetFormDetailsResponse.traveltype);
        typeStartAMPMLabel.setText(Util.enAMPM(this.zalviriaGetFormDetailsResponse.startapm));
        typeEndAMPMLabel.setText(Util.enAMPM(this.zalviriaGetFormDetailsResponse.endapm));
        // Each loop below matches the task's stored code against a lookup list, ignoring case. On
        // a match it shows the entry's name and records its index for gatherFormData. When nothing
        // matches, the label and the index keep the defaults set by the populate methods.
        for (ExpenseProjectID item : this.expenseProjectIDs) {
            if (zalviriaGetFormDetailsResponse.projectid.equalsIgnoreCase(item.valcol)) {
                expenseProjectIdLabel.setText(item.showcol);
                projectIndex = expenseProjectIDs.indexOf(item);
                break;
            }
        }
        //area
        for (LocationArea item : this.locationAreas) {
            if (zalviriaGetFormDetailsResponse.area.equalsIgnoreCase(item.infocode)) {
                typeLocationAreaLabel.setText(item.infoname);
                locationAreaIndex = locationAreas.indexOf(item);
                break;
            }
        }
        //travel class
        for (WWWTravelClass item : this.travelClasses) {
            if (zalviriaGetFormDetailsResponse.travelclass.equalsIgnoreCase(item.getInfoCode())) {
                etTravelClass.setText(item.getInfoName());
                travelClassIndex = travelClasses.indexOf(item);
                break;
            }
        }
        //transportation
        for (WWWTravelTransportation item : this.travelTransportation) {
            if (zalviriaGetFormDetailsResponse.transportation.equalsIgnoreCase(item.getInfoCode())) {
                typeTransportationLabel.setText(item.getInfoName());
                transportationIndex = travelTransportation.indexOf(item);
                break;
            }
        }

        String a = "";
        String b = "";

        a = this.zalviriaGetFormDetailsResponse.startdate;
        b = this.zalviriaGetFormDetailsResponse.enddate;

        // A server date that cannot be parsed leaves the Date field null, which the checks below
        // rely on.
        startDate = DateUtil.getDateFromServer(a);
        endDate = DateUtil.getDateFromServer(b);

        // Formatted text is set first. The null checks that follow overwrite it with the raw
        // server text when parsing failed.
        startDateLabel.setText(DateUtil.prettyDateForPresentationNew(startDate));
        endDateLabel.setText(DateUtil.prettyDateForPresentationNew(endDate));

        // Showing the raw string keeps the task's value visible even when it has no parsed form.
        if (startDate == null) {
            startDateLabel.setText(this.zalviriaGetFormDetailsResponse.startdate);
        }
        if (endDate == null) {
            endDateLabel.setText(this.zalviriaGetFormDetailsResponse.enddate);
        }

        typeOriginLabel.setText(this.zalviriaGetFormDetailsResponse.origin);
        typeDestinationLabel.setText(this.zalviriaGetFormDetailsResponse.destination);
        typeCashAdvanceLabel.setText(this.zalviriaGetFormDetailsResponse.cashadvance);
        typeEstimatedCostLabel.setText(this.zalviriaGetFormDetailsResponse.estcost);
        typeReasonLabel.setText(zalviriaGetFormDetailsResponse.notes);


        // Border code 01 means overseas. Any other code, including a missing one, is treated as
        // local, which matches the 01 and 02 codes that gatherFormData sends.
        if (this.zalviriaGetFormDetailsResponse.travelborderid != null && this.zalviriaGetFormDetailsResponse.travelborderid.equalsIgnoreCase("01")) {
            isOverseas = true;
            btnOverseas.setChecked(true);
            btnLocal.setChecked(false);

        } else {
            isOverseas = false;
            btnOverseas.setChecked(false);
            btnLocal.setChecked(true);
        }


        // Sets the picker indexes that gatherFormData and getNumberOfDays use. The labels above
        // show the matching text.
        selectedAMPMStart = Util.localAMPM(this.zalviriaGetFormDetailsResponse.startapm);
        selectedAMPMEnd = Util.localAMPM(this.zalviriaGetFormDetailsResponse.endapm);
        // Shows the task's stored day count instead of asking the server again.
        typeDurationLabel.setText(this.zalviriaGetFormDetailsResponse.traveldays);
        // The task's currency replaces the one downloaded for the submitter, on both amount
        // fields.
        currStr = this.zalviriaGetFormDetailsResponse.currency;
        typeCashAdvanceCurrencyLabel.setText(currStr);
        typeEstimatedCostCurrencyLabel.setText(currStr);

        // Shows the placeholder only when no attachment is held after the task has been applied.
        if (this.photoDatas == null || this.photoDatas.size() == 0) {
            noAttachmentLabel.setVisibility(View.VISIBLE);
        } else {
            noAttachmentLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyInterfaceMode() {
        super.applyInterfaceMode();
        switch (this.interfaceMode) {
            case WWWInterfaceModeReadOnly:
                this.noteInfoButton.setVisibility(View.GONE);
                this.notesInfoLabel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each download handler calls this once, whether it succeeded or failed, with its own slot: 0
     * travel types, 1 border types, 2 currency, 3 projects, 4 location areas, 5 travel classes, 6
     * transportation. The downloads finish in any order. For example, if slots 2, 0, 6, 1, 3 and 5
     * have reported, the call for slot 4 is the first to find all seven set, and only that call
     * builds the pickers and carries on.
     */
    public void callbackFinished(int index) {
        this.flagArray[index] = true;
        if (flagArray[0] && flagArray[1] && flagArray[2] && flagArray[3] && flagArray[4] && flagArray[5] && flagArray[6]) {
            // Everything below runs once, after every lookup is in. The populate calls index into
            // the stored lists, so they cannot run earlier.
            loadingDialog.dismiss();

            //set currency string
            if (currStr != null) {
                typeCashAdvanceCurrencyLabel.setText(currStr);
                typeEstimatedCostCurrencyLabel.setText(currStr);
            }

            // Each populate method builds its name list and selects position 0. For projects,
            // areas and travel classes that position is the inserted default entry.
            populateProjectId(this.expenseProjectIDs);
            populateLocationArea(this.locationAreas);
            populateTravelClass(this.travelClasses);
            populateTravelTransportation(this.travelTransportation);

            //border type
            borderTypeString = new ArrayList<>();
            if (borderType != null) {
                for (ZalviriaGetTravelBorderResponse item : this.borderType) {
                    // Blank names are kept as empty strings so positions stay aligned with
                    // borderType.
                    borderTypeString.add(item.infoname != null && item.infoname.length() > 0 ? item.infoname : "");
                }
            }

            //leave type
            travelTypeString = new ArrayList<>();
            if (travelType != null) {
                for (ZalviriaGetTravelTypeResponse item : this.travelType) {
                    travelTypeString.add(item.infoname != null && item.infoname.length() > 0 ? item.infoname : "");
                }
            }

            // The first travel type becomes the default. A task applied afterwards replaces it
            // with the task's own type.
            if (travelTypeString.size() > 0) {
                typeLeaveLabel.setText(travelTypeString.get(0));
            }

            // check last trip
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Restores the origin saved by the last gathered form, but only if that name is still
            // one of the current location area names. Otherwise the origin stays as it is.
            String savedOrigin = sharedPrefs.getString("trip_origin", "");
            if (savedOrigin != null && !savedOrigin.isEmpty()) {
                for (LocationArea area : locationAreas) {
                    if (area.infoname != null && area.infoname.length() > 0) {
                        if (area.infoname.equals(savedOrigin)) {
                            typeOriginLabel.setText(savedOrigin);
                            break;
                        }
                    }
                }
            }
            // The saved value is the location area label from the last form, not the free-text
            // destination. A match selects that area by name, so when two areas share a name the
            // first one wins.
            String savedDestination = sharedPrefs.getString("trip_destination", "");
            if (savedDestination != null && !savedDestination.isEmpty()) {
                for (LocationArea area : locationAreas) {
                    if (area.infoname != null && area.infoname.length() > 0) {
                        if (area.infoname.equals(savedDestination)) {
                            selectLocationAreaAtIndex(area.infoname, locationAreas.indexOf(area));
                            typeLocationAreaLabel.setText(savedDestination);
                            break;
                        }
                    }
                }
            }

            // Called last, once the lists, pickers and restored choices are all in place.
            downloadTask();
        }
    }

    @Override
    public void checkFormWithServer() {
        super.checkFormWithServer();
        if (this.requiredFields != null) {
            for (int i = 0; i < this.requiredFields.size(); i++) {
                WWWFormInitialSetting initialSetting = this.requiredFields.get(i);
                // For example, visible true with display false still hides the row.
                boolean hideItem = !(initialSetting.isVisible() && initialSetting.isDisplay());
                if (hideItem) {
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.startdate) {
                        llStartDate.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.projectid) {
                        llProject.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.enddate) {
                        llEndDate.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.traveltypeid) {
                        llType.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.origin) {
                        llOrigin.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.destination) {
                        llDestination.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.area) {
                        llLocation.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.transportation) {
                        llTransportation.setVisibility(View.GONE);
                    }

                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.cashadvance) {
                        llCashAdvance.setVisibility(View.GONE);
                    }
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.estcost) {
                        llEstimatedCost.setVisibility(View.GONE);
                    }
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.travelclass) {
                        llTravelClass.setVisibility(View.GONE);
                    }
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes) {
                        llNotes.setVisibility(View.GONE);
                    }
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.startapm) {
                        tiStartApm.setVisibility(View.GONE);
                    }
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.endapm) {
                        tiEndApm.setVisibility(View.GONE);
                    }

                    // The border setting hides the whole Local/Overseas segment, not a single
                    // button.
                    if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.travelborderid) {
                        segmentedGroup.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public String gatherFormData(boolean isNotSubmitToReceiver) {

        //currency
        if (typeCashAdvanceLabel.getText().toString().length() <= 0)
            typeCashAdvanceLabel.setText("0.00");
        // As with the cash advance above, a blank estimated cost is written back into the field as
        // 0.00, so the field shows the value that is sent.
        if (typeEstimatedCostLabel.getText().toString().length() <= 0)
            typeEstimatedCostLabel.setText("0.00");

        //field
        String leaveType = typeLeaveLabel.getText().toString();
        String notes = typeReasonLabel.getText().toString();
        // The dates are sent as the picker label text, not as the Date fields.
        String startDate = startDateLabel.getText().toString();
        String startAMPM = typeStartAMPMLabel.getText().toString();
        String endDate = endDateLabel.getText().toString();
        String endAMPM = typeEndAMPMLabel.getText().toString();
        String origin = typeOriginLabel.getText().toString();
        String destination = typeDestinationLabel.getText().toString();

        String cashAdvance = typeCashAdvanceLabel.getText().toString();
        String estimatedAmount = typeEstimatedCostLabel.getText().toString();
        String numberOfDays = typeDurationLabel.getText().toString();
        // These indexes always point into the lists built during loading, and each list starts
        // with an inserted default entry at position 0. The lookup throws if a list is still null
        // or empty. Transportation has no default entry, so when its list is empty (for example
        // after a failed download) a blank code is sent instead.
        String expenseProjectId = expenseProjectIDs.get(projectIndex).valcol;
        String location = locationAreas.get(locationAreaIndex).infocode;
        String travelClass = travelClasses.get(travelClassIndex).getInfoCode();
        String transportation = transportationIndex < travelTransportation.size() ? travelTransportation.get(transportationIndex).getInfoCode() : "";
        String areaName = null, areaCode = null;

        // The border name and code follow the radio buttons: overseas sends Overseas and 01, local
        // sends Local and 02.
        if (isOverseas) {
            areaName = "Overseas";
            areaCode = "01";
        } else {
            areaName = "Local";
            areaCode = "02";
        }

        // Resolves the type id from the displayed name. The loop has no break, so when two types
        // share a name the last one's code is used. A name with no match leaves the id empty.
        String travelTypeID = "";
        if (travelType != null) {
            for (ZalviriaGetTravelTypeResponse item : travelType) {
                if (item.infoname.equalsIgnoreCase(leaveType)) {
                    travelTypeID = item.infocode;
                }
            }
        }
        // strReplace is applied only after the lookup, so the name comparison above uses the raw
        // text.
        travelTypeID = NetworkUtil.strReplace(travelTypeID);
        leaveType = NetworkUtil.strReplace(leaveType);

        String formData = "";

        // Picker index 1 (PM) is sent as 2 and any other index as 1. For example, a start at AM
        // and an end at PM give StartAPM=1 and EndAPM=2.
        String startTime = "";
        if (this.selectedAMPMStart == 1)
            startTime = "2";
        else
            startTime = "1";

        String endTime = "";
        if (this.selectedAMPMEnd == 1)
            endTime = "2";
        else
            endTime = "1";

        //validation for requiredfield
        HashMap<String, String> textHashMap = new HashMap<>();
        // Server-required fields are checked only in submit or return mode, and only when the
        // activity was not opened with TASK_ID_KEY. The map keys are the field labels so the check
        // can name the empty field. If the same label is put twice, only the later value is kept.
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                for (int i = 0; i < this.requiredFields.size(); i++) {
                    WWWFormInitialSetting initialSetting = this.requiredFields.get(i);

                    // A setting without validate data counts as not required.
                    if ((initialSetting.getValidate() != null ? initialSetting.getValidate().isRequired() : false)) {
                        if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.origin) {
                            textHashMap.put(getResources().getString(R.string.businesstrip_origin_header), origin);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.destination) {
                            textHashMap.put(getResources().getString(R.string.destination_city_country_etc), destination);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.transportation) {
                            textHashMap.put(getResources().getString(R.string.businesstrip_transportation_header), transportation);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.travelclass) {
                            textHashMap.put(getResources().getString(R.string.lbl_class_of_travel), travelClass);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.area) {
                            textHashMap.put(getResources().getString(R.string.locationarea), location);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.cashadvance) {
                            textHashMap.put(getResources().getString(R.string.businesstrip_cashadvance_header), cashAdvance);
                        } else if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.estcost) {
                            textHashMap.put(getResources().getString(R.string.businesstrip_estimatedcost_header), estimatedAmount);
                        }
                    }
                }
            }
        }

        // Notes are required only when submitting or returning. Type and both dates are always
        // added, but the empty check below runs only in those two modes, so other modes never stop
        // here.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)
            textHashMap.put(getResources().getString(R.string.note), notes);
        textHashMap.put(getResources().getString(R.string.leave_type_header), leaveType);
        textHashMap.put(getResources().getString(R.string.leave_start_header), startDate);
        textHashMap.put(getResources().getString(R.string.leave_end_header), endDate);

        String emptyTextCheck = null;
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)
            emptyTextCheck = emptyTextFieldCheck(textHashMap);
        // A non-null result from emptyTextFieldCheck is shown under the please-fill message.
        // Returning null makes submitLeaveForm do nothing.
        if (emptyTextCheck != null &&
                (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)) {
            String dialogMessage = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextCheck;
            Util.showDialog(mContext, "", dialogMessage, getResources().getString(R.string.ok), null, null, true);
            return null;
        } else {


            // Builds the payload as key=value pairs, each ending in a semicolon, with 00:00:00
            // appended to both dates. For example, an AM start and a PM end produce
            // StartDate=<start> 00:00:00;StartAPM=1;EndDate=<end> 00:00:00;EndAPM=2; at the front.
            formData = "StartDate=" + startDate + " 00:00:00;";

            formData += "StartAPM=";
            formData += startTime;
            formData += ";";

            formData += "EndDate=" + endDate + " 00:00:00;";

            formData += "EndAPM=";
            formData += endTime;
            formData += ";";

            formData += "TravelDays=";
            formData += numberOfDays;
            formData += ";";

            formData += "TravelTypeId=";
            formData += travelTypeID;
            formData += ";";

            formData += "TravelType=";
            formData += leaveType;
            formData += ";";


            formData += "Notes=";
            // Free-text values (notes, origin, destination) go through strDereplace. Codes are
            // added as they are.
            formData += NetworkUtil.strDereplace(notes);
            formData += ";";


            formData += "Origin=";
            formData += NetworkUtil.strDereplace(origin);
            formData += ";";

            formData += "Transportation=";
            formData += transportation;
            formData += ";";

            formData += "CashAdvance=";
            formData += cashAdvance;
            formData += ";";

            formData += "EstCost=";
            formData += estimatedAmount;
            formData += ";";

            formData += "TravelBorder=";
            formData += areaName;
            formData += ";";

            formData += "TravelBorderID=";
            formData += areaCode;
            formData += ";";

            //status
            formData += "Status=";
            // Status is always 0 in this payload.
            formData += "0";
            formData += ";";

            //project id
            if (expenseProjectId != null && expenseProjectId.length() > 0) {
                // The keys below are added only when their value is non-empty. The not-specified
                // project, the blank area and the Not Specified travel class all have empty codes,
                // so choosing them leaves their keys out.
                formData += "projectid=";
                formData += expenseProjectId;
                formData += ";";
            }
            //area
            if (location != null && location.length() > 0) {
                formData += "area=";
                formData += location;
                formData += ";";
            }

            //destination
            if (destination != null && destination.length() > 0) {
                formData += "destination=";
                formData += NetworkUtil.strDereplace(destination);
                formData += ";";
            }

            //travel class
            if (travelClass != null && travelClass.length() > 0) {
                formData += "travelclass=";
                formData += travelClass;
                formData += ";";
            }

            //expense id when adding to a returned item
            boolean fromReturnedItem = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
            String fromReturnedIDIndex = getActivity().getIntent().getStringExtra("EXPENSE_ID");
            // expenseid is added only when the activity was opened for adding to a returned item
            // and also carries a valid EXPENSE_ID.
            if (fromReturnedItem && NetworkUtil.isValidString(fromReturnedIDIndex)) {
                formData += "expenseid=";
                formData += fromReturnedIDIndex;
                formData += ";";
            }
            // Remember origin and destination for the next trip
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Saved with apply, so the write finishes in the background. The trip_destination
            // value is the location area label, which callbackFinished matches against area names
            // on the next load.
            sharedPrefs.edit().putString("trip_origin", origin).apply();
            sharedPrefs.edit().putString("trip_destination", typeLocationAreaLabel.getText().toString()).apply();
            return formData;
        }
    }

    /**
     * Asks the server for the trip length from the two date labels and the half-day choices; index
     * 0 sends AM and index 1 sends PM. showNumberOfDays shows the answer. Any error is ignored, so
     * the duration keeps its previous value.
     */
    public void getNumberOfDays() {

        String startDate = startDateLabel.getText().toString();
        String startAMPM = "";
        if (selectedAMPMStart == 0)
            startAMPM = "AM";
        else
            startAMPM = "PM";
        String endDate = endDateLabel.getText().toString();
        String endAMPM = "";
        if (selectedAMPMEnd == 0)
            endAMPM = "AM";
        else
            endAMPM = "PM";

        ZalviriaWebService.manager(mContext).getNumberOfDays(startDate, startAMPM,
                endDate, endAMPM, true, null).subscribe(this::showNumberOfDays, e -> ignoreNumberOfDaysError(e));
    }

    /**
     * Parses the result field as a double, so "2" is shown as 2.0 and "1.5" as 1.5. A missing
     * result changes nothing. A value that is not a number is logged and leaves the label as it
     * was.
     */
    private void showNumberOfDays(JSONObject numberJSON) {
        try {
            if (numberJSON.has("result")) {
                double result = Double.parseDouble(numberJSON.getString("result"));
                typeDurationLabel.setText(result + "");
            }
        } catch (NumberFormatException nef) {
            nef.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    private static void ignoreNumberOfDaysError(Throwable e) {
        //no-op
    }

    /**
     * True when stringTaskID is set. The result chooses the project list type in reloadContent and
     * in the project search.
     */
    public boolean isAddingNew() {
        return this.stringTaskID != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_businesstrip, container, false);
        ButterKnife.bind(this, rootView);
        View view = rootView;
        segmentedGroup = (SegmentedGroup) view.findViewById(R.id.type_segment);
        btnLocal = (RadioButton) segmentedGroup.findViewById(R.id.btn_local);
        btnOverseas = (RadioButton) segmentedGroup.findViewById(R.id.btn_overseas);
        (isOverseas ? btnOverseas : btnLocal).setChecked(true);
        // The radio buttons only flip isOverseas. Nothing else changes until the form is gathered.
        btnLocal.setOnClickListener(view1 -> selectLocal());
        btnOverseas.setOnClickListener(view12 -> selectOverseas());

        typeLeaveLabel = view.findViewById(R.id.typeLeaveLabel);
        typeLeaveLabel.setInputType(InputType.TYPE_NULL);
        typeLeaveLabel.setOnTouchListener(this);

        expenseProjectIdLabel = view.findViewById(R.id.expensesProjectIdLabel);
        expenseProjectIdLabel.setInputType(InputType.TYPE_NULL);
        expenseProjectIdLabel.setOnTouchListener(this);

        typeOriginLabel = view.findViewById(R.id.typeOriginLabel);
        typeOriginLabel.setInputType(InputType.TYPE_NULL);
        typeOriginLabel.setOnTouchListener(this);

        typeDestinationLabel = view.findViewById(R.id.et_destination);

        typeLocationAreaLabel = view.findViewById(R.id.typeLocationArea);
        typeLocationAreaLabel.setInputType(InputType.TYPE_NULL);
        typeLocationAreaLabel.setOnTouchListener(this);

        typeStartAMPMLabel = view.findViewById(R.id.typeStartAMPMLabel);
        typeStartAMPMLabel.setInputType(InputType.TYPE_NULL);
        typeStartAMPMLabel.setOnTouchListener(this);

        typeEndAMPMLabel = view.findViewById(R.id.typeEndAMPMLabel);
        typeEndAMPMLabel.setInputType(InputType.TYPE_NULL);
        typeEndAMPMLabel.setOnTouchListener(this);

        // Defaults the start to AM and the end to PM, matching selectedAMPMStart 0 and
        // selectedAMPMEnd 1.
        typeStartAMPMLabel.setText(this.getResources().getString(R.string.AM));
        typeEndAMPMLabel.setText(this.getResources().getString(R.string.PM));

        etTravelClass = view.findViewById(R.id.typeTravelClass);
        etTravelClass.setInputType(InputType.TYPE_NULL);
        etTravelClass.setOnTouchListener(this);

        typeTransportationLabel = view.findViewById(R.id.typeTransportationLabel);
        typeTransportationLabel.setInputType(InputType.TYPE_NULL);
        typeTransportationLabel.setOnTouchListener(this);

        startDateLabel = (DatePicker) view.findViewById(R.id.typeStartDateLabel);
        // dateSelectedListener points at this fragment, whose onDateSelected requests a new day
        // count.
        startDateLabel.dateSelectedListener = this;
        startDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        // The set listener keeps the start from falling after the end; see handleStartDatePicked.
        startDateLabel.setOnDateSetListener((datePicker, year, month, day) -> handleStartDatePicked(datePicker, year, month, day));
        // The initial Date values come from the picker's current fields, so the first comparison
        // already has both dates.
        startDate = DateUtil.getDateFrom(startDateLabel.year, startDateLabel.month, startDateLabel.day);

        endDateLabel = (DatePicker) view.findViewById(R.id.typeEndDateLabel);
        endDateLabel.dateSelectedListener = this;
        endDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        endDateLabel.setOnDateSetListener((datePicker, year, month, day) -> handleEndDatePicked(datePicker, year, month, day));
        endDate = DateUtil.getDateFrom(endDateLabel.year, endDateLabel.month, endDateLabel.day);


        attachmentPhoto = (HorizontalGridView) view.findViewById(R.id.attachement_filename);

        this.typeCashAdvanceLabel = view.findViewById(R.id.typeCashAdvanceAmountLabel);
        this.typeCashAdvanceCurrencyLabel = view.findViewById(R.id.typeCashAdvanceCurrencyLabel);
        this.typeEstimatedCostCurrencyLabel = view.findViewById(R.id.typeEstimatedCostCurrencyLabel);

        typeDurationLabel = view.findViewById(R.id.typeDurationLabel);
        // Starting duration shown before any server calculation.
        typeDurationLabel.setText("1.0");

        typeReasonLabel = view.findViewById(R.id.typeReasonLabel);
        typeEstimatedCostLabel = view.findViewById(R.id.typeEstimatedCostAmountLabel);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        attachButton = (ImageButton) view.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);

        AMPM = new ArrayList<>();
        AMPM.add(this.getResources().getString(R.string.AM));
        AMPM.add(this.getResources().getString(R.string.PM));

        imageProgressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

        notesLayout = (LinearLayout) view.findViewById(R.id.notesLayout);

        notesButton = (LinearLayout) view.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);
        notesInfoLabel = (TextView) view.findViewById(R.id.notesInfoLabel);

        noteInfoButton = (ImageButton) view.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        noteButton = (Button) view.findViewById(R.id.noteButton);
        noteButton.setOnClickListener(this);

        returnButton = (Button) view.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        rejectButton = (Button) view.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton = (Button) view.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        showPastButton = (Button) view.findViewById(R.id.show_past_button);
        showPastButton.setVisibility(View.GONE);
        showPastButton.setOnClickListener(this);

        notesLabel = (EditText) view.findViewById(R.id.notesLabel);
        globalView = view;
        // Applied last, after every button it may show or hide has been assigned.
        applyInterfaceMode();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Starts the downloads only once the views exist, because their handlers write into those
        // views.
        super.onActivityCreated(savedInstanceState);
        reloadContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleName = "Travel";
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameBusinessTrip;
        if (getArguments() != null) isOverseas = getArguments().getBoolean(ARG_IS_OVERSEAS, true);
        getActivity().setTitle(this.getResources().getString(R.string.ITEM_BUSINESS_TRIP));
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly ||
                interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove) {
            this.trxID = this.taskIDPrefix;
        } else {
            this.trxID = "";
        }
    }

    @Override
    public void onDateSelected() {
        getNumberOfDays();
    }

    @Override
    public void onSelectProjectWith(WebService.WWWTimeTrackProjectType projectType, ExpenseProjectID selectedProjectItem, ArrayList<ExpenseProjectID> itemList, int projectIndex) {
        this.expenseProjectIDs = itemList;
        this.expenseProjectIdString = new ArrayList<>();
        for (ExpenseProjectID item : this.expenseProjectIDs) {
            if (item.showcol != null && item.showcol.length() > 0) {
                this.expenseProjectIdString.add(item.showcol);
            } else {
                this.expenseProjectIdString.add("");
            }
        }
        selectProjectAtIndex(null, projectIndex);
        getActivity().onBackPressed();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (view.getId() == typeLeaveLabel.getId()) {
                    showDialogueList(typeLeaveLabel);
                    return true;
                } else if (view.getId() == typeStartAMPMLabel.getId()) {

                    showDialogueList(typeStartAMPMLabel);
                    return true;
                } else if (view.getId() == typeEndAMPMLabel.getId()) {

                    showDialogueList(typeEndAMPMLabel);

                    return true;
                } else if (view.getId() == expenseProjectIdLabel.getId()) {

                    // When isAddingNew is true the search uses new_getTimeTrackPU_Expense,
                    // otherwise new_getTimeTrackAllProject. The current expenseProjectIDs list is
                    // passed along.
                    boolean isAddingNew = isAddingNew();
                    Fragment projectSearchFragment = ProjectSearchFragment.newInstance(getString(R.string.timetrack_select_project),
                            isAddingNew ? WebService.WWWTimeTrackProjectType.new_getTimeTrackPU_Expense : WebService.WWWTimeTrackProjectType.new_getTimeTrackAllProject,
                            null, this.submitterID, this.expenseProjectIDs);
                    projectSearchFragment.setTargetFragment(BusinessTripFragment.this, 1);

                    // The search screen is added over the whole content area and put on the back
                    // stack, which onSelectProjectWith pops.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.add(android.R.id.content, projectSearchFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    return true;
                } else if (view.getId() == typeOriginLabel.getId()) {
                    showDialogueList(typeOriginLabel);
                    return true;
                } else if (view.getId() == typeLocationAreaLabel.getId()) {

                    // The location area uses the shared selector helper instead of
                    // showDialogueList. The chosen position goes to selectLocationArea.
                    Util.showDialogSelector(mContext, locationAreaString, getResources().getString(R.string.timetrack_select_location), (item, i) -> selectLocationArea(i));
                    return true;
                } else if (view.getId() == etTravelClass.getId()) {
                    showDialogueList(this.etTravelClass);
                    return true;
                } else if (view.getId() == typeTransportationLabel.getId()) {
                    showDialogueList(this.typeTransportationLabel);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Builds the names at the same positions as the areas, storing blank names as empty strings,
     * then selects entry 0. The list must be non-null with at least one entry, which the inserted
     * blank area provides.
     */
    public void populateLocationArea(ArrayList<LocationArea> locationAreas) {
        this.locationAreaString = new ArrayList<>();
        for (LocationArea item : locationAreas) {
            if (item.infoname != null && item.infoname.length() > 0) {
                this.locationAreaString.add(item.infoname);
            } else {
                this.locationAreaString.add("");
            }
        }
        //default
        selectLocationArea(0);
    }

    /**
     * Same scheme for projects: names at matching positions, then entry 0, the not-specified
     * project, is selected.
     */
    public void populateProjectId(ArrayList<ExpenseProjectID> list) {
        this.expenseProjectIdString = new ArrayList<>();
        for (ExpenseProjectID item : list) {
            if (item.showcol != null && item.showcol.length() > 0) {
                this.expenseProjectIdString.add(item.showcol);
            } else {
                this.expenseProjectIdString.add("");
            }
        }
        //default
        selectProjectAtIndex(null, 0);
    }

    /**
     * Same scheme for travel classes, with entry 0 being Not Specified.
     */
    public void populateTravelClass(ArrayList<WWWTravelClass> list) {
        this.travelClassString = new ArrayList<>();
        for (WWWTravelClass item : list) {
            if (item.getInfoName() != null && item.getInfoName().length() > 0) {
                this.travelClassString.add(item.getInfoName());
            } else {
                this.travelClassString.add("");
            }
        }

        selectTravelClass(0);
    }

    /**
     * Transportation can be null or empty, so entry 0 is selected only when there are entries.
     * Otherwise the name list stays empty and gatherFormData sends a blank code.
     */
    public void populateTravelTransportation(ArrayList<WWWTravelTransportation> list) {
        this.transportationString = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (WWWTravelTransportation item : list) {
                if (item.getInfoName() != null && item.getInfoName().length() > 0) {
                    this.transportationString.add(item.getInfoName());
                } else {
                    this.transportationString.add("");
                }
            }

            selectTravelTransportation(0);
        }
    }

    /**
     * Clears attachments, shows the loading dialog, resets the completion flags and starts all
     * seven downloads without waiting. callbackFinished dismisses the dialog after the last one
     * reports.
     */
    private void reloadContent() {
        clearAttachement();

        showLoadingDialogue(this.getResources().getString(R.string.fetching_businesstrip_message));
        this.flagArray[0] = false;
        this.flagArray[1] = false;
        this.flagArray[2] = false;
        this.flagArray[3] = false;
        this.flagArray[4] = false;
        this.flagArray[5] = false;

        // The travel type, location area, travel class and transportation requests take trxID as
        // well as submitterID.
        ZalviriaWebService.manager(mContext).downloadBusinessTravelType(submitterID, trxID).subscribe(this::storeTravelTypes, e -> showTravelTypeError(e));

        //travel border
        ZalviriaWebService.manager(mContext).downloadBusinessTravelBorderType(submitterID).subscribe(this::storeBorderTypes, e -> showBorderTypeError(e));

        //currency
        ZalviriaWebService.manager(mContext).downloadCurrentCurrency(submitterID).subscribe(e -> storeCurrency(e), e -> showCurrencyError(e));

        //project ids
        ZalviriaWebService.manager(mContext).downloadTimeTrackPUTravel(isAddingNew(), submitterID).subscribe(this::storeExpenseProjects, e -> showExpenseProjectError(e));

        //location area
        ZalviriaWebService.manager(mContext).downloadLocationArea(submitterID, trxID).subscribe(this::storeLocationAreas, e -> showLocationAreasError(e));

        //travel class
        ZalviriaWebService.manager(getActivity()).getTravelClassList(submitterID, trxID).subscribe(e -> loadTravelClasses(e), e -> showTravelClassError(e));

        //travel transportation
        ZalviriaWebService.manager(getActivity()).getTravelTransportation(submitterID, this.trxID).subscribe(e -> storeTransportations(e), e -> showTransportationError(e));

    }

    /**
     * If the new end falls before the start, the start is moved to the end, its picker is updated,
     * the day count is refreshed and a message is shown. For example, a start on day 10 and an end
     * picked as day 8 move the start to day 8.
     */
    private void handleEndDatePicked(DatePicker datePicker, int year, int month, int day) {
        endDate = DateUtil.getDateFrom(year, month, day);
        if (endDate.before(startDate)) {
            startDate = endDate;
            // Create a new calendar instance
            Calendar calendar = Calendar.getInstance();
            // Set the Date to the calendar for reference
            calendar.setTime(startDate);

            startDateLabel.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            onDateSelected();
            Toast.makeText(getActivity(), this.getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirror of handleEndDatePicked: a start picked after the end pulls the end forward to it. For
     * example, end day 5 and start picked as day 7 set the end to day 7.
     */
    private void handleStartDatePicked(DatePicker datePicker, int year, int month, int day) {
        startDate = DateUtil.getDateFrom(year, month, day);
        if (endDate.before(startDate)) {
            endDate = startDate;
            // Create a new calendar instance
            Calendar calendar = Calendar.getInstance();
            // Set the Date to the calendar for reference
            calendar.setTime(endDate);

            endDateLabel.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            onDateSelected();
            Toast.makeText(getActivity(), this.getResources().getString(R.string.end_date_start_date_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the list and inserts Not Specified, with an empty code, at position 0, then reports
     * slot 5. The insert is skipped when the fragment has no activity.
     */
    private void loadTravelClasses(ArrayList<WWWTravelClass> result) {
        this.travelClasses = result;

        if (getActivity() != null) {
            WWWTravelClass wwwTravelClass = new WWWTravelClass();
            wwwTravelClass.setInfoCode("");
            wwwTravelClass.setInfoName("Not Specified");
            this.travelClasses.add(0, wwwTravelClass);
        }
        callbackFinished(5);
    }

    /**
     * On error, uses a list holding only Not Specified, so the picker and gatherFormData still
     * have entry 0.
     */
    private void showTravelClassError(Throwable e) {
        if (getActivity() != null) {
            this.travelClasses = new ArrayList<>();
            WWWTravelClass wwwTravelClass = new WWWTravelClass();
            wwwTravelClass.setInfoCode("");
            wwwTravelClass.setInfoName("Not Specified");
            this.travelClasses.add(0, wwwTravelClass);
        }
        callbackFinished(5);
    }

    /**
     * Stores the server list as it is, with no default entry, and reports slot 6.
     */
    private void storeTransportations(ArrayList<WWWTravelTransportation> result) {
        this.travelTransportation = result;
        callbackFinished(6);
    }

    /**
     * An empty list after an error, so populateTravelTransportation selects nothing and a blank
     * code is sent.
     */
    private void showTransportationError(Throwable e) {
        this.travelTransportation = new ArrayList<>();
        callbackFinished(6);
    }

    /**
     * Stores the travel types used for the picker names and for the name-to-id lookup in
     * gatherFormData.
     */
    private void storeTravelTypes(ArrayList<ZalviriaGetTravelTypeResponse> travelTypeResponse) {
        this.travelType = travelTypeResponse;
        callbackFinished(0);
    }

    /**
     * Marks slot 0 as done so loading can still complete, then shows an error whose OK button
     * finishes the activity. Failures of the border type and currency downloads are handled the
     * same way.
     */
    private void showTravelTypeError(Throwable e) {
        callbackFinished(0);
        String errorTitle = "";
        String errorMessage = this.getResources().getString(R.string.failed_travel_type);
        Util.showDialog(mContext, errorTitle, errorMessage, this.getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onOk() {
                getActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Stores the border types; slot 1.
     */
    private void storeBorderTypes(ArrayList<ZalviriaGetTravelBorderResponse> travelBorderResponses) {
        this.borderType = travelBorderResponses;
        callbackFinished(1);
    }

    private void showBorderTypeError(Throwable e) {
        callbackFinished(1);
        String errorTitle = "";
        String errorMessage = this.getResources().getString(R.string.failed_border_type);
        Util.showDialog(mContext, errorTitle, errorMessage, this.getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onOk() {
                getActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Keeps only the currency text. callbackFinished shows it next to both amount fields.
     */
    private void storeCurrency(WWWCurrStr str) {
        currStr = str.currStr;
        callbackFinished(2);
    }

    private void showCurrencyError(Throwable e) {
        callbackFinished(2);
        String errorTitle = "";
        String errorMessage = this.getResources().getString(R.string.failed_current_currency);
        Util.showDialog(mContext, errorTitle, errorMessage, this.getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onOk() {
                getActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Inserts a blank area at position 0, so selection 0 means no area and the area key is left
     * out of the form.
     */
    private void storeLocationAreas(ArrayList<LocationArea> result) {
        this.locationAreas = result;
        if (getActivity() != null) {
            LocationArea defaultArea = new LocationArea();
            defaultArea.infoname = "";
            defaultArea.infocode = "";
            this.locationAreas.add(0, defaultArea);
        }
        callbackFinished(4);
    }

    /**
     * On error, uses a list holding only the blank area, so entry 0 still exists.
     */
    private void showLocationAreasError(Throwable e) {
        if (getActivity() != null) {
            this.locationAreas = new ArrayList<>();
            LocationArea noSelection = new LocationArea();
            noSelection.infoname = "";
            noSelection.infocode = "";
            this.locationAreas.add(0, noSelection);
        }
        callbackFinished(4);
    }

    /**
     * Adds the not-specified project with an empty value at position 0, so the default selection
     * leaves projectid out of the form.
     */
    private void storeExpenseProjects(ArrayList<ExpenseProjectID> result) {
        this.expenseProjectIDs = result;
        if (getActivity() != null) {
            // Add a not specified choice to the list
            ExpenseProjectID selected = new ExpenseProjectID();
            selected.showcol = getActivity().getString(R.string.not_specified);
            selected.valcol = "";
            this.expenseProjectIDs.add(0, selected);
        }
        callbackFinished(3);
    }

    /**
     * On error, uses a list holding only the not-specified project.
     */
    private void showExpenseProjectError(Throwable e) {
        if (getActivity() != null) {
            this.expenseProjectIDs = new ArrayList<>();
            // Add a not specified choice to the list
            ExpenseProjectID selected = new ExpenseProjectID();
            selected.showcol = getActivity().getString(R.string.not_specified);
            selected.valcol = "";
            this.expenseProjectIDs.add(0, selected);
        }
        callbackFinished(3);
    }

    /**
     * Radio button handlers. isOverseas is read only when the form is gathered.
     */
    private void selectLocal() {
        isOverseas = false;
    }

    private void selectOverseas() {
        isOverseas = true;
    }

    /**
     * With a name, shows it and uses the first position holding that name, which is -1 when the
     * name is absent. With null, uses the given index directly, which must be within
     * expenseProjectIdString.
     */
    public void selectProjectAtIndex(String itemName, int index) {
        if (itemName != null) {
            this.expenseProjectIdLabel.setText(itemName);
            this.projectIndex = this.expenseProjectIdString.indexOf(itemName);
        } else {
            this.expenseProjectIdLabel.setText(this.expenseProjectIdString.get(index));
            this.projectIndex = index;
        }
    }

    /**
     * Shows the name at the index and records the index. The index must be within
     * locationAreaString.
     */
    public void selectLocationArea(int index) {
        this.typeLocationAreaLabel.setText(this.locationAreaString.get(index));
        this.locationAreaIndex = index;
    }

    /**
     * Same name-or-index rule as selectProjectAtIndex, applied to the location area lists.
     */
    public void selectLocationAreaAtIndex(String itemName, int index) {
        if (itemName != null) {
            this.typeLocationAreaLabel.setText(itemName);
            this.locationAreaIndex = this.locationAreaString.indexOf(itemName);
        } else {
            this.typeLocationAreaLabel.setText(this.locationAreaString.get(index));
            this.locationAreaIndex = index;
        }
    }

    /**
     * The index must be within travelClassString.
     */
    public void selectTravelClass(int index) {
        etTravelClass.setText(travelClassString.get(index));
        this.travelClassIndex = index;
    }

    /**
     * Only called once transportationString has entries, so the index is within it.
     */
    public void selectTravelTransportation(int index) {
        typeTransportationLabel.setText(transportationString.get(index));
        this.transportationIndex = index;
    }

    @Override
    public void setImage(Uri uri, Bitmap bitmap, String photoFilePath, String photoMatchID) {
        super.setImage(uri, bitmap, photoFilePath, photoMatchID);
        if (this.photoDatas != null && this.photoDatas.size() != 0) {
            noAttachmentLabel.setVisibility(View.GONE);
        } else {
            noAttachmentLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPdf(String filePath) {
        super.setPdf(filePath);
        if (this.photoDatas != null && this.photoDatas.size() != 0) {
            noAttachmentLabel.setVisibility(View.GONE);
        } else {
            noAttachmentLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVideo(Uri uri) {
        super.setVideo(uri);
        if (this.photoDatas != null && this.photoDatas.size() != 0) {
            noAttachmentLabel.setVisibility(View.GONE);
        } else {
            noAttachmentLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitForm() {
        super.submitForm();
        String formData = gatherFormData(false);
        submitLeaveForm(formData, this.photoDatas);
    }

    /**
     * Shows a plain list dialog for the tapped field. On a choice it sets the field text and
     * updates the index or state tied to that field. The lists are built in callbackFinished, so
     * this is for use after loading.
     */
    private void showDialogueList(EditText editText) {
        ArrayList<String> itemList = new ArrayList<String>();
        // The leave type keeps this default title; the other fields replace it.
        int dialog_title = R.string.businesstrip_select_transactionID;
        if (editText.getId() == this.typeLeaveLabel.getId()) {
            itemList = travelTypeString;

        } else if (editText.getId() == typeStartAMPMLabel.getId() || editText.getId() == typeEndAMPMLabel.getId()) {
            itemList = AMPM;
            dialog_title = R.string.am_pm;

        } else if (editText.getId() == expenseProjectIdLabel.getId()) {
            itemList = expenseProjectIdString;
            dialog_title = R.string.select_type;
        } else if (editText.getId() == typeOriginLabel.getId()) {
            itemList = this.locationAreaString;
            dialog_title = R.string.select_type;
        } else if (editText.getId() == typeLocationAreaLabel.getId()) {
            itemList = locationAreaString;
            dialog_title = R.string.select_type;
        } else if (editText.getId() == etTravelClass.getId()) {
            itemList = travelClassString;
            dialog_title = R.string.select_type;
        } else if (editText.getId() == this.typeTransportationLabel.getId()) {
            itemList = this.transportationString;
            dialog_title = R.string.select_type;
        }

        // Copies the list into a String array for the dialog items.
        final String[] itemArray = Arrays.copyOf(itemList.toArray(), itemList.toArray().length, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(dialog_title);
        builder.setItems(itemArray, (dialogInterface, typeIndex) -> {

            // The text is set for every field; the branches below add the index or the side
            // effects.
            editText.setText(itemArray[typeIndex]);

            // A change to either half-day updates its own index and requests a new day count.
            if (editText.getId() == typeStartAMPMLabel.getId() || editText.getId() == typeEndAMPMLabel.getId()) {
                if (editText.getId() == typeStartAMPMLabel.getId()) {
                    selectedAMPMStart = typeIndex;
                }
                if (editText.getId() == typeEndAMPMLabel.getId()) {
                    selectedAMPMEnd = typeIndex;
                }

                if (editText.getId() == typeStartAMPMLabel.getId() || editText.getId() == typeEndAMPMLabel.getId()) {

                    onDateSelected();
                }
            } else if (editText.getId() == expenseProjectIdLabel.getId()) {
                selectProjectAtIndex(null, typeIndex);
            } else if (editText.getId() == typeOriginLabel.getId()) {
                // The origin keeps only the chosen name, with no index.
                typeOriginLabel.setText(locationAreaString.get(typeIndex));
            } else if (editText.getId() == typeLocationAreaLabel.getId()) {
                selectLocationArea(typeIndex);
            } else if (editText.getId() == etTravelClass.getId()) {
                selectTravelClass(typeIndex);
            } else if (editText.getId() == this.typeTransportationLabel.getId()) {
                selectTravelTransportation(typeIndex);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Does nothing for null form data. Pictures and videos are taken from the given list, and PDFs
     * only from newPhotoDatas. Posts the form, then uploads the attachments in stages, and finally
     * shows the server's transid and procinfo.
     */
    public void submitLeaveForm(String formData, ArrayList<PhotoData> imageDatas) {
        if (formData == null) {
            return;
        }

        final ArrayList<Uri> imageArray = new ArrayList<>();
        for (PhotoData item : imageDatas) {
            if (item.dataType == PhotoData.PhotoDataType.PICTURE) {
                imageArray.add(item.mUri);
            }
        }

        final ArrayList<Uri> videoArray = new ArrayList<>();
        for (PhotoData item : imageDatas) {
            if (item.dataType == PhotoData.PhotoDataType.VIDEO) {
                videoArray.add(item.videoUri);
            }
        }
        // PDFs come from newPhotoDatas rather than the passed list. Entries without a file path
        // are skipped.
        final ArrayList<File> files = new ArrayList<>();
        if (this.newPhotoDatas != null) {
            for (PhotoData item : this.newPhotoDatas) {
                if (item.dataType == PhotoData.PhotoDataType.PDF && item.filePath != null) {
                    files.add(new File(item.filePath));
                }
            }
        }

        showLoadingDialogue(getResources().getString(R.string.please_wait));

        ZalviriaWebService.sharedInstance(mContext).submitNewTravelForm(NetworkUtil.getServerUrl(getActivity()), formData, new WebServiceListener() {
            @Override
            public void onFailure(Object error) {
                // The form post failed: shows an error and dismisses loading. Nothing is uploaded.
                Util.showDialog(mContext, "", getResources().getString(R.string.failed_post_businesstrip),
                        getResources().getString(R.string.ok), null, null, true);
                loadingDialog.dismiss();

            }

            @Override
            public void onSuccess(Object result) {

                // upload images
                final ZalviriaSubmitTimeTrackResponse zalviriaSubmitTimeTrackResponse = (ZalviriaSubmitTimeTrackResponse) result;
                // Keeps this listener so each upload's success can call it again with the same
                // response, which moves the chain on to the next kind of attachment.
                final WebServiceListener self = this;
                // The server reports success as the text true, compared ignoring case.
                if (zalviriaSubmitTimeTrackResponse.procresult.equalsIgnoreCase("true")) {

                    // After a successful form post, the attachments are uploaded one kind at a
                    // time in the order pictures, then videos, then PDFs. Each finished kind is
                    // cleared and this method runs again to start the next one.
                    if (imageArray.size() > 0) {
                        // For example, with two pictures and one PDF: the pictures upload, the
                        // list is cleared and onSuccess runs again; videos are skipped, the PDF
                        // uploads, and the final dialog appears.
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                        // All pictures go up in one call, for the new taskid, under the Travel
                        // module.
                        ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), zalviriaSubmitTimeTrackResponse.taskid, imageArray,
                                "Travel", new WebServiceListener() {
                                    @Override
                                    public void onFailure(Object error) {
                                        // A failed upload stops the chain with an error. The form
                                        // itself has already been posted by then.
                                        loadingDialog.dismiss();

                                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                                getResources().getString(R.string.ok), null, null, true);

                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        loadingDialog.dismiss();
                                        // Clearing the pictures first makes the next run fall
                                        // through to the later stages. Without it the same
                                        // pictures would upload again.
                                        imageArray.clear();
                                        self.onSuccess(zalviriaSubmitTimeTrackResponse);
                                    }
                                });

                    } else if (videoArray.size() > 0) {
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                        ZalviriaWebService.sharedInstance(mContext).sumbitVideoForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), zalviriaSubmitTimeTrackResponse.taskid, videoArray, "Travel", new WebServiceListener() {
                            @Override
                            public void onFailure(Object error) {
                                loadingDialog.dismiss();
                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                        getResources().getString(R.string.ok), null, null, true);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                loadingDialog.dismiss();
                                // Clearing the videos works the same way, so the next run moves on
                                // to PDFs or to the result.
                                videoArray.clear();
                                self.onSuccess(zalviriaSubmitTimeTrackResponse);

                            }
                        });
                    } else if (files.size() > 0) {
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

                        ZalviriaWebService.sharedInstance(mContext).submitPDFsForTaskID(null, null, NetworkUtil.getServerUrl(getActivity()), zalviriaSubmitTimeTrackResponse.taskid, files, "Travel", new WebServiceListener() {
                            @Override
                            public void onFailure(Object error) {
                                loadingDialog.dismiss();

                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo),
                                        getResources().getString(R.string.ok), null, null, true);

                            }

                            @Override
                            public void onSuccess(Object result) {
                                // PDFs are the last stage, so their success shows the final
                                // result. OK closes the fragment and also clears the shared
                                // AttachmentManager.
                                loadingDialog.dismiss();

                                Util.showDialog(mContext, zalviriaSubmitTimeTrackResponse.transid, zalviriaSubmitTimeTrackResponse.procinfo,
                                        getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                                            @Override
                                            public void onOk() {
                                                baseFragmentListener.closeFragment();
                                                AttachmentManager.getSharedInstance().clearAttachments();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false);


                            }
                        });

                    } else {
                        // Reached with no attachments left, either from the start or after the
                        // picture and video stages. OK only closes the fragment.
                        loadingDialog.dismiss();
                        Util.showDialog(mContext, zalviriaSubmitTimeTrackResponse.transid, zalviriaSubmitTimeTrackResponse.procinfo,
                                getResources().getString(R.string.ok), null, new DialogNotificationListener() {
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
                    // The server refused the form: its procinfo is shown under the failure title.
                    loadingDialog.dismiss();
                    Util.showDialog(mContext, getResources().getString(R.string.failed_post_businesstrip),
                            zalviriaSubmitTimeTrackResponse.procinfo,
                            getResources().getString(R.string.ok), null, null, true);

                }


            }
        });
    }
}
