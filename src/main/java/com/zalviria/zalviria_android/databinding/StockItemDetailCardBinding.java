/*
 * Connects the stock_item_detail_card layout to code: a LinearLayout root with a CardView, a main
 * text and a second text view named textViewBubbleOffline. inflate creates the view tree and
 * passes it to bind. bind checks each child by id and exposes them as fields. Any missing child
 * raises a NullPointerException that names the first resource not found.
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

public final class StockItemDetailCardBinding implements ViewBinding {
  /**
   * The outer LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same card_view id as StockItemCardBinding. Lookups are confined to this binding's
   * root, so two such cards on one screen do not mix their views.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView mainText;

  /**
   * Required like the other fields: bind fails if the layout has no view with this id.
   */
  @NonNull
  public final TextView textViewBubbleOffline;

  private StockItemDetailCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView mainText, @NonNull TextView textViewBubbleOffline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mainText = mainText;
    this.textViewBubbleOffline = textViewBubbleOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params, so the caller must add it to a parent
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stock_item_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemDetailCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // card_view is checked first, then main_text, then textViewBubbleOffline. The search stops
      // at the first one missing.
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.textViewBubbleOffline;
      TextView textViewBubbleOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBubbleOffline == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new StockItemDetailCardBinding((LinearLayout) rootView, cardView, mainText,
          textViewBubbleOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
