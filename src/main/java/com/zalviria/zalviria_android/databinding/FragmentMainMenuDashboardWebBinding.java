/*
 * Inflates the dashboard web layout and binds its two children, a SwipeRefreshLayout and a
 * WebView, under a RelativeLayout root. Both inflate overloads end in bind, which looks up each
 * child once by id and returns an immutable binding, so callers read fields instead of searching
 * the view tree again. bind can also be called by itself on a root that was inflated elsewhere. A
 * missing child makes bind throw, so it never returns a partial binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.zalviria_android.R;

public final class FragmentMainMenuDashboardWebBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final WebView webview;

  private FragmentMainMenuDashboardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.webview = webview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuDashboardWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams, so whoever adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuDashboardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent.
    // Attaching is done by hand below, and passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_menu_dashboard_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuDashboardWebBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed a view from another layout.
      return new FragmentMainMenuDashboardWebBinding((RelativeLayout) rootView, swipeContainer,
          webview);
    }
    // getResourceName returns the package:type/entry form, so a missing webview gives a message
    // ending in ":id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
