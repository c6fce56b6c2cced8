/*
 * Wraps the activity_crm_opportunity_products layout, exposing its LinearLayout root and a
 * ListView of products. bind resolves the ListView by id and throws naming crm_products if it is
 * absent. Both inflate overloads delegate to bind.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityCrmOpportunityProductsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ListView, so its rows come from an adapter the caller sets; this class only holds the
   * reference.
   */
  @NonNull
  public final ListView crmProducts;

  private ActivityCrmOpportunityProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView crmProducts) {
    this.rootView = rootView;
    this.crmProducts = crmProducts;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmOpportunityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmOpportunityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_opportunity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmOpportunityProductsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.crm_products;
      // The cast expects a ListView. A different widget under this id throws ClassCastException
      // rather than the missing-view error.
      ListView crmProducts = (ListView) ViewBindings.findChildViewById(rootView, R.id.crm_products);
      if (crmProducts == null) {
        break missingId;
      }

      return new ActivityCrmOpportunityProductsBinding((LinearLayout) rootView, crmProducts);
    }
    // Reached only after the break, when id still holds R.id.crm_products, the single id this
    // method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
