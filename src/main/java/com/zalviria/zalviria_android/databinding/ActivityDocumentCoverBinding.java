/*
 * Wraps the activity_document_cover layout: a RelativeLayout root holding a SwipeRefreshLayout and
 * a LoadMoreExpandableListView of covers. bind finds the list first and then the swipe container,
 * throwing with the first missing id. Only when both are found does it build the instance. The
 * inflate overloads pass their root to bind.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.costum.android.widget.LoadMoreExpandableListView;
import com.zalviria.zalviria_android.R;

public final class ActivityDocumentCoverBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadMoreExpandableListView coversList;

  /**
   * SwipeRefreshLayout provides the pull-to-refresh gesture and spinner. Responding to a refresh
   * is left to a listener the caller sets.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityDocumentCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadMoreExpandableListView coversList, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.coversList = coversList;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentCoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // covers_list is resolved before swipe_container, so when both are absent only covers_list is
    // named. findChildViewById searches the whole subtree under the root, so the list may sit
    // inside the swipe container.
    missingId: {
      id = R.id.covers_list;
      LoadMoreExpandableListView coversList = (LoadMoreExpandableListView) ViewBindings.findChildViewById(rootView, R.id.covers_list);
      if (coversList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_container);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityDocumentCoverBinding((RelativeLayout) rootView, coversList,
          swipeContainer);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
