/*
 * Gives typed access to the card_sales_pipeline layout: a CardView root holding two TextViews.
 * inflate builds the layout unattached, adds it to a parent only when asked, then calls bind. bind
 * finds both TextViews by id, in order, and reuses the root as the cardView field. If either view
 * is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class CardSalesPipelineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardCrmSalesPipeline;

  @NonNull
  public final TextView cardCrmSalesPipelineCurrency;

  @NonNull
  public final CardView cardView;

  /**
   * Private; bind supplies both TextViews only after finding them, and passes the root as both
   * rootView and cardView.
   */
  private CardSalesPipelineBinding(@NonNull CardView rootView,
      @NonNull TextView cardCrmSalesPipeline, @NonNull TextView cardCrmSalesPipelineCurrency,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardCrmSalesPipeline = cardCrmSalesPipeline;
    this.cardCrmSalesPipelineCurrency = cardCrmSalesPipelineCurrency;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSalesPipelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSalesPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the view handed to bind is the layout's CardView root.
    View root = inflater.inflate(R.layout.card_sales_pipeline, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSalesPipelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both TextViews are missing, the error names card_crm_sales_pipeline, because it is
    // checked first.
    missingId: {
      id = R.id.card_crm_sales_pipeline;
      TextView cardCrmSalesPipeline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmSalesPipeline == null) {
        break missingId;
      }

      id = R.id.card_crm_sales_pipeline_currency;
      TextView cardCrmSalesPipelineCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmSalesPipelineCurrency == null) {
        break missingId;
      }

      // The root is the card, so it is cast rather than looked up; a root of another type throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      return new CardSalesPipelineBinding((CardView) rootView, cardCrmSalesPipeline,
          cardCrmSalesPipelineCurrency, cardView);
    }
    // Turns the id stored by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
