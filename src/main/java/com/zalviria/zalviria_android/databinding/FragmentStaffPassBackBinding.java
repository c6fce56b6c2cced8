/*
 * Binds the staff pass back layout, whose root is a ConstraintLayout, to typed view fields:
 * inflate builds the tree, and bind looks up two text views and two image views beneath the root.
 * A missing one stops bind with an exception naming it, so a returned instance has no null fields.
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

import com.zalviria.zalviria_android.R;

public final class FragmentStaffPassBackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTextTV;

  @NonNull
  public final TextView agreeTitleTV;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final ImageView staffPassHeaderLogo;

  private FragmentStaffPassBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTextTV, @NonNull TextView agreeTitleTV,
      @NonNull ConstraintLayout backView, @NonNull ImageView qrImageView,
      @NonNull ImageView staffPassHeaderLogo) {
    this.rootView = rootView;
    this.agreeTextTV = agreeTextTV;
    this.agreeTitleTV = agreeTitleTV;
    this.backView = backView;
    this.qrImageView = qrImageView;
    this.staffPassHeaderLogo = staffPassHeaderLogo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffPassBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root to parent by hand when asked. A true flag
   * with a null parent therefore throws at addView.
   */
  @NonNull
  public static FragmentStaffPassBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_staff_pass_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffPassBackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.agreeTextTV;
      TextView agreeTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeTextTV == null) {
        break missingId;
      }

      id = R.id.agreeTitleTV;
      TextView agreeTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeTitleTV == null) {
        break missingId;
      }

      // backView is the root itself rather than a looked-up child, so it and getRoot() return the
      // same object. This cast runs before the image lookups, so a root of another type throws
      // ClassCastException here even if those images are missing.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      id = R.id.qrImageView;
      ImageView qrImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.staffPassHeaderLogo;
      ImageView staffPassHeaderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staffPassHeaderLogo == null) {
        break missingId;
      }

      return new FragmentStaffPassBackBinding((ConstraintLayout) rootView, agreeTextTV,
          agreeTitleTV, backView, qrImageView, staffPassHeaderLogo);
    }
    // Names the first missing view by its full resource name, such as
    // "com.zalviria.zalviria_android:id/qrImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
