/*
 * Connects a SectorInfoCellView to its child views. The constructor finds each view by id, stores
 * it in the target's fields, and wires the edit and delete buttons to the target's handlers
 * through debouncing click listeners. unbind reverses this by clearing the fields and listeners,
 * and it can succeed only once per binding.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class SectorInfoCellView_ViewBinding implements Unbinder {
  private SectorInfoCellView target;

  private View btnEditView;

  private View btnDeleteView;

  public SectorInfoCellView_ViewBinding(SectorInfoCellView target) {
    // The cell itself is the root searched for its children.
    this(target, target);
  }

  public SectorInfoCellView_ViewBinding(final SectorInfoCellView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.txtDepartureCountry = Utils.findRequiredViewAsType(source, R.id.txt_departure_country, "field 'txtDepartureCountry'", TextView.class);
    target.txtDepartureCityLocation = Utils.findRequiredViewAsType(source, R.id.txt_departure_city_location, "field 'txtDepartureCityLocation'", TextView.class);
    target.txtDepartureDateTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_date_time, "field 'txtDepartureDateTime'", TextView.class);
    target.txtArrivalCountry = Utils.findRequiredViewAsType(source, R.id.txt_arrival_country, "field 'txtArrivalCountry'", TextView.class);
    target.txtArrivalCityLocation = Utils.findRequiredViewAsType(source, R.id.txt_arrival_city_location, "field 'txtArrivalCityLocation'", TextView.class);
    target.txtArrivalDateTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_date_time, "field 'txtArrivalDateTime'", TextView.class);
    target.imgTravelType = Utils.findRequiredViewAsType(source, R.id.img_travel_type, "field 'imgTravelType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onBtnEdit'");
    btnEditView = view;
    // The debouncing listener ignores clicks on any debounced view until its posted reset runs, so
    // a quick double tap calls onBtnEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onBtnDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDelete();
      }
    });
  }

  @Override
  public void unbind() {
    SectorInfoCellView target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDepartureCountry = null;
    target.txtDepartureCityLocation = null;
    target.txtDepartureDateTime = null;
    target.txtArrivalCountry = null;
    target.txtArrivalCityLocation = null;
    target.txtArrivalDateTime = null;
    target.imgTravelType = null;

    // Removing the listeners drops their references to the target, so the cell can be released.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
