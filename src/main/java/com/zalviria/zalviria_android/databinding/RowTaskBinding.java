/*
 * Binds the row_task layout to typed fields: a FrameLayout root holding a swipe container, a
 * bottom wrapper, two buttons, two images and two text views. The inflate overloads create the
 * view tree and hand its root to bind, which finds all eight children by id in declaration order.
 * bind either returns a binding with every field non-null or stops at the first missing child and
 * throws a NullPointerException carrying that id's resource name.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.zalviria.zalviria_android.R;

public final class RowTaskBinding {
  /**
   * getRoot returns this view, so the caller can add the whole row to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button rowTaskClearButton;

  @NonNull
  public final Button rowTaskCommentButton;

  @NonNull
  public final ImageView rowTaskCommentImage;

  @NonNull
  public final TextView rowTaskName;

  @NonNull
  public final ImageView rowTaskStatusImage;

  @NonNull
  public final SwipeLayout rowTaskSwipeContainer;

  @NonNull
  public final TextView rowTaskTimeCleared;

  private RowTaskBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomWrapper,
      @NonNull Button rowTaskClearButton, @NonNull Button rowTaskCommentButton,
      @NonNull ImageView rowTaskCommentImage, @NonNull TextView rowTaskName,
      @NonNull ImageView rowTaskStatusImage, @NonNull SwipeLayout rowTaskSwipeContainer,
      @NonNull TextView rowTaskTimeCleared) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.rowTaskClearButton = rowTaskClearButton;
    this.rowTaskCommentButton = rowTaskCommentButton;
    this.rowTaskCommentImage = rowTaskCommentImage;
    this.rowTaskName = rowTaskName;
    this.rowTaskStatusImage = rowTaskStatusImage;
    this.rowTaskSwipeContainer = rowTaskSwipeContainer;
    this.rowTaskTimeCleared = rowTaskTimeCleared;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate is told not to attach, so it returns the row's FrameLayout rather than parent, and
    // the method then attaches it itself when asked. A true attachToParent with a null parent is
    // not allowed, because addView is called on parent.
    View root = inflater.inflate(R.layout.row_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // All eight lookups share one error exit: each null result breaks out of this block, leaving
    // id at the view that was not found.
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.row_task_clear_button;
      Button rowTaskClearButton = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskClearButton == null) {
        break missingId;
      }

      id = R.id.row_task_comment_button;
      Button rowTaskCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskCommentButton == null) {
        break missingId;
      }

      id = R.id.row_task_comment_image;
      ImageView rowTaskCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskCommentImage == null) {
        break missingId;
      }

      id = R.id.row_task_name;
      TextView rowTaskName = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskName == null) {
        break missingId;
      }

      id = R.id.row_task_status_image;
      ImageView rowTaskStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskStatusImage == null) {
        break missingId;
      }

      // The swipe container is looked up by id like the plain widgets, so it must sit inside the
      // root as well.
      id = R.id.row_task_swipe_container;
      SwipeLayout rowTaskSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskSwipeContainer == null) {
        break missingId;
      }

      id = R.id.row_task_time_cleared;
      TextView rowTaskTimeCleared = ViewBindings.findChildViewById(rootView, id);
      if (rowTaskTimeCleared == null) {
        break missingId;
      }

      // All eight references are passed in declaration order; the root must really be a
      // FrameLayout, or the cast throws.
      return new RowTaskBinding((FrameLayout) rootView, bottomWrapper, rowTaskClearButton,
          rowTaskCommentButton, rowTaskCommentImage, rowTaskName, rowTaskStatusImage,
          rowTaskSwipeContainer, rowTaskTimeCleared);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing name view is reported as row_task_name with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
