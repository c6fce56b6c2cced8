/*
 * Binds the activity_two_factor_auth layout, exposing the resend and verify buttons, an image,
 * three text labels, a TextInputLayout and the verification-code EditText as final fields. inflate
 * creates the tree from that layout and delegates to bind. bind finds eight views under a
 * LinearLayout root in declaration order and builds the instance only if every one is present. If
 * a layout change drops or renames any of these IDs, bind throws instead of returning a partial
 * binding.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityTwoFactorAuthBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnResendCode;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputLayout tiPasswordEditText;

  @NonNull
  public final EditText txtVerificationCode;

  @NonNull
  public final TextView versionNumber;

  private ActivityTwoFactorAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResendCode, @NonNull AppCompatButton btnVerify,
      @NonNull ImageView imageView1, @NonNull TextView infoText, @NonNull TextView textView2,
      @NonNull TextInputLayout tiPasswordEditText, @NonNull EditText txtVerificationCode,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.imageView1 = imageView1;
    this.infoText = infoText;
    this.textView2 = textView2;
    this.tiPasswordEditText = tiPasswordEditText;
    this.txtVerificationCode = txtVerificationCode;
    this.versionNumber = versionNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_two_factor_auth, parent, false);
    // Attachment is done here rather than by the inflater, so the same bind path serves both
    // cases. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all eight checks: a null result breaks out with id
    // still holding that view's ID.
    missingId: {
      id = R.id.btnResendCode;
      AppCompatButton btnResendCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ti_passwordEditText;
      TextInputLayout tiPasswordEditText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiPasswordEditText == null) {
        break missingId;
      }

      // The EditText and the TextInputLayout above are looked up separately, and both must exist
      // for binding to succeed.
      id = R.id.txtVerificationCode;
      EditText txtVerificationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationCode == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityTwoFactorAuthBinding((LinearLayout) rootView, btnResendCode, btnVerify,
          imageView1, infoText, textView2, tiPasswordEditText, txtVerificationCode, versionNumber);
    }
    // Example: if versionNumber were missing, the seven earlier lookups pass, id equals
    // R.id.versionNumber, and the NullPointerException message ends in "id/versionNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
