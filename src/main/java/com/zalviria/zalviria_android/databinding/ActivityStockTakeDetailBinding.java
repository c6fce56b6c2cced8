/*
 * Binds the activity_stock_take_detail layout, whose two required children are each wrapped in
 * their own binding (ContentStockTakeDetailBinding, ToolbarBinding), so callers reach nested views
 * through content and toolbar. Lookups are nested ifs inside a labeled block, and any miss falls
 * through to one error path that reports the last ID tried.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ActivityStockTakeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentStockTakeDetailBinding content;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityStockTakeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentStockTakeDetailBinding content, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockTakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_take_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTakeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content != null) {
        // The content binding is built before the toolbar is looked up, so an exception from that
        // nested bind surfaces before any toolbar check.
        ContentStockTakeDetailBinding binding_content = ContentStockTakeDetailBinding.bind(content);
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
          ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
          return new ActivityStockTakeDetailBinding((CoordinatorLayout) rootView, binding_content,
              binding_toolbar);
        }
        // Reached when content exists but toolbar does not; id still holds R.id.toolbar, so the
        // message names the toolbar.
        break missingId;
      }
      // Reached when content is missing; id is still R.id.content.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
