/*
 * Binds reimbursableLabel onto a MedicalFragment after the base expense bindings are made, and
 * clears it in unbind before the base class clears its own. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class MedicalFragment_ViewBinding extends BaseExpenseFragment_ViewBinding {
  private MedicalFragment target;

  public MedicalFragment_ViewBinding(MedicalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.reimbursableLabel = Utils.findRequiredViewAsType(source, R.id.reimbursableLabel, "field 'reimbursableLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reimbursableLabel = null;

    super.unbind();
  }
}
