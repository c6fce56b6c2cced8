/*
 * Wraps the dialog_crm_sales_activity layout in typed references to its widgets. inflate builds
 * the tree and passes its root to bind. bind finds seventeen required children: twelve TextViews,
 * two Buttons and three ImageViews. The result is one holder whose final fields all belong to the
 * same root. Callers fill the text views and hook up the buttons and close icon through these
 * fields, and attach getRoot() to the dialog.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class DialogCrmSalesActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCrmClose;

  @NonNull
  public final TextView dialogCrmConfidence;

  @NonNull
  public final TextView dialogCrmCreateDate;

  @NonNull
  public final TextView dialogCrmDate;

  @NonNull
  public final TextView dialogCrmDetails;

  @NonNull
  public final Button dialogCrmEmail;

  @NonNull
  public final Button dialogCrmHistory;

  @NonNull
  public final TextView dialogCrmHours;

  @NonNull
  public final TextView dialogCrmOpportunity;

  @NonNull
  public final TextView dialogCrmOpportunityOwner;

  @NonNull
  public final TextView dialogCrmOwner;

  @NonNull
  public final TextView dialogCrmRemainderDate;

  @NonNull
  public final TextView dialogCrmStage;

  @NonNull
  public final TextView dialogCrmTitle;

  @NonNull
  public final TextView dialogCrmType;

  @NonNull
  public final ImageView imgCaution;

  @NonNull
  public final ImageView imgKeyaccount;

  /**
   * Private, so instances only come from bind. The parameter order here must match the argument
   * order in bind's return statement.
   */
  private DialogCrmSalesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCrmClose, @NonNull TextView dialogCrmConfidence,
      @NonNull TextView dialogCrmCreateDate, @NonNull TextView dialogCrmDate,
      @NonNull TextView dialogCrmDetails, @NonNull Button dialogCrmEmail,
      @NonNull Button dialogCrmHistory, @NonNull TextView dialogCrmHours,
      @NonNull TextView dialogCrmOpportunity, @NonNull TextView dialogCrmOpportunityOwner,
      @NonNull TextView dialogCrmOwner, @NonNull TextView dialogCrmRemainderDate,
      @NonNull TextView dialogCrmStage, @NonNull TextView dialogCrmTitle,
      @NonNull TextView dialogCrmType, @NonNull ImageView imgCaution,
      @NonNull ImageView imgKeyaccount) {
    this.rootView = rootView;
    this.dialogCrmClose = dialogCrmClose;
    this.dialogCrmConfidence = dialogCrmConfidence;
    this.dialogCrmCreateDate = dialogCrmCreateDate;
    this.dialogCrmDate = dialogCrmDate;
    this.dialogCrmDetails = dialogCrmDetails;
    this.dialogCrmEmail = dialogCrmEmail;
    this.dialogCrmHistory = dialogCrmHistory;
    this.dialogCrmHours = dialogCrmHours;
    this.dialogCrmOpportunity = dialogCrmOpportunity;
    this.dialogCrmOpportunityOwner = dialogCrmOpportunityOwner;
    this.dialogCrmOwner = dialogCrmOwner;
    this.dialogCrmRemainderDate = dialogCrmRemainderDate;
    this.dialogCrmStage = dialogCrmStage;
    this.dialogCrmTitle = dialogCrmTitle;
    this.dialogCrmType = dialogCrmType;
    this.imgCaution = imgCaution;
    this.imgKeyaccount = imgKeyaccount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmSalesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent-derived layout params, which suits a dialog that
    // sets its own content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmSalesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and any attaching happens below. That way inflate returns the
    // layout's own root, which bind needs for its lookups and its LinearLayout cast. With a null
    // parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_crm_sales_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmSalesActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    // Lookups run in field-name order, so this order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.dialog_crm_close;
      // Each cast throws ClassCastException if a view with this id exists but has a different
      // type. That gives a different failure from the missing-id error below.
      ImageView dialogCrmClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmClose == null) {
        break missingId;
      }

      id = R.id.dialog_crm_confidence;
      TextView dialogCrmConfidence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmConfidence == null) {
        break missingId;
      }

      id = R.id.dialog_crm_create_date;
      TextView dialogCrmCreateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmCreateDate == null) {
        break missingId;
      }

      id = R.id.dialog_crm_date;
      TextView dialogCrmDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmDate == null) {
        break missingId;
      }

      id = R.id.dialog_crm_details;
      TextView dialogCrmDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmDetails == null) {
        break missingId;
      }

      id = R.id.dialog_crm_email;
      // Both buttons are cast to Button, so a layout change to another widget type for
      // dialog_crm_email or dialog_crm_history breaks here at bind time.
      Button dialogCrmEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmEmail == null) {
        break missingId;
      }

      id = R.id.dialog_crm_history;
      Button dialogCrmHistory = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmHistory == null) {
        break missingId;
      }

      id = R.id.dialog_crm_hours;
      TextView dialogCrmHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmHours == null) {
        break missingId;
      }

      id = R.id.dialog_crm_opportunity;
      TextView dialogCrmOpportunity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmOpportunity == null) {
        break missingId;
      }

      id = R.id.dialog_crm_opportunity_owner;
      TextView dialogCrmOpportunityOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmOpportunityOwner == null) {
        break missingId;
      }

      id = R.id.dialog_crm_owner;
      TextView dialogCrmOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmOwner == null) {
        break missingId;
      }

      id = R.id.dialog_crm_remainder_date;
      TextView dialogCrmRemainderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmRemainderDate == null) {
        break missingId;
      }

      id = R.id.dialog_crm_stage;
      TextView dialogCrmStage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmStage == null) {
        break missingId;
      }

      id = R.id.dialog_crm_title;
      TextView dialogCrmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_crm_type;
      TextView dialogCrmType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmType == null) {
        break missingId;
      }

      id = R.id.img_caution;
      ImageView imgCaution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCaution == null) {
        break missingId;
      }

      id = R.id.img_keyaccount;
      ImageView imgKeyaccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgKeyaccount == null) {
        break missingId;
      }

      // Twelve of the arguments are TextViews, so swapping two of them would still compile but
      // would leave fields pointing at the wrong widgets. Keep this order in step with the
      // constructor.
      return new DialogCrmSalesActivityBinding((LinearLayout) rootView, dialogCrmClose,
          dialogCrmConfidence, dialogCrmCreateDate, dialogCrmDate, dialogCrmDetails,
          dialogCrmEmail, dialogCrmHistory, dialogCrmHours, dialogCrmOpportunity,
          dialogCrmOpportunityOwner, dialogCrmOwner, dialogCrmRemainderDate, dialogCrmStage,
          dialogCrmTitle, dialogCrmType, imgCaution, imgKeyaccount);
    }
    // Example: if img_caution and img_keyaccount are both absent, the fifteen earlier lookups
    // succeed. The break leaves id at R.id.img_caution, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
