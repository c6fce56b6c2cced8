/*
 * Collects one trip sector and hands it back to the caller. onCreate fills the form from an
 * existing sector if one is passed, shows each leg's state and starts loading the location lists.
 * Each leg is edited in TravelPlusAddSectorWayActivity, with DEPARTURE or ARRIVAL as the request
 * code, and onActivityResult stores whatever leg comes back. addSector accepts the sector only
 * when both legs are present. locationData stays null until the web call answers; until then the
 * medical and threat pickers do nothing and no country list is passed to the leg screen.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zalviria.networklib.models.WWWTravelPlusLocationData;
import com.zalviria.networklib.models.WWWTuple;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseToolbarActivity;
import com.zalviria.zalviria_android.databinding.ContentTravelPlusAddSectorBinding;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Adds or edits one sector of a trip: its departure and arrival legs (each entered in
 * TravelPlusAddSectorWayActivity), accommodation, car rental, pre-travel medical, threat
 * assessment and mode of transport. Started for request 414 with the optional extras
 * "existingSectorInfo" and "viewOnly"; returns the sector under "sector" with RESULT_OK. An edited
 * sector keeps its guid and server id, so the caller replaces it.
 */
public class TravelPlusAddSectorActivity extends BaseToolbarActivity {

    /**
     * DEPARTURE and ARRIVAL also serve as request codes for the leg screen, so onActivityResult
     * can tell which leg answered.
     */
    private static final int DEPARTURE = 1;
    private static final int ARRIVAL = 2;
    /**
     * The default shown in the medical and threat fields; an existing sector's own values replace
     * it.
     */
    private static final String NOT_SPECIFIED = "Not Specified";

    private ContentTravelPlusAddSectorBinding content;
    private SectorInfo existingSectorInfo;
    private boolean viewOnly;
    private SectorWayInfo departureInfo;
    private SectorWayInfo arrivalInfo;
    /**
     * Null until getTravelPlusLocationData answers, and it stays null if that call fails.
     */
    private WWWTravelPlusLocationData locationData;

    /** The medical, security and country lists of the sector pickers. */
    public static void handleLocationDataLoaded(TravelPlusAddSectorActivity activity, WWWTravelPlusLocationData data) {
        // The static handlers take the activity as an argument; this one only stores the lists,
        // which the pickers and editWay read later.
        activity.locationData = data;
    }

    public static void handleLoadDataError(TravelPlusAddSectorActivity activity, Throwable throwable) {
        DialogUtil.getDefaultAlertDialog(activity, null, "The location lists could not be loaded.", R.string.general_close, null).show();
    }

