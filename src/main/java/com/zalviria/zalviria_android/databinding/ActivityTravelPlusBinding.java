/*
 * Wraps the activity_travel_plus layout so callers get typed references to its root, app bar,
 * content area and toolbar instead of repeated view lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each required child, wraps the toolbar view in a
 * ToolbarBinding, and creates the instance through the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. Every field is final and set once, so an instance
 * always reflects the single tree it was bound to.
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

public final class ActivityTravelPlusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout activityTravelPlus;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTravelPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTravelPlus, @NonNull AppBarLayout appbarLayout,
      @NonNull RelativeLayout content, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityTravelPlus = activityTravelPlus;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the new view. Attaching is
    // done separately below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_travel_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPlusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, if the app bar is found but the content area is
    // not, id is R.id.content.
    missingId: {
      ConstraintLayout activityTravelPlus = (ConstraintLayout) rootView;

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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTravelPlusBinding((ConstraintLayout) rootView,
          activityTravelPlus, appbarLayout, content, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the failing ID into a package:id/name
    // string for the message, and only the first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
