/*
 * Holds direct references to the two TextViews, the product name and the revenue, inside one
 * row_crm_product layout whose root is a LinearLayout. Both inflate overloads end in bind, which
 * looks each child up once by id and throws a NullPointerException naming the first absent id, so
 * a built instance has every field set.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class RowCrmProductBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCrmProductName;

  @NonNull
  public final TextView rowCrmProductRevenue;

  private RowCrmProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowCrmProductName, @NonNull TextView rowCrmProductRevenue) {
    this.rootView = rootView;
    this.rowCrmProductName = rowCrmProductName;
    this.rowCrmProductRevenue = rowCrmProductRevenue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCrmProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrmProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs, while parent still supplies layout params; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_crm_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrmProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // A failed lookup breaks out here to the shared error path, and id then names the missing
    // view; for example, if only the name was found, the message names row_crm_product_revenue.
    missingId: {
      id = R.id.row_crm_product_name;
      TextView rowCrmProductName = ViewBindings.findChildViewById(rootView, id);
      if (rowCrmProductName == null) {
        break missingId;
      }

      id = R.id.row_crm_product_revenue;
      TextView rowCrmProductRevenue = ViewBindings.findChildViewById(rootView, id);
      if (rowCrmProductRevenue == null) {
        break missingId;
      }

      return new RowCrmProductBinding((LinearLayout) rootView, rowCrmProductName,
          rowCrmProductRevenue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
