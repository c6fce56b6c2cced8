/*
 * Binds one to-do item row, a LinearLayout with five text views for the application, department,
 * submitted, type and user labels. Inflating passes through bind, which looks up the five labels
 * in order and builds the binding only when all are present, otherwise throwing with the first
 * absent id.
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

import com.zalviria.zalviria_android.R;

public final class ViewTodoitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todoApplicationLabel;

  @NonNull
  public final TextView todoDepartmentLabel;

  @NonNull
  public final TextView todoSubmittedLabel;

  @NonNull
  public final TextView todoTypeLabel;

  @NonNull
  public final TextView todoUserLabel;

  /**
   * All five label parameters are TextView and positional, so swapping two arguments compiles yet
   * binds each field to the wrong label.
   */
  private ViewTodoitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView todoApplicationLabel, @NonNull TextView todoDepartmentLabel,
      @NonNull TextView todoSubmittedLabel, @NonNull TextView todoTypeLabel,
      @NonNull TextView todoUserLabel) {
    this.rootView = rootView;
    this.todoApplicationLabel = todoApplicationLabel;
    this.todoDepartmentLabel = todoDepartmentLabel;
    this.todoSubmittedLabel = todoSubmittedLabel;
    this.todoTypeLabel = todoTypeLabel;
    this.todoUserLabel = todoUserLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodoitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds to the parent separately. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ViewTodoitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_todoitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodoitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.todo_application_label;
      TextView todoApplicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoApplicationLabel == null) {
        break missingId;
      }

      id = R.id.todo_department_label;
      TextView todoDepartmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoDepartmentLabel == null) {
        break missingId;
      }

      id = R.id.todo_submitted_label;
      TextView todoSubmittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoSubmittedLabel == null) {
        break missingId;
      }

      id = R.id.todo_type_label;
      TextView todoTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoTypeLabel == null) {
        break missingId;
      }

      id = R.id.todo_user_label;
      TextView todoUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoUserLabel == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other class throws ClassCastException here.
      return new ViewTodoitemBinding((LinearLayout) rootView, todoApplicationLabel,
          todoDepartmentLabel, todoSubmittedLabel, todoTypeLabel, todoUserLabel);
    }
    // Reached only by a break, with id holding the first absent label, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
