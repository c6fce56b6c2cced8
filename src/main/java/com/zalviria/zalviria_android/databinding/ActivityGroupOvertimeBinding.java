/*
 * Wraps the LinearLayout root of the activity_group_overtime layout and holds no child views.
 * inflate builds the view tree, bind checks the root and casts it, and getRoot returns it to the
 * caller.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityGroupOvertimeBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGroupOvertimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_group_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOvertimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new ActivityGroupOvertimeBinding((LinearLayout) rootView);
  }
}
