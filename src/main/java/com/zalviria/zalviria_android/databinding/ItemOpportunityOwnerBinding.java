/*
 * Holds typed references to the LinearLayout root of item_opportunity_owner and its two TextViews,
 * opportunityOwnerName and opportunityOwnerRate. Callers either inflate the layout or pass an
 * existing view to bind. bind checks both IDs in order and builds the binding only if each
 * resolves; otherwise it throws a NullPointerException whose message names the first missing ID.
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

public final class ItemOpportunityOwnerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opportunityOwnerName;

  @NonNull
  public final TextView opportunityOwnerRate;

  private ItemOpportunityOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opportunityOwnerName, @NonNull TextView opportunityOwnerRate) {
    this.rootView = rootView;
    this.opportunityOwnerName = opportunityOwnerName;
    this.opportunityOwnerRate = opportunityOwnerRate;
  }

  /**
   * The root here is a LinearLayout, unlike the RelativeLayout roots of the cancellation and leave
   * list bindings, so callers receive that type.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpportunityOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but never lets the inflater attach; when attachToParent
   * is true the new view is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ItemOpportunityOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opportunity_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpportunityOwnerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failing ID for the message
    // below.
    missingId: {
      id = R.id.opportunity_owner_name;
      TextView opportunityOwnerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.opportunity_owner_name);
      if (opportunityOwnerName == null) {
        break missingId;
      }

      id = R.id.opportunity_owner_rate;
      TextView opportunityOwnerRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.opportunity_owner_rate);
      if (opportunityOwnerRate == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemOpportunityOwnerBinding((LinearLayout) rootView, opportunityOwnerName,
          opportunityOwnerRate);
    }
    // getResourceName gives the package:id/name form of the ID, so the error names
    // opportunity_owner_rate, for example, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
