package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class FragmentMainMenuWidgetBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned only in the constructor, so a binding always
   * points at the views found by the bind call that created it.
   */
  @NonNull
  public final TextView annualLeaveNumber;

  @NonNull
  public final TextView batchNumber;

  @NonNull
  public final TextView batchTitle;

  @NonNull
  public final LinearLayout batchView;

  @NonNull
  public final TextView greetingView;

  @NonNull
  public final TextView historyNumber;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final TextView leaveTitle;

  @NonNull
  public final LinearLayout leaveView;

  @NonNull
  public final TextView medicalLeaveNumber;

  @NonNull
  public final TextView todoNumber;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final LinearLayout todoView;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind.
   * Adding a view means changing the field, this parameter list, the lookup and the constructor
   * call together.
   */
  private FragmentMainMenuWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView annualLeaveNumber, @NonNull TextView batchNumber,
      @NonNull TextView batchTitle, @NonNull LinearLayout batchView,
      @NonNull TextView greetingView, @NonNull TextView historyNumber,
      @NonNull TextView historyTitle, @NonNull LinearLayout historyView,
      @NonNull TextView leaveTitle, @NonNull LinearLayout leaveView,
      @NonNull TextView medicalLeaveNumber, @NonNull TextView todoNumber,
      @NonNull TextView todoTitle, @NonNull LinearLayout todoView) {
    this.rootView = rootView;
    this.annualLeaveNumber = annualLeaveNumber;
    this.batchNumber = batchNumber;
    this.batchTitle = batchTitle;
    this.batchView = batchView;
    this.greetingView = greetingView;
    this.historyNumber = historyNumber;
    this.historyTitle = historyTitle;
    this.historyView = historyView;
    this.leaveTitle = leaveTitle;
    this.leaveView = leaveView;
    this.medicalLeaveNumber = medicalLeaveNumber;
    this.todoNumber = todoNumber;
    this.todoTitle = todoTitle;
    this.todoView = todoView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, so the caller
    // must set them when it adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the widget root itself, which bind needs. The
    // manual addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_menu_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.annual_leave_number;
      TextView annualLeaveNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualLeaveNumber == null) {
        break missingId;
      }

      id = R.id.batch_number;
      TextView batchNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchNumber == null) {
        break missingId;
      }

      id = R.id.batch_title;
      TextView batchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchTitle == null) {
        break missingId;
      }

      id = R.id.batch_view;
      LinearLayout batchView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.greeting_view;
      TextView greetingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greetingView == null) {
        break missingId;
      }

      id = R.id.history_number;
      TextView historyNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyNumber == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_view;
      LinearLayout historyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.leave_title;
      TextView leaveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaveTitle == null) {
        break missingId;
      }

      id = R.id.leave_view;
      LinearLayout leaveView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaveView == null) {
        break missingId;
      }

      id = R.id.medical_leave_number;
      TextView medicalLeaveNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medicalLeaveNumber == null) {
        break missingId;
      }

      id = R.id.todo_number;
      TextView todoNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todoNumber == null) {
        break missingId;
      }

      id = R.id.todo_title;
      TextView todoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todoTitle == null) {
        break missingId;
      }

      id = R.id.todo_view;
      LinearLayout todoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (todoView == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeed. The RelativeLayout cast
      // throws ClassCastException if the root is any other type.
      return new FragmentMainMenuWidgetBinding((RelativeLayout) rootView, annualLeaveNumber,
          batchNumber, batchTitle, batchView, greetingView, historyNumber, historyTitle, historyView,
          leaveTitle, leaveView, medicalLeaveNumber, todoNumber, todoTitle, todoView);
    }
    // The message carries the full package:id/name form of whichever id was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
