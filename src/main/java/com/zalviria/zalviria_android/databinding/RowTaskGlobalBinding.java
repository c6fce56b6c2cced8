/*
 * Gives typed access to the row_task_global layout: a LinearLayout root with an attachment image
 * and three text views. inflate builds the tree, and bind walks it, resolving each child by id in
 * a fixed order. Any absent child ends the walk with a NullPointerException whose message carries
 * that child's resource name.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class RowTaskGlobalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowTaskGlobalAttachment;

  @NonNull
  public final TextView rowTaskGlobalCleared;

  @NonNull
  public final TextView rowTaskGlobalComments;

  @NonNull
  public final TextView rowTaskGlobalName;

  /**
   * Reached only from bind, once all four views are found.
   */
  private RowTaskGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowTaskGlobalAttachment, @NonNull TextView rowTaskGlobalCleared,
      @NonNull TextView rowTaskGlobalComments, @NonNull TextView rowTaskGlobalName) {
    this.rootView = rootView;
    this.rowTaskGlobalAttachment = rowTaskGlobalAttachment;
    this.rowTaskGlobalCleared = rowTaskGlobalCleared;
    this.rowTaskGlobalComments = rowTaskGlobalComments;
    this.rowTaskGlobalName = rowTaskGlobalName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaskGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root pick up layout params, while false keeps it detached
    // and returned. attachToParent then decides whether addView runs, and when it does, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.row_task_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskGlobalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The lookups go attachment, cleared, comments, name; for example, a layout lacking only
    // row_task_global_comments gets past the first two and breaks out with id set to that view.
    missingId: {
      id = R.id.row_task_global_attachment;
      ImageView rowTaskGlobalAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskGlobalAttachment == null) {
        break missingId;
      }

      id = R.id.row_task_global_cleared;
      TextView rowTaskGlobalCleared = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskGlobalCleared == null) {
        break missingId;
      }

      id = R.id.row_task_global_comments;
      TextView rowTaskGlobalComments = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskGlobalComments == null) {
        break missingId;
      }

      id = R.id.row_task_global_name;
      TextView rowTaskGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskGlobalName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowTaskGlobalBinding((LinearLayout) rootView, rowTaskGlobalAttachment,
          rowTaskGlobalCleared, rowTaskGlobalComments, rowTaskGlobalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
