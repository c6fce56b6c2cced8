/*
 * Gives typed access to the views of the content_travel_plus_add_sector layout, whose root is a
 * ScrollView. The inflate overloads inflate that layout and then pass the root to bind. bind looks
 * up every required child by id in a fixed order and stops at the first one that is missing. The
 * private constructor only stores what bind found, so a returned instance always has all 27 view
 * fields non-null. No state is shared between instances; each call to inflate or bind creates a
 * new set of references over whatever view tree it was given.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.zalviria_android.R;

/**
 * Holds final references into one inflated view tree; the fields can only be filled by bind, so an
 * instance cannot exist with a missing view.
 */
public final class ContentTravelPlusAddSectorBinding {
  /**
   * The same object as contentTravelPlusAddSector, kept under its own name so getRoot can return
   * it with the ScrollView type.
   */
  private final android.widget.ScrollView rootView;

  public final androidx.appcompat.widget.AppCompatButton btAddSector;

  public final androidx.appcompat.widget.AppCompatButton btnAddSectorArrival;

  public final androidx.appcompat.widget.AppCompatButton btnAddSectorDeparture;

  public final android.widget.Button btnChangeArrivalInfo;

  public final android.widget.Button btnChangeDepartureInfo;

  public final android.widget.RelativeLayout containerArrivalInfo;

  public final android.widget.LinearLayout containerBtn;

  public final android.widget.RelativeLayout containerDepartureInfo;

  /**
   * Not found by id: bind casts the root itself to fill this field, so it is always the same
   * ScrollView that getRoot returns.
   */
  public final android.widget.ScrollView contentTravelPlusAddSector;

  public final com.google.android.material.textfield.TextInputEditText etAccommodation;

  public final com.google.android.material.textfield.TextInputEditText etMedical;

  public final com.google.android.material.textfield.TextInputEditText etModeTransport;

  public final com.google.android.material.textfield.TextInputEditText etThreatAssessment;

  public final com.google.android.material.textfield.TextInputLayout tiAccommodation;

  public final com.google.android.material.textfield.TextInputLayout tiMedical;

  public final com.google.android.material.textfield.TextInputLayout tiModeTransport;

  public final com.google.android.material.textfield.TextInputLayout tiThreatAssessment;

  public final android.widget.ToggleButton toggleCarRental;

  public final android.widget.TextView txtArrivalCityLocation;

  public final android.widget.TextView txtArrivalCountry;

  public final android.widget.TextView txtArrivalDateTime;

  public final android.widget.TextView txtArrivalTitle;

  public final android.widget.TextView txtDepartureCityLocation;

  public final android.widget.TextView txtDepartureCountry;

  public final android.widget.TextView txtDepartureDateTime;

  public final android.widget.TextView txtDepartureTitle;

