/*
 * Binds the to-do list layout: a LinearLayout root holding an empty-state text and a
 * PullAndLoadListView. inflate hands the view to bind, which looks up empty_text and then
 * listView, and throws naming the first absent id if either is missing.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.costum.android.widget.PullAndLoadListView;
import com.zalviria.zalviria_android.R;

public final class ViewTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as PullAndLoadListView from com.costum.android.widget, so callers reach that widget's
   * own methods without casting.
   */
  @NonNull
  public final PullAndLoadListView listView;

  private ViewTodoBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull PullAndLoadListView listView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attaching through
   * addView needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listView;
      // Searched only after empty_text was found, so when both views are missing the message names
      // empty_text.
      PullAndLoadListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewTodoBinding((LinearLayout) rootView, emptyText, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
