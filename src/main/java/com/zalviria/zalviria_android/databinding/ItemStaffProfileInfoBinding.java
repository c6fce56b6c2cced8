/*
 * Binds the item_staff_profile_info layout: a ConstraintLayout root with four required children,
 * namely a content layout, two text views and an image view. The inflate overloads create the tree
 * and delegate to bind. bind looks up the children in a fixed order and hands them to the private
 * constructor, or throws naming the first absent id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ItemStaffProfileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoValue;

  @NonNull
  public final ImageView organisationImage;

  /**
   * Reachable only from bind, so all four children are known to be non-null here.
   */
  private ItemStaffProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView infoName,
      @NonNull TextView infoValue, @NonNull ImageView organisationImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoName = infoName;
    this.infoValue = infoValue;
    this.organisationImage = organisationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only supplies layout params; attaching happens on the next line when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_staff_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffProfileInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups run contentLayout, infoName, infoValue, organisationImage; if infoName and
    // organisationImage were both absent, the exception would name infoName and the later lookups
    // would not run.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoName;
      TextView infoName = ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.infoValue;
      TextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = R.id.organisationImage;
      ImageView organisationImage = ViewBindings.findChildViewById(rootView, id);
      if (organisationImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a tree whose top view is not a
      // ConstraintLayout.
      return new ItemStaffProfileInfoBinding((ConstraintLayout) rootView, contentLayout, infoName,
          infoValue, organisationImage);
    }
    // Only a break arrives here, so id is the lookup that failed; getResourceName turns it into
    // its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