  private ContentTravelPlusAddSectorBinding(android.widget.ScrollView rootView,
      androidx.appcompat.widget.AppCompatButton btAddSector,
      androidx.appcompat.widget.AppCompatButton btnAddSectorArrival,
      androidx.appcompat.widget.AppCompatButton btnAddSectorDeparture,
      android.widget.Button btnChangeArrivalInfo,
      android.widget.Button btnChangeDepartureInfo,
      android.widget.RelativeLayout containerArrivalInfo,
      android.widget.LinearLayout containerBtn,
      android.widget.RelativeLayout containerDepartureInfo,
      android.widget.ScrollView contentTravelPlusAddSector,
      com.google.android.material.textfield.TextInputEditText etAccommodation,
      com.google.android.material.textfield.TextInputEditText etMedical,
      com.google.android.material.textfield.TextInputEditText etModeTransport,
      com.google.android.material.textfield.TextInputEditText etThreatAssessment,
      com.google.android.material.textfield.TextInputLayout tiAccommodation,
      com.google.android.material.textfield.TextInputLayout tiMedical,
      com.google.android.material.textfield.TextInputLayout tiModeTransport,
      com.google.android.material.textfield.TextInputLayout tiThreatAssessment,
      android.widget.ToggleButton toggleCarRental, android.widget.TextView txtArrivalCityLocation,
      android.widget.TextView txtArrivalCountry, android.widget.TextView txtArrivalDateTime,
      android.widget.TextView txtArrivalTitle, android.widget.TextView txtDepartureCityLocation,
      android.widget.TextView txtDepartureCountry, android.widget.TextView txtDepartureDateTime,
      android.widget.TextView txtDepartureTitle) {
    this.rootView = rootView;
    this.btAddSector = btAddSector;
    this.btnAddSectorArrival = btnAddSectorArrival;
    this.btnAddSectorDeparture = btnAddSectorDeparture;
    this.btnChangeArrivalInfo = btnChangeArrivalInfo;
    this.btnChangeDepartureInfo = btnChangeDepartureInfo;
    this.containerArrivalInfo = containerArrivalInfo;
    this.containerBtn = containerBtn;
    this.containerDepartureInfo = containerDepartureInfo;
    this.contentTravelPlusAddSector = contentTravelPlusAddSector;
    this.etAccommodation = etAccommodation;
    this.etMedical = etMedical;
    this.etModeTransport = etModeTransport;
    this.etThreatAssessment = etThreatAssessment;
    this.tiAccommodation = tiAccommodation;
    this.tiMedical = tiMedical;
    this.tiModeTransport = tiModeTransport;
    this.tiThreatAssessment = tiThreatAssessment;
    this.toggleCarRental = toggleCarRental;
    this.txtArrivalCityLocation = txtArrivalCityLocation;
    this.txtArrivalCountry = txtArrivalCountry;
    this.txtArrivalDateTime = txtArrivalDateTime;
    this.txtArrivalTitle = txtArrivalTitle;
    this.txtDepartureCityLocation = txtDepartureCityLocation;
    this.txtDepartureCountry = txtDepartureCountry;
    this.txtDepartureDateTime = txtDepartureDateTime;
    this.txtDepartureTitle = txtDepartureTitle;
  }

  /**
   * Returns the layout's root rather than any parent it was attached to, which makes it the view
   * to hand to setContentView or to return from a fragment.
   */
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, so any params set on it in the
   * layout file are not applied until it is added somewhere.
   */
  public static ContentTravelPlusAddSectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at the
   * addView call.
   */
  public static ContentTravelPlusAddSectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the method
    // still gets back the layout root and not the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.content_travel_plus_add_sector, parent, false);
    // The root is added as the parent's last child, after it has been inflated with that parent's
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found below rootView,
   * and ClassCastException if a found view or the root has a different type than the field
   * expects.
   */
  public static ContentTravelPlusAddSectorBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A labeled block: every break skips the constructor call and falls through to the error path
    // below, with id still holding the id that failed.
    missingId: {
      // The order of these assignments decides which id the error names. If both et_medical and
      // ti_medical were missing, the message would name et_medical, because it is checked first.
      id = R.id.bt_add_sector;
      // findChildViewById searches the children below rootView and returns null if nothing has the
      // id. The cast then fixes the type the layout must declare for that id.
      androidx.appcompat.widget.AppCompatButton btAddSector = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAddSector == null) {
        break missingId;
      }

