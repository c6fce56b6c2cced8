/*
 * Binds the activity_web_view layout: a ConstraintLayout root holding an app bar, a RelativeLayout
 * content area, a toolbar wrapped in a ToolbarBinding, and a WebView. The inflate overloads create
 * the tree and call bind. bind resolves the four children in order and either returns an instance
 * or throws, naming the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityWebViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout content;

  /**
   * A nested binding, so the toolbar's own views are reached through this field rather than
   * through fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout content,
      @NonNull ToolbarBinding toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done explicitly below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The toolbar is wrapped by ToolbarBinding.bind before the webview lookup runs, so anything
      // that call throws surfaces first, even if webview is also absent.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only here and, unlike the travel bindings, it is not stored a second time
      // under another field.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, appbarLayout, content,
          binding_toolbar, webview);
    }
    // Example: with the app bar, content and toolbar present but no webview, id is R.id.webview
    // and the message ends in "id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
