/*
 * Inflates the requisition add-contact form and binds eight children under a ScrollView root: two
 * AppCompatButtons, three TextInputEditTexts and three TextInputLayouts. The edit-text and layout
 * names pair up for contact name, location and phone number. inflate passes the root to bind,
 * which finds every child by id in a fixed order and builds the binding only when all are present,
 * otherwise throwing. Every field is final, so a binding keeps the views it was built with.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class FragmentRequisitionAddContactBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The two buttons are distinct views with distinct ids, bt_add_contact and bt_add_from_phone.
   * Both must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatButton btAddContact;

  @NonNull
  public final AppCompatButton btAddFromPhone;

  @NonNull
  public final TextInputEditText etContactName;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final TextInputLayout tiContactName;

  @NonNull
  public final TextInputLayout tiLocation;

  @NonNull
  public final TextInputLayout tiPhoneNo;

  /**
   * The parameters are in alphabetical order (buttons, then edit texts, then layouts), the same
   * order bind looks them up and passes them. All three places must change together when a view is
   * added.
   */
  private FragmentRequisitionAddContactBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btAddContact, @NonNull AppCompatButton btAddFromPhone,
      @NonNull TextInputEditText etContactName, @NonNull TextInputEditText etLocation,
      @NonNull TextInputEditText etPhoneNo, @NonNull TextInputLayout tiContactName,
      @NonNull TextInputLayout tiLocation, @NonNull TextInputLayout tiPhoneNo) {
    this.rootView = rootView;
    this.btAddContact = btAddContact;
    this.btAddFromPhone = btAddFromPhone;
    this.etContactName = etContactName;
    this.etLocation = etLocation;
    this.etPhoneNo = etPhoneNo;
    this.tiContactName = tiContactName;
    this.tiLocation = tiLocation;
    this.tiPhoneNo = tiPhoneNo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequisitionAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the ScrollView root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequisitionAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root itself. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_requisition_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitionAddContactBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // The first id that fails stops the search. For example, if both buttons are found but
      // et_location and ti_phone_no are missing, the exception names et_location.
      id = R.id.bt_add_contact;
      AppCompatButton btAddContact =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAddContact == null) {
        break missingId;
      }

      id = R.id.bt_add_from_phone;
      AppCompatButton btAddFromPhone =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btAddFromPhone == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      TextInputEditText etContactName =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextInputEditText etLocation =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      TextInputEditText etPhoneNo =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all three edit texts, so a missing layout is
      // reported only when every button and edit text was found.
      id = R.id.ti_contact_name;
      TextInputLayout tiContactName =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiContactName == null) {
        break missingId;
      }

      id = R.id.ti_location;
      TextInputLayout tiLocation =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.ti_phone_no;
      TextInputLayout tiPhoneNo =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiPhoneNo == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a ScrollView.
      return new FragmentRequisitionAddContactBinding((ScrollView) rootView, btAddContact,
          btAddFromPhone, etContactName, etLocation, etPhoneNo, tiContactName, tiLocation,
          tiPhoneNo);
    }
    // getResourceName gives the package:id/name form for the id assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
