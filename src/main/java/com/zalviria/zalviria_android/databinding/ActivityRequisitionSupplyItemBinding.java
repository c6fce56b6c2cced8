/*
 * Gives typed access to the activity_requisition_supply_item layout. Its LinearLayout root doubles
 * as the content field, and beneath it sit two text input fields with their TextInputLayout
 * wrappers, a heading and a container LinearLayout. inflate builds the tree unattached and passes
 * it to bind. bind looks up six children by ID in a fixed order and throws, naming the first one
 * missing. Every exposed field therefore refers to a view found in the tree.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityRequisitionSupplyItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etSupplyItem;

  @NonNull
  public final TextInputLayout tiQuantity;

  @NonNull
  public final TextInputLayout tiSupplyItem;

  @NonNull
  public final TextView txtAttrsHeading;

  @NonNull
  public final LinearLayout viewAttrContainer;

  private ActivityRequisitionSupplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextInputEditText etQuantity,
      @NonNull TextInputEditText etSupplyItem, @NonNull TextInputLayout tiQuantity,
      @NonNull TextInputLayout tiSupplyItem, @NonNull TextView txtAttrsHeading,
      @NonNull LinearLayout viewAttrContainer) {
    this.rootView = rootView;
    this.content = content;
    this.etQuantity = etQuantity;
    this.etSupplyItem = etSupplyItem;
    this.tiQuantity = tiQuantity;
    this.tiSupplyItem = tiSupplyItem;
    this.txtAttrsHeading = txtAttrsHeading;
    this.viewAttrContainer = viewAttrContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequisitionSupplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequisitionSupplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view joins parent at most once, through addView. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_requisition_supply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequisitionSupplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // the edit fields and input layouts are present but txt_attrs_heading is not, the first four
    // lookups pass and the message names that ID.
    missingId: {
      // content is the root itself, not a child, so it needs no lookup and can never be the
      // missing view.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.et_quantity;
      // The cast assumes the view with this ID is a TextInputEditText; any other type throws
      // ClassCastException rather than reaching the missing-view path.
      TextInputEditText etQuantity = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_supply_item;
      TextInputEditText etSupplyItem = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSupplyItem == null) {
        break missingId;
      }

      id = R.id.ti_quantity;
      // The TextInputLayout wrappers are checked separately from their edit fields, so either one
      // being absent stops the bind.
      TextInputLayout tiQuantity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiQuantity == null) {
        break missingId;
      }

      id = R.id.ti_supply_item;
      TextInputLayout tiSupplyItem = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiSupplyItem == null) {
        break missingId;
      }

      id = R.id.txt_attrs_heading;
      TextView txtAttrsHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrsHeading == null) {
        break missingId;
      }

      id = R.id.view_attr_container;
      LinearLayout viewAttrContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAttrContainer == null) {
        break missingId;
      }

      // rootView and content are passed as the same object, so getRoot and content always return
      // one view.
      return new ActivityRequisitionSupplyItemBinding((LinearLayout) rootView, content, etQuantity,
          etSupplyItem, tiQuantity, tiSupplyItem, txtAttrsHeading, viewAttrContainer);
    }
    // Resolves the ID to its resource name so the exception names the view instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
