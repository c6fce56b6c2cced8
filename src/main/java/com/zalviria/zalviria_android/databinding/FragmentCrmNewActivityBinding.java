/*
 * Holds typed references to the root ScrollView and 21 child views of the
 * fragment_crm_new_activity layout, so callers can reach them without their own findViewById
 * calls. Either inflate overload builds the view tree and hands it to bind, or a caller passes an
 * already inflated tree straight to bind. bind resolves every child by id in a fixed order and
 * only then calls the private constructor, so an instance exists only when all 21 views were
 * found. One missing view aborts the whole binding with a NullPointerException that names that
 * view's resource. Every reference is final and set once, and the static methods keep no state
 * between calls.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class FragmentCrmNewActivityBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ScrollView.
   */
  private final ScrollView rootView;

  public final ImageButton attachButton;

  public final HorizontalGridView attachementFilename;

  public final TextInputEditText crmActivityStage;

  public final Button crmButtonSubmit;

  public final TextInputLayout crmCompanyHeader;

  public final TextInputEditText crmCompanyLabel;

  public final Button crmCompanyNewButton;

  public final TextView crmConfidenceLevel;

  public final SeekBar crmConfidenceLevelSeekbar;

  public final TextInputEditText crmContactLabel;

  public final Button crmContactNewButton;

  /**
   * Typed as the DatePicker from net.kapati.widgets, not the platform android.widget.DatePicker,
   * so its API is that library's.
   */
  public final DatePicker crmDateLabel;

  public final TextInputEditText crmNoteLabel;

  public final TextInputEditText crmOpportunityLabel;

  public final Button crmOpportunityNewButton;

  public final DatePicker crmReminderDateLabel;

  public final TextInputEditText crmTimeSpentLabel;

  public final TextInputEditText crmTypeLabel;

  public final LinearLayout expenseAttachementLayout;

  public final ImageView imgCaution;

  public final ImageView imgKeyaccount;

  /**
   * Private so that only bind can create an instance; it stores its arguments in the order bind
   * passes them and does no null checks of its own.
   */
  private FragmentCrmNewActivityBinding(ScrollView rootView, ImageButton attachButton,
      HorizontalGridView attachementFilename, TextInputEditText crmActivityStage,
      Button crmButtonSubmit, TextInputLayout crmCompanyHeader, TextInputEditText crmCompanyLabel,
      Button crmCompanyNewButton, TextView crmConfidenceLevel, SeekBar crmConfidenceLevelSeekbar,
      TextInputEditText crmContactLabel, Button crmContactNewButton, DatePicker crmDateLabel,
      TextInputEditText crmNoteLabel, TextInputEditText crmOpportunityLabel,
      Button crmOpportunityNewButton, DatePicker crmReminderDateLabel,
      TextInputEditText crmTimeSpentLabel, TextInputEditText crmTypeLabel,
      LinearLayout expenseAttachementLayout, ImageView imgCaution, ImageView imgKeyaccount) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.crmActivityStage = crmActivityStage;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmCompanyHeader = crmCompanyHeader;
    this.crmCompanyLabel = crmCompanyLabel;
    this.crmCompanyNewButton = crmCompanyNewButton;
    this.crmConfidenceLevel = crmConfidenceLevel;
    this.crmConfidenceLevelSeekbar = crmConfidenceLevelSeekbar;
    this.crmContactLabel = crmContactLabel;
    this.crmContactNewButton = crmContactNewButton;
    this.crmDateLabel = crmDateLabel;
    this.crmNoteLabel = crmNoteLabel;
    this.crmOpportunityLabel = crmOpportunityLabel;
    this.crmOpportunityNewButton = crmOpportunityNewButton;
    this.crmReminderDateLabel = crmReminderDateLabel;
    this.crmTimeSpentLabel = crmTimeSpentLabel;
    this.crmTypeLabel = crmTypeLabel;
    this.expenseAttachementLayout = expenseAttachementLayout;
    this.imgCaution = imgCaution;
    this.imgKeyaccount = imgKeyaccount;
  }

  /**
   * Returns the root the binding was created from; for a tree built by inflate, this is the
   * freshly inflated layout root.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without layout parameters from any
   * parent and is left detached for the caller to add.
   */
  public static FragmentCrmNewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCrmNewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is still passed
    // so the inflater can build layout parameters that fit it, and the attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_crm_new_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView containing all 21 ids; a different root type
   * fails with a ClassCastException at the final cast, but only after every lookup has succeeded.
   */
  public static FragmentCrmNewActivityBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null, which leaves id holding
    // the id of that first missing view; only a full pass reaches the return inside.
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing, only the
      // earliest in that order is reported.
      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, R.id.attach_button);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = ViewBindings.findChildViewById(rootView, R.id.attachement_filename);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.crm_activity_stage;
      TextInputEditText crmActivityStage = ViewBindings.findChildViewById(rootView, R.id.crm_activity_stage);
      if (crmActivityStage == null) {
        break missingId;
      }

      id = R.id.crm_button_submit;
      Button crmButtonSubmit = ViewBindings.findChildViewById(rootView, R.id.crm_button_submit);
      if (crmButtonSubmit == null) {
        break missingId;
      }

      id = R.id.crm_company_header;
      TextInputLayout crmCompanyHeader = ViewBindings.findChildViewById(rootView, R.id.crm_company_header);
      if (crmCompanyHeader == null) {
        break missingId;
      }

      id = R.id.crm_company_label;
      TextInputEditText crmCompanyLabel = ViewBindings.findChildViewById(rootView, R.id.crm_company_label);
      if (crmCompanyLabel == null) {
        break missingId;
      }

      id = R.id.crm_company_new_button;
      Button crmCompanyNewButton = ViewBindings.findChildViewById(rootView, R.id.crm_company_new_button);
      if (crmCompanyNewButton == null) {
        break missingId;
      }

      // The confidence text view and its SeekBar are bound as two separate views; nothing in this
      // class links their values.
      id = R.id.crm_confidence_level;
      TextView crmConfidenceLevel = ViewBindings.findChildViewById(rootView, R.id.crm_confidence_level);
      if (crmConfidenceLevel == null) {
        break missingId;
      }

      id = R.id.crm_confidence_level_seekbar;
      SeekBar crmConfidenceLevelSeekbar = ViewBindings.findChildViewById(rootView, R.id.crm_confidence_level_seekbar);
      if (crmConfidenceLevelSeekbar == null) {
        break missingId;
      }

      id = R.id.crm_contact_label;
      TextInputEditText crmContactLabel = ViewBindings.findChildViewById(rootView, R.id.crm_contact_label);
      if (crmContactLabel == null) {
        break missingId;
      }

      id = R.id.crm_contact_new_button;
      Button crmContactNewButton = ViewBindings.findChildViewById(rootView, R.id.crm_contact_new_button);
      if (crmContactNewButton == null) {
        break missingId;
      }

      id = R.id.crm_date_label;
      DatePicker crmDateLabel = ViewBindings.findChildViewById(rootView, R.id.crm_date_label);
      if (crmDateLabel == null) {
        break missingId;
      }

      id = R.id.crm_note_label;
      TextInputEditText crmNoteLabel = ViewBindings.findChildViewById(rootView, R.id.crm_note_label);
      if (crmNoteLabel == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_label;
      TextInputEditText crmOpportunityLabel = ViewBindings.findChildViewById(rootView, R.id.crm_opportunity_label);
      if (crmOpportunityLabel == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_new_button;
      Button crmOpportunityNewButton = ViewBindings.findChildViewById(rootView, R.id.crm_opportunity_new_button);
      if (crmOpportunityNewButton == null) {
        break missingId;
      }

      id = R.id.crm_reminder_date_label;
      DatePicker crmReminderDateLabel = ViewBindings.findChildViewById(rootView, R.id.crm_reminder_date_label);
      if (crmReminderDateLabel == null) {
        break missingId;
      }

      id = R.id.crm_time_spent_label;
      TextInputEditText crmTimeSpentLabel = ViewBindings.findChildViewById(rootView, R.id.crm_time_spent_label);
      if (crmTimeSpentLabel == null) {
        break missingId;
      }

      id = R.id.crm_type_label;
      TextInputEditText crmTypeLabel = ViewBindings.findChildViewById(rootView, R.id.crm_type_label);
      if (crmTypeLabel == null) {
        break missingId;
      }

      id = R.id.expenseAttachementLayout;
      LinearLayout expenseAttachementLayout = ViewBindings.findChildViewById(rootView, R.id.expenseAttachementLayout);
      if (expenseAttachementLayout == null) {
        break missingId;
      }

      id = R.id.img_caution;
      ImageView imgCaution = ViewBindings.findChildViewById(rootView, R.id.img_caution);
      if (imgCaution == null) {
        break missingId;
      }

      id = R.id.img_keyaccount;
      ImageView imgKeyaccount = ViewBindings.findChildViewById(rootView, R.id.img_keyaccount);
      if (imgKeyaccount == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view, so every field of the new binding is
      // non-null.
      return new FragmentCrmNewActivityBinding((ScrollView) rootView, attachButton,
          attachementFilename, crmActivityStage, crmButtonSubmit, crmCompanyHeader, crmCompanyLabel,
          crmCompanyNewButton, crmConfidenceLevel, crmConfidenceLevelSeekbar, crmContactLabel,
          crmContactNewButton, crmDateLabel, crmNoteLabel, crmOpportunityLabel,
          crmOpportunityNewButton, crmReminderDateLabel, crmTimeSpentLabel, crmTypeLabel,
          expenseAttachementLayout, imgCaution, imgKeyaccount);
    }
    // getResourceName gives the package:type/entry form, so if every view before img_caution was
    // found but img_caution was not, the message ends in ":id/img_caution", preceded by the
    // resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; one thrown here
    // means the layout and this class disagree about an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
