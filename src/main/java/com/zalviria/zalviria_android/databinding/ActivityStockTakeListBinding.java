/*
 * Binds the activity_stock_take_list layout, exposing its toolbar as a ToolbarBinding over a
 * CoordinatorLayout root; inflate builds the tree and bind finds the one required child or throws
 * with its resource name.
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

public final class ActivityStockTakeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityStockTakeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockTakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_take_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTakeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar != null) {
        // The found view is handed to ToolbarBinding.bind and only the resulting binding is kept,
        // not the plain View.
        ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
        // The root is cast only after the toolbar is found, so a root of another type throws
        // ClassCastException only when the child lookup succeeded.
        return new ActivityStockTakeListBinding((CoordinatorLayout) rootView, binding_toolbar);
      }
      // Only reached when the toolbar lookup returned null, with id still set to R.id.toolbar for
      // the error message.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
