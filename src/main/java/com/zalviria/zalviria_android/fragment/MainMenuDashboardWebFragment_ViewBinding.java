/*
 * Binds the webView and swipeContainer fields of MainMenuDashboardWebFragment from a root view
 * using ButterKnife's optional lookups. If an id is absent the field is left null instead of
 * failing. unbind clears both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public final class MainMenuDashboardWebFragment_ViewBinding implements Unbinder {
  private MainMenuDashboardWebFragment target;

  public MainMenuDashboardWebFragment_ViewBinding(MainMenuDashboardWebFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.swipeContainer = Utils.findOptionalViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuDashboardWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.swipeContainer = null;
  }
}
