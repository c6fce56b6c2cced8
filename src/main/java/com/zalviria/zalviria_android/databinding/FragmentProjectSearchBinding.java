/*
 * Inflates the project search layout and binds a SearchView and a StickyListHeadersListView under
 * a LinearLayout root. inflate passes the root to bind, which finds both children by id before
 * building the binding, so either both references are set or an exception is thrown. Callers then
 * reach the search field and the list through the binding's fields.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragmentProjectSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView listView1;

  @NonNull
  public final SearchView searchView1;

  private FragmentProjectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView listView1, @NonNull SearchView searchView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.searchView1 = searchView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams taken from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root for bind. Any attaching
    // is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // listView1 is checked before searchView1, so if both are missing, the exception names
      // listView1 only.
      id = R.id.listView1;
      StickyListHeadersListView listView1 =
          (StickyListHeadersListView) ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.searchView1;
      SearchView searchView1 = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView1 == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentProjectSearchBinding((LinearLayout) rootView, listView1, searchView1);
    }
    // The name comes from whichever id was set last before the break, either listView1 or
    // searchView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
