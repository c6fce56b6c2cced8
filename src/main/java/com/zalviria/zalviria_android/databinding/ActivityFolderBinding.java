/*
 * Binds the activity_folder layout by finding the folder ListView and the SwipeRefreshLayout under
 * its RelativeLayout root and storing them in final fields. inflate creates the view tree and
 * hands it to bind. bind returns a binding only when both children are present; otherwise it
 * throws naming the first one it could not find. Callers reach the views through these fields and
 * getRoot.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.zalviria_android.R;

public final class ActivityFolderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView folderList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityFolderBinding(@NonNull RelativeLayout rootView, @NonNull ListView folderList,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.folder_list;
      ListView folderList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityFolderBinding((RelativeLayout) rootView, folderList, swipeContainer);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; for example, a missing
    // swipe_container gives a message ending in id/swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
