/*
 * Binds the view_payslipitem layout, a LinearLayout root with a single TextView, to a small holder
 * object. inflate builds the tree and calls bind, which returns a binding when the payslipid view
 * is found below the root and throws otherwise.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewPayslipitemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payslipid;

  private ViewPayslipitemBinding(@NonNull LinearLayout rootView, @NonNull TextView payslipid) {
    this.rootView = rootView;
    this.payslipid = payslipid;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayslipitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayslipitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payslipitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the labelled block can only exit by returning or by breaking on payslipid, so
   * a thrown message always names that id.
   */
  @NonNull
  public static ViewPayslipitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.payslipid;
      TextView payslipid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payslipid == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new ViewPayslipitemBinding((LinearLayout) rootView, payslipid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
