/*
 * Wraps the activity_batchclaim layout and keeps only its LinearLayout root. No child views are
 * looked up.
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

public final class ActivityBatchclaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBatchclaimBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchclaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. Attaching, if asked, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batchclaim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchclaimBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check is what keeps the NonNull root from
    // being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ActivityBatchclaimBinding((LinearLayout) rootView);
  }
}
