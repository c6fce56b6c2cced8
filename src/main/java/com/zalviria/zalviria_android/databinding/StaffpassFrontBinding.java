/*
 * Connects the staffpass_front layout to code. The layout has a ConstraintLayout root with top and
 * bottom sections, a round profile image, a header image, a date, the staff name, and label, value
 * and container views for business title, company, department and staff id. inflate creates the
 * view tree and passes it to bind. bind looks up every child by id in field-name order and stops
 * with a NullPointerException at the first one missing. frontView is the root itself rather than a
 * looked-up child. The public final fields are then filled in by callers.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StaffpassFrontBinding implements ViewBinding {
  /**
   * The same object as frontView. getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomView and topView are ConstraintLayouts found among the root's descendants. A view with
   * either id but another type fails at its cast.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView businessTitleLabel;

  @NonNull
  public final TextView businessTitleTV;

  /**
   * This LinearLayout wraps nothing that bind checks: businessTitleLabel and businessTitleTV are
   * looked up from the root, not from inside it. The company, department and staffId containers
   * work the same way.
   */
  @NonNull
  public final LinearLayout businessTitleView;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView companyNameTV;

  @NonNull
  public final LinearLayout companyView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final TextView departmentNameTV;

  @NonNull
  public final LinearLayout departmentView;

  /**
   * Assigned from rootView in bind with no lookup, so it can never be missing; a root of another
   * type throws ClassCastException instead.
   */
  @NonNull
  public final ConstraintLayout frontView;

  /**
   * Typed as the CircleImageView library class. A plain ImageView under profile_image would fail
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView staffIdLabel;

  @NonNull
  public final TextView staffIdTV;

  @NonNull
  public final LinearLayout staffIdView;

  @NonNull
  public final TextView staffNameTV;

  @NonNull
  public final ImageView staffPassHeaderImage;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Many parameters share the TextView or LinearLayout type, so the compiler cannot catch two
   * swapped arguments. The call at the end of bind must keep exactly this order.
   */
  private StaffpassFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull TextView businessTitleLabel,
      @NonNull TextView businessTitleTV, @NonNull LinearLayout businessTitleView,
      @NonNull TextView companyLabel, @NonNull TextView companyNameTV,
      @NonNull LinearLayout companyView, @NonNull TextView dateTV,
      @NonNull TextView departmentLabel, @NonNull TextView departmentNameTV,
      @NonNull LinearLayout departmentView, @NonNull ConstraintLayout frontView,
      @NonNull CircleImageView profileImage, @NonNull TextView staffIdLabel,
      @NonNull TextView staffIdTV, @NonNull LinearLayout staffIdView,
      @NonNull TextView staffNameTV, @NonNull ImageView staffPassHeaderImage,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.businessTitleLabel = businessTitleLabel;
    this.businessTitleTV = businessTitleTV;
    this.businessTitleView = businessTitleView;
    this.companyLabel = companyLabel;
    this.companyNameTV = companyNameTV;
    this.companyView = companyView;
    this.dateTV = dateTV;
    this.departmentLabel = departmentLabel;
    this.departmentNameTV = departmentNameTV;
    this.departmentView = departmentView;
    this.frontView = frontView;
    this.profileImage = profileImage;
    this.staffIdLabel = staffIdLabel;
    this.staffIdTV = staffIdTV;
    this.staffIdView = staffIdView;
    this.staffNameTV = staffNameTV;
    this.staffPassHeaderImage = staffPassHeaderImage;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffpassFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffpassFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only supplies layout params, and addView below attaches
    // the root, throwing if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.staffpass_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffpassFrontBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in alphabetical field order, not layout order. This order decides which id is
      // reported when several are missing.
      id = R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.businessTitleLabel;
      TextView businessTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (businessTitleLabel == null) {
        break missingId;
      }

      id = R.id.businessTitleTV;
      TextView businessTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (businessTitleTV == null) {
        break missingId;
      }

      id = R.id.businessTitleView;
      LinearLayout businessTitleView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessTitleView == null) {
        break missingId;
      }

      id = R.id.companyLabel;
      TextView companyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.companyNameTV;
      TextView companyNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.companyView;
      LinearLayout companyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.departmentLabel;
      TextView departmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departmentLabel == null) {
        break missingId;
      }

      id = R.id.departmentNameTV;
      TextView departmentNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departmentNameTV == null) {
        break missingId;
      }

      id = R.id.departmentView;
      LinearLayout departmentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (departmentView == null) {
        break missingId;
      }

      // Taken from the root, not searched for, because frontView is the layout's top-level view.
      ConstraintLayout frontView = (ConstraintLayout) rootView;

      // The resource id is profile_image while the field is profileImage, so a search for the
      // field name in resources will not match.
      id = R.id.profile_image;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.staffIdLabel;
      TextView staffIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staffIdLabel == null) {
        break missingId;
      }

      id = R.id.staffIdTV;
      TextView staffIdTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staffIdTV == null) {
        break missingId;
      }

      id = R.id.staffIdView;
      LinearLayout staffIdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (staffIdView == null) {
        break missingId;
      }

      id = R.id.staffNameTV;
      TextView staffNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (staffNameTV == null) {
        break missingId;
      }

      // staffPassHeaderImage is a plain ImageView, unlike profileImage, so any ImageView subclass
      // under this id passes the cast.
      id = R.id.staffPassHeaderImage;
      ImageView staffPassHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staffPassHeaderImage == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and as frontView, both the same
      // instance.
      return new StaffpassFrontBinding((ConstraintLayout) rootView, bottomView, businessTitleLabel,
          businessTitleTV, businessTitleView, companyLabel, companyNameTV, companyView, dateTV,
          departmentLabel, departmentNameTV, departmentView, frontView, profileImage,
          staffIdLabel, staffIdTV, staffIdView, staffNameTV, staffPassHeaderImage, topView);
    }
    // For example, if both staffIdTV and topView are absent, the search stops at staffIdTV and
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
