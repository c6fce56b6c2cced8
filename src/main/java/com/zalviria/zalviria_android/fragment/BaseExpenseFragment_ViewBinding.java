/*
 * Binds the expense form's views from a root View onto fields of a BaseExpenseFragment, and clears
 * them again in unbind. The constructor first lets BaseFragment_ViewBinding bind the shared
 * fields, then looks up each expense view by ID. unbind nulls the expense fields and then calls
 * the parent unbind, so the two levels are set and cleared as a pair. Each instance binds one
 * target and can be unbound only once.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;

public class BaseExpenseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment; null marks the bindings as cleared.
   */
  private BaseExpenseFragment target;

  public BaseExpenseFragment_ViewBinding(BaseExpenseFragment target, View source) {
    // Must come first: the parent binds its own fields on the same target and source before the
    // expense fields are looked up.
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that ID, so fragment
    // code must null-check these fields. The quoted string names the field in the
    // IllegalStateException raised if the view is of the wrong class.
    target.llProjectId = Utils.findOptionalViewAsType(source, R.id.ll_projectid, "field 'llProjectId'", LinearLayout.class);
    target.llRecieptDate = Utils.findOptionalViewAsType(source, R.id.ll_reciept_date, "field 'llRecieptDate'", LinearLayout.class);
    target.expenseReceiptLayout = Utils.findOptionalViewAsType(source, R.id.expenseReceiptLayout, "field 'expenseReceiptLayout'", LinearLayout.class);
    // Several field and ID names differ, for example llIncurred comes from expenseIncurredLayout
    // and expenseReasonLabel from typeReasonLabel. A renamed layout ID must be found here by its
    // ID, not by the field name.
    target.llIncurred = Utils.findOptionalViewAsType(source, R.id.expenseIncurredLayout, "field 'llIncurred'", LinearLayout.class);
    target.expenseTaxLayout = Utils.findOptionalViewAsType(source, R.id.expenseTaxLayout, "field 'expenseTaxLayout'", LinearLayout.class);
    target.directSettleLayout = Utils.findOptionalViewAsType(source, R.id.direct_settle_layout, "field 'directSettleLayout'", LinearLayout.class);
    target.llExpensed = Utils.findOptionalViewAsType(source, R.id.ll_expensed, "field 'llExpensed'", LinearLayout.class);
    target.llSummaryName = Utils.findOptionalViewAsType(source, R.id.ll_summary_name, "field 'llSummaryName'", LinearLayout.class);
    target.llSummaryDepartment = Utils.findOptionalViewAsType(source, R.id.ll_summary_department, "field 'llSummaryDepartment'", LinearLayout.class);
    target.llExchangeRate = Utils.findOptionalViewAsType(source, R.id.exchangeRateLayout, "field 'llExchangeRate'", LinearLayout.class);
    target.llReason = Utils.findOptionalViewAsType(source, R.id.expenseReasonLayout, "field 'llReason'", LinearLayout.class);
    target.cbDirectSettle = Utils.findOptionalViewAsType(source, R.id.cb_direct_settle, "field 'cbDirectSettle'", AppCompatCheckBox.class);
    target.summaryView = Utils.findOptionalViewAsType(source, R.id.summaryView, "field 'summaryView'", LinearLayout.class);
    target.nameHeaderLabel = Utils.findOptionalViewAsType(source, R.id.nameHeaderLabel, "field 'nameHeaderLabel'", TextView.class);
    target.summaryNameLabel = Utils.findOptionalViewAsType(source, R.id.summaryNameLabel, "field 'summaryNameLabel'", TextView.class);
    target.summaryDepartmentLabel = Utils.findOptionalViewAsType(source, R.id.summaryDepartmentLabel, "field 'summaryDepartmentLabel'", TextView.class);
    // Required lookups throw IllegalStateException when the view is missing. Any layout bound to
    // this fragment must therefore contain expensesTypeLabel and the eight other IDs looked up
    // with findRequiredViewAsType below.
    target.expenseTypeLabel = Utils.findRequiredViewAsType(source, R.id.expensesTypeLabel, "field 'expenseTypeLabel'", TextInputEditText.class);
    target.expenseSubTypeLabel = Utils.findOptionalViewAsType(source, R.id.expensesSubTypeLabel, "field 'expenseSubTypeLabel'", TextInputEditText.class);
    target.expensesBusinessTripLabel = Utils.findOptionalViewAsType(source, R.id.expensesBusinessTripLabel, "field 'expensesBusinessTripLabel'", TextInputEditText.class);
    target.cashAdvanceLabel = Utils.findOptionalViewAsType(source, R.id.cashAdvanceLabel, "field 'cashAdvanceLabel'", TextView.class);
    target.expenseReceiptLabel = Utils.findRequiredViewAsType(source, R.id.expensesReceiptLabel, "field 'expenseReceiptLabel'", TextInputEditText.class);
    target.expenseIncurredCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.expensesIncurredTypeLabel, "field 'expenseIncurredCurrencyLabel'", TextInputEditText.class);
    target.expenseIncurredAmountLabel = Utils.findRequiredViewAsType(source, R.id.expensesIncurredAmountLabel, "field 'expenseIncurredAmountLabel'", TextInputEditText.class);
    target.expenseTaxAmountLabel = Utils.findRequiredViewAsType(source, R.id.expensesTaxAmountLabel, "field 'expenseTaxAmountLabel'", TextInputEditText.class);
    target.expenseReimbursedAmountLabel = Utils.findRequiredViewAsType(source, R.id.expensesReimbursedAmountLabel, "field 'expenseReimbursedAmountLabel'", TextInputEditText.class);
    target.expenseReasonLabel = Utils.findRequiredViewAsType(source, R.id.typeReasonLabel, "field 'expenseReasonLabel'", TextInputEditText.class);
    // The exchange-rate input is required even though its container llExchangeRate above is
    // optional. A layout may omit the wrapper row but not this field.
    target.etExchangeRate = Utils.findRequiredViewAsType(source, R.id.et_exchange_rate, "field 'etExchangeRate'", TextInputEditText.class);
    target.expenseProjectIdLabel = Utils.findRequiredViewAsType(source, R.id.expensesProjectIdLabel, "field 'expenseProjectIdLabel'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BaseExpenseFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first means any repeat call hits the check above.
    this.target = null;

    // Drops every view reference taken in the constructor, including optional ones that may
    // already be null.
    target.llProjectId = null;
    target.llRecieptDate = null;
    target.expenseReceiptLayout = null;
    target.llIncurred = null;
    target.expenseTaxLayout = null;
    target.directSettleLayout = null;
    target.llExpensed = null;
    target.llSummaryName = null;
    target.llSummaryDepartment = null;
    target.llExchangeRate = null;
    target.llReason = null;
    target.cbDirectSettle = null;
    target.summaryView = null;
    target.nameHeaderLabel = null;
    target.summaryNameLabel = null;
    target.summaryDepartmentLabel = null;
    target.expenseTypeLabel = null;
    target.expenseSubTypeLabel = null;
    target.expensesBusinessTripLabel = null;
    target.cashAdvanceLabel = null;
    target.expenseReceiptLabel = null;
    target.expenseIncurredCurrencyLabel = null;
    target.expenseIncurredAmountLabel = null;
    target.expenseTaxAmountLabel = null;
    target.expenseReimbursedAmountLabel = null;
    target.expenseReasonLabel = null;
    target.etExchangeRate = null;
    target.expenseProjectIdLabel = null;

    // Runs last, so the parent clears the shared fields; it keeps its own target field and its own
    // already-cleared check.
    super.unbind();
  }
}
