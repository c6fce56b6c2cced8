/*
 * Wraps the activity_directory_profile layout, whose ConstraintLayout root is exposed both
 * privately and through the public layoutDirectoryProfile field. bind needs no id lookups: it
 * null-checks the root, casts it and hands the same object to both constructor parameters. The
 * inflate overloads end in bind.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.zalviria_android.R;

public final class ActivityDirectoryProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDirectoryProfile;

  private ActivityDirectoryProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDirectoryProfile) {
    this.rootView = rootView;
    this.layoutDirectoryProfile = layoutDirectoryProfile;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectoryProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets layout params suited to
    // parent. It is added only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_directory_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout layoutDirectoryProfile = (ConstraintLayout) rootView;

    return new ActivityDirectoryProfileBinding((ConstraintLayout) rootView,
        layoutDirectoryProfile);
  }
}
