/*
 * Binds the fragment_directory_organization_chart layout, whose root must be a FrameLayout, and
 * exposes organizationRecyclerView and swipeRefreshLayout. Either inflate overload builds the
 * layout and passes its root to bind. bind finds both views in turn and returns a binding holding
 * them, or throws NullPointerException with the resource name of the first missing id.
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

public final class FragmentDirectoryOrganizationChartBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView organizationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDirectoryOrganizationChartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView organizationRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.organizationRecyclerView = organizationRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryOrganizationChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryOrganizationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent is used only for layout params,
    // and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_directory_organization_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryOrganizationChartBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.organizationRecyclerView;
      RecyclerView organizationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (organizationRecyclerView == null) {
        break missingId;
      }

      // R.id.swipeRefreshLayout is the same id constant used by other layout bindings; the lookup
      // only searches under rootView, so it finds this layout's view.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDirectoryOrganizationChartBinding((FrameLayout) rootView,
          organizationRecyclerView, swipeRefreshLayout);
    }
    // The reported name comes from the id set by the last attempted lookup: if
    // organizationRecyclerView is found and swipeRefreshLayout is not, id still holds
    // R.id.swipeRefreshLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
