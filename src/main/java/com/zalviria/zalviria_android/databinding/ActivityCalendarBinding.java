/*
 * Wraps the activity_calendar layout and keeps only its RelativeLayout root, with no child
 * lookups.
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

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so every instance passes through bind and its null check.
   */
  private ActivityCalendarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // An explicit check is needed, since casting null to RelativeLayout succeeds and would store a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityCalendarBinding((RelativeLayout) rootView);
  }
}
