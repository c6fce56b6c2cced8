/*
 * Holds typed references to the ConstraintLayout root of item_organization_chart_employee, its
 * employeeFullName TextView and its employeeProfileImage, a CircleImageView from the hdodenhof
 * library. The inflate overloads build the view tree and call bind. bind resolves the two IDs in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrganizationChartEmployeeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employeeFullName;

  /**
   * Typed as CircleImageView, so bind's cast fails with ClassCastException if the layout puts a
   * plain ImageView under this ID.
   */
  @NonNull
  public final CircleImageView employeeProfileImage;

  private ItemOrganizationChartEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employeeFullName, @NonNull CircleImageView employeeProfileImage) {
    this.rootView = rootView;
    this.employeeFullName = employeeFullName;
    this.employeeProfileImage = employeeProfileImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form of inflate(inflater, null, false); the result is detached and its root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ItemOrganizationChartEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationChartEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's own root for bind; the parent only
    // decides the LayoutParams.
    View root = inflater.inflate(R.layout.item_organization_chart_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationChartEmployeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is looked up before the image, so when both are absent the error reports
      // employeeFullName.
      id = R.id.employeeFullName;
      TextView employeeFullName = (TextView) ViewBindings.findChildViewById(rootView, R.id.employeeFullName);
      if (employeeFullName == null) {
        break missingId;
      }

      id = R.id.employeeProfileImage;
      CircleImageView employeeProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.employeeProfileImage);
      if (employeeProfileImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new ItemOrganizationChartEmployeeBinding((ConstraintLayout) rootView, employeeFullName,
          employeeProfileImage);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
