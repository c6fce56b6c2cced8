/*
 * Binds the staff pass front layout, whose root is a LinearLayout, to twenty-one public view
 * fields: label and value text views with their LinearLayout containers, header images, a circular
 * profile image and two RelativeLayout sections. inflate builds the tree and passes it to bind.
 * bind looks up twenty of those views by id below the root and uses the root itself for the
 * remaining one. The first absent view stops bind with an exception naming it, so every field of a
 * returned instance is non-null.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStaffPassFrontBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView businessTitleLabel;

  @NonNull
  public final TextView businessTitleTV;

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

  @NonNull
  public final LinearLayout detailsView;

  /**
   * Not a separate child: bind assigns it the root, so frontView and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout frontView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. bind throws ClassCastException if the
   * view under profile_image is a plain ImageView or any other class.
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
  public final ImageView staffPassHeaderLogo;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this, after every view has passed its null check. Arguments match the fields
   * in declaration order, with frontView and rootView given the same object.
   */
  private FragmentStaffPassFrontBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView businessTitleLabel,
      @NonNull TextView businessTitleTV, @NonNull LinearLayout businessTitleView,
      @NonNull TextView companyLabel, @NonNull TextView companyNameTV,
      @NonNull LinearLayout companyView, @NonNull TextView dateTV, @NonNull TextView departmentLabel,
      @NonNull TextView departmentNameTV, @NonNull LinearLayout departmentView,
      @NonNull LinearLayout detailsView, @NonNull LinearLayout frontView,
      @NonNull CircleImageView profileImage, @NonNull TextView staffIdLabel,
      @NonNull TextView staffIdTV, @NonNull LinearLayout staffIdView, @NonNull TextView staffNameTV,
      @NonNull ImageView staffPassHeaderImage, @NonNull ImageView staffPassHeaderLogo,
      @NonNull RelativeLayout topView) {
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
    this.detailsView = detailsView;
    this.frontView = frontView;
    this.profileImage = profileImage;
    this.staffIdLabel = staffIdLabel;
    this.staffIdTV = staffIdTV;
    this.staffIdView = staffIdView;
    this.staffNameTV = staffNameTV;
    this.staffPassHeaderImage = staffPassHeaderImage;
    this.staffPassHeaderLogo = staffPassHeaderLogo;
    this.topView = topView;
  }

  /**
   * Returns the stored root, which is also the object held in frontView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-based layout parameters are applied and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static FragmentStaffPassFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater for layout parameters only, always with attach false, and adds
   * the root by hand afterwards when attachToParent is true; that flag with a null parent throws
   * at addView. The root is added before bind, so a failed bind leaves it already in parent.
   */
  @NonNull
  public static FragmentStaffPassFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_staff_pass_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffPassFrontBinding bind(@NonNull View rootView) {
    // Set before each search and left unchanged by break, so the error path reads the id of the
    // first view not found.
    int id;
    // Any failed check breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById does not test the root itself, which is why frontView below is taken
      // from the root instead of looked up.
      RelativeLayout bottomView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.detailsView;
      LinearLayout detailsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      // This cast runs after the first twelve lookups and before the rest. A root that is not a
      // LinearLayout fails here with ClassCastException, and any missing view listed later goes
      // unreported.
      LinearLayout frontView = (LinearLayout) rootView;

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

      id = R.id.staffPassHeaderImage;
      ImageView staffPassHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staffPassHeaderImage == null) {
        break missingId;
      }

      id = R.id.staffPassHeaderLogo;
      ImageView staffPassHeaderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (staffPassHeaderLogo == null) {
        break missingId;
      }

      // The last of the twenty lookups; a missing topView is reported only when all views before
      // it exist.
      id = R.id.topView;
      RelativeLayout topView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again to the type already
      // checked for frontView, so this cast cannot fail.
      return new FragmentStaffPassFrontBinding((LinearLayout) rootView, bottomView,
          businessTitleLabel, businessTitleTV, businessTitleView, companyLabel, companyNameTV,
          companyView, dateTV, departmentLabel, departmentNameTV, departmentView, detailsView,
          frontView, profileImage, staffIdLabel, staffIdTV, staffIdView, staffNameTV,
          staffPassHeaderImage, staffPassHeaderLogo, topView);
    }
    // Resolves the failed id to its full name for the message. For example, a layout without
    // topView reports "Missing required view with ID:
    // com.zalviria.zalviria_android:id/topView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers cannot hold a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
