/*
 * Binds the activity_tnc layout: a LinearLayout root with two Buttons and a WebView, all required.
 * bind looks them up in the order agree_button, donot_agree_button, webView1, nesting each check
 * in the previous one, so the first absent view is the one reported and a binding exists only when
 * all three were found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ActivityTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button donotAgreeButton;

  @NonNull
  public final WebView webView1;

  private ActivityTncBinding(@NonNull LinearLayout rootView, @NonNull Button agreeButton,
      @NonNull Button donotAgreeButton, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.donotAgreeButton = donotAgreeButton;
    this.webView1 = webView1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTncBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the labeled block it still holds the ID
    // that came back null.
    int id;
    missingId: {
      id = R.id.agree_button;
      Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.agree_button);
      if (agreeButton != null) {
        id = R.id.donot_agree_button;
        Button donotAgreeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.donot_agree_button);
        if (donotAgreeButton != null) {
          id = R.id.webView1;
          // The casts assume each ID names a view of the declared type; a mismatch throws
          // ClassCastException instead of the missing-view error.
          WebView webView1 = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView1);
          if (webView1 != null) {
            return new ActivityTncBinding((LinearLayout) rootView, agreeButton, donotAgreeButton,
                webView1);
          }
        }
      }
      break missingId;
    }
    // Example: if agree_button is missing, id is still R.id.agree_button and the exception message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
