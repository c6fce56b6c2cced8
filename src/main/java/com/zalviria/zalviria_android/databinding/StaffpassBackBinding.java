/*
 * Connects the staffpass_back layout to code: a ConstraintLayout root holding two text views and
 * an image view. inflate creates the view tree and passes it to bind. bind checks each required
 * child by id and stores the views in fields. backView is not searched for; it is the root itself,
 * so backView and getRoot() return one object.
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

public final class StaffpassBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id among the root's descendants, like agreeTitleTV and qrImageView.
   */
  @NonNull
  public final TextView agreeTextTV;

  @NonNull
  public final TextView agreeTitleTV;

  /**
   * Holds the root view, not a child; it is assigned from rootView in bind with no lookup.
   */
  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ImageView qrImageView;

  private StaffpassBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeTextTV,
      @NonNull TextView agreeTitleTV, @NonNull ConstraintLayout backView,
      @NonNull ImageView qrImageView) {
    this.rootView = rootView;
    this.agreeTextTV = agreeTextTV;
    this.agreeTitleTV = agreeTitleTV;
    this.backView = backView;
    this.qrImageView = qrImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffpassBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the resource are not turned into
    // container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffpassBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. Attachment happens through the separate
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.staffpass_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffpassBackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order of checks is agreeTextTV, agreeTitleTV, then qrImageView. The first one absent ends
      // the search and is the only id reported.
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

      // No null check is needed because this is the root itself. A root that is not a
      // ConstraintLayout fails with ClassCastException here.
      ConstraintLayout backView = (ConstraintLayout) rootView;

      id = R.id.qrImageView;
      ImageView qrImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      // rootView and backView are passed as the same instance, so code may use either field for
      // the whole back side.
      return new StaffpassBackBinding((ConstraintLayout) rootView, agreeTextTV, agreeTitleTV,
          backView, qrImageView);
    }
    // For example, if the layout lacks qrImageView while both text views exist, the message names
    // the qrImageView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
