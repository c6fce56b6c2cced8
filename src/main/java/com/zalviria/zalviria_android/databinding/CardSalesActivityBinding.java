/*
 * Gives typed access to the card_sales_activity layout: a CardView root holding seven TextViews, a
 * ComboSeekBar and two ImageViews. inflate builds the layout unattached, adds it to a parent only
 * when asked, then passes the root to bind. bind looks up the ten required children by id in a
 * fixed order and constructs the binding only when all are found. The first missing id is reported
 * as a NullPointerException carrying its resource name. The root card is reachable both through
 * getRoot and through the cardView field, and the two refer to the same object.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.ComboSeekBar;

public final class CardSalesActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardCrmActivityCompany;

  @NonNull
  public final TextView cardCrmActivityDate;

  @NonNull
  public final TextView cardCrmActivityOpportunity;

  @NonNull
  public final TextView cardCrmActivityOpportunityOwner;

  @NonNull
  public final TextView cardCrmActivityOwner;

  @NonNull
  public final TextView cardCrmActivityStage;

  /**
   * bind casts the view found under this id to ComboSeekBar, so the layout must declare that class
   * there or binding fails with ClassCastException.
   */
  @NonNull
  public final ComboSeekBar cardCrmActivityStageBar;

  @NonNull
  public final TextView cardCrmConfidence;

  /**
   * Not a looked-up child: bind assigns it the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCaution;

  @NonNull
  public final ImageView imgKeyaccount;

  /**
   * Private; bind is the only caller and supplies every view only after all ten lookups have
   * succeeded.
   */
  private CardSalesActivityBinding(@NonNull CardView rootView,
      @NonNull TextView cardCrmActivityCompany, @NonNull TextView cardCrmActivityDate,
      @NonNull TextView cardCrmActivityOpportunity,
      @NonNull TextView cardCrmActivityOpportunityOwner, @NonNull TextView cardCrmActivityOwner,
      @NonNull TextView cardCrmActivityStage, @NonNull ComboSeekBar cardCrmActivityStageBar,
      @NonNull TextView cardCrmConfidence, @NonNull CardView cardView,
      @NonNull ImageView imgCaution, @NonNull ImageView imgKeyaccount) {
    this.rootView = rootView;
    this.cardCrmActivityCompany = cardCrmActivityCompany;
    this.cardCrmActivityDate = cardCrmActivityDate;
    this.cardCrmActivityOpportunity = cardCrmActivityOpportunity;
    this.cardCrmActivityOpportunityOwner = cardCrmActivityOpportunityOwner;
    this.cardCrmActivityOwner = cardCrmActivityOwner;
    this.cardCrmActivityStage = cardCrmActivityStage;
    this.cardCrmActivityStageBar = cardCrmActivityStageBar;
    this.cardCrmConfidence = cardCrmConfidence;
    this.cardView = cardView;
    this.imgCaution = imgCaution;
    this.imgKeyaccount = imgKeyaccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSalesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSalesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the CardView root; the parent, if any, receives
    // it only through addView.
    View root = inflater.inflate(R.layout.card_sales_activity, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSalesActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order listed, so when several views are missing the earliest one is
    // reported. For example, if both card_crm_activity_date and img_caution are absent, the
    // message names card_crm_activity_date.
    missingId: {
      id = R.id.card_crm_activity_company;
      TextView cardCrmActivityCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityCompany == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_date;
      TextView cardCrmActivityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityDate == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_opportunity;
      TextView cardCrmActivityOpportunity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityOpportunity == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_opportunity_owner;
      TextView cardCrmActivityOpportunityOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityOpportunityOwner == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_owner;
      TextView cardCrmActivityOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityOwner == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_stage;
      TextView cardCrmActivityStage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityStage == null) {
        break missingId;
      }

      id = R.id.card_crm_activity_stage_bar;
      // A view that has this id but is of another type fails with ClassCastException rather than
      // the missing-view error.
      ComboSeekBar cardCrmActivityStageBar = (ComboSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmActivityStageBar == null) {
        break missingId;
      }

      id = R.id.card_crm_confidence;
      TextView cardCrmConfidence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardCrmConfidence == null) {
        break missingId;
      }

      // No lookup and no break: the root is the card. A root that is not a CardView fails with
      // ClassCastException here, after the first eight lookups have run.
      CardView cardView = (CardView) rootView;

      id = R.id.img_caution;
      ImageView imgCaution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCaution == null) {
        break missingId;
      }

      id = R.id.img_keyaccount;
      ImageView imgKeyaccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgKeyaccount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields hold the
      // same reference.
      return new CardSalesActivityBinding((CardView) rootView, cardCrmActivityCompany,
          cardCrmActivityDate, cardCrmActivityOpportunity, cardCrmActivityOpportunityOwner,
          cardCrmActivityOwner, cardCrmActivityStage, cardCrmActivityStageBar, cardCrmConfidence,
          cardView, imgCaution, imgKeyaccount);
    }
    // Uses the id stored by the failed step to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
