/*
 * Gives typed access to the 22 public view fields of the fragment_taxi_pay layout. inflate builds
 * the layout detached, attaches it only on request, and passes the root to bind. bind checks each
 * required id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that carries that id's resource name. Otherwise it builds a holder whose fields are all final,
 * with the root ScrollView reachable both through getRoot and as contentTaxiPay. Callers read the
 * public fields directly, and none of them can be reassigned after construction.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class FragmentTaxiPayBinding {
  /**
   * Same instance as contentTaxiPay; kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton approveButton;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Despite the field name, this is a leanback HorizontalGridView, not a text view.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final AppCompatButton btSelectQuotation;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Not found by id: bind fills it with the root view itself, so it aliases rootView.
   */
  @NonNull
  public final ScrollView contentTaxiPay;

  @NonNull
  public final TextInputEditText etProject;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etRegistrationNo;

  @NonNull
  public final LinearLayout expenseAttachementLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatButton rejectButton;

  @NonNull
  public final AppCompatButton returnButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton submitDirectButton;

  @NonNull
  public final TextInputLayout tiProject;

  @NonNull
  public final TextInputLayout tiReason;

  @NonNull
  public final TextInputLayout tiRegistrationNo;

  @NonNull
  public final TextView txtChecksum;

  @NonNull
  public final TextView txtDeclaration;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in; each argument is stored by plain assignment.
   */
  private FragmentTaxiPayBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton approveButton, @NonNull ImageButton attachButton,
      @NonNull HorizontalGridView attachementFilename, @NonNull AppCompatButton btSelectQuotation,
      @NonNull ImageButton btnScan, @NonNull RelativeLayout buttonsContainer,
      @NonNull AppCompatButton cancelButton, @NonNull ScrollView contentTaxiPay,
      @NonNull TextInputEditText etProject, @NonNull TextInputEditText etReason,
      @NonNull TextInputEditText etRegistrationNo, @NonNull LinearLayout expenseAttachementLayout,
      @NonNull ProgressBar progressBar1, @NonNull AppCompatButton rejectButton,
      @NonNull AppCompatButton returnButton, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatButton submitDirectButton, @NonNull TextInputLayout tiProject,
      @NonNull TextInputLayout tiReason, @NonNull TextInputLayout tiRegistrationNo,
      @NonNull TextView txtChecksum, @NonNull TextView txtDeclaration) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.btSelectQuotation = btSelectQuotation;
    this.btnScan = btnScan;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.contentTaxiPay = contentTaxiPay;
    this.etProject = etProject;
    this.etReason = etReason;
    this.etRegistrationNo = etRegistrationNo;
    this.expenseAttachementLayout = expenseAttachementLayout;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitDirectButton = submitDirectButton;
    this.tiProject = tiProject;
    this.tiReason = tiReason;
    this.tiRegistrationNo = tiRegistrationNo;
    this.txtChecksum = txtChecksum;
    this.txtDeclaration = txtDeclaration;
  }

  /**
   * Returns the view that was handed to bind, the top of the inflated hierarchy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxiPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the inflater returns the new root instead of the
    // parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_taxi_pay, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxiPayBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, to the id of the first view not found.
    int id;
    // Any break out of this labelled block skips the constructor call and lands on the throw after
    // it.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one listed
      // here is reported. A view found under the right id but of another class fails with a
      // ClassCastException from the cast, not the missing-id error.
      AppCompatButton approveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.approve_button);
      if (approveButton == null) {
        id = R.id.approve_button;
        break missingId;
      }

      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.attach_button);
      if (attachButton == null) {
        id = R.id.attach_button;
        break missingId;
      }

      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, R.id.attachement_filename);
      if (attachementFilename == null) {
        id = R.id.attachement_filename;
        break missingId;
      }

      AppCompatButton btSelectQuotation = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_select_quotation);
      if (btSelectQuotation == null) {
        id = R.id.bt_select_quotation;
        break missingId;
      }

      ImageButton btnScan = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_scan);
      if (btnScan == null) {
        id = R.id.btn_scan;
        break missingId;
      }

      RelativeLayout buttonsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buttons_container);
      if (buttonsContainer == null) {
        id = R.id.buttons_container;
        break missingId;
      }

      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }

      // The root view itself is the scrollable content container
      ScrollView contentTaxiPay = (ScrollView) rootView;

      // The root cast just above runs only after the first seven lookups succeed. A root that is
      // not a ScrollView therefore shows up as a ClassCastException only when those views exist.
      TextInputEditText etProject = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_project);
      if (etProject == null) {
        id = R.id.et_project;
        break missingId;
      }

      TextInputEditText etReason = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_reason);
      if (etReason == null) {
        id = R.id.et_reason;
        break missingId;
      }

      TextInputEditText etRegistrationNo = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_registration_no);
      if (etRegistrationNo == null) {
        id = R.id.et_registration_no;
        break missingId;
      }

      // R.id names follow the layout ids exactly, so this one keeps its camelCase form, unlike the
      // others.
      LinearLayout expenseAttachementLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.expenseAttachementLayout);
      if (expenseAttachementLayout == null) {
        id = R.id.expenseAttachementLayout;
        break missingId;
      }

      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar1);
      if (progressBar1 == null) {
        id = R.id.progressBar1;
        break missingId;
      }

      AppCompatButton rejectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.reject_button);
      if (rejectButton == null) {
        id = R.id.reject_button;
        break missingId;
      }

      AppCompatButton returnButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.return_button);
      if (returnButton == null) {
        id = R.id.return_button;
        break missingId;
      }

      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        id = R.id.submit_button;
        break missingId;
      }

      AppCompatButton submitDirectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submit_direct_button);
      if (submitDirectButton == null) {
        id = R.id.submit_direct_button;
        break missingId;
      }

      TextInputLayout tiProject = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.ti_project);
      if (tiProject == null) {
        id = R.id.ti_project;
        break missingId;
      }

      TextInputLayout tiReason = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.ti_reason);
      if (tiReason == null) {
        id = R.id.ti_reason;
        break missingId;
      }

      TextInputLayout tiRegistrationNo = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.ti_registration_no);
      if (tiRegistrationNo == null) {
        id = R.id.ti_registration_no;
        break missingId;
      }

      TextView txtChecksum = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_checksum);
      if (txtChecksum == null) {
        id = R.id.txt_checksum;
        break missingId;
      }

      TextView txtDeclaration = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_declaration);
      if (txtDeclaration == null) {
        id = R.id.txt_declaration;
        break missingId;
      }

      // Every local is non-null at this point. The root is cast again for the rootView argument,
      // which yields the same instance already held in contentTaxiPay.
      return new FragmentTaxiPayBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, btSelectQuotation, btnScan, buttonsContainer, cancelButton,
          contentTaxiPay, etProject, etReason, etRegistrationNo, expenseAttachementLayout,
          progressBar1, rejectButton, returnButton, submitButton, submitDirectButton, tiProject,
          tiReason, tiRegistrationNo, txtChecksum, txtDeclaration);
    }
    // getResourceName turns the integer id into its full resource name for the message; for an id
    // unknown to these resources it would itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
