/*
 * Binds the activity_transport layout, exposing a ViewPager and a SlidingTabLayout under a
 * LinearLayout root. bind finds pager first and tabs second, and the binding is built only when
 * both exist; otherwise the error names whichever lookup failed first.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.SlidingTabLayout;

public final class ActivityTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabs;

  private ActivityTransportBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      // A view with ID pager of another type throws ClassCastException here, before the null
      // check.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager != null) {
        id = R.id.tabs;
        // Only looked up once pager is found; if pager is missing, id never moves past R.id.pager.
        SlidingTabLayout tabs = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs != null) {
          return new ActivityTransportBinding((LinearLayout) rootView, pager, tabs);
        }
      }
      break missingId;
    }
    // Example: pager present and tabs absent leaves id at R.id.tabs, so the message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
