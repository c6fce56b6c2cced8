/*
 * Binds the activity_userprofile layout so a profile screen can fill its views through typed
 * fields. These cover the name, email and job title, a circular profile image, a zoom image
 * button, a change-password button, an image container and five title/content label pairs. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves seventeen child IDs
 * one after another and constructs the instance only when all of them are found. Because every
 * field is final and required, code using a returned binding can read any of them without null
 * checks.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserprofileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangepassword;

  @NonNull
  public final ImageButton btnZoomin;

  /**
   * Typed as a ConstraintLayout container. bind casts the view with ID image to this type, so the
   * layout must use a ConstraintLayout or a subclass there.
   */
  @NonNull
  public final ConstraintLayout image;

  /**
   * There are five lblContent and five lblTitle TextViews that share suffixes, such as Staffcode.
   * bind requires all ten individually, so removing just one label of a pair still makes binding
   * fail.
   */
  @NonNull
  public final TextView lblContentDoh;

  @NonNull
  public final TextView lblContentEmergencycontact;

  @NonNull
  public final TextView lblContentEmployeeid;

  @NonNull
  public final TextView lblContentStaffcode;

  @NonNull
  public final TextView lblContentWorkmobile;

  @NonNull
  public final TextView lblTitleDoh;

  @NonNull
  public final TextView lblTitleEmergencycontact;

  @NonNull
  public final TextView lblTitleEmployeeid;

  @NonNull
  public final TextView lblTitleStaffcode;

  @NonNull
  public final TextView lblTitleWorkmobile;

  @NonNull
  public final TextView profileEmail;

  /**
   * CircleImageView comes from the de.hdodenhof library. The view with ID profileImage must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView profileJobTitle;

  @NonNull
  public final TextView profileName;

  /**
   * Only stores references. All checking happens in bind, which is the only caller, so no instance
   * exists with a missing view.
   */
  private ActivityUserprofileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangepassword, @NonNull ImageButton btnZoomin,
      @NonNull ConstraintLayout image, @NonNull TextView lblContentDoh,
      @NonNull TextView lblContentEmergencycontact, @NonNull TextView lblContentEmployeeid,
      @NonNull TextView lblContentStaffcode, @NonNull TextView lblContentWorkmobile,
      @NonNull TextView lblTitleDoh, @NonNull TextView lblTitleEmergencycontact,
      @NonNull TextView lblTitleEmployeeid, @NonNull TextView lblTitleStaffcode,
      @NonNull TextView lblTitleWorkmobile, @NonNull TextView profileEmail,
      @NonNull CircleImageView profileImage, @NonNull TextView profileJobTitle,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.btnChangepassword = btnChangepassword;
    this.btnZoomin = btnZoomin;
    this.image = image;
    this.lblContentDoh = lblContentDoh;
    this.lblContentEmergencycontact = lblContentEmergencycontact;
    this.lblContentEmployeeid = lblContentEmployeeid;
    this.lblContentStaffcode = lblContentStaffcode;
    this.lblContentWorkmobile = lblContentWorkmobile;
    this.lblTitleDoh = lblTitleDoh;
    this.lblTitleEmergencycontact = lblTitleEmergencycontact;
    this.lblTitleEmployeeid = lblTitleEmployeeid;
    this.lblTitleStaffcode = lblTitleStaffcode;
    this.lblTitleWorkmobile = lblTitleWorkmobile;
    this.profileEmail = profileEmail;
    this.profileImage = profileImage;
    this.profileJobTitle = profileJobTitle;
    this.profileName = profileName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens on the next lines, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_userprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, starting with btn_changepassword. If two IDs are absent,
    // only the earlier one is named in the exception.
    missingId: {
      id = R.id.btn_changepassword;
      Button btnChangepassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangepassword == null) {
        break missingId;
      }

      id = R.id.btn_zoomin;
      ImageButton btnZoomin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnZoomin == null) {
        break missingId;
      }

      id = R.id.image;
      ConstraintLayout image = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lbl_content_doh;
      TextView lblContentDoh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblContentDoh == null) {
        break missingId;
      }

      id = R.id.lbl_content_emergencycontact;
      TextView lblContentEmergencycontact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblContentEmergencycontact == null) {
        break missingId;
      }

      id = R.id.lbl_content_employeeid;
      TextView lblContentEmployeeid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblContentEmployeeid == null) {
        break missingId;
      }

      id = R.id.lbl_content_staffcode;
      TextView lblContentStaffcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblContentStaffcode == null) {
        break missingId;
      }

      id = R.id.lbl_content_workmobile;
      TextView lblContentWorkmobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblContentWorkmobile == null) {
        break missingId;
      }

      id = R.id.lbl_title_doh;
      TextView lblTitleDoh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleDoh == null) {
        break missingId;
      }

      id = R.id.lbl_title_emergencycontact;
      TextView lblTitleEmergencycontact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleEmergencycontact == null) {
        break missingId;
      }

      id = R.id.lbl_title_employeeid;
      TextView lblTitleEmployeeid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleEmployeeid == null) {
        break missingId;
      }

      id = R.id.lbl_title_staffcode;
      TextView lblTitleStaffcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleStaffcode == null) {
        break missingId;
      }

      id = R.id.lbl_title_workmobile;
      TextView lblTitleWorkmobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleWorkmobile == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextView profileEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The cast throws ClassCastException if this ID resolves to a view of another class, for
      // example a plain ImageView.
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileJobTitle;
      TextView profileJobTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileJobTitle == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout. A tree whose root is a different ViewGroup
      // type but contains every ID fails with ClassCastException, not the missing-view message.
      return new ActivityUserprofileBinding((LinearLayout) rootView, btnChangepassword, btnZoomin,
          image, lblContentDoh, lblContentEmergencycontact, lblContentEmployeeid,
          lblContentStaffcode, lblContentWorkmobile, lblTitleDoh, lblTitleEmergencycontact,
          lblTitleEmployeeid, lblTitleStaffcode, lblTitleWorkmobile, profileEmail, profileImage,
          profileJobTitle, profileName);
    }
    // Example: with lbl_title_doh absent, the first eight lookups pass, id holds
    // R.id.lbl_title_doh, and the message is "Missing required view with ID: " followed by a name
    // ending in "id/lbl_title_doh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
