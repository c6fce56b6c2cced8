/*
 * Gives typed access to the views of the activity_travel_plus_selection_quotation layout: its
 * ConstraintLayout root, an app bar, a RelativeLayout content area and a toolbar held as a nested
 * ToolbarBinding. The inflate overloads build the tree from that layout and pass it to bind. bind
 * checks the three children in a fixed order, throws on the first one that is absent, and
 * otherwise returns an instance whose final fields never change.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityTravelPlusSelectionQuotationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView: bind casts the root once and passes it under both names.
   */
  @NonNull
  public final ConstraintLayout activityTravelPlusSelectQuotation;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTravelPlusSelectionQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTravelPlusSelectQuotation,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout content,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityTravelPlusSelectQuotation = activityTravelPlusSelectQuotation;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPlusSelectionQuotationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPlusSelectionQuotationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes the layout params here. attachToParent may be true
    // only when parent is non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_travel_plus_selection_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPlusSelectionQuotationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child is searched, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout activityTravelPlusSelectQuotation = (ConstraintLayout) rootView;

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTravelPlusSelectionQuotationBinding((ConstraintLayout) rootView,
          activityTravelPlusSelectQuotation, appbarLayout, content, binding_toolbar);
    }
    // With the app bar and content present but the toolbar absent, id is R.id.toolbar and the
    // message ends in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
