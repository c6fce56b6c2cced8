/*
 * Gives typed access to the tag-assignment layout's root and its single ListView. bind requires
 * that list to exist under the root and otherwise throws with its resource name.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

/**
 * Only one child reference is held; other views, if any, must be found from getRoot.
 */
public final class ActivityAssignTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView tagList;

  private ActivityAssignTagBinding(@NonNull RelativeLayout rootView, @NonNull ListView tagList) {
    this.rootView = rootView;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the parent from being returned in place of the
    // root.
    View root = inflater.inflate(R.layout.activity_assign_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // With a single lookup, any failure here can only be tag_list.
    missingId: {
      id = R.id.tag_list;
      ListView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      return new ActivityAssignTagBinding((RelativeLayout) rootView, tagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
