/*
 * Gives typed access to the views of the content_travel_plus_selection_quotation layout, whose
 * root is a RelativeLayout. inflate inflates the layout and passes the root to bind. bind finds
 * the submit button, the reason text field and its TextInputLayout, and a RecyclerView by id, and
 * builds the instance only if all four are found; otherwise it throws an exception that names the
 * first one missing. The root itself also fills one field, so every field of a returned instance
 * is non-null.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.zalviria_android.R;

/**
 * Holds final references into a single inflated tree; the private constructor means bind is the
 * only way to fill them.
 */
public final class ContentTravelPlusSelectionQuotationBinding {
  private final android.widget.RelativeLayout rootView;

  public final androidx.appcompat.widget.AppCompatButton btSubmitQuotation;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  public final android.widget.RelativeLayout contentTravelPlusSelectionQuotation;

  public final com.google.android.material.textfield.TextInputEditText etHigherReason;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final com.google.android.material.textfield.TextInputLayout tiHigherReason;

  private ContentTravelPlusSelectionQuotationBinding(android.widget.RelativeLayout rootView,
      androidx.appcompat.widget.AppCompatButton btSubmitQuotation,
      android.widget.RelativeLayout contentTravelPlusSelectionQuotation,
      com.google.android.material.textfield.TextInputEditText etHigherReason,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.textfield.TextInputLayout tiHigherReason) {
    this.rootView = rootView;
    this.btSubmitQuotation = btSubmitQuotation;
    this.contentTravelPlusSelectionQuotation = contentTravelPlusSelectionQuotation;
    this.etHigherReason = etHigherReason;
    this.recyclerView = recyclerView;
    this.tiHigherReason = tiHigherReason;
  }

  /**
   * Returns the layout root, which is what a caller passes to setContentView or returns as a
   * fragment's view.
   */
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentTravelPlusSelectionQuotationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent is dereferenced when it
   * is true.
   */
  public static ContentTravelPlusSelectionQuotationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the RelativeLayout root rather than
    // the parent, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.content_travel_plus_selection_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if a view or
   * the root has a different type than its field.
   */
  public static ContentTravelPlusSelectionQuotationBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each break skips the constructor and jumps to the error code with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.bt_submit_quotation;
      androidx.appcompat.widget.AppCompatButton btSubmitQuotation = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btSubmitQuotation == null) {
        break missingId;
      }

      // This cast leaves id unchanged, so a wrong root type fails with ClassCastException rather
      // than a missing-view message.
      android.widget.RelativeLayout contentTravelPlusSelectionQuotation = (android.widget.RelativeLayout) rootView;

      id = R.id.et_higher_reason;
      com.google.android.material.textfield.TextInputEditText etHigherReason = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etHigherReason == null) {
        break missingId;
      }

      // The RecyclerView is only located here. bind sets no adapter or layout manager on it, so
      // the caller must set both before it shows anything.
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ti_higher_reason;
      com.google.android.material.textfield.TextInputLayout tiHigherReason = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiHigherReason == null) {
        break missingId;
      }

      // Reached only when the button, the text field, the RecyclerView and the TextInputLayout
      // were all found.
      return new ContentTravelPlusSelectionQuotationBinding((android.widget.RelativeLayout) rootView,
          btSubmitQuotation, contentTravelPlusSelectionQuotation, etHigherReason, recyclerView,
          tiHigherReason);
    }
    // id names the failed lookup; for example, a missing recycler_view gives its full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
