/*
 * Binds the view_expenselistitemstatus layout, three labels under a LinearLayout, to typed fields.
 * inflate builds the tree and passes it to bind, which looks up the date, status and user label
 * ids in that order. The first missing id ends the search and is reported in a
 * NullPointerException; otherwise the binding holds all three.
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

public final class ViewExpenselistitemstatusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expenseListDateLabel;

  @NonNull
  public final TextView expenseListStatusLabel;

  @NonNull
  public final TextView expenseListUserLabel;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private ViewExpenselistitemstatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expenseListDateLabel, @NonNull TextView expenseListStatusLabel,
      @NonNull TextView expenseListUserLabel) {
    this.rootView = rootView;
    this.expenseListDateLabel = expenseListDateLabel;
    this.expenseListStatusLabel = expenseListStatusLabel;
    this.expenseListUserLabel = expenseListUserLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpenselistitemstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is not attached and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpenselistitemstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_expenselistitemstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpenselistitemstatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expenseListDateLabel;
      TextView expenseListDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseListDateLabel == null) {
        break missingId;
      }

      id = R.id.expenseListStatusLabel;
      TextView expenseListStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseListStatusLabel == null) {
        break missingId;
      }

      id = R.id.expenseListUserLabel;
      TextView expenseListUserLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseListUserLabel == null) {
        break missingId;
      }

      return new ViewExpenselistitemstatusBinding((LinearLayout) rootView, expenseListDateLabel,
          expenseListStatusLabel, expenseListUserLabel);
    }
    // Example: if expenseListUserLabel is the only one absent, the first two lookups pass and id
    // is R.id.expenseListUserLabel when this line runs.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
