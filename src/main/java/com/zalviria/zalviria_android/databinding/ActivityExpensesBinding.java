/*
 * Wraps the LinearLayout root of the activity_expenses layout and holds no child views. inflate
 * builds the view tree and passes it to bind, which checks the root and casts it. getRoot then
 * returns that root so the caller can show it.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityExpensesBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityExpensesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens on the next
    // line. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpensesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new ActivityExpensesBinding((LinearLayout) rootView);
  }
}
