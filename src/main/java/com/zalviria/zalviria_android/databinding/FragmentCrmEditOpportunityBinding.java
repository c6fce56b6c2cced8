/*
 * Exposes the twenty-one child views of an opportunity editing form whose root is a ScrollView:
 * text fields, two date pickers, owner controls, an attachment button with a horizontal grid, and
 * a submit button. inflate builds R.layout.fragment_crm_edit_opportunity and passes the tree to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves each view by ID in field
 * order; the first one absent aborts with a NullPointerException naming it, so a returned binding
 * always has every field set. The class reads and writes no values itself; callers use the fields
 * to fill and read the form.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class FragmentCrmEditOpportunityBinding {
  /**
   * Private root, handed out only by getRoot; typed as ScrollView because bind casts the tree to
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Comes from the leanback library, so the layout must declare HorizontalGridView or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button crmAddOpportunityOwner;

  @NonNull
  public final Button crmButtonSubmit;

  /**
   * crmCompanyHeader is the TextInputLayout and crmCompanyParent a TextInputEditText; each is
   * found under its own ID, so both must be present.
   */
  @NonNull
  public final TextInputLayout crmCompanyHeader;

  @NonNull
  public final TextInputEditText crmCompanyParent;

  @NonNull
  public final EditText crmExpectedUser;

  @NonNull
  public final EditText crmLostreason;

  @NonNull
  public final TextInputLayout crmLostreasonLayout;

  /**
   * DatePicker here is net.kapati.widgets.DatePicker, not android.widget.DatePicker, so its API
   * and the class named in the layout must be that library's.
   */
  @NonNull
  public final DatePicker crmOpportunityActualCloseDate;

  @NonNull
  public final DatePicker crmOpportunityCloseDate;

  @NonNull
  public final EditText crmOpportunityCurrency;

  @NonNull
  public final EditText crmOpportunityDescription;

  @NonNull
  public final EditText crmOpportunityName;

  @NonNull
  public final EditText crmOpportunityOwner;

  /**
   * A LinearLayout rather than an input, unlike crmOpportunityOwner; bind only finds it and adds
   * no children.
   */
  @NonNull
  public final LinearLayout crmOpportunityOwnerList;

  @NonNull
  public final EditText crmOpportunitySource;

  @NonNull
  public final EditText crmOpportunityStage;

  @NonNull
  public final EditText crmOpportunityType;

  @NonNull
  public final EditText crmOpportunityValue;

  @NonNull
  public final EditText crmTimeSpentLabel;

  /**
   * Twenty-two parameters, many of type EditText, so a reordering that breaks the match with the
   * call at the end of bind would compile and silently swap fields.
   */
  private FragmentCrmEditOpportunityBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button crmAddOpportunityOwner, @NonNull Button crmButtonSubmit,
      @NonNull TextInputLayout crmCompanyHeader, @NonNull TextInputEditText crmCompanyParent,
      @NonNull EditText crmExpectedUser, @NonNull EditText crmLostreason,
      @NonNull TextInputLayout crmLostreasonLayout,
      @NonNull DatePicker crmOpportunityActualCloseDate,
      @NonNull DatePicker crmOpportunityCloseDate, @NonNull EditText crmOpportunityCurrency,
      @NonNull EditText crmOpportunityDescription, @NonNull EditText crmOpportunityName,
      @NonNull EditText crmOpportunityOwner, @NonNull LinearLayout crmOpportunityOwnerList,
      @NonNull EditText crmOpportunitySource, @NonNull EditText crmOpportunityStage,
      @NonNull EditText crmOpportunityType, @NonNull EditText crmOpportunityValue,
      @NonNull EditText crmTimeSpentLabel) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.crmAddOpportunityOwner = crmAddOpportunityOwner;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmCompanyHeader = crmCompanyHeader;
    this.crmCompanyParent = crmCompanyParent;
    this.crmExpectedUser = crmExpectedUser;
    this.crmLostreason = crmLostreason;
    this.crmLostreasonLayout = crmLostreasonLayout;
    this.crmOpportunityActualCloseDate = crmOpportunityActualCloseDate;
    this.crmOpportunityCloseDate = crmOpportunityCloseDate;
    this.crmOpportunityCurrency = crmOpportunityCurrency;
    this.crmOpportunityDescription = crmOpportunityDescription;
    this.crmOpportunityName = crmOpportunityName;
    this.crmOpportunityOwner = crmOpportunityOwner;
    this.crmOpportunityOwnerList = crmOpportunityOwnerList;
    this.crmOpportunitySource = crmOpportunitySource;
    this.crmOpportunityStage = crmOpportunityStage;
    this.crmOpportunityType = crmOpportunityType;
    this.crmOpportunityValue = crmOpportunityValue;
    this.crmTimeSpentLabel = crmTimeSpentLabel;
  }

  /**
   * Returns the ScrollView root unchanged; it is the same View object that was passed to bind.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the root without container
   * layout params.
   */
  @NonNull
  public static FragmentCrmEditOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmEditOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so it is done by hand below and the tree
    // then goes through bind like any other.
    View root = inflater.inflate(R.layout.fragment_crm_edit_opportunity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these IDs; besides missing views, a view of the wrong class throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static FragmentCrmEditOpportunityBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break leaves id pointing at the
      // failed view.
      id = R.id.attach_button;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.crm_add_opportunity_owner;
      Button crmAddOpportunityOwner = (Button) ViewBindings.findChildViewById(rootView, id);
      if (crmAddOpportunityOwner == null) {
        break missingId;
      }

      id = R.id.crm_button_submit;
      Button crmButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (crmButtonSubmit == null) {
        break missingId;
      }

      id = R.id.crm_company_header;
      TextInputLayout crmCompanyHeader = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmCompanyHeader == null) {
        break missingId;
      }

      id = R.id.crm_company_parent;
      TextInputEditText crmCompanyParent = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (crmCompanyParent == null) {
        break missingId;
      }

      id = R.id.crm_expected_user;
      EditText crmExpectedUser = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmExpectedUser == null) {
        break missingId;
      }

      id = R.id.crm_lostreason;
      EditText crmLostreason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmLostreason == null) {
        break missingId;
      }

      // The lost-reason EditText and this TextInputLayout each need their own ID in the layout;
      // missing either aborts the bind.
      id = R.id.crm_lostreason_layout;
      TextInputLayout crmLostreasonLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmLostreasonLayout == null) {
        break missingId;
      }

      // The actual close date is checked before the planned close date; if both are missing, only
      // crm_opportunity_actual_close_date is named.
      id = R.id.crm_opportunity_actual_close_date;
      DatePicker crmOpportunityActualCloseDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityActualCloseDate == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_close_date;
      DatePicker crmOpportunityCloseDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityCloseDate == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_currency;
      EditText crmOpportunityCurrency = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityCurrency == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_description;
      EditText crmOpportunityDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityDescription == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_name;
      EditText crmOpportunityName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityName == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_owner;
      EditText crmOpportunityOwner = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityOwner == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_owner_list;
      LinearLayout crmOpportunityOwnerList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityOwnerList == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_source;
      EditText crmOpportunitySource = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunitySource == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_stage;
      EditText crmOpportunityStage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityStage == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_type;
      EditText crmOpportunityType = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityType == null) {
        break missingId;
      }

      id = R.id.crm_opportunity_value;
      EditText crmOpportunityValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmOpportunityValue == null) {
        break missingId;
      }

      // Last lookup; the view must be an EditText or a subclass for this cast to pass.
      id = R.id.crm_time_spent_label;
      EditText crmTimeSpentLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmTimeSpentLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; arguments follow the constructor's
      // parameter order one for one.
      return new FragmentCrmEditOpportunityBinding((ScrollView) rootView, attachButton,
          attachementFilename, crmAddOpportunityOwner, crmButtonSubmit, crmCompanyHeader,
          crmCompanyParent, crmExpectedUser, crmLostreason, crmLostreasonLayout,
          crmOpportunityActualCloseDate, crmOpportunityCloseDate, crmOpportunityCurrency,
          crmOpportunityDescription, crmOpportunityName, crmOpportunityOwner,
          crmOpportunityOwnerList, crmOpportunitySource, crmOpportunityStage, crmOpportunityType,
          crmOpportunityValue, crmTimeSpentLabel);
    }
    // For example, a layout lacking only the submit button arrives here with id equal to
    // R.id.crm_button_submit, and the message ends with
    // com.zalviria.zalviria_android:id/crm_button_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
