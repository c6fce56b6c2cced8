/*
 * Binds the activity_travel_plus_add_sector_way layout: a ConstraintLayout root that is also
 * exposed as activityTravelPlusAddSectorWay, plus an AppBarLayout, a RelativeLayout with ID
 * content and a toolbar wrapped in ToolbarBinding. Both inflate overloads end in bind, which
 * checks appbar_layout, content and toolbar in that order and builds the binding only when all
 * three exist.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityTravelPlusAddSectorWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout activityTravelPlusAddSectorWay;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTravelPlusAddSectorWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTravelPlusAddSectorWay,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout content,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityTravelPlusAddSectorWay = activityTravelPlusAddSectorWay;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelPlusAddSectorWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelPlusAddSectorWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_travel_plus_add_sector_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelPlusAddSectorWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout activityTravelPlusAddSectorWay = (ConstraintLayout) rootView;

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
      if (appbarLayout != null) {
        id = R.id.content;
        // Reached only after appbar_layout was found; a view with ID content that is not a
        // RelativeLayout throws ClassCastException here.
        RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
          id = R.id.toolbar;
          View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar != null) {
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            return new ActivityTravelPlusAddSectorWayBinding((ConstraintLayout) rootView,
                activityTravelPlusAddSectorWay, appbarLayout, content, binding_toolbar);
          }
        }
      }
      // Any null lookup falls through to here. Example: appbar_layout and content present but
      // toolbar absent leaves id at R.id.toolbar, so the message names the toolbar.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
