/*
 * Binds the login layout, R.layout.view_login, whose root is the app's LoginView, to eleven typed
 * child-view fields. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind checks each id in turn and either builds the binding or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.view.LoginView;

/**
 * Created only by bind, because the constructor is private. getRoot returns the LoginView itself,
 * narrowing ViewBinding's View return type.
 */
public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final LoginView rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView forgetPasswordLabel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView privacyPolicyLabel;

  @NonNull
  public final TextView textView2;

  /**
   * tiMobileNumber and tiPasswordEditText are TextInputLayout containers; the editable fields are
   * usernameEditText and passwordEditText, both plain EditText.
   */
  @NonNull
  public final TextInputLayout tiMobileNumber;

  @NonNull
  public final TextInputLayout tiPasswordEditText;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView versionNumber;

  private ViewLoginBinding(@NonNull LoginView rootView, @NonNull ImageView backgroundImageView,
      @NonNull TextView forgetPasswordLabel, @NonNull ImageView imageView1,
      @NonNull AppCompatButton loginButton, @NonNull EditText passwordEditText,
      @NonNull TextView privacyPolicyLabel, @NonNull TextView textView2,
      @NonNull TextInputLayout tiMobileNumber, @NonNull TextInputLayout tiPasswordEditText,
      @NonNull EditText usernameEditText, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.forgetPasswordLabel = forgetPasswordLabel;
    this.imageView1 = imageView1;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.privacyPolicyLabel = privacyPolicyLabel;
    this.textView2 = textView2;
    this.tiMobileNumber = tiMobileNumber;
    this.tiPasswordEditText = tiPasswordEditText;
    this.usernameEditText = usernameEditText;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. attachToParent true requires a non-null parent,
    // because addView is then called on it, and bind runs only after that add.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, R.id.background_image_view);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.forgetPasswordLabel;
      TextView forgetPasswordLabel = ViewBindings.findChildViewById(rootView, R.id.forgetPasswordLabel);
      if (forgetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // The assignment casts to AppCompatButton, so a view under loginButton that is not an
      // AppCompatButton throws ClassCastException here instead of being reported as missing.
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.passwordEditText);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLabel;
      TextView privacyPolicyLabel = ViewBindings.findChildViewById(rootView, R.id.privacyPolicyLabel);
      if (privacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ti_mobile_number;
      TextInputLayout tiMobileNumber = ViewBindings.findChildViewById(rootView, R.id.ti_mobile_number);
      if (tiMobileNumber == null) {
        break missingId;
      }

      id = R.id.ti_passwordEditText;
      TextInputLayout tiPasswordEditText = ViewBindings.findChildViewById(rootView, R.id.ti_passwordEditText);
      if (tiPasswordEditText == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, R.id.usernameEditText);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, R.id.versionNumber);
      if (versionNumber == null) {
        break missingId;
      }

      // The root is cast to LoginView only after all eleven children have been found; a layout
      // whose root is another class throws ClassCastException here.
      return new ViewLoginBinding((LoginView) rootView, backgroundImageView, forgetPasswordLabel,
          imageView1, loginButton, passwordEditText, privacyPolicyLabel, textView2, tiMobileNumber,
          tiPasswordEditText, usernameEditText, versionNumber);
    }
    // Reached only via a break, with id set to the first view not found. For example, if every
    // lookup succeeds up to textView2 and ti_mobile_number is absent, the message names
    // ti_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
