/*
 * Binds the fragment_directory_list layout, whose root must be a FrameLayout, and exposes its
 * RecyclerView and SwipeRefreshLayout as final fields. inflate builds the view tree and hands its
 * root to bind. bind resolves staffRecyclerView and then swipeRefreshLayout, and either returns a
 * binding that holds both or throws NullPointerException carrying the resource name of the first
 * id it did not find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.zalviria_android.R;

public final class FragmentDirectoryListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView staffRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDirectoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView staffRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.staffRecyclerView = staffRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached, so the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.staffRecyclerView;
      RecyclerView staffRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The cast expects the androidx SwipeRefreshLayout class; a view of another class under this
      // id throws ClassCastException here, not the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDirectoryListBinding((FrameLayout) rootView, staffRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
