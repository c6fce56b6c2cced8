/*
 * Holds typed references to the ConstraintLayout root of item_organization_chart_manager and four
 * children: the TextViews departmentLabel, managerDepartment and managerFullName, plus the
 * CircleImageView managerProfileImage. Inflation hands the root to bind, which looks up each ID in
 * that order and builds the binding only when all four resolve. The first absent ID stops the
 * lookups and ends bind with a NullPointerException carrying that ID's resource name.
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

public final class ItemOrganizationChartManagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.departmentLabel constant as the field of the same name in
   * ItemOrganizationChartStaffBinding, so both layouts resolve one shared ID.
   */
  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final TextView managerDepartment;

  @NonNull
  public final TextView managerFullName;

  @NonNull
  public final CircleImageView managerProfileImage;

  /**
   * Private constructor, reached only from bind once all four views are known to be non-null.
   */
  private ItemOrganizationChartManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departmentLabel, @NonNull TextView managerDepartment,
      @NonNull TextView managerFullName, @NonNull CircleImageView managerProfileImage) {
    this.rootView = rootView;
    this.departmentLabel = departmentLabel;
    this.managerDepartment = managerDepartment;
    this.managerFullName = managerFullName;
    this.managerProfileImage = managerProfileImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationChartManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemOrganizationChartManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is this layout's root rather than parent; parent
    // only decides the LayoutParams type.
    View root = inflater.inflate(R.layout.item_organization_chart_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationChartManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, and a null result breaks out with id still naming that view, so
      // this order decides which ID is reported when several are missing.
      id = R.id.departmentLabel;
      TextView departmentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.departmentLabel);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.managerDepartment;
      TextView managerDepartment = (TextView) ViewBindings.findChildViewById(rootView, R.id.managerDepartment);
      if (managerDepartment == null) {
        break missingId;
      }

      id = R.id.managerFullName;
      TextView managerFullName = (TextView) ViewBindings.findChildViewById(rootView, R.id.managerFullName);
      if (managerFullName == null) {
        break missingId;
      }

      id = R.id.managerProfileImage;
      CircleImageView managerProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.managerProfileImage);
      if (managerProfileImage == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException here.
      return new ItemOrganizationChartManagerBinding((ConstraintLayout) rootView, departmentLabel,
          managerDepartment, managerFullName, managerProfileImage);
    }
    // Example: if managerProfileImage is absent but the three TextViews exist, id holds
    // R.id.managerProfileImage here and the message ends with id/managerProfileImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
