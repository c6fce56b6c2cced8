/*
 * Connects the stock_item_card layout to code: a LinearLayout root holding a CardView and two text
 * views. inflate creates the view tree and passes it to bind. bind checks each child by id and
 * stores the views in fields, so callers can fill the main and detail text directly. A missing
 * child stops bind with a NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class StockItemCardBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot. The card itself is the separate cardView field,
   * not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the card_view id among the root's descendants. StockItemDetailCardBinding uses the
   * same id, but each binding searches only its own root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView mainText;

  private StockItemCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView detailText, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailText = detailText;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached card with no container layout params; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. addView below attaches the view and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.stock_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order card_view, detail_text, main_text. Only the first missing id is
      // reported.
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, if the layout
      // root is not a LinearLayout.
      return new StockItemCardBinding((LinearLayout) rootView, cardView, detailText, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
