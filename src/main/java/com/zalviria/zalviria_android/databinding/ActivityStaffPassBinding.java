/*
 * Binds the activity_staff_pass layout: inflate builds the view tree, then bind looks up four
 * required children by ID under a RelativeLayout root. The lookups run in a fixed order inside a
 * labeled block, and the first that returns null jumps to one error path naming that ID, so a
 * binding is built only when every view was found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ActivityStaffPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final View pageView1;

  @NonNull
  public final View pageView2;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final FrameLayout staffPassSceneRoot;

  private ActivityStaffPassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull View pageView1, @NonNull View pageView2,
      @NonNull LinearLayout parentView, @NonNull FrameLayout staffPassSceneRoot) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.pageView1 = pageView1;
    this.pageView2 = pageView2;
    this.parentView = parentView;
    this.staffPassSceneRoot = staffPassSceneRoot;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_staff_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffPassBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.pageView1;
      View pageView1 = ViewBindings.findChildViewById(rootView, R.id.pageView1);
      if (pageView1 == null) {
        break missingId;
      }

      // Example: if pageView1 is found but pageView2 is not, id is left at R.id.pageView2 and the
      // exception names that view.
      id = R.id.pageView2;
      View pageView2 = ViewBindings.findChildViewById(rootView, R.id.pageView2);
      if (pageView2 == null) {
        break missingId;
      }

      id = R.id.parentView;
      // The cast assumes the view with this ID is a LinearLayout; a different widget type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout parentView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parentView);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.staffPass_scene_root;
      FrameLayout staffPassSceneRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.staffPass_scene_root);
      if (staffPassSceneRoot == null) {
        break missingId;
      }

      return new ActivityStaffPassBinding((RelativeLayout) rootView, mainView, pageView1, pageView2,
          parentView, staffPassSceneRoot);
    }
    // getResourceName turns the numeric ID into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
