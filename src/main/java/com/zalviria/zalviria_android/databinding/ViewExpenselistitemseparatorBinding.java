/*
 * Binds the view_expenselistitemseparator layout, a LinearLayout root with one label, to a typed
 * field. inflate creates the views and calls bind. bind returns the binding when the label is
 * found and throws a NullPointerException naming its id when it is not.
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

import com.zalviria.zalviria_android.R;

public final class ViewExpenselistitemseparatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expenseListNameLabel;

  private ViewExpenselistitemseparatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expenseListNameLabel) {
    this.rootView = rootView;
    this.expenseListNameLabel = expenseListNameLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpenselistitemseparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpenselistitemseparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_expenselistitemseparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpenselistitemseparatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.expenseListNameLabel;
      TextView expenseListNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseListNameLabel == null) {
        break missingId;
      }

      // rootView is cast, so a root of any other type throws a ClassCastException.
      return new ViewExpenselistitemseparatorBinding((LinearLayout) rootView, expenseListNameLabel);
    }
    // The String local shares its name with the block label. Labels live in their own namespace in
    // Java, so the two do not conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
