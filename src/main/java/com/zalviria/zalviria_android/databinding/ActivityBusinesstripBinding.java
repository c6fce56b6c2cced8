/*
 * Gives typed access to the activity_businesstrip layout: a ConstraintLayout root, a content
 * RelativeLayout and a LinearLayout with id fragContainer. bind finds both children under the root
 * and returns the object only when both exist. Otherwise it throws, naming the first missing one.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityBusinesstripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout fragContainer;

  private ActivityBusinesstripBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout content, @NonNull LinearLayout fragContainer) {
    this.rootView = rootView;
    this.content = content;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinesstripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinesstripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the parent only shapes layout params and the
    // returned root is the layout's own, as bind needs.
    View root = inflater.inflate(R.layout.activity_businesstrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinesstripBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // content is checked before fragContainer, so if both are missing, only content is reported.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fragContainer;
      LinearLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ActivityBusinesstripBinding((ConstraintLayout) rootView, content, fragContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing fragContainer yields a message ending in :id/fragContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