    public static boolean handleMedicalTouch(TravelPlusAddSectorActivity activity, View view, MotionEvent event) {
        // The list opens on finger up only, and only once the lists have arrived.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && activity.locationData != null) {
            activity.showList(activity.content.etMedical, activity.locationData.getMedical());
        }
        // Returning false leaves the touch unconsumed, so the field still runs its own touch
        // handling.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_plus_add_sector);
        // The toolbar must be the support action bar before getSupportActionBar can return it.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }
        // Inflates the form straight into the R.id.content container and attaches it there.
        content = ContentTravelPlusAddSectorBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.content), true);

        existingSectorInfo = getIntent().getParcelableExtra("existingSectorInfo");
        viewOnly = getIntent().getBooleanExtra("viewOnly", false);
        content.etMedical.setText(NOT_SPECIFIED);
        content.etThreatAssessment.setText(NOT_SPECIFIED);
        // An edited sector restores its legs along with every field, so showWayInfo below shows
        // them as already entered.
        if (existingSectorInfo != null) {
            departureInfo = existingSectorInfo.getDepartureInfo();
            arrivalInfo = existingSectorInfo.getArrivalInfo();
            content.etAccommodation.setText(existingSectorInfo.getAccommodation());
            content.toggleCarRental.setChecked(existingSectorInfo.isCarRental());
            content.etMedical.setText(existingSectorInfo.getPreTravelMedical());
            content.etThreatAssessment.setText(existingSectorInfo.getThreatAssessment());
            content.etModeTransport.setText(existingSectorInfo.getModeOfTransport());
        }
        showWayInfo();

        content.btnAddSectorDeparture.setOnClickListener(v -> editWay(DEPARTURE));
        content.btnChangeDepartureInfo.setOnClickListener(v -> editWay(DEPARTURE));
        content.btnAddSectorArrival.setOnClickListener(v -> editWay(ARRIVAL));
        content.btnChangeArrivalInfo.setOnClickListener(v -> editWay(ARRIVAL));
        content.etMedical.setOnTouchListener((v, e) -> handleMedicalTouch(this, v, e));
        // Works like handleMedicalTouch but with the security list.
        content.etThreatAssessment.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_UP && locationData != null) {
                showList(content.etThreatAssessment, locationData.getSecurity());
            }
            return false;
        });
        content.btAddSector.setOnClickListener(v -> addSector());

        // In view-only mode the leg buttons still open the leg screen, but viewOnly is passed on
        // to it. Here the save button is hidden and every field is disabled.
        if (viewOnly) {
            content.btAddSector.setVisibility(View.GONE);
            content.etAccommodation.setEnabled(false);
            content.toggleCarRental.setEnabled(false);
            content.etMedical.setEnabled(false);
            content.etThreatAssessment.setEnabled(false);
            content.etModeTransport.setEnabled(false);
        }

        ZalviriaWebService.manager(this).getTravelPlusLocationData()
                .subscribe(data -> handleLocationDataLoaded(this, data), error -> handleLoadDataError(this, error));
    }

    private void showList(EditText field, ArrayList<WWWTuple> tuples) {
        // Nothing opens in view-only mode or for a missing list. The picker's title is the field's
        // hint, or empty if the field has none.
        if (viewOnly || tuples == null) return;
        Util.showDialogSelector(this, field, names(tuples), field.getHint() == null ? "" : field.getHint().toString());
    }

    private static ArrayList<String> names(ArrayList<WWWTuple> tuples) {
        ArrayList<String> names = new ArrayList<>();
        // A null list gives an empty list of names.
        if (tuples != null) {
            for (WWWTuple tuple : tuples) names.add(tuple.getName());
        }
        return names;
    }

    /** Opens a leg; the country list is the departure or the arrival countries. */
    private void editWay(int way) {
        Intent intent = new Intent(this, TravelPlusAddSectorWayActivity.class);
        intent.putExtra("infoType", way == DEPARTURE ? SectorWayInfo.InfoType.DEPARTURE : SectorWayInfo.InfoType.ARRIVAL);
        // Passes the current leg, which is null when the leg hasn't been entered, so the leg
        // screen can open empty or prefilled.
        intent.putExtra("sectorWayInfo", way == DEPARTURE ? departureInfo : arrivalInfo);
        intent.putExtra("viewOnly", viewOnly);
        // Before the location lists load, no countryList extra is sent at all.
        if (locationData != null) {
            intent.putStringArrayListExtra("countryList", names(way == DEPARTURE ? locationData.getFr_country() : locationData.getCountry()));
        }
        startActivityForResult(intent, way);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled leg screen, or one that returns no data, keeps the leg already stored.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // If the result has no sectorWayInfo extra, this is null and the leg goes back to "not
        // entered".
        SectorWayInfo wayInfo = data.getParcelableExtra("sectorWayInfo");
        if (requestCode == DEPARTURE) {
            departureInfo = wayInfo;
        } else if (requestCode == ARRIVAL) {
            arrivalInfo = wayInfo;
        }
        showWayInfo();
    }

    /** A leg not entered yet shows its add button; an entered one its summary and change button. */
    private void showWayInfo() {
        content.btnAddSectorDeparture.setVisibility(departureInfo == null ? View.VISIBLE : View.GONE);
        content.btnChangeDepartureInfo.setVisibility(departureInfo == null ? View.GONE : View.VISIBLE);
        content.btnAddSectorArrival.setVisibility(arrivalInfo == null ? View.VISIBLE : View.GONE);
        content.btnChangeArrivalInfo.setVisibility(arrivalInfo == null ? View.GONE : View.VISIBLE);
        if (departureInfo != null) {
            content.txtDepartureCountry.setText(departureInfo.getCountry());
            // For example, city "Paris" and location "CDG" show as "Paris - CDG".
            content.txtDepartureCityLocation.setText(departureInfo.getCity() + " - " + departureInfo.getLocation());
            content.txtDepartureDateTime.setText(departureInfo.getDate() + " - " + departureInfo.getTime());
        }
        if (arrivalInfo != null) {
            content.txtArrivalCountry.setText(arrivalInfo.getCountry());
            content.txtArrivalCityLocation.setText(arrivalInfo.getCity() + " - " + arrivalInfo.getLocation());
            content.txtArrivalDateTime.setText(arrivalInfo.getDate() + " - " + arrivalInfo.getTime());
        }
    }

    public void addSector() {
        // The departure leg is checked first, so with both legs missing only the departure message
        // appears.
        if (departureInfo == null) {
            DialogUtil.getDefaultAlertDialog(this, null, "please add the departure information", R.string.general_close, null).show();
            return;
        }
        if (arrivalInfo == null) {
            DialogUtil.getDefaultAlertDialog(this, null, "please add the arrival information", R.string.general_close, null).show();
            return;
        }
        // An edit reuses the sector's guid and server id, so the caller can match it. A new sector
        // gets a random UUID and a null server id.
        String guid = existingSectorInfo != null ? existingSectorInfo.getGuid() : UUID.randomUUID().toString();
        String travelLocationId = existingSectorInfo != null ? existingSectorInfo.getExistingTravelLocationId() : null;
        SectorInfo sector = new SectorInfo(departureInfo, arrivalInfo, content.etAccommodation.getText().toString(),
                content.toggleCarRental.isChecked(), content.etMedical.getText().toString(),
                content.etThreatAssessment.getText().toString(), content.etModeTransport.getText().toString(),
                guid, travelLocationId);
        Intent result = new Intent();
        result.putExtra("sector", sector);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
