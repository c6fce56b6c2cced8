/*
 * Gives typed access to the card_sales layout: a CardView root holding one WrapContentViewPager.
 * inflate builds the layout unattached, adds it to a parent only when asked, and binds it. bind
 * finds the pager by id and reuses the root as cardView. If the pager is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.WrapContentViewPager;

public final class CardSalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WrapContentViewPager cardSalesViewpager;

  @NonNull
  public final CardView cardView;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as cardView.
   */
  private CardSalesBinding(@NonNull CardView rootView,
      @NonNull WrapContentViewPager cardSalesViewpager, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardSalesViewpager = cardSalesViewpager;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.card_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_sales_viewpager;
      // The found view must actually be a WrapContentViewPager; a view of another type with this
      // id throws ClassCastException.
      WrapContentViewPager cardSalesViewpager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (cardSalesViewpager == null) {
        break missingId;
      }

      // No lookup for the card: the root itself is used, so cardView and getRoot return the same
      // object.
      CardView cardView = (CardView) rootView;

      return new CardSalesBinding((CardView) rootView, cardSalesViewpager, cardView);
    }
    // Reached only when the pager lookup fails; the id still holds card_sales_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
