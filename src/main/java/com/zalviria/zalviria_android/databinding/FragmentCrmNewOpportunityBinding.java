/*
 * Holds typed references to the seventeen child views of the fragment_crm_new_opportunity layout,
 * whose root must be a ScrollView. Callers either use an inflate overload, which builds the layout
 * and hands the new root to bind, or call bind on a root they already have. bind looks up each
 * required id in a fixed order and throws at the first one it cannot find, so a binding that is
 * returned has every field set. The constructor is private and reached only from bind, and all
 * fields are final, so a binding does not change after it is built.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class FragmentCrmNewOpportunityBinding {
  /**
   * Root of the layout, kept private and handed out by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button crmButtonSubmit;

  @NonNull
  public final EditText crmExpectedUser;

  @NonNull
  public final EditText crmLostreason;

  /**
   * Looked up by its own id, apart from crmLostreason, so bind fails if either of the two ids is
   * absent from the layout.
   */
  @NonNull
  public final TextInputLayout crmLostreasonLayout;

  /**
   * Both DatePicker fields use the net.kapati.widgets class, not android.widget, so the views with
   * these ids must be of that class or the cast in bind throws ClassCastException.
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
   * Receives every view that bind already found; it checks nothing itself, so the non-null fields
   * rest on bind's lookups.
   */
  private FragmentCrmNewOpportunityBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button crmButtonSubmit, @NonNull EditText crmExpectedUser,
      @NonNull EditText crmLostreason, @NonNull TextInputLayout crmLostreasonLayout,
      @NonNull DatePicker crmOpportunityActualCloseDate,
      @NonNull DatePicker crmOpportunityCloseDate, @NonNull EditText crmOpportunityCurrency,
      @NonNull EditText crmOpportunityDescription, @NonNull EditText crmOpportunityName,
      @NonNull EditText crmOpportunityOwner, @NonNull EditText crmOpportunitySource,
      @NonNull EditText crmOpportunityStage, @NonNull EditText crmOpportunityType,
      @NonNull EditText crmOpportunityValue, @NonNull EditText crmTimeSpentLabel) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmExpectedUser = crmExpectedUser;
    this.crmLostreason = crmLostreason;
    this.crmLostreasonLayout = crmLostreasonLayout;
    this.crmOpportunityActualCloseDate = crmOpportunityActualCloseDate;
    this.crmOpportunityCloseDate = crmOpportunityCloseDate;
    this.crmOpportunityCurrency = crmOpportunityCurrency;
    this.crmOpportunityDescription = crmOpportunityDescription;
    this.crmOpportunityName = crmOpportunityName;
    this.crmOpportunityOwner = crmOpportunityOwner;
    this.crmOpportunitySource = crmOpportunitySource;
    this.crmOpportunityStage = crmOpportunityStage;
    this.crmOpportunityType = crmOpportunityType;
    this.crmOpportunityValue = crmOpportunityValue;
    this.crmTimeSpentLabel = crmTimeSpentLabel;
  }

  /**
   * Returns the same ScrollView object bind was given, the top of this layout's view tree.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCrmNewOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmNewOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is asked for: the parent still supplies layout params
    // for the root, and attaching is done by hand below so that bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_crm_new_opportunity, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmNewOpportunityBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup that succeeds falls through to the next, and any null result breaks out of this
    // block with id still holding the failing id, skipping the return. For example, if
    // crm_opportunity_name is absent, the first ten lookups succeed and the eleventh breaks out;
    // if two ids are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.attach_button;
      // findChildViewById searches the views under rootView for this id; the cast assumes the view
      // found is an ImageButton and throws ClassCastException if the layout uses another class.
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.crm_button_submit;
      Button crmButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (crmButtonSubmit == null) {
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

      id = R.id.crm_lostreason_layout;
      TextInputLayout crmLostreasonLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmLostreasonLayout == null) {
        break missingId;
      }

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

      id = R.id.crm_time_spent_label;
      EditText crmTimeSpentLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (crmTimeSpentLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; casting rootView to ScrollView
      // throws ClassCastException if bind is called on a root of another class.
      return new FragmentCrmNewOpportunityBinding((ScrollView) rootView, attachButton,
          attachementFilename, crmButtonSubmit, crmExpectedUser, crmLostreason,
          crmLostreasonLayout, crmOpportunityActualCloseDate, crmOpportunityCloseDate,
          crmOpportunityCurrency, crmOpportunityDescription, crmOpportunityName,
          crmOpportunityOwner, crmOpportunitySource, crmOpportunityStage, crmOpportunityType,
          crmOpportunityValue, crmTimeSpentLabel);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form ending in something like id/attach_button, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
