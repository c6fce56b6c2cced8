/*
 * Holds typed references into the supply item cell layout, whose root is a SupplyItemCellView: a
 * bottom wrapper, delete and edit buttons, a logo image and a detail text. Both inflate methods
 * pass the inflated view to bind. bind resolves the five children in order and hands them to the
 * private constructor, or throws naming the first one it cannot find.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.requisition.SupplyItemCellView;

public final class ViewSupplyItemCellBinding implements ViewBinding {
  @NonNull
  private final SupplyItemCellView rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtDetail;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ViewSupplyItemCellBinding(@NonNull SupplyItemCellView rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button btnDelete, @NonNull Button btnEdit,
      @NonNull ImageView imgLogo, @NonNull TextView txtDetail) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgLogo = imgLogo;
    this.txtDetail = txtDetail;
  }

  @Override
  @NonNull
  public SupplyItemCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent contributes layout parameters only. With
   * attachToParent true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewSupplyItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_supply_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyItemCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If img_logo is absent after the three earlier views were found, id still holds R.id.img_logo
    // when the block is left, and txt_detail is never searched for.
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a SupplyItemCellView.
      return new ViewSupplyItemCellBinding((SupplyItemCellView) rootView, bottomWrapper, btnDelete,
          btnEdit, imgLogo, txtDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
