/*
 * Wires TravelPlusActivityFragment's view fields to its layout: the constructor looks up each
 * required view by id, assigns it to the fragment, and attaches debounced click listeners that
 * call selectQuotation, onClickAddSector and downloadQuotation. unbind undoes this by nulling
 * every field and detaching each listener, and it can run only once per binding. Both steps chain
 * to BaseFragment_ViewBinding so the base fragment's own bindings are set and cleared as well.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BaseFragment_ViewBinding;

import net.kapati.widgets.DatePicker;

public class TravelPlusActivityFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a null value means the binding was already released.
   */
  private TravelPlusActivityFragment target;

  /**
   * View reference kept only so unbind can remove its click listener; the same holds for the three
   * fields below.
   */
  private View view7f0b00c7;

  private View view7f0b05ef;

  private View view7f0b00e3;

  private View view7f0b00e1;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain every
   * view listed here.
   */
  public TravelPlusActivityFragment_ViewBinding(final TravelPlusActivityFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextInputEditText.class);
    target.etNameOnPassport = Utils.findRequiredViewAsType(source, R.id.et_name_on_passport, "field 'etNameOnPassport'", TextInputEditText.class);
    target.etPassportNumber = Utils.findRequiredViewAsType(source, R.id.et_passport_number, "field 'etPassportNumber'", TextInputEditText.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", TextInputEditText.class);
    target.etPassportIssue = Utils.findRequiredViewAsType(source, R.id.et_passport_issue, "field 'etPassportIssue'", DatePicker.class);
    target.etPassportExpiry = Utils.findRequiredViewAsType(source, R.id.et_passport_expiry, "field 'etPassportExpiry'", DatePicker.class);
    target.etDob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etDob'", DatePicker.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", TextInputEditText.class);
    target.etCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_cash_advance, "field 'etCashAdvance'", TextInputEditText.class);
    target.etEstimatedCost = Utils.findRequiredViewAsType(source, R.id.et_estimated_cost, "field 'etEstimatedCost'", TextInputEditText.class);
    target.etAirlineAllianceNo = Utils.findRequiredViewAsType(source, R.id.et_air_carrier, "field 'etAirlineAllianceNo'", TextInputEditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextInputEditText.class);
    target.containerQuotationButton = Utils.findRequiredViewAsType(source, R.id.container_quotation_button, "field 'containerQuotationButton'", RelativeLayout.class);
    target.containerQuotation = Utils.findRequiredViewAsType(source, R.id.container_quotation, "field 'containerQuotation'", RelativeLayout.class);
    target.containerSectors = Utils.findRequiredViewAsType(source, R.id.container_sectors, "field 'containerSectors'", LinearLayout.class);
    target.cbAgreeRiskAdvisory = Utils.findRequiredViewAsType(source, R.id.cb_agree_risk_advisory, "field 'cbAgreeRiskAdvisory'", AppCompatCheckBox.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", RelativeLayout.class);
    target.txtQuotationPrice = Utils.findRequiredViewAsType(source, R.id.txt_quotation_price, "field 'txtQuotationPrice'", TextView.class);
    target.txtWaitingAgent = Utils.findRequiredViewAsType(source, R.id.txt_waiting_agent, "field 'txtWaitingAgent'", TextView.class);
    // The select-quotation button is both stored on the fragment and given a listener;
    // btn_edit_quotation below calls the same selectQuotation.
    view = Utils.findRequiredView(source, R.id.bt_select_quotation, "field 'btSelectQuotation' and method 'selectQuotation'");
    target.btSelectQuotation = Utils.castView(view, R.id.bt_select_quotation, "field 'btSelectQuotation'", TextView.class);
    view7f0b00c7 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectQuotation();
      }
    });
    target.txtHigherReasonTitle = Utils.findRequiredViewAsType(source, R.id.txt_higher_reason_title, "field 'txtHigherReasonTitle'", TextView.class);
    target.txtHigherReasonValue = Utils.findRequiredViewAsType(source, R.id.txt_higher_reason_value, "field 'txtHigherReasonValue'", TextView.class);
    target.containerAgreeInfo = Utils.findRequiredViewAsType(source, R.id.container_agree_info, "field 'containerAgreeInfo'", RelativeLayout.class);
    // The add-sector placeholder text works as a button, calling onClickAddSector.
    view = Utils.findRequiredView(source, R.id.txt_add_sector_placeholder, "field 'txtAddSectorPlaceholder' and method 'onClickAddSector'");
    target.txtAddSectorPlaceholder = Utils.castView(view, R.id.txt_add_sector_placeholder, "field 'txtAddSectorPlaceholder'", TextView.class);
    view7f0b05ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddSector();
      }
    });
    // Only a listener is bound here; the fragment keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_edit_quotation, "method 'selectQuotation'");
    view7f0b00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectQuotation();
      }
    });
    // Download button gets a listener only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_download_quotation, "method 'downloadQuotation'");
    view7f0b00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadQuotation();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    TravelPlusActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from a layout that is being
    // released.
    target.etType = null;
    target.etNameOnPassport = null;
    target.etPassportNumber = null;
    target.etNationality = null;
    target.etPassportIssue = null;
    target.etPassportExpiry = null;
    target.etDob = null;
    target.etProject = null;
    target.etCashAdvance = null;
    target.etEstimatedCost = null;
    target.etAirlineAllianceNo = null;
    target.etReason = null;
    target.containerQuotationButton = null;
    target.containerQuotation = null;
    target.containerSectors = null;
    target.cbAgreeRiskAdvisory = null;
    target.buttonsContainer = null;
    target.txtQuotationPrice = null;
    target.txtWaitingAgent = null;
    target.btSelectQuotation = null;
    target.txtHigherReasonTitle = null;
    target.txtHigherReasonValue = null;
    target.containerAgreeInfo = null;
    target.txtAddSectorPlaceholder = null;

    // Each listener is removed before its reference is cleared, so the views no longer hold the
    // anonymous listeners that reference target.
    view7f0b00c7.setOnClickListener(null);
    view7f0b00c7 = null;
    view7f0b05ef.setOnClickListener(null);
    view7f0b05ef = null;
    view7f0b00e3.setOnClickListener(null);
    view7f0b00e3 = null;
    view7f0b00e1.setOnClickListener(null);
    view7f0b00e1 = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
