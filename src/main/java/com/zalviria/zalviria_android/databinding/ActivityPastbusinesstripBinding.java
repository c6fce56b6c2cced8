/*
 * Gives typed access to the activity_pastbusinesstrip layout: a LinearLayout root holding an app
 * bar and an included toolbar wrapped in its own binding. inflate creates the tree without
 * attaching it and hands it to bind. bind looks up the two children in order and throws, naming
 * the first one absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityPastbusinesstripBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPastbusinesstripBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastbusinesstripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastbusinesstripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so addView below is the only place the view joins parent. That call
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pastbusinesstrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastbusinesstripBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search, so breaking out leaves it naming the missing view. If the
    // app bar exists but the toolbar does not, the message names R.id.toolbar.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding happens only after the toolbar view is known to be non-null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityPastbusinesstripBinding((LinearLayout) rootView, appbarLayout,
          binding_toolbar);
    }
    // Converts the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
