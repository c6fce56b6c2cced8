/*
 * Binds the row_task_checklist layout, a FrameLayout root with a swipe container, a bottom
 * wrapper, two buttons, two images and two text views, to typed fields. Its fields and ids match
 * RowTaskBinding exactly, and only the inflated layout differs. The two are separate final
 * classes, though, so one cannot stand in for the other. inflate builds the tree and bind resolves
 * each child in a fixed order, throwing on the first one absent.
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

public final class RowTaskChecklistBinding {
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

  private RowTaskChecklistBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button rowTaskClearButton,
      @NonNull Button rowTaskCommentButton, @NonNull ImageView rowTaskCommentImage,
      @NonNull TextView rowTaskName, @NonNull ImageView rowTaskStatusImage,
      @NonNull SwipeLayout rowTaskSwipeContainer, @NonNull TextView rowTaskTimeCleared) {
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
  public static RowTaskChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are dropped, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the checklist row itself; attaching happens on the
    // next lines, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.row_task_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskChecklistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The block label works as a jump for failures: break skips the return, and the code after the
    // block reads id to report which view was absent.
    missingId: {
      // bottom_wrapper is checked first, so if several ids are missing, the message names
      // bottom_wrapper.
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

      // Because of this cast to FrameLayout, the checklist layout must keep a FrameLayout root for
      // bind to succeed.
      return new RowTaskChecklistBinding((FrameLayout) rootView, bottomWrapper, rowTaskClearButton,
          rowTaskCommentButton, rowTaskCommentImage, rowTaskName, rowTaskStatusImage,
          rowTaskSwipeContainer, rowTaskTimeCleared);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown instead of returning null, so callers never get a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
