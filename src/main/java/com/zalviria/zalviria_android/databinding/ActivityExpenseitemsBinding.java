/*
 * Wraps the activity_expenseitems layout, which declares no child views to bind, so an instance
 * carries only its LinearLayout root. The single-argument inflate passes a null parent and false,
 * so the returned view is detached. bind then null-checks and wraps the root.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityExpenseitemsBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityExpenseitemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expenseitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseitemsBinding bind(@NonNull View rootView) {
    // A run-time null check, since @NonNull is not enforced. The cast below throws
    // ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExpenseitemsBinding((LinearLayout) rootView);
  }
}
