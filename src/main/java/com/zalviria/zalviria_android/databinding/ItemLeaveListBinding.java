/*
 * Holds typed references to the RelativeLayout root of the item_leave_list layout and its two
 * TextViews, description and title. Inflating passes the root to bind, which returns a binding
 * only when both IDs are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ItemLeaveListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemLeaveListBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's XML layout_ attributes are not applied.
   */
  @NonNull
  public static ItemLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting LayoutParams; adding to parent happens below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is checked before title, so when both IDs are absent the message names
      // description.
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemLeaveListBinding((RelativeLayout) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
