/*
 * Wraps the content_layout_camera layout, a RelativeLayout root with no children looked up by id,
 * so the binding holds only the root. bind checks for null and casts; inflate builds the layout
 * unattached and optionally adds it to a parent.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ContentLayoutCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; only bind calls it, after rejecting a null root.
   */
  private ContentLayoutCameraBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.content_layout_camera, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutCameraBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null to RelativeLayout succeeds, so
    // without this check a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ContentLayoutCameraBinding((RelativeLayout) rootView);
  }
}
