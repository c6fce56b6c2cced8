/*
 * Gives typed access to the LinearLayout root of activity_timetrack; there are no child views to
 * find, so bind reduces to a null check plus cast and both inflate overloads end in it.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ActivityTimetrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTimetrackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimetrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout's root is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimetrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timetrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimetrackBinding bind(@NonNull View rootView) {
    // Rejects null explicitly; without it the constructor would store a null root behind a
    // @NonNull getter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTimetrackBinding((LinearLayout) rootView);
  }
}
