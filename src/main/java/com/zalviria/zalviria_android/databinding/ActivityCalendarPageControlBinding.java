/*
 * Wraps the activity_calendar_page_control layout so callers reach its RelativeLayout root and the
 * fragContainer child through typed fields. Both inflate overloads end in bind, which looks the
 * child up once, throws if it is absent and passes the views to the private constructor. getRoot
 * returns the root afterwards.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityCalendarPageControlBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragContainer;

  private ActivityCalendarPageControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarPageControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPageControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout's own root rather than
    // parent. Parent is still passed so the root gets layout params suited to it. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_calendar_page_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPageControlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragContainer;
      LinearLayout fragContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fragContainer);
      if (fragContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      return new ActivityCalendarPageControlBinding((RelativeLayout) rootView, fragContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
