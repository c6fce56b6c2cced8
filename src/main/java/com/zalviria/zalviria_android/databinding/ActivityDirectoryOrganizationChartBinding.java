/*
 * Wraps the activity_directory_organization_chart layout, whose ConstraintLayout root is exposed
 * both as the private rootView and as the public layoutDirectoryOrganizationChart field. No child
 * is looked up, so bind only null-checks and casts the root. The inflate overloads delegate to
 * bind.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.zalviria_android.R;

public final class ActivityDirectoryOrganizationChartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, so changes made through either reference affect the root.
   */
  @NonNull
  public final ConstraintLayout layoutDirectoryOrganizationChart;

  private ActivityDirectoryOrganizationChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDirectoryOrganizationChart) {
    this.rootView = rootView;
    this.layoutDirectoryOrganizationChart = layoutDirectoryOrganizationChart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectoryOrganizationChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryOrganizationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_directory_organization_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryOrganizationChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named layout, so it is cast rather than searched for, and the same
    // object is passed twice to the constructor.
    ConstraintLayout layoutDirectoryOrganizationChart = (ConstraintLayout) rootView;

    return new ActivityDirectoryOrganizationChartBinding((ConstraintLayout) rootView,
        layoutDirectoryOrganizationChart);
  }
}
