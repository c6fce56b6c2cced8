/*
 * Wraps the sector info cell layout, whose root is a SectorInfoCellView, and holds typed
 * references to its bottom wrapper, delete and edit buttons, travel type image, and the departure
 * and arrival country, city and date-time texts. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * every child once and hands the results to the private constructor. Lookup stops at the first
 * absent id and throws, so a returned binding never has a null field.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.travelplus.SectorInfoCellView;

public final class ViewSectorInfoCellBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as the cell view so callers
   * need no cast.
   */
  @NonNull
  private final SectorInfoCellView rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView imgTravelType;

  @NonNull
  public final TextView txtArrivalCityLocation;

  @NonNull
  public final TextView txtArrivalCountry;

  @NonNull
  public final TextView txtArrivalDateTime;

  @NonNull
  public final TextView txtDepartureCityLocation;

  @NonNull
  public final TextView txtDepartureCountry;

  @NonNull
  public final TextView txtDepartureDateTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once to
   * a non-null view.
   */
  private ViewSectorInfoCellBinding(@NonNull SectorInfoCellView rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button btnDelete, @NonNull Button btnEdit,
      @NonNull ImageView imgTravelType, @NonNull TextView txtArrivalCityLocation,
      @NonNull TextView txtArrivalCountry, @NonNull TextView txtArrivalDateTime,
      @NonNull TextView txtDepartureCityLocation, @NonNull TextView txtDepartureCountry,
      @NonNull TextView txtDepartureDateTime) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgTravelType = imgTravelType;
    this.txtArrivalCityLocation = txtArrivalCityLocation;
    this.txtArrivalCountry = txtArrivalCountry;
    this.txtArrivalDateTime = txtArrivalDateTime;
    this.txtDepartureCityLocation = txtDepartureCityLocation;
    this.txtDepartureCountry = txtDepartureCountry;
    this.txtDepartureDateTime = txtDepartureDateTime;
  }

  @Override
  @NonNull
  public SectorInfoCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectorInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
   * layout parameters. Attaching happens afterwards through addView, which needs parent to be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewSectorInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sector_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectorInfoCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are looked up in a fixed order, and id is overwritten before each lookup. For
    // example, if bottom_wrapper and btn_delete are found but btn_edit is not, the break leaves id
    // at R.id.btn_edit, the message names that id, and the later seven views are never searched.
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_travel_type;
      ImageView imgTravelType = ViewBindings.findChildViewById(rootView, id);
      if (imgTravelType == null) {
        break missingId;
      }

      id = R.id.txt_arrival_city_location;
      TextView txtArrivalCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalCityLocation == null) {
        break missingId;
      }

      id = R.id.txt_arrival_country;
      TextView txtArrivalCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalCountry == null) {
        break missingId;
      }

      id = R.id.txt_arrival_date_time;
      TextView txtArrivalDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalDateTime == null) {
        break missingId;
      }

      id = R.id.txt_departure_city_location;
      TextView txtDepartureCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureCityLocation == null) {
        break missingId;
      }

      id = R.id.txt_departure_country;
      TextView txtDepartureCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureCountry == null) {
        break missingId;
      }

      id = R.id.txt_departure_date_time;
      TextView txtDepartureDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureDateTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // SectorInfoCellView, even if every child was found.
      return new ViewSectorInfoCellBinding((SectorInfoCellView) rootView, bottomWrapper, btnDelete,
          btnEdit, imgTravelType, txtArrivalCityLocation, txtArrivalCountry, txtArrivalDateTime,
          txtDepartureCityLocation, txtDepartureCountry, txtDepartureDateTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, such as a name
    // ending in id/btn_edit, so the message shows which layout entry is missing rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
