/*
 * Binds the supply item field layout, whose root is itself a SupplyItemAttributeField, and exposes
 * the single text input found inside it. inflate hands the new view to bind, which looks up
 * et_field and either builds the binding or throws naming the missing id.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.requisition.SupplyItemAttributeField;

public final class ViewSupplyItemFieldBinding implements ViewBinding {
  @NonNull
  private final SupplyItemAttributeField rootView;

  @NonNull
  public final TextInputEditText etField;

  /**
   * Refers to the same object that getRoot returns, since bind casts the root view into this field
   * instead of searching for it.
   */
  @NonNull
  public final SupplyItemAttributeField tiField;

  private ViewSupplyItemFieldBinding(@NonNull SupplyItemAttributeField rootView,
      @NonNull TextInputEditText etField, @NonNull SupplyItemAttributeField tiField) {
    this.rootView = rootView;
    this.etField = etField;
    this.tiField = tiField;
  }

  @Override
  @NonNull
  public SupplyItemAttributeField getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyItemFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_supply_item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyItemFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_field;
      TextInputEditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      // No lookup is made here because the root itself serves as tiField. So et_field is the only
      // child that can be reported missing, and a root of another class fails this cast with
      // ClassCastException.
      SupplyItemAttributeField tiField = (SupplyItemAttributeField) rootView;

      return new ViewSupplyItemFieldBinding((SupplyItemAttributeField) rootView, etField, tiField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
