/*
 * Gives typed access to the activity_new_stock_take_item layout: an app bar, a content
 * RelativeLayout and two included layouts, each wrapped in its own binding. inflate creates the
 * view tree without attaching it and passes it to bind. bind looks up each required child by ID in
 * a fixed order and stops at the first one missing. Each included layout is bound only after its
 * container view has been found non-null.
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

public final class ActivityNewStockTakeItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ContentNewStockTakeItemBinding contentNewStockTakeItem;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNewStockTakeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout content,
      @NonNull ContentNewStockTakeItemBinding contentNewStockTakeItem,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.contentNewStockTakeItem = contentNewStockTakeItem;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockTakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockTakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. Attaching, when asked for, happens
    // once through addView below.
    View root = inflater.inflate(R.layout.activity_new_stock_take_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockTakeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break that skips the return leaves id holding the view
    // that was not found. For example, if only the toolbar is absent, the first three lookups pass
    // and the message names R.id.toolbar.
    missingId: {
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

      id = R.id.contentNewStockTakeItem;
      View contentNewStockTakeItem = ViewBindings.findChildViewById(rootView, id);
      if (contentNewStockTakeItem == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so callers reach its children through
      // contentNewStockTakeItem rather than this class.
      ContentNewStockTakeItemBinding binding_contentNewStockTakeItem = ContentNewStockTakeItemBinding.bind(contentNewStockTakeItem);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is exposed as a ToolbarBinding rather than a
      // plain View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityNewStockTakeItemBinding((ConstraintLayout) rootView, appbarLayout, content,
          binding_contentNewStockTakeItem, binding_toolbar);
    }
    // Converts the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
