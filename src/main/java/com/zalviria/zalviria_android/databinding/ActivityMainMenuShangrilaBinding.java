/*
 * Binds the activity_main_menu_shangrila layout, exposing a ViewPager, a CircleImageView and a
 * TabLayout found under its RelativeLayout root. inflate builds the view tree and calls bind,
 * which checks the three children in order. It returns a binding only when all three are present
 * and otherwise throws with the first missing ID.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainMenuShangrilaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainMenuShangrilaBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pager, @NonNull CircleImageView profileImage,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.profileImage = profileImage;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuShangrilaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuShangrilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_menu_shangrila, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuShangrilaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pager is checked first, so when several views are absent the error names pager ahead of
      // profileImage and tabLayout.
      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The cast requires the view under profileImage to be a CircleImageView or a subclass; a
      // plain ImageView there causes a ClassCastException.
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainMenuShangrilaBinding((RelativeLayout) rootView, pager, profileImage,
          tabLayout);
    }
    // getResourceName converts id into a readable name such as <package>:id/tabLayout for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
