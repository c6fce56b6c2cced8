/*
 * Hosts the travel request form: it keeps the working list of trip sectors and the ids of removed
 * saved sectors, and answers the fragment's callbacks. Adding, editing or viewing a sector opens
 * TravelPlusAddSectorActivity under request code 414, and the returned sector replaces any entry
 * with the same guid before the fragment redraws the list. Saving or submitting turns the form
 * fields plus one detail row per sector into a JSON payload and sends it with the deleted-sector
 * ids. When the response has data, attached pictures and videos go to the two upload listeners;
 * with no media, a success dialog closes the screen.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWGenericResponseData;
import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseToolbarActivity;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

public class TravelPlusActivity extends BaseToolbarActivity implements TravelPlusActivityFragment.OnFragmentInteractionListener{

    /**
     * Looked up in onCreate from the layout's fragment container; each redraw and quotation update
     * goes through it, so it must be set before any result arrives.
     */
    private TravelPlusActivityFragment fragment;
    @BindView(R.id.toolbar) protected Toolbar toolbar;

    /**
     * Order here is the order of the detail rows in the payload; an edited sector moves to the end
     * because it is removed and then re-added.
     */
    ArrayList<SectorInfo> sectorInfos = new ArrayList<>();
    /**
     * Server location ids of saved sectors the user deleted, sent with each save or submit as a
     * JSON array.
     */
    ArrayList<String> deletedSectors = new ArrayList<>();
    ArrayList<WWWTravelPlusQuotation> quotations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plus);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }
        // The cast requires the fragment in that container to be a TravelPlusActivityFragment; any
        // other type throws ClassCastException.
        fragment = (TravelPlusActivityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_travel_plus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the quotation picker: the chosen quotation and the reason given for a higher
        // one are passed to the fragment; a cancelled result leaves the form unchanged.
        if (requestCode == 434) {
            if (resultCode == Activity.RESULT_OK) {
                WWWTravelPlusQuotation quotation = data.getParcelableExtra("selectedQuotation");
                String higherReason = data.getStringExtra("higherReason");
                fragment.updateQuotation(quotation, higherReason);
            }
        }
        // Result from the add/edit sector screen started by addOrEditSector; cancelling leaves the
        // list as it was.
        if (requestCode == 414) {
            if (resultCode == Activity.RESULT_OK) {
                SectorInfo receivedSectorInfo = data.getParcelableExtra("sector");
                // Guids are compared ignoring case, so an edited sector replaces its old entry
                // instead of duplicating it; with sectors A, B, C and B edited, the list becomes
                // A, C, B'.
                SectorInfo existSectorInfo = selectFirst(sectorInfos, sector -> isSameSectorGuid(receivedSectorInfo, sector));
                if (existSectorInfo != null) {
                    sectorInfos.remove(existSectorInfo);
                    sectorInfos.add(receivedSectorInfo);
                } else {
                    sectorInfos.add(receivedSectorInfo);
                }
                updateView();
            }
        }
    }

    @Override
    public void operationPerformed(String driverOp, SectorInfo sectorInfo) {
        // Any operation other than edit or view, in any letter case, is handled as a delete.
        if (driverOp.equalsIgnoreCase("edit")) {
            addOrEditSector(sectorInfo, false);
        } else if (driverOp.equalsIgnoreCase("view")) {
            addOrEditSector(sectorInfo, true);
        } else {
            // Only sectors with an existing location id need to be deleted on the server; sectors
            // added in this session are simply dropped from the list.
            if (sectorInfo.getExistingTravelLocationId() != null) {
                deletedSectors.add(sectorInfo.getExistingTravelLocationId());
            }
            // List.remove matches with equals, so the object passed in should be one taken from
            // sectorInfos.
            sectorInfos.remove(sectorInfo);
            updateView();
        }
    }
    @Override
    public void updateSectors(ArrayList<SectorInfo> sectorInfos) {
        // Keeps the caller's list object rather than a copy, so the fragment and the activity
        // share one ArrayList afterwards.
        this.sectorInfos = sectorInfos;
    }

    public void updateView() {
        fragment.updateSectorView(sectorInfos);
    }

    /**
     * Static so it can be passed as a dialog's dismiss action.
     */
    public static void finishActivity(TravelPlusActivity activity) {
        activity.finish();
    }

    /**
     * Returns true when the guids match ignoring case; excludeCheck must have a non-null guid or
     * this throws NullPointerException.
     */
    public static Boolean isSameSectorGuid(SectorInfo sectorInfo, SectorInfo excludeCheck) {
        return excludeCheck.getGuid().equalsIgnoreCase(sectorInfo.getGuid());
    }

    @Override
    public void addSectorClicked() {
        // A null sector opens the add screen with no existing data, in edit mode.
        addOrEditSector(null, false);
    }

    /**
     * viewOnly is only put on the intent for an existing sector; a new sector always opens
     * editable. The result returns to onActivityResult under code 414.
     */
    public void addOrEditSector(SectorInfo sectorInfo, boolean viewOnly) {
        Intent intent = new Intent(TravelPlusActivity.this, TravelPlusAddSectorActivity.class);
        if (sectorInfo != null) {
            intent.putExtra("existingSectorInfo", sectorInfo);
            intent.putExtra("viewOnly", viewOnly);
        }
        startActivityForResult(intent, 414);
    }

    /**
     * Save and submit differ only in the flag given to processItem, false here and true in
     * submitItem; the flag is passed to submitTravelPlus and picks the success text.
     */
    @Override
    public void saveItem(String travelId, String travelNo, String employeeId, String workMobile, String workEmail, String costCenter, String jobGrade, String travelType, String nameOnPassport, String nationalId, String expiryDate, String issueDate, String nationality, String dob, String airlineAlliance, String extraInfo, String project, String estimatedCost, String cashAdvance, String remarks, ArrayList<PhotoData> pictures) {
        processItem(travelId, travelNo, employeeId, workMobile, workEmail, costCenter, jobGrade, travelType, nameOnPassport, nationalId, expiryDate, issueDate, nationality, dob, airlineAlliance, extraInfo, project, estimatedCost, cashAdvance, remarks, pictures, false);
    }

    @Override
    public void submitItem(String travelId, String travelNo, String employeeId, String workMobile, String workEmail, String costCenter, String jobGrade, String travelType, String nameOnPassport, String nationalId, String expiryDate, String issueDate, String nationality, String dob, String airlineAlliance, String extraInfo, String project, String estimatedCost, String cashAdvance, String remarks, ArrayList<PhotoData> pictures) {
        processItem(travelId, travelNo, employeeId, workMobile, workEmail, costCenter, jobGrade, travelType, nameOnPassport, nationalId, expiryDate, issueDate, nationality, dob, airlineAlliance, extraInfo, project, estimatedCost, cashAdvance, remarks, pictures, true);
    }

    /**
     * Builds the same JSON as a save, using the current sector list, without sending anything.
     */
    @Override
    public String gatherFormData(String travelId, String travelNo, String employeeId, String workMobile, String workEmail, String costCenter, String jobGrade, String travelType, String nameOnPassport, String nationalId, String expiryDate, String issueDate, String nationality, String dob, String airlineAlliance, String extraInfo, String project, String estimatedCost, String cashAdvance, String remarks) {
        return jsonPayload(travelId, travelNo, employeeId, workMobile, workEmail, costCenter, jobGrade, travelType, nameOnPassport, nationalId, expiryDate, issueDate, nationality, dob, airlineAlliance, extraInfo, project, estimatedCost, cashAdvance, remarks);
    }
    /**
     * At least one sector is required; with an empty list an alert is shown and no request is
     * made.
     */
    public void processItem(String travelId, String travelNo, String employeeId, String workMobile, String workEmail, String costCenter, String jobGrade, String travelType, String nameOnPassport, String nationalId, String expiryDate, String issueDate, String nationality, String dob, String airlineAlliance, String extraInfo, String project, String estimatedCost, String cashAdvance, String remarks, ArrayList<PhotoData> pictures, boolean savePhoto) {

        if (sectorInfos.size() <= 0) {
            Dialog dialog = DialogUtil.getDefaultAlertDialog(this, null, "Please add a sector.", R.string.general_close, null);
            dialog.show();
            return;
        }

        // The loading dialog stays up until the response or the error arrives.
        showLoadingDialogue();
        String jsonPayload = jsonPayload(travelId, travelNo, employeeId, workMobile, workEmail, costCenter, jobGrade, travelType, nameOnPassport, nationalId, expiryDate, issueDate, nationality, dob, airlineAlliance, extraInfo, project, estimatedCost, cashAdvance, remarks);
        // An empty deleted list is sent as [].
        String delete = new JSONArray(deletedSectors).toString();
        // response.second is cast to WWWGenericResponse; when its data is null the dialog is
        // dismissed and the user stays on the form.
        ZalviriaWebService.manager(this).submitTravelPlus(jsonPayload, savePhoto, delete).subscribe(response -> {
            loadingDialog.dismiss();
            WWWGenericResponse object = (WWWGenericResponse) response.second;
            WWWGenericResponseData responseData = object.getData();
            if (responseData != null) {
                ArrayList<Uri> images = new ArrayList<>();
                // Pictures add their mUri and videos their videoUri; entries of any other type are
                // skipped.
                for (PhotoData information: pictures) {
                    if (information.dataType == PhotoData.PhotoDataType.PICTURE) images.add(information.mUri);
                }
                ArrayList<Uri> videos = new ArrayList<>();
                for (PhotoData information: pictures) {
                    if (information.dataType == PhotoData.PhotoDataType.VIDEO) videos.add(information.videoUri);
                }
                // With media attached the success dialog is left to the upload listeners; one
                // picture and no videos starts only the photo upload.
                if (images.size() > 0 || videos.size() > 0) {
                    submitPhotos(images, videos, responseData);
                } else {
                    // savePhoto true means a submit, false a save.
                    String newSubject = savePhoto ? "Submitted successfully!" : "Saved successfully!";
                    Dialog successAlert = DialogUtil.getDefaultAlertDialog(TravelPlusActivity.this, responseData.getTravelno(), newSubject, R.string.general_close, false, () -> finishActivity(this));
                    successAlert.show();
                }
            }
        }, error -> loadingDialog.dismiss());
    }

    /**
     * Photos and videos go in two separate uploads, both keyed by the returned travel id and
     * tagged "travel"; each listener shows its own success dialog and finishes the activity.
     */
    public void submitPhotos(ArrayList<Uri> images, ArrayList<Uri> videos, WWWGenericResponseData responseData) {
        if (images.size() > 0) {
            showLoadingDialogue();
            ZalviriaWebService.sharedInstance(this).submitPhotoForTaskID(responseData.getTravelid(), null, NetworkUtil.getServerUrl(this), null, images, "travel", new TravelPlusPhotoUploadListener(this, responseData));
        } else {
            // With no pictures, a loading dialog still showing is closed here before a video
            // upload, if any, opens a new one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        if (videos.size() > 0) {
            showLoadingDialogue();
            ZalviriaWebService.sharedInstance(this).sumbitVideoForTaskID(responseData.getTravelid(), null, NetworkUtil.getServerUrl(this), null, videos, "travel", new TravelPlusVideoUploadListener(this, responseData));
        }
    }

    /**
     * Builds {"main":[form fields], "detail":[one object per sector]} and turns it into a string
     * with org.json.
     */
    public String jsonPayload(String travelId, String travelNo, String employeeId, String workMobile, String workEmail, String costCenter, String jobGrade, String travelType, String nameOnPassport, String nationalId, String expiryDate, String issueDate, String nationality, String dob, String airlineAlliance, String extraInfo, String project, String estimatedCost, String cashAdvance, String remarks) {
        HashMap<String, ArrayList<HashMap<String, Object>>> jsonFile = new HashMap<>();
        HashMap<String, Object> mainDictionary = new HashMap<>();
        mainDictionary.put("travelid", travelId);
        mainDictionary.put("travelno", travelNo);
        mainDictionary.put("traveltype", travelType);
        mainDictionary.put("employeeid", employeeId);
        mainDictionary.put("passport_name", nameOnPassport);
        mainDictionary.put("passportexpiry", expiryDate);
        mainDictionary.put("passport_issuedate", issueDate);
        mainDictionary.put("airline_no", airlineAlliance);
        mainDictionary.put("dob", dob);
        mainDictionary.put("nation", nationality);
        mainDictionary.put("nationalid", nationalId);
        mainDictionary.put("workmobile", workMobile);
        mainDictionary.put("workemail", workEmail);
        mainDictionary.put("projectid", project);
        mainDictionary.put("cashadvance", cashAdvance);
        mainDictionary.put("estcost", estimatedCost);
        mainDictionary.put("costcenter", costCenter);
        mainDictionary.put("jobgrade", jobGrade);
        mainDictionary.put("notes", remarks);

        ArrayList<HashMap<String, Object>> mainArray = new ArrayList<>();
        mainArray.add(mainDictionary);
        jsonFile.put("main", mainArray);

        ArrayList<HashMap<String, Object>> detailArray = new ArrayList<>();

        for (SectorInfo sector : sectorInfos) {
            // A sector without a valid existing id gets a new random UUID on every call, so two
            // calls give such sectors different ids.
            String travelLocationId = UUID.randomUUID().toString();
            if (NetworkUtil.isValidString(sector.getExistingTravelLocationId())) {
                travelLocationId = sector.getExistingTravelLocationId();
            }

            String from_country = sector.getDepartureInfo().getCountry();
            String from_city = sector.getDepartureInfo().getCity();
            String from_location = sector.getDepartureInfo().getLocation();
            String from_date = sector.getDepartureInfo().getDate();
            String from_time = sector.getDepartureInfo().getTime();
            String to_country = sector.getArrivalInfo().getCountry();
            String to_city = sector.getArrivalInfo().getCity();
            String to_location = sector.getArrivalInfo().getLocation();
            String to_date = sector.getArrivalInfo().getDate();
            String to_time = sector.getArrivalInfo().getTime();
            String accommodation = sector.getAccommodation();
            // The car rental flag is sent as the string "1" or "0".
            String carRental = sector.isCarRental() ? "1" : "0";
            // "Not Specified" in any letter case is sent as an empty string; other values are sent
            // unchanged.
            String medical = sector.getPreTravelMedical().equalsIgnoreCase("Not Specified") ? "" : sector.getPreTravelMedical();
            String threatAssessment = sector.getThreatAssessment().equalsIgnoreCase("Not Specified") ? "" : sector.getThreatAssessment();
            String transport = sector.getModeOfTransport();

            HashMap<String, Object> detailDict = new HashMap<String, Object>();
            detailDict.put("travel_location_id", travelLocationId);
            detailDict.put("fr_country",from_country);
            detailDict.put("fr_city",from_city);
            detailDict.put("fr_location",from_location);
            // Departure date and time are sent under enddate and depaturetime, arrival under
            // startdate and arrivaltime.
            detailDict.put("enddate",from_date);
            detailDict.put("depaturetime",from_time);
            detailDict.put("country",to_country);
            detailDict.put("city",to_city);
            detailDict.put("location",to_location);
            detailDict.put("startdate",to_date);
            detailDict.put("arrivaltime",to_time);
            detailDict.put("accommodation",accommodation);
            detailDict.put("iscarrental",carRental);
            detailDict.put("medical",medical);
            detailDict.put("security",threatAssessment);
            detailDict.put("transport",transport);

            detailArray.add(detailDict);
        }

        jsonFile.put("detail", detailArray);

        JSONObject jsonObject = new JSONObject(jsonFile);
        return jsonObject.toString();
    }

    /**
     * Linear scan that returns the first element the predicate accepts, or null when none does or
     * the list is empty.
     */
    public <T> T selectFirst(ArrayList<T> array, Func1<T, Boolean> predicate) {
        for (T element : array) {
            if (predicate.call(element)) {
                return element;
            }
        }
        return null;
    }
}
