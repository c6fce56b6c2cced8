/*
 * Binds the list_header_organization_chart layout, a ConstraintLayout root with one required
 * TextView, title. The inflate overloads create the tree and pass it to bind. bind finds title,
 * wraps it together with the root and returns the binding, or throws naming the missing id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ListHeaderOrganizationChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ListHeaderOrganizationChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderOrganizationChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderOrganizationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching; the parent only shapes the layout params,
    // and the next step adds the root when asked.
    View root = inflater.inflate(R.layout.list_header_organization_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderOrganizationChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // title is the only lookup, so any break out of this block means title is absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view of the passed tree is not a
      // ConstraintLayout.
      return new ListHeaderOrganizationChartBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
