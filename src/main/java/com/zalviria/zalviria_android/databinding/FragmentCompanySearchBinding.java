/*
 * Gives typed access to the search field and the sticky-header list of a company search layout
 * whose root is a LinearLayout. inflate creates R.layout.fragment_company_search and passes it to
 * bind, which finds both views by ID and either returns a full binding or throws, naming the first
 * missing view.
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

public final class FragmentCompanySearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView listView1;

  @NonNull
  public final SearchView searchView1;

  private FragmentCompanySearchBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching, if asked for, happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.listView1;
      // The list is a StickyListHeadersListView from an outside library, so the layout must
      // declare that exact class or a subclass for this cast to pass.
      StickyListHeadersListView listView1 = (StickyListHeadersListView) ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.searchView1;
      SearchView searchView1 = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView1 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so any other root type throws ClassCastException.
      return new FragmentCompanySearchBinding((LinearLayout) rootView, listView1, searchView1);
    }
    // Reached only on a break; id then names whichever of the two views was missing, with
    // listView1 checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
