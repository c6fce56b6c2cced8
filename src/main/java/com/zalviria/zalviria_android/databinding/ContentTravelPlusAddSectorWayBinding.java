/*
 * Gives typed access to the views of the content_travel_plus_add_sector_way layout, whose root is
 * a LinearLayout. inflate inflates the layout and calls bind. bind looks up eleven required
 * children by id in order, casts the root for the twelfth field, and builds the instance only if
 * every lookup succeeds. Otherwise it throws an exception that names the first id it could not
 * find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.zalviria_android.R;

/**
 * Every public field is final and non-null once bind returns. contentTravelPlusAddSectorWay and
 * the private rootView refer to the same LinearLayout.
 */
public final class ContentTravelPlusAddSectorWayBinding {
  private final android.widget.LinearLayout rootView;

  public final androidx.appcompat.widget.AppCompatButton btAddInfo;

  /**
   * Filled by casting the root in bind rather than by an id lookup.
   */
  public final android.widget.LinearLayout contentTravelPlusAddSectorWay;

  public final com.google.android.material.textfield.TextInputEditText etCity;

  public final com.google.android.material.textfield.TextInputEditText etCountry;

  /**
   * The only field whose type is not a platform, AndroidX or Material widget. bind's cast requires
   * the view with id et_date to be this net.kapati.widgets.DatePicker class, or it throws
   * ClassCastException.
   */
  public final net.kapati.widgets.DatePicker etDate;

  public final com.google.android.material.textfield.TextInputEditText etLocation;

  public final com.google.android.material.textfield.TextInputEditText etTime;

  public final com.google.android.material.textfield.TextInputLayout tiCity;

  public final com.google.android.material.textfield.TextInputLayout tiCountry;

  public final com.google.android.material.textfield.TextInputLayout tiDate;

  public final com.google.android.material.textfield.TextInputLayout tiLocation;

  public final com.google.android.material.textfield.TextInputLayout tiTime;

  public final android.widget.TextView txtInfo;

  private ContentTravelPlusAddSectorWayBinding(android.widget.LinearLayout rootView,
      androidx.appcompat.widget.AppCompatButton btAddInfo,
      android.widget.LinearLayout contentTravelPlusAddSectorWay,
      com.google.android.material.textfield.TextInputEditText etCity,
      com.google.android.material.textfield.TextInputEditText etCountry,
      net.kapati.widgets.DatePicker etDate,
      com.google.android.material.textfield.TextInputEditText etLocation,
      com.google.android.material.textfield.TextInputEditText etTime,
      com.google.android.material.textfield.TextInputLayout tiCity,
      com.google.android.material.textfield.TextInputLayout tiCountry,
      com.google.android.material.textfield.TextInputLayout tiDate,
      com.google.android.material.textfield.TextInputLayout tiLocation,
      com.google.android.material.textfield.TextInputLayout tiTime,
      android.widget.TextView txtInfo) {
    this.rootView = rootView;
    this.btAddInfo = btAddInfo;
    this.contentTravelPlusAddSectorWay = contentTravelPlusAddSectorWay;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDate = etDate;
    this.etLocation = etLocation;
    this.etTime = etTime;
    this.tiCity = tiCity;
    this.tiCountry = tiCountry;
    this.tiDate = tiDate;
    this.tiLocation = tiLocation;
    this.tiTime = tiTime;
    this.txtInfo = txtInfo;
  }

  /**
   * Returns the inflated layout root, not the optional parent that inflate may have added it to.
   */
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ContentTravelPlusAddSectorWayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false, since parent is dereferenced in
   * the addView call.
   */
  public static ContentTravelPlusAddSectorWayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind then casts to
    // LinearLayout. Passing the parent still gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.content_travel_plus_add_sector_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found below rootView, and
   * ClassCastException if a view, or the root, has an unexpected type.
   */
  public static ContentTravelPlusAddSectorWayBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break leaves this block without building an instance and goes to the error code, where
    // id still holds the failing lookup.
    missingId: {
      id = R.id.bt_add_info;
      androidx.appcompat.widget.AppCompatButton btAddInfo = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAddInfo == null) {
        break missingId;
      }

      // This cast does not update id, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view message.
      android.widget.LinearLayout contentTravelPlusAddSectorWay = (android.widget.LinearLayout) rootView;

      id = R.id.et_city;
      com.google.android.material.textfield.TextInputEditText etCity = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      com.google.android.material.textfield.TextInputEditText etCountry = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_date;
      // Unlike the other et_ fields, the view here must be a DatePicker rather than a
      // TextInputEditText.
      net.kapati.widgets.DatePicker etDate = (net.kapati.widgets.DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_location;
      com.google.android.material.textfield.TextInputEditText etLocation = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_time;
      com.google.android.material.textfield.TextInputEditText etTime = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.ti_city;
      com.google.android.material.textfield.TextInputLayout tiCity = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiCity == null) {
        break missingId;
      }

      id = R.id.ti_country;
      com.google.android.material.textfield.TextInputLayout tiCountry = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiCountry == null) {
        break missingId;
      }

      id = R.id.ti_date;
      com.google.android.material.textfield.TextInputLayout tiDate = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiDate == null) {
        break missingId;
      }

      id = R.id.ti_location;
      com.google.android.material.textfield.TextInputLayout tiLocation = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.ti_time;
      com.google.android.material.textfield.TextInputLayout tiTime = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTime == null) {
        break missingId;
      }

      id = R.id.txt_info;
      android.widget.TextView txtInfo = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Only reached after all eleven lookups have returned non-null views.
      return new ContentTravelPlusAddSectorWayBinding((android.widget.LinearLayout) rootView, btAddInfo,
          contentTravelPlusAddSectorWay, etCity, etCountry, etDate, etLocation, etTime, tiCity,
          tiCountry, tiDate, tiLocation, tiTime, txtInfo);
    }
    // id still holds the id that failed; for example, a missing ti_time yields its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
