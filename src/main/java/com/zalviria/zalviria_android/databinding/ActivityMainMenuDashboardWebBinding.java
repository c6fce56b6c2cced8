/*
 * Binds the activity_main_menu_dashboard_web layout under its RelativeLayout root. It holds an
 * ImageView background, a button, a ViewPager, a TabLayout, and an included bottom navigation view
 * wrapped as a nested BottomNavigationBinding. inflate creates the view tree and calls bind, which
 * resolves the five children one at a time in declaration order. The first child not found ends
 * the search and its ID goes into the exception, so later children are not looked up.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.zalviria_android.R;

public final class ActivityMainMenuDashboardWebBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final BottomNavigationBinding bottomNavigation;

  @NonNull
  public final Button buttonChangeBackground;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainMenuDashboardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull BottomNavigationBinding bottomNavigation,
      @NonNull Button buttonChangeBackground, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.bottomNavigation = bottomNavigation;
    this.buttonChangeBackground = buttonChangeBackground;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuDashboardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuDashboardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main_menu_dashboard_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuDashboardWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      // The included view is fetched as a plain View and then bound, so its own children are
      // resolved before the remaining lookups run.
      View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // An exception from the nested bind escapes directly instead of reaching the missing-ID
      // message below.
      BottomNavigationBinding binding_bottomNavigation = BottomNavigationBinding.bind(bottomNavigation);

      id = R.id.buttonChangeBackground;
      Button buttonChangeBackground = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeBackground == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainMenuDashboardWebBinding((RelativeLayout) rootView, backgroundImageView,
          binding_bottomNavigation, buttonChangeBackground, pager, tabLayout);
    }
    // Example: if background_image_view and bottomNavigation are found but buttonChangeBackground
    // is not, id still holds R.id.buttonChangeBackground and the message ends in
    // id/buttonChangeBackground. In that case pager and tabLayout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
