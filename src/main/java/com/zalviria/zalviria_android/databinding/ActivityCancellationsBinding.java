/*
 * Wraps the activity_cancellations layout, whose RelativeLayout root is exposed twice, privately
 * as rootView and publicly as activityMain, alongside a RecyclerView found by id. bind resolves
 * that one child and throws naming list_view if it is absent. The inflate overloads pass their
 * root to it.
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

public final class ActivityCancellationsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind gets it by casting the root rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView listView;

  private ActivityCancellationsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCancellationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancellations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken by cast, not by findChildViewById, because that lookup searches the
      // root's descendants and would not return the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      return new ActivityCancellationsBinding((RelativeLayout) rootView, activityMain, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
