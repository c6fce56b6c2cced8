/*
 * Looks up four TextInputEditText views by id in the inflated layout and assigns them to
 * PrivateTransportFragment's fields, after the base binding has bound the inherited fields; unbind
 * clears them again.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;

public class PrivateTransportFragment_ViewBinding extends BaseExpenseFragment_ViewBinding {
  private PrivateTransportFragment target;

  public PrivateTransportFragment_ViewBinding(PrivateTransportFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.expenseErpAmountLabel = Utils.findRequiredViewAsType(source, R.id.expensesErpAmountLabel, "field 'expenseErpAmountLabel'", TextInputEditText.class);
    target.expenseParkingLabel = Utils.findRequiredViewAsType(source, R.id.expensesParkingLabel, "field 'expenseParkingLabel'", TextInputEditText.class);
    target.transportMileageClaimLabel = Utils.findRequiredViewAsType(source, R.id.transportMileageClaimLabel, "field 'transportMileageClaimLabel'", TextInputEditText.class);
    target.transportMileageRateLabel = Utils.findRequiredViewAsType(source, R.id.transportMileageRateLabel, "field 'transportMileageRateLabel'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    PrivateTransportFragment target = this.target;
    // target is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expenseErpAmountLabel = null;
    target.expenseParkingLabel = null;
    target.transportMileageClaimLabel = null;
    target.transportMileageRateLabel = null;

    // Subclass fields are cleared first, then the base binding clears its own.
    super.unbind();
  }
}
