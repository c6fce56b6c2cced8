/*
 * Gives typed access to the views of the bottom_navigation layout: four buttons, five TextViews
 * and two notification badges, held under a LinearLayout root. Both inflate overloads build the
 * layout unattached, add it to the parent only when asked, then pass the root to bind. bind looks
 * up each required child by id in a fixed order and constructs the binding only when every lookup
 * succeeds. The two badge children are wrapped in their own NotificationBadgeBinding. A missing
 * child ends the lookups and is reported as a NullPointerException carrying that view's resource
 * name, so a layout that drops or renames an id fails as soon as it is bound.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class BottomNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root must
   * be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a NotificationBadgeBinding rather than the raw view, so callers reach the badge's inner
   * views through that binding's own fields.
   */
  @NonNull
  public final NotificationBadgeBinding batchNotificationBadge;

  @NonNull
  public final FrameLayout buttonBatchRequest;

  @NonNull
  public final LinearLayout buttonContactUs;

  @NonNull
  public final LinearLayout buttonLogout;

  @NonNull
  public final FrameLayout buttonRequest;

  @NonNull
  public final FrameLayout buttonTodo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final NotificationBadgeBinding todoNotificationBadge;

  @NonNull
  public final TextView usernameLabel;

  /**
   * Private, so instances come only from bind, which passes a value for every field after its
   * lookups have found them all.
   */
  private BottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationBadgeBinding batchNotificationBadge,
      @NonNull FrameLayout buttonBatchRequest, @NonNull LinearLayout buttonContactUs,
      @NonNull LinearLayout buttonLogout, @NonNull FrameLayout buttonRequest,
      @NonNull FrameLayout buttonTodo, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull NotificationBadgeBinding todoNotificationBadge, @NonNull TextView usernameLabel) {
    this.rootView = rootView;
    this.batchNotificationBadge = batchNotificationBadge;
    this.buttonBatchRequest = buttonBatchRequest;
    this.buttonContactUs = buttonContactUs;
    this.buttonLogout = buttonLogout;
    this.buttonRequest = buttonRequest;
    this.buttonTodo = buttonTodo;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.todoNotificationBadge = todoNotificationBadge;
    this.usernameLabel = usernameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflater has no parent from which to build the
    // root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root, not the
    // parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the search, and the checks run in this fixed order, so when
    // several views are absent the error names the earliest. For example, with both buttonTodo and
    // usernameLabel missing, the message names buttonTodo.
    missingId: {
      id = R.id.batch_notification_badge;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      View batchNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (batchNotificationBadge == null) {
        break missingId;
      }
      // The badge's own bind runs before the remaining lookups, so a badge that lacks its required
      // inner views throws from there and the lookups below never run.
      NotificationBadgeBinding binding_batchNotificationBadge = NotificationBadgeBinding.bind(batchNotificationBadge);

      id = R.id.buttonBatchRequest;
      // A view that has this id but is not a FrameLayout fails with ClassCastException here
      // instead of the missing-view error.
      FrameLayout buttonBatchRequest = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchRequest == null) {
        break missingId;
      }

      id = R.id.buttonContactUs;
      LinearLayout buttonContactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      LinearLayout buttonLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonRequest;
      FrameLayout buttonRequest = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.buttonTodo;
      FrameLayout buttonTodo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTodo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.todo_notification_badge;
      View todoNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (todoNotificationBadge == null) {
        break missingId;
      }
      NotificationBadgeBinding binding_todoNotificationBadge = NotificationBadgeBinding.bind(todoNotificationBadge);

      id = R.id.usernameLabel;
      TextView usernameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type fails at this
      // point.
      return new BottomNavigationBinding((LinearLayout) rootView, binding_batchNotificationBadge,
          buttonBatchRequest, buttonContactUs, buttonLogout, buttonRequest, buttonTodo, textView1,
          textView2, textView3, textView4, binding_todoNotificationBadge, usernameLabel);
    }
    // Turns the saved id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
