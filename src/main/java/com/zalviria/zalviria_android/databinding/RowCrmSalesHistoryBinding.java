/*
 * Binds the row_crm_sales_history layout, a LinearLayout root with four TextViews for date,
 * details, hours and type, to typed fields. inflate reads the layout and passes its root to bind.
 * bind resolves the four children in a fixed order and either returns a fully populated binding or
 * throws for the first id it cannot find.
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

public final class RowCrmSalesHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCrmDate;

  @NonNull
  public final TextView dialogCrmDetails;

  @NonNull
  public final TextView dialogCrmHours;

  @NonNull
  public final TextView dialogCrmType;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private RowCrmSalesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCrmDate, @NonNull TextView dialogCrmDetails,
      @NonNull TextView dialogCrmHours, @NonNull TextView dialogCrmType) {
    this.rootView = rootView;
    this.dialogCrmDate = dialogCrmDate;
    this.dialogCrmDetails = dialogCrmDetails;
    this.dialogCrmHours = dialogCrmHours;
    this.dialogCrmType = dialogCrmType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCrmSalesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without container layout params; the
    // caller adds getRoot to a container where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrmSalesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_crm_sales_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrmSalesHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The lookups run date, details, hours, type, and the first null breaks out with id still set
    // to that view; if both details and hours are absent, only dialog_crm_details is reported.
    missingId: {
      id = R.id.dialog_crm_date;
      TextView dialogCrmDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmDate == null) {
        break missingId;
      }

      id = R.id.dialog_crm_details;
      TextView dialogCrmDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmDetails == null) {
        break missingId;
      }

      id = R.id.dialog_crm_hours;
      TextView dialogCrmHours = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmHours == null) {
        break missingId;
      }

      id = R.id.dialog_crm_type;
      TextView dialogCrmType = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here.
      return new RowCrmSalesHistoryBinding((LinearLayout) rootView, dialogCrmDate, dialogCrmDetails,
          dialogCrmHours, dialogCrmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
