/*
 * Binds the ticker layout, a RelativeLayout root holding one text view, and exposes that text view
 * as txtTicker. inflate passes the new view to bind, which throws a NullPointerException naming
 * the txtTicker id when that child is absent.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ViewTickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTicker;

  private ViewTickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTicker) {
    this.rootView = rootView;
    this.txtTicker = txtTicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so a given parent only shapes the layout
   * parameters. addView then attaches the view, which requires a non-null parent.
   */
  @NonNull
  public static ViewTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.txtTicker;
      TextView txtTicker = ViewBindings.findChildViewById(rootView, id);
      if (txtTicker == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, or it throws ClassCastException.
      return new ViewTickerBinding((RelativeLayout) rootView, txtTicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
