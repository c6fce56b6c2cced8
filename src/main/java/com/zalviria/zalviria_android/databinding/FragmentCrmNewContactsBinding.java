/*
 * Binds the fragment_crm_new_contacts layout, giving typed access to its ScrollView root and 9
 * child views. inflate builds the tree and passes it to bind, which looks up each id in
 * declaration order and creates the object only if all 9 exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

import androidx.leanback.widget.HorizontalGridView;

import com.zalviria.zalviria_android.R;

public final class FragmentCrmNewContactsBinding {
  /**
   * The same object passed to bind, cast to ScrollView; getRoot returns it unchanged.
   */
  private final ScrollView rootView;

  public final ImageButton attachButton;

  public final HorizontalGridView attachementFilename;

  public final Button crmButtonSubmit;

  public final EditText crmContactEmail;

  public final EditText crmContactMobile;

  public final EditText crmContactName;

  public final EditText crmContactOffice;

  public final EditText crmContactTitle;

  public final LinearLayout expenseAttachementLayout;

  /**
   * Reachable only from bind, which has already rejected any null view, so every field set here is
   * non-null.
   */
  private FragmentCrmNewContactsBinding(ScrollView rootView, ImageButton attachButton,
      HorizontalGridView attachementFilename, Button crmButtonSubmit, EditText crmContactEmail,
      EditText crmContactMobile, EditText crmContactName, EditText crmContactOffice,
      EditText crmContactTitle, LinearLayout expenseAttachementLayout) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmContactEmail = crmContactEmail;
    this.crmContactMobile = crmContactMobile;
    this.crmContactName = crmContactName;
    this.crmContactOffice = crmContactOffice;
    this.crmContactTitle = crmContactTitle;
    this.expenseAttachementLayout = expenseAttachementLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCrmNewContactsBinding inflate(LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters; the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentCrmNewContactsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false in every case, so bind always receives the layout root
    // itself rather than parent; attaching, if wanted, is done with addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_crm_new_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ScrollView passes every lookup but then fails the cast in the return with
   * a ClassCastException.
   */
  public static FragmentCrmNewContactsBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.crm_button_submit;
      Button crmButtonSubmit = ViewBindings.findChildViewById(rootView, R.id.crm_button_submit);
      if (crmButtonSubmit == null) {
        break missingId;
      }

      id = R.id.crm_contact_email;
      EditText crmContactEmail = ViewBindings.findChildViewById(rootView, R.id.crm_contact_email);
      if (crmContactEmail == null) {
        break missingId;
      }

      id = R.id.crm_contact_mobile;
      EditText crmContactMobile = ViewBindings.findChildViewById(rootView, R.id.crm_contact_mobile);
      if (crmContactMobile == null) {
        break missingId;
      }

      id = R.id.crm_contact_name;
      EditText crmContactName = ViewBindings.findChildViewById(rootView, R.id.crm_contact_name);
      if (crmContactName == null) {
        break missingId;
      }

      id = R.id.crm_contact_office;
      EditText crmContactOffice = ViewBindings.findChildViewById(rootView, R.id.crm_contact_office);
      if (crmContactOffice == null) {
        break missingId;
      }

      id = R.id.crm_contact_title;
      EditText crmContactTitle = ViewBindings.findChildViewById(rootView, R.id.crm_contact_title);
      if (crmContactTitle == null) {
        break missingId;
      }

      // Checked last, so a tree lacking both this view and crm_contact_email reports only
      // crm_contact_email, the earlier lookup.
      id = R.id.expenseAttachementLayout;
      LinearLayout expenseAttachementLayout = ViewBindings.findChildViewById(rootView, R.id.expenseAttachementLayout);
      if (expenseAttachementLayout == null) {
        break missingId;
      }

      return new FragmentCrmNewContactsBinding((ScrollView) rootView, attachButton,
          attachementFilename, crmButtonSubmit, crmContactEmail, crmContactMobile, crmContactName,
          crmContactOffice, crmContactTitle, expenseAttachementLayout);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name; with the
    // email view found but the mobile view absent, the message ends in ":id/crm_contact_mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
