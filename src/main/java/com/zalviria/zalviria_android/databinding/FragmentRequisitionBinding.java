/*
 * Gives typed, non-null access to the views of the requisition layout: its input fields and their
 * TextInputLayout wrappers, the action buttons, the notes and reason sections, and the summary
 * labels. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree straight to bind. bind finds each required view by id under the root,
 * stops at the first one that is absent and throws, and otherwise hands all of them to the private
 * constructor. Since only bind reaches that constructor, a built instance never holds a null view,
 * and its root must be a ScrollView.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Every field is final and set once, so an instance keeps pointing at the views it was built from.
 * Inflating the layout again needs a new binding, because the old one still refers to the old
 * views.
 */
public final class FragmentRequisitionBinding {
  /**
   * The top of the bound tree, private and reached only through getRoot. It is the very object
   * passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton approveButton;

  @NonNull
  public final Button btAddContact;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout containerSupplyItems;

  @NonNull
  public final TextInputEditText etContactNo;

  @NonNull
  public final TextInputEditText etDeliveryAddress;

  /**
   * Typed as the DatePicker widget from net.kapati.widgets rather than as an edit text like its
   * neighbours. bind throws ClassCastException if the view with this id has another class.
   */
  @NonNull
  public final DatePicker etExpectedDate;

  @NonNull
  public final TextInputEditText etPreferredTime;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etReceivingPerson;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageButton noteInfoButton;

  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final AppCompatButton rejectButton;

  @NonNull
  public final AppCompatButton returnButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LinearLayout submitView;

  @NonNull
  public final TextView summaryDateLabel;

  @NonNull
  public final TextView summaryDestinationLabel;

  @NonNull
  public final LinearLayout summaryDestinationLayout;

  @NonNull
  public final TextView summaryReimbursedLabel;

  @NonNull
  public final TextView summaryTypeLabel;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final TextInputLayout tiContactNo;

  @NonNull
  public final TextInputLayout tiDeliveryAddress;

  @NonNull
  public final TextInputLayout tiExpectedDate;

  @NonNull
  public final TextInputLayout tiPreferredTime;

  @NonNull
  public final TextInputLayout tiReason;

  @NonNull
  public final TextInputLayout tiReceivingPerson;

  @NonNull
  public final TextView txtSupplyItemPlaceholder;

