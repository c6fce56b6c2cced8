/*
 * Binds the fragment_directory_profile layout, whose root must be a FrameLayout, and exposes its
 * staffRecyclerView and swipeRefreshLayout. inflate builds the tree and hands the root to bind.
 * bind finds the two views in that order and throws NullPointerException naming the first missing
 * id, so a returned binding holds both views.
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

public final class FragmentDirectoryProfileBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView staffRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDirectoryProfileBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDirectoryProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent means the root gets the parent's layout
    // params, but bind receives the layout root; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_directory_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryProfileBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.staffRecyclerView;
      RecyclerView staffRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a root of
      // another class, even though both child lookups succeeded.
      return new FragmentDirectoryProfileBinding((FrameLayout) rootView, staffRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
