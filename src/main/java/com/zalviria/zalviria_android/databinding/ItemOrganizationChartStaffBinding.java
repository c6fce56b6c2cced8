/*
 * Holds typed references to the ConstraintLayout root of item_organization_chart_staff and five
 * children: the TextViews departmentLabel, staffDepartment, staffFullName and viewProfile, plus
 * the CircleImageView staffProfileImage. Both inflate overloads end in bind, which resolves the
 * IDs in field order and calls the private constructor only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing ID, so a returned binding never has a
 * null field.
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

public final class ItemOrganizationChartStaffBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final TextView staffDepartment;

  @NonNull
  public final TextView staffFullName;

  @NonNull
  public final CircleImageView staffProfileImage;

  /**
   * Bound last, so if only this view is missing, the four earlier lookups still run before bind
   * throws.
   */
  @NonNull
  public final TextView viewProfile;

  /**
   * Stores the five views unchanged; because it is private, every instance passes through bind's
   * null checks.
   */
  private ItemOrganizationChartStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departmentLabel, @NonNull TextView staffDepartment,
      @NonNull TextView staffFullName, @NonNull CircleImageView staffProfileImage,
      @NonNull TextView viewProfile) {
    this.rootView = rootView;
    this.departmentLabel = departmentLabel;
    this.staffDepartment = staffDepartment;
    this.staffFullName = staffFullName;
    this.staffProfileImage = staffProfileImage;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout_ attributes are dropped
   * and a later addView without params gives it that parent's default LayoutParams.
   */
  @NonNull
  public static ItemOrganizationChartStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationChartStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root, which bind needs; parent, if
    // given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.item_organization_chart_staff, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationChartStaffBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.departmentLabel;
      TextView departmentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.departmentLabel);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.staffDepartment;
      TextView staffDepartment = (TextView) ViewBindings.findChildViewById(rootView, R.id.staffDepartment);
      if (staffDepartment == null) {
        break missingId;
      }

      id = R.id.staffFullName;
      TextView staffFullName = (TextView) ViewBindings.findChildViewById(rootView, R.id.staffFullName);
      if (staffFullName == null) {
        break missingId;
      }

      id = R.id.staffProfileImage;
      CircleImageView staffProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.staffProfileImage);
      if (staffProfileImage == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      TextView viewProfile = (TextView) ViewBindings.findChildViewById(rootView, R.id.viewProfile);
      if (viewProfile == null) {
        break missingId;
      }

      // Only reached with all five views non-null; the root cast requires a ConstraintLayout.
      return new ItemOrganizationChartStaffBinding((ConstraintLayout) rootView, departmentLabel,
          staffDepartment, staffFullName, staffProfileImage, viewProfile);
    }
    // Example: if viewProfile is absent, the first four lookups succeed, id ends as
    // R.id.viewProfile, and the message ends in id/viewProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
