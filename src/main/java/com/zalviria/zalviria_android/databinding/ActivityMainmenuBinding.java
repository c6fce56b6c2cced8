/*
 * Binds the activity_mainmenu layout, whose LinearLayout root holds two included views exposed as
 * nested ViewMainMenuBinding and ViewTickerBinding. bind finds each included view by ID and passes
 * it to that binding's own bind. The whole nested tree is therefore resolved before the outer
 * binding exists.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityMainmenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMainMenuBinding mainmenuview;

  @NonNull
  public final ViewTickerBinding tickerVew;

  private ActivityMainmenuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMainMenuBinding mainmenuview, @NonNull ViewTickerBinding tickerVew) {
    this.rootView = rootView;
    this.mainmenuview = mainmenuview;
    this.tickerVew = tickerVew;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainmenuview;
      View mainmenuview = ViewBindings.findChildViewById(rootView, id);
      if (mainmenuview == null) {
        break missingId;
      }
      // mainmenuview is bound before ticker_vew is looked up, so an exception from
      // ViewMainMenuBinding.bind stops bind before the ticker is checked.
      ViewMainMenuBinding binding_mainmenuview = ViewMainMenuBinding.bind(mainmenuview);

      // The ID is ticker_vew exactly as spelled; if the layout uses any other ID, this lookup
      // returns null and bind throws.
      id = R.id.ticker_vew;
      View tickerVew = ViewBindings.findChildViewById(rootView, id);
      if (tickerVew == null) {
        break missingId;
      }
      ViewTickerBinding binding_tickerVew = ViewTickerBinding.bind(tickerVew);

      return new ActivityMainmenuBinding((LinearLayout) rootView, binding_mainmenuview,
          binding_tickerVew);
    }
    // Only a missing mainmenuview or ticker_vew reaches here; failures inside the nested bind
    // calls propagate as their own exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
