/*
 * Binds the activity_map layout, whose ConstraintLayout root is exposed both through getRoot and
 * as activityTravelPlus. It also holds an AppBarLayout, a RelativeLayout content area, and an
 * included toolbar bound through ToolbarBinding. inflate creates the view tree and calls bind.
 * bind resolves appbar_layout, content and toolbar in that order and throws naming the first one
 * absent.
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

public final class ActivityMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityTravelPlus;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityTravelPlus is the root itself, so it is cast instead of looked up and is never
      // reported missing.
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
      // toolbar is found as a plain View and wrapped by ToolbarBinding.bind, which resolves the
      // included layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityMapBinding((ConstraintLayout) rootView, activityTravelPlus, appbarLayout,
          content, binding_toolbar);
    }
    // Example: if appbar_layout is present but content is missing, the block breaks with id equal
    // to R.id.content, the message ends in id/content, and toolbar is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
