/*
 * Gives typed access to the card_sales_view layout: a LinearLayout root holding six TextViews.
 * inflate builds the layout unattached, adds it to a parent only when asked, then calls bind. bind
 * looks up all six TextViews by id in a fixed order and constructs the binding only when every one
 * is found. A missing view ends the lookups and raises a NullPointerException carrying its
 * resource name. Unlike the card bindings, this one has no separate field for the root; it is
 * reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class CardSalesViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardSalesViewLost;

  @NonNull
  public final TextView cardSalesViewLostDeals;

  @NonNull
  public final TextView cardSalesViewPipeline;

  @NonNull
  public final TextView cardSalesViewTitle;

  @NonNull
  public final TextView cardSalesViewWon;

  @NonNull
  public final TextView cardSalesViewWonDeals;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private CardSalesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardSalesViewLost,
      @NonNull TextView cardSalesViewLostDeals, @NonNull TextView cardSalesViewPipeline,
      @NonNull TextView cardSalesViewTitle, @NonNull TextView cardSalesViewWon,
      @NonNull TextView cardSalesViewWonDeals) {
    this.rootView = rootView;
    this.cardSalesViewLost = cardSalesViewLost;
    this.cardSalesViewLostDeals = cardSalesViewLostDeals;
    this.cardSalesViewPipeline = cardSalesViewPipeline;
    this.cardSalesViewTitle = cardSalesViewTitle;
    this.cardSalesViewWon = cardSalesViewWon;
    this.cardSalesViewWonDeals = cardSalesViewWonDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSalesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has no parent from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSalesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the LinearLayout root itself; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.card_sales_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSalesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the six checks decides which id is reported when several are missing. For
    // example, with card_sales_view_title and card_sales_view_won_deals both absent, the message
    // names card_sales_view_title.
    missingId: {
      id = R.id.card_sales_view_lost;
      // ViewBindings.findChildViewById searches beneath the root, so a root that itself carries
      // this id does not count as found.
      TextView cardSalesViewLost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewLost == null) {
        break missingId;
      }

      id = R.id.card_sales_view_lost_deals;
      TextView cardSalesViewLostDeals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewLostDeals == null) {
        break missingId;
      }

      id = R.id.card_sales_view_pipeline;
      TextView cardSalesViewPipeline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewPipeline == null) {
        break missingId;
      }

      id = R.id.card_sales_view_title;
      TextView cardSalesViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewTitle == null) {
        break missingId;
      }

      id = R.id.card_sales_view_won;
      TextView cardSalesViewWon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewWon == null) {
        break missingId;
      }

      id = R.id.card_sales_view_won_deals;
      TextView cardSalesViewWonDeals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewWonDeals == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type is detected only
      // once all children have been found.
      return new CardSalesViewBinding((LinearLayout) rootView, cardSalesViewLost,
          cardSalesViewLostDeals, cardSalesViewPipeline, cardSalesViewTitle, cardSalesViewWon,
          cardSalesViewWonDeals);
    }
    // Builds the message from the resource name of the id stored by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
