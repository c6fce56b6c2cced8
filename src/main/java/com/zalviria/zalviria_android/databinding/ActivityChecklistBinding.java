/*
 * Wraps the activity_checklist layout, which declares no child views to bind, so an instance
 * carries only its LinearLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind, which wraps it after a null check.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityChecklistBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChecklistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecklistBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChecklistBinding((LinearLayout) rootView);
  }
}
