/*
 * Gives typed access to the scanner layout: a ConstraintLayout root with an app bar, a content
 * RelativeLayout and an included toolbar. bind resolves the first two directly. It finds the
 * toolbar as a plain View and wraps it in ToolbarBinding, so the toolbar's own views come through
 * that nested binding. If any of the three ids is missing, bind throws with that id's resource
 * name.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  /**
   * A nested binding object, not a view, built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout content,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the null check above covers this call's
      // input.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, appbarLayout, content,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
