/*
 * Binds the views of a business-trip form to fields of a BusinessTripFragment, on top of the
 * bindings made by BaseFragment_ViewBinding. The constructor first lets the superclass bind its
 * fields, then looks up each view by resource id in the source view and assigns it to the matching
 * field. unbind reverses this, clearing these fields before handing off to the superclass. The
 * binder holds its target only between construction and unbind.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public class BusinessTripFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BusinessTripFragment target;

  public BusinessTripFragment_ViewBinding(BusinessTripFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent from the source view or
    // the view has the wrong class, and the quoted field description appears in that error, so
    // every id here must exist in the inflated layout.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.ll_startdate, "field 'llStartDate'", LinearLayout.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_enddate, "field 'llEndDate'", LinearLayout.class);
    target.llOrigin = Utils.findRequiredViewAsType(source, R.id.ll_origin, "field 'llOrigin'", LinearLayout.class);
    target.llDestination = Utils.findRequiredViewAsType(source, R.id.ll_destination, "field 'llDestination'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llTransportation = Utils.findRequiredViewAsType(source, R.id.ll_transportation, "field 'llTransportation'", LinearLayout.class);
    target.llTravelClass = Utils.findRequiredViewAsType(source, R.id.ll_travel_class, "field 'llTravelClass'", LinearLayout.class);
    target.llCashAdvance = Utils.findRequiredViewAsType(source, R.id.ll_cash_advance, "field 'llCashAdvance'", LinearLayout.class);
    target.llEstimatedCost = Utils.findRequiredViewAsType(source, R.id.ll_estimated_cost, "field 'llEstimatedCost'", LinearLayout.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.tiStartApm = Utils.findRequiredViewAsType(source, R.id.ti_typeStartAMPMLabel, "field 'tiStartApm'", TextInputLayout.class);
    target.tiEndApm = Utils.findRequiredViewAsType(source, R.id.ti_typeEndAMPMLabel, "field 'tiEndApm'", TextInputLayout.class);
    target.txtNameDepartment = Utils.findRequiredViewAsType(source, R.id.txtNameDepartment, "field 'txtNameDepartment'", TextView.class);
    target.noAttachmentLabel = Utils.findRequiredViewAsType(source, R.id.no_attachment_label, "field 'noAttachmentLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessTripFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views once the bindings are
    // released.
    target.llType = null;
    target.llProject = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.llOrigin = null;
    target.llDestination = null;
    target.llLocation = null;
    target.llTransportation = null;
    target.llTravelClass = null;
    target.llCashAdvance = null;
    target.llEstimatedCost = null;
    target.llNotes = null;
    target.tiStartApm = null;
    target.tiEndApm = null;
    target.txtNameDepartment = null;
    target.noAttachmentLabel = null;

    // The superclass clears its own bindings last, mirroring the constructor, which binds them
    // first.
    super.unbind();
  }
}
