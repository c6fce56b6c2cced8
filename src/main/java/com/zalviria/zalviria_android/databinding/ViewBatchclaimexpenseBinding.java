/*
 * Holds typed references to the views of the view_batchclaimexpense layout: a list, an empty-state
 * label, a total label, a submit button and a group of cash-advance fields inside a FrameLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which looks up every required id in turn and
 * either builds the binding or throws. All fields are final and set once in the private
 * constructor, so a binding keeps referring to the views it was built with.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.costum.android.widget.PullAndLoadListView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;

public final class ViewBatchclaimexpenseBinding {
  /**
   * Root of the layout, reached through getRoot. bind casts it to RelativeLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final PullAndLoadListView listView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView totalTextLabel;

  @NonNull
  public final TextInputEditText unusedCashAdvanceAmountField;

  @NonNull
  public final Button unusedCashAdvanceButton;

  @NonNull
  public final TextView unusedCashAdvanceCurrencyField;

  @NonNull
  public final TextInputEditText unusedCashAdvanceIdField;

  @NonNull
  public final FrameLayout unusedCashAdvanceLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewBatchclaimexpenseBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull PullAndLoadListView listView, @NonNull Button submitButton,
      @NonNull TextView totalTextLabel, @NonNull TextInputEditText unusedCashAdvanceAmountField,
      @NonNull Button unusedCashAdvanceButton, @NonNull TextView unusedCashAdvanceCurrencyField,
      @NonNull TextInputEditText unusedCashAdvanceIdField,
      @NonNull FrameLayout unusedCashAdvanceLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listView = listView;
    this.submitButton = submitButton;
    this.totalTextLabel = totalTextLabel;
    this.unusedCashAdvanceAmountField = unusedCashAdvanceAmountField;
    this.unusedCashAdvanceButton = unusedCashAdvanceButton;
    this.unusedCashAdvanceCurrencyField = unusedCashAdvanceCurrencyField;
    this.unusedCashAdvanceIdField = unusedCashAdvanceIdField;
    this.unusedCashAdvanceLayout = unusedCashAdvanceLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchclaimexpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchclaimexpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that match
    // parent, and it returns the layout's own root rather than parent. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_batchclaimexpense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchclaimexpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_text;
      // A null result means no view under rootView carries the id. If the view exists but has
      // another type, the cast throws a ClassCastException instead.
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listView;
      PullAndLoadListView listView = (PullAndLoadListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.totalTextLabel;
      TextView totalTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextLabel == null) {
        break missingId;
      }

      id = R.id.unused_cash_advance_amount_field;
      TextInputEditText unusedCashAdvanceAmountField =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (unusedCashAdvanceAmountField == null) {
        break missingId;
      }

      id = R.id.unused_cash_advance_button;
      Button unusedCashAdvanceButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unusedCashAdvanceButton == null) {
        break missingId;
      }

      id = R.id.unused_cash_advance_currency_field;
      TextView unusedCashAdvanceCurrencyField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unusedCashAdvanceCurrencyField == null) {
        break missingId;
      }

      id = R.id.unused_cash_advance_id_field;
      TextInputEditText unusedCashAdvanceIdField =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (unusedCashAdvanceIdField == null) {
        break missingId;
      }

      id = R.id.unused_cash_advance_layout;
      FrameLayout unusedCashAdvanceLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (unusedCashAdvanceLayout == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up by id, so it must be a RelativeLayout.
      return new ViewBatchclaimexpenseBinding((RelativeLayout) rootView, emptyText, listView,
          submitButton, totalTextLabel, unusedCashAdvanceAmountField, unusedCashAdvanceButton,
          unusedCashAdvanceCurrencyField, unusedCashAdvanceIdField, unusedCashAdvanceLayout);
    }
    // Reached only through a break, so id names the failed lookup. For example, if empty_text and
    // listView are found but submitButton is not, id still holds R.id.submitButton and the message
    // ends with its full resource name, of the form package:id/submitButton.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
