/*
 * Gives typed access to the stock-take list layout: a RelativeLayout root holding an AppCompat
 * SearchView and a RecyclerView. inflate builds the layout and calls bind, which looks up the
 * search view first and then the list. If either is missing, bind throws a NullPointerException
 * naming that id; if both are found but the root is not a RelativeLayout, it throws
 * ClassCastException.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ContentStockTakeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is androidx.appcompat's SearchView, not android.widget.SearchView, so the view in the
   * layout must be of a compatible type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stockTakeList;

  private ContentStockTakeListBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView searchView, @NonNull RecyclerView stockTakeList) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.stockTakeList = stockTakeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStockTakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStockTakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here, and attaching is done below only when requested; that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_stock_take_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStockTakeListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stock_take_list;
      RecyclerView stockTakeList = ViewBindings.findChildViewById(rootView, id);
      if (stockTakeList == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast happens only at this point.
      return new ContentStockTakeListBinding((RelativeLayout) rootView, searchView, stockTakeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
