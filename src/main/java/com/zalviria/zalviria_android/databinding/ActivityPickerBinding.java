/*
 * Gives typed access to the activity_picker layout, whose ConstraintLayout root is exposed both
 * through getRoot and as layoutDirectoryProfile. inflate builds the tree and passes it to bind.
 * bind rejects a null root and uses that same view for both fields, with no child lookup.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.zalviria_android.R;

public final class ActivityPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDirectoryProfile;

  private ActivityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDirectoryProfile) {
    this.rootView = rootView;
    this.layoutDirectoryProfile = layoutDirectoryProfile;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below is the only place the view joins parent. That call fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutDirectoryProfile is the root view itself, so this field and getRoot return the same
    // object.
    ConstraintLayout layoutDirectoryProfile = (ConstraintLayout) rootView;

    // A root that is not a ConstraintLayout makes these casts throw ClassCastException.
    return new ActivityPickerBinding((ConstraintLayout) rootView, layoutDirectoryProfile);
  }
}
