/*
 * Wraps the activity_batchclaimdetail layout, keeping only its LinearLayout root. No child view is
 * looked up, so bind can fail only on a null or wrongly typed root.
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

public final class ActivityBatchclaimdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only way in and its null check always runs first.
   */
  private ActivityBatchclaimdetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchclaimdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchclaimdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batchclaimdetail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchclaimdetailBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBatchclaimdetailBinding((LinearLayout) rootView);
  }
}
