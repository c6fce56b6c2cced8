/*
 * Binds the view_expenseitemview layout, a check box, a LinearLayout and two text labels under a
 * LinearLayout root, to typed fields. inflate calls bind, which checks the four ids in order and
 * builds the binding only if each is found. Otherwise it throws a NullPointerException with the
 * name of the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewExpenseitemviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  /**
   * Looked up by its own id rather than taken as checkBox1's parent, so bind does not require the
   * two to be nested.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView expenseitemDetailLabel;

  @NonNull
  public final TextView expenseitemLabel;

  private ViewExpenseitemviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull LinearLayout checkboxLayout, @NonNull TextView expenseitemDetailLabel,
      @NonNull TextView expenseitemLabel) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkboxLayout = checkboxLayout;
    this.expenseitemDetailLabel = expenseitemDetailLabel;
    this.expenseitemLabel = expenseitemLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpenseitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpenseitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_expenseitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpenseitemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.expenseitem_detail_label;
      TextView expenseitemDetailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseitemDetailLabel == null) {
        break missingId;
      }

      id = R.id.expenseitem_label;
      TextView expenseitemLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseitemLabel == null) {
        break missingId;
      }

      // The root cast must match a LinearLayout root or a ClassCastException is thrown.
      return new ViewExpenseitemviewBinding((LinearLayout) rootView, checkBox1, checkboxLayout,
          expenseitemDetailLabel, expenseitemLabel);
    }
    // getResourceName turns the int id back into its full name for the message. For example, if
    // checkboxLayout is missing, the message names the checkboxLayout id.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
