/*
 * Binds the view_quotation_row_item layout into one object of typed references: a LinearLayout
 * root, an ImageButton, a CardView, an ImageView and three TextViews. Both inflate overloads build
 * the tree and hand its root to bind, which looks up the six ids in order and returns an instance
 * only when every one is found; otherwise it throws naming the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalviria.zalviria_android.R;

/**
 * Holds only final references, all set once by the private constructor, so a binding describes the
 * tree it was created from and nothing else.
 */
public final class ViewQuotationRowItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDateTime;

  private ViewQuotationRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMore, @NonNull CardView cv, @NonNull ImageView imgCheck,
      @NonNull TextView txtAgentName, @NonNull TextView txtAmount, @NonNull TextView txtDateTime) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cv = cv;
    this.imgCheck = imgCheck;
    this.txtAgentName = txtAgentName;
    this.txtAmount = txtAmount;
    this.txtDateTime = txtDateTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuotationRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuotationRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the add to the attachToParent branch below.
    View root = inflater.inflate(R.layout.view_quotation_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuotationRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field-name order, btn_more first and txt_date_time last; if only txt_amount
    // and txt_date_time were missing, the exception would name txt_amount.
    missingId: {
      id = R.id.btn_more;
      ImageButton btnMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_agent_name;
      TextView txtAgentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAgentName == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ViewQuotationRowItemBinding((LinearLayout) rootView, btnMore, cv, imgCheck,
          txtAgentName, txtAmount, txtDateTime);
    }
    // Only reached through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
