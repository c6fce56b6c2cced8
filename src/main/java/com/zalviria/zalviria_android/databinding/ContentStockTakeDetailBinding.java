/*
 * Gives typed access to the stock-take detail layout, whose root is a RelativeLayout holding two
 * buttons, an offline checkbox, two text views, an inner RelativeLayout and a RecyclerView for the
 * item list. inflate builds the layout and calls bind; bind looks up the seven children by id in a
 * fixed order. At the first one it cannot find, bind throws a NullPointerException naming that id.
 * No child shares the root object here, so getRoot returns a view that no public field exposes.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ContentStockTakeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBulkUpload;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatCheckBox cbStocktakeOffline;

  @NonNull
  public final TextView noContentTextView;

  /**
   * An inner RelativeLayout found by its own id, so it is a different view from rootView; unlike
   * the ScrollView forms, the root is not exposed as a field.
   */
  @NonNull
  public final RelativeLayout stockDetailView;

  /**
   * Exposed without an adapter or layout manager; bind only finds it.
   */
  @NonNull
  public final RecyclerView stockTakeItemList;

  @NonNull
  public final TextView textViewDetail;

  /**
   * The constructor is private; its arguments have all been checked for null in bind before it is
   * called.
   */
  private ContentStockTakeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBulkUpload, @NonNull AppCompatButton btnComplete,
      @NonNull AppCompatCheckBox cbStocktakeOffline, @NonNull TextView noContentTextView,
      @NonNull RelativeLayout stockDetailView, @NonNull RecyclerView stockTakeItemList,
      @NonNull TextView textViewDetail) {
    this.rootView = rootView;
    this.btnBulkUpload = btnBulkUpload;
    this.btnComplete = btnComplete;
    this.cbStocktakeOffline = cbStocktakeOffline;
    this.noContentTextView = noContentTextView;
    this.stockDetailView = stockDetailView;
    this.stockTakeItemList = stockTakeItemList;
    this.textViewDetail = textViewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStockTakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStockTakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that root is the RelativeLayout; a non-null parent is still
    // used for LayoutParams.
    View root = inflater.inflate(R.layout.content_stock_take_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStockTakeDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it holding the id that was missing, e.g.
      // R.id.cb_stocktake_offline if the first two buttons exist and the checkbox does not.
      id = R.id.btn_bulk_upload;
      AppCompatButton btnBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkUpload == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cb_stocktake_offline;
      AppCompatCheckBox cbStocktakeOffline = ViewBindings.findChildViewById(rootView, id);
      if (cbStocktakeOffline == null) {
        break missingId;
      }

      id = R.id.no_content_text_view;
      TextView noContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noContentTextView == null) {
        break missingId;
      }

      id = R.id.stock_detail_view;
      RelativeLayout stockDetailView = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailView == null) {
        break missingId;
      }

      id = R.id.stock_take_item_list;
      RecyclerView stockTakeItemList = ViewBindings.findChildViewById(rootView, id);
      if (stockTakeItemList == null) {
        break missingId;
      }

      id = R.id.text_view_detail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException even when all seven children were found.
      return new ContentStockTakeDetailBinding((RelativeLayout) rootView, btnBulkUpload, btnComplete,
          cbStocktakeOffline, noContentTextView, stockDetailView, stockTakeItemList, textViewDetail);
    }
    // Builds the exception message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
