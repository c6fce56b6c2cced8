/*
 * Gives typed access to the activity_photopreview layout: a RelativeLayout root holding one
 * WebView. inflate creates the tree unattached and passes it to bind. bind finds the WebView by ID
 * and throws, naming that ID, if it is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityPhotopreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView1;

  private ActivityPhotopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.webView1 = webView1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view joins parent at most once, through addView. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_photopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotopreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // There is only one lookup, so leaving this block without returning means webView1 was not
    // found, and id names it.
    missingId: {
      id = R.id.webView1;
      WebView webView1 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new ActivityPhotopreviewBinding((RelativeLayout) rootView, webView1);
    }
    // The resource name replaces the raw integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
