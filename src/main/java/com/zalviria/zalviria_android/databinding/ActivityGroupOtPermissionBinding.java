/*
 * Wraps the LinearLayout root of the activity_group_ot_permission layout and holds no child views.
 * inflate builds the view tree, bind checks the root and casts it, and getRoot returns it.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityGroupOtPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGroupOtPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the next step adds the view to
    // it rather than leaving that to the inflater.
    View root = inflater.inflate(R.layout.activity_group_ot_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOtPermissionBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored. Instead it
    // is rejected here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGroupOtPermissionBinding((LinearLayout) rootView);
  }
}
