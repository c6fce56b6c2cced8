/*
 * Binds the fragment_crm_new_company layout: the ScrollView root plus 13 child views, resolved by
 * id and held as public final fields. Both inflate overloads build the tree and delegate to bind,
 * which checks each id in turn and constructs the object only when all 13 are present. The first
 * absent view ends the attempt with a NullPointerException that names its resource. Instances
 * carry no other state and do not change after construction.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class FragmentCrmNewCompanyBinding {
  /**
   * The same object bind received, cast to ScrollView and returned by getRoot.
   */
  private final ScrollView rootView;

  public final ImageButton attachButton;

  public final HorizontalGridView attachementFilename;

  public final Button crmButtonSubmit;

  public final EditText crmCompanyAddress;

  public final EditText crmCompanyCountry;

  public final TextInputLayout crmCompanyHeader;

  public final EditText crmCompanyIndustry;

  public final AutoCompleteTextView crmCompanyName;

  public final ToggleButton crmCompanyNameCaution;

  public final ToggleButton crmCompanyNameKey;

  public final TextInputEditText crmCompanyParent;

  public final EditText crmCompanyType;

  public final EditText crmCompanyWebsite;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentCrmNewCompanyBinding(ScrollView rootView, ImageButton attachButton,
      HorizontalGridView attachementFilename, Button crmButtonSubmit, EditText crmCompanyAddress,
      EditText crmCompanyCountry, TextInputLayout crmCompanyHeader, EditText crmCompanyIndustry,
      AutoCompleteTextView crmCompanyName, ToggleButton crmCompanyNameCaution,
      ToggleButton crmCompanyNameKey, TextInputEditText crmCompanyParent, EditText crmCompanyType,
      EditText crmCompanyWebsite) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmCompanyAddress = crmCompanyAddress;
    this.crmCompanyCountry = crmCompanyCountry;
    this.crmCompanyHeader = crmCompanyHeader;
    this.crmCompanyIndustry = crmCompanyIndustry;
    this.crmCompanyName = crmCompanyName;
    this.crmCompanyNameCaution = crmCompanyNameCaution;
    this.crmCompanyNameKey = crmCompanyNameKey;
    this.crmCompanyParent = crmCompanyParent;
    this.crmCompanyType = crmCompanyType;
    this.crmCompanyWebsite = crmCompanyWebsite;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCrmNewCompanyBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCrmNewCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and addView
    // below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.fragment_crm_new_company, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case, a missing view is reported only after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView; otherwise the cast in the return fails, after all 13 lookups
   * have passed.
   */
  public static FragmentCrmNewCompanyBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Ids such as attach_button and crm_button_submit are the same R.id constants the other
      // bindings use, so the result depends on which tree is passed as rootView, not on the id
      // alone.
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

      id = R.id.crm_company_address;
      EditText crmCompanyAddress = ViewBindings.findChildViewById(rootView, R.id.crm_company_address);
      if (crmCompanyAddress == null) {
        break missingId;
      }

      id = R.id.crm_company_country;
      EditText crmCompanyCountry = ViewBindings.findChildViewById(rootView, R.id.crm_company_country);
      if (crmCompanyCountry == null) {
        break missingId;
      }

      id = R.id.crm_company_header;
      TextInputLayout crmCompanyHeader = ViewBindings.findChildViewById(rootView, R.id.crm_company_header);
      if (crmCompanyHeader == null) {
        break missingId;
      }

      id = R.id.crm_company_industry;
      EditText crmCompanyIndustry = ViewBindings.findChildViewById(rootView, R.id.crm_company_industry);
      if (crmCompanyIndustry == null) {
        break missingId;
      }

      id = R.id.crm_company_name;
      AutoCompleteTextView crmCompanyName = ViewBindings.findChildViewById(rootView, R.id.crm_company_name);
      if (crmCompanyName == null) {
        break missingId;
      }

      // The two ToggleButtons are found and checked like the text fields; this class neither reads
      // nor sets their checked state.
      id = R.id.crm_company_name_caution;
      ToggleButton crmCompanyNameCaution = ViewBindings.findChildViewById(rootView, R.id.crm_company_name_caution);
      if (crmCompanyNameCaution == null) {
        break missingId;
      }

      id = R.id.crm_company_name_key;
      ToggleButton crmCompanyNameKey = ViewBindings.findChildViewById(rootView, R.id.crm_company_name_key);
      if (crmCompanyNameKey == null) {
        break missingId;
      }

      id = R.id.crm_company_parent;
      TextInputEditText crmCompanyParent = ViewBindings.findChildViewById(rootView, R.id.crm_company_parent);
      if (crmCompanyParent == null) {
        break missingId;
      }

      id = R.id.crm_company_type;
      EditText crmCompanyType = ViewBindings.findChildViewById(rootView, R.id.crm_company_type);
      if (crmCompanyType == null) {
        break missingId;
      }

      id = R.id.crm_company_website;
      EditText crmCompanyWebsite = ViewBindings.findChildViewById(rootView, R.id.crm_company_website);
      if (crmCompanyWebsite == null) {
        break missingId;
      }

      // Only a complete pass through the block gets here; every earlier failure jumps past this
      // return.
      return new FragmentCrmNewCompanyBinding((ScrollView) rootView, attachButton,
          attachementFilename, crmButtonSubmit, crmCompanyAddress, crmCompanyCountry,
          crmCompanyHeader, crmCompanyIndustry, crmCompanyName, crmCompanyNameCaution,
          crmCompanyNameKey, crmCompanyParent, crmCompanyType, crmCompanyWebsite);
    }
    // id still holds the failed lookup; for example, if address through parent were all found but
    // crm_company_type was not, the message ends in ":id/crm_company_type" after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
