/*
 * Inflates the add-from-phone layout and binds a RecyclerView and a TextView under a
 * RelativeLayout root. inflate hands the root to bind, which finds each child by id. bind returns
 * an immutable binding only when both are present and throws naming the first missing id
 * otherwise. Callers use the fields instead of searching the view tree.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;

public final class FragmentRequisitionAddFromPhoneBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextView listContacts;

  private FragmentRequisitionAddFromPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactRecyclerView, @NonNull TextView listContacts) {
    this.rootView = rootView;
    this.contactRecyclerView = contactRecyclerView;
    this.listContacts = listContacts;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequisitionAddFromPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams, so the caller
    // supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequisitionAddFromPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root that bind needs. Attaching
    // is done manually and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_requisition_add_from_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitionAddFromPhoneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // contactRecyclerView is looked up first, so if both children are missing, the exception
      // names contactRecyclerView, not listContacts.
      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.listContacts;
      TextView listContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example a root
      // from another layout.
      return new FragmentRequisitionAddFromPhoneBinding((RelativeLayout) rootView,
          contactRecyclerView, listContacts);
    }
    // The message names the id assigned last before the break, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