      id = R.id.btn_add_sector_arrival;
      androidx.appcompat.widget.AppCompatButton btnAddSectorArrival = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSectorArrival == null) {
        break missingId;
      }

      id = R.id.btn_add_sector_departure;
      androidx.appcompat.widget.AppCompatButton btnAddSectorDeparture = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSectorDeparture == null) {
        break missingId;
      }

      id = R.id.btn_change_arrival_info;
      android.widget.Button btnChangeArrivalInfo = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeArrivalInfo == null) {
        break missingId;
      }

      id = R.id.btn_change_departure_info;
      android.widget.Button btnChangeDepartureInfo = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDepartureInfo == null) {
        break missingId;
      }

      id = R.id.container_arrival_info;
      android.widget.RelativeLayout containerArrivalInfo = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerArrivalInfo == null) {
        break missingId;
      }

      id = R.id.container_btn;
      android.widget.LinearLayout containerBtn = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.container_departure_info;
      android.widget.RelativeLayout containerDepartureInfo = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDepartureInfo == null) {
        break missingId;
      }

      // The root needs no lookup and does not change id, so if it is not a ScrollView this cast
      // throws ClassCastException rather than the missing-view error.
      android.widget.ScrollView contentTravelPlusAddSector = (android.widget.ScrollView) rootView;

      id = R.id.et_accommodation;
      com.google.android.material.textfield.TextInputEditText etAccommodation = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccommodation == null) {
        break missingId;
      }

      id = R.id.et_medical;
      com.google.android.material.textfield.TextInputEditText etMedical = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMedical == null) {
        break missingId;
      }

      id = R.id.et_mode_transport;
      com.google.android.material.textfield.TextInputEditText etModeTransport = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etModeTransport == null) {
        break missingId;
      }

      id = R.id.et_threat_assessment;
      com.google.android.material.textfield.TextInputEditText etThreatAssessment = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etThreatAssessment == null) {
        break missingId;
      }

      id = R.id.ti_accommodation;
      com.google.android.material.textfield.TextInputLayout tiAccommodation = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiAccommodation == null) {
        break missingId;
      }

      id = R.id.ti_medical;
      com.google.android.material.textfield.TextInputLayout tiMedical = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiMedical == null) {
        break missingId;
      }

      id = R.id.ti_mode_transport;
      com.google.android.material.textfield.TextInputLayout tiModeTransport = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiModeTransport == null) {
        break missingId;
      }

      id = R.id.ti_threat_assessment;
      com.google.android.material.textfield.TextInputLayout tiThreatAssessment = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiThreatAssessment == null) {
        break missingId;
      }

      id = R.id.toggle_car_rental;
      android.widget.ToggleButton toggleCarRental = (android.widget.ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleCarRental == null) {
        break missingId;
      }

      id = R.id.txt_arrival_city_location;
      android.widget.TextView txtArrivalCityLocation = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalCityLocation == null) {
        break missingId;
      }

      id = R.id.txt_arrival_country;
      android.widget.TextView txtArrivalCountry = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalCountry == null) {
        break missingId;
      }

      id = R.id.txt_arrival_date_time;
      android.widget.TextView txtArrivalDateTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalDateTime == null) {
        break missingId;
      }

      id = R.id.txt_arrival_title;
      android.widget.TextView txtArrivalTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalTitle == null) {
        break missingId;
      }

      id = R.id.txt_departure_city_location;
      android.widget.TextView txtDepartureCityLocation = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureCityLocation == null) {
        break missingId;
      }

      id = R.id.txt_departure_country;
      android.widget.TextView txtDepartureCountry = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureCountry == null) {
        break missingId;
      }

      id = R.id.txt_departure_date_time;
      android.widget.TextView txtDepartureDateTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureDateTime == null) {
        break missingId;
      }

      id = R.id.txt_departure_title;
      android.widget.TextView txtDepartureTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTitle == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups returned non-null. The root is cast a second time
      // for the private rootView field.
      return new ContentTravelPlusAddSectorBinding((android.widget.ScrollView) rootView, btAddSector,
          btnAddSectorArrival, btnAddSectorDeparture, btnChangeArrivalInfo, btnChangeDepartureInfo,
          containerArrivalInfo, containerBtn, containerDepartureInfo, contentTravelPlusAddSector,
          etAccommodation, etMedical, etModeTransport, etThreatAssessment, tiAccommodation,
          tiMedical, tiModeTransport, tiThreatAssessment, toggleCarRental, txtArrivalCityLocation,
          txtArrivalCountry, txtArrivalDateTime, txtArrivalTitle, txtDepartureCityLocation,
          txtDepartureCountry, txtDepartureDateTime, txtDepartureTitle);
    }
    // id is the last value assigned before the break, which is the view that was not found. For
    // example, if txt_arrival_country is absent, getResourceName returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches a broader exception
    // type must account for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