  /**
   * Reached only from bind, which checks each argument for null beforehand. Parameters follow the
   * field order one to one, so adding or removing a view means changing the field list, this
   * parameter list and the call in bind together.
   */
  private FragmentRequisitionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton approveButton, @NonNull Button btAddContact,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout containerSupplyItems,
      @NonNull TextInputEditText etContactNo, @NonNull TextInputEditText etDeliveryAddress,
      @NonNull DatePicker etExpectedDate, @NonNull TextInputEditText etPreferredTime,
      @NonNull TextInputEditText etReason, @NonNull TextInputEditText etReceivingPerson,
      @NonNull ImageView imageView1, @NonNull ImageButton noteInfoButton,
      @NonNull LinearLayout notesButton, @NonNull TextView notesInfoLabel,
      @NonNull EditText notesLabel, @NonNull LinearLayout notesLayout,
      @NonNull LinearLayout reasonLayout, @NonNull AppCompatButton rejectButton,
      @NonNull AppCompatButton returnButton, @NonNull AppCompatButton submitButton,
      @NonNull LinearLayout submitView, @NonNull TextView summaryDateLabel,
      @NonNull TextView summaryDestinationLabel, @NonNull LinearLayout summaryDestinationLayout,
      @NonNull TextView summaryReimbursedLabel, @NonNull TextView summaryTypeLabel,
      @NonNull LinearLayout summaryView, @NonNull TextInputLayout tiContactNo,
      @NonNull TextInputLayout tiDeliveryAddress, @NonNull TextInputLayout tiExpectedDate,
      @NonNull TextInputLayout tiPreferredTime, @NonNull TextInputLayout tiReason,
      @NonNull TextInputLayout tiReceivingPerson, @NonNull TextView txtSupplyItemPlaceholder) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.btAddContact = btAddContact;
    this.cancelButton = cancelButton;
    this.containerSupplyItems = containerSupplyItems;
    this.etContactNo = etContactNo;
    this.etDeliveryAddress = etDeliveryAddress;
    this.etExpectedDate = etExpectedDate;
    this.etPreferredTime = etPreferredTime;
    this.etReason = etReason;
    this.etReceivingPerson = etReceivingPerson;
    this.imageView1 = imageView1;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.reasonLayout = reasonLayout;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitView = submitView;
    this.summaryDateLabel = summaryDateLabel;
    this.summaryDestinationLabel = summaryDestinationLabel;
    this.summaryDestinationLayout = summaryDestinationLayout;
    this.summaryReimbursedLabel = summaryReimbursedLabel;
    this.summaryTypeLabel = summaryTypeLabel;
    this.summaryView = summaryView;
    this.tiContactNo = tiContactNo;
    this.tiDeliveryAddress = tiDeliveryAddress;
    this.tiExpectedDate = tiExpectedDate;
    this.tiPreferredTime = tiPreferredTime;
    this.tiReason = tiReason;
    this.tiReceivingPerson = tiReceivingPerson;
    this.txtSupplyItemPlaceholder = txtSupplyItemPlaceholder;
  }

  /**
   * Returns the same root object every time. It is the view to place in a hierarchy, and the one
   * that inflate adds to its parent when asked.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to build layout
   * parameters from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRequisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so no
    // NullPointerException can come from addView on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so it can build layout parameters suited to it, and always
   * with attach false; the root is then added by hand when attachToParent is true. A true flag
   * with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static FragmentRequisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attach is false only affects the layout parameters the root
    // receives. The tree is not yet inside parent after this line.
    View root = inflater.inflate(R.layout.fragment_requisition, parent, false);
    // The root joins parent before bind runs, so if bind then throws for a missing view, the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView and that contains every required id, whether it
   * came from inflate or from elsewhere. Lookups run in the order listed, so when several views
   * are absent only the first one in that order is named.
   */
  @NonNull
  public static FragmentRequisitionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the value it holds when a check breaks out can
    // still be read by the error path below. Each step assigns it before searching, so it always
    // names the lookup in progress.
    int id;
    // The labeled block is a single exit for all the null checks: break skips the return at its
    // end and falls through to the throw.
    missingId: {
      id = R.id.approve_button;
      // findChildViewById searches the root's descendants, not the root itself. If a view is found
      // under this id but has an unrelated class, the cast throws ClassCastException instead of
      // the missing-view error.
      AppCompatButton approveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.bt_add_contact;
      Button btAddContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAddContact == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container_supply_items;
      LinearLayout containerSupplyItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSupplyItems == null) {
        break missingId;
      }

      id = R.id.et_contact_no;
      TextInputEditText etContactNo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.et_delivery_address;
      TextInputEditText etDeliveryAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.et_expected_date;
      DatePicker etExpectedDate = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (etExpectedDate == null) {
        break missingId;
      }

      id = R.id.et_preferred_time;
      TextInputEditText etPreferredTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPreferredTime == null) {
        break missingId;
      }

      id = R.id.et_reason;
      TextInputEditText etReason = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_receiving_person;
      TextInputEditText etReceivingPerson = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReceivingPerson == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      LinearLayout notesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reject_button;
      AppCompatButton rejectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      AppCompatButton returnButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDateLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLabel;
      TextView summaryDestinationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLayout;
      LinearLayout summaryDestinationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLayout == null) {
        break missingId;
      }

      id = R.id.summaryReimbursedLabel;
      TextView summaryReimbursedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryReimbursedLabel == null) {
        break missingId;
      }

      id = R.id.summaryTypeLabel;
      TextView summaryTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTypeLabel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.ti_contact_no;
      TextInputLayout tiContactNo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiContactNo == null) {
        break missingId;
      }

      id = R.id.ti_delivery_address;
      TextInputLayout tiDeliveryAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ti_expected_date;
      TextInputLayout tiExpectedDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpectedDate == null) {
        break missingId;
      }

      id = R.id.ti_preferred_time;
      TextInputLayout tiPreferredTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiPreferredTime == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout tiReason = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.ti_receiving_person;
      TextInputLayout tiReceivingPerson = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiReceivingPerson == null) {
        break missingId;
      }

      // This is the last of the thirty-four lookups. Passing its check means every required child
      // was found, and only the root's type remains unchecked.
      id = R.id.txt_supply_item_placeholder;
      TextView txtSupplyItemPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSupplyItemPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to ScrollView throws
      // ClassCastException if bind was handed a root of another type, which the direct bind path
      // allows.
      return new FragmentRequisitionBinding((ScrollView) rootView, approveButton, btAddContact,
          cancelButton, containerSupplyItems, etContactNo, etDeliveryAddress, etExpectedDate,
          etPreferredTime, etReason, etReceivingPerson, imageView1, noteInfoButton, notesButton,
          notesInfoLabel, notesLabel, notesLayout, reasonLayout, rejectButton, returnButton,
          submitButton, submitView, summaryDateLabel, summaryDestinationLabel,
          summaryDestinationLayout, summaryReimbursedLabel, summaryTypeLabel, summaryView,
          tiContactNo, tiDeliveryAddress, tiExpectedDate, tiPreferredTime, tiReason,
          tiReceivingPerson, txtSupplyItemPlaceholder);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // approve button yields "Missing required view with ID:
    // com.zalviria.zalviria_android:id/approve_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
