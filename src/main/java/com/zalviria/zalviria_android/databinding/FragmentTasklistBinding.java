/*
 * Gives typed access to the views of the fragment_tasklist layout. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and hands the root to bind. bind
 * treats the root itself as the SwipeRefreshLayout, so getRoot and ptrLayout return the same
 * object. It then looks up the ListView beneath that root and throws a NullPointerException naming
 * the resource when the ListView is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.zalviria_android.R;

public final class FragmentTasklistBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  @NonNull
  public final ListView taskListview;

  private FragmentTasklistBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout ptrLayout, @NonNull ListView taskListview) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.taskListview = taskListview;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the new root rather than the
    // parent, which bind needs; attaching is done by hand below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasklistBinding bind(@NonNull View rootView) {
    // The root view itself is the pull-to-refresh layout
    SwipeRefreshLayout ptrLayout = (SwipeRefreshLayout) rootView;

    int id;
    // A failed lookup stores its id and breaks out of this labelled block, skipping the return and
    // reaching the throw below.
    missingId: {
      ListView taskListview = (ListView) ViewBindings.findChildViewById(rootView, R.id.task_listview);
      if (taskListview == null) {
        id = R.id.task_listview;
        break missingId;
      }

      return new FragmentTasklistBinding((SwipeRefreshLayout) rootView, ptrLayout, taskListview);
    }
    // getResourceName turns the integer id into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
