/*
 * Binds the activity_leave_list layout, exposing its RelativeLayout root a second time as
 * activityMain and the RecyclerView as listView. inflate creates the view tree and calls bind.
 * bind looks up the RecyclerView and throws naming its ID if it is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;

public final class ActivityLeaveListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView listView;

  private ActivityLeaveListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.listView = listView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityMain is the root view itself, so it is taken by a cast rather than a lookup and
      // can never be the missing view. As a result, rootView and activityMain refer to the same
      // object.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityLeaveListBinding((RelativeLayout) rootView, activityMain, listView);
    }
    // Only list_view can break out of the block, so the message here always ends in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
