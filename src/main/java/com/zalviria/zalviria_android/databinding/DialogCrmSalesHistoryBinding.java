/*
 * Wraps the dialog_crm_sales_history layout in typed references: a close icon, a title and a
 * ListView. inflate creates the tree and passes its root to bind, which resolves the three
 * children by id or fails on the first one it cannot find. Callers give the list its adapter and
 * the close icon its click handler through these fields.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class DialogCrmSalesHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCrmClose;

  @NonNull
  public final ListView dialogCrmHistory;

  @NonNull
  public final TextView dialogCrmTitle;

  private DialogCrmSalesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCrmClose, @NonNull ListView dialogCrmHistory,
      @NonNull TextView dialogCrmTitle) {
    this.rootView = rootView;
    this.dialogCrmClose = dialogCrmClose;
    this.dialogCrmHistory = dialogCrmHistory;
    this.dialogCrmTitle = dialogCrmTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmSalesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmSalesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from its layout attributes. Attaching stays
    // manual so bind always gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_crm_sales_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmSalesHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_crm_close;
      ImageView dialogCrmClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmClose == null) {
        break missingId;
      }

      id = R.id.dialog_crm_history;
      // Here dialog_crm_history is a ListView, unlike the Button with the same id in the
      // sales-activity dialog. Each binding casts to the type in its own layout.
      ListView dialogCrmHistory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmHistory == null) {
        break missingId;
      }

      id = R.id.dialog_crm_title;
      TextView dialogCrmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCrmSalesHistoryBinding((LinearLayout) rootView, dialogCrmClose,
          dialogCrmHistory, dialogCrmTitle);
    }
    // Only the first missing id in lookup order is reported. For example, a missing close icon
    // hides a missing list from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
