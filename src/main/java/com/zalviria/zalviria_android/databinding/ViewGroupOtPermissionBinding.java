package com.zalviria.zalviria_android.databinding;

import a1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Holds one reference per view in the overtime permission layout, looked up once by bind. Every
 * field is required, so a layout variant that lacks any of these IDs cannot be bound.
 */
public final class ViewGroupOtPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView expensesReimbursedCurrencyLabel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageButton noteInfoButton;

  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final EditText otPlannedCostLabel;

  @NonNull
  public final TextView overtimeDurationLabel;

  @NonNull
  public final DatePicker overtimeEndDateLabel;

  @NonNull
  public final EditText overtimeEndTimeLabel;

  @NonNull
  public final DatePicker overtimeStartDateLabel;

  @NonNull
  public final EditText overtimeStartTimeLabel;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout submitView;

  @NonNull
  public final EditText typeReasonLabel;

  /**
   * Private, so every instance comes from bind and has all its views checked as non-null first.
   */
  private ViewGroupOtPermissionBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button cancelButton, @NonNull TextView expensesReimbursedCurrencyLabel,
      @NonNull ImageView imageView1, @NonNull ImageButton noteInfoButton,
      @NonNull LinearLayout notesButton, @NonNull TextView notesInfoLabel,
      @NonNull EditText notesLabel, @NonNull LinearLayout notesLayout,
      @NonNull EditText otPlannedCostLabel, @NonNull TextView overtimeDurationLabel,
      @NonNull DatePicker overtimeEndDateLabel, @NonNull EditText overtimeEndTimeLabel,
      @NonNull DatePicker overtimeStartDateLabel, @NonNull EditText overtimeStartTimeLabel,
      @NonNull ProgressBar progressBar1, @NonNull Button rejectButton, @NonNull Button returnButton,
      @NonNull Button submitButton, @NonNull LinearLayout submitView,
      @NonNull EditText typeReasonLabel) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.cancelButton = cancelButton;
    this.expensesReimbursedCurrencyLabel = expensesReimbursedCurrencyLabel;
    this.imageView1 = imageView1;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.otPlannedCostLabel = otPlannedCostLabel;
    this.overtimeDurationLabel = overtimeDurationLabel;
    this.overtimeEndDateLabel = overtimeEndDateLabel;
    this.overtimeEndTimeLabel = overtimeEndTimeLabel;
    this.overtimeStartDateLabel = overtimeStartDateLabel;
    this.overtimeStartTimeLabel = overtimeStartTimeLabel;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitView = submitView;
    this.typeReasonLabel = typeReasonLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received and cast, not a copy.
    return rootView;
  }

  @NonNull
  public static ViewGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any container. The
    // caller must set params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, and the root is added by hand below. The parent, if
    // given, still supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.view_group_ot_permission, parent, false);
    // With attachToParent true and parent null, this throws NullPointerException after the layout
    // is already inflated. Callers that pass true must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any addView, so a missing view is reported even when the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewGroupOtPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before looking up its view, so a break always leaves id naming the view
    // that came back null. When adding a view, set id first and then break on null; otherwise the
    // error message names the wrong view.
    missingId: {
      id = R.id.approve_button;
      Button approveButton = a_2.c(R.id.approve_button, rootView);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = a_2.c(R.id.attach_button, rootView);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = a_2.c(R.id.attachement_filename, rootView);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = a_2.c(R.id.cancel_button, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedCurrencyLabel;
      TextView expensesReimbursedCurrencyLabel = a_2.c(R.id.expensesReimbursedCurrencyLabel, rootView);
      if (expensesReimbursedCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = a_2.c(R.id.imageView1, rootView);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = a_2.c(R.id.noteInfoButton, rootView);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      LinearLayout notesButton = a_2.c(R.id.notesButton, rootView);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = a_2.c(R.id.notesInfoLabel, rootView);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = a_2.c(R.id.notesLabel, rootView);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = a_2.c(R.id.notesLayout, rootView);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.otPlannedCostLabel;
      EditText otPlannedCostLabel = a_2.c(R.id.otPlannedCostLabel, rootView);
      if (otPlannedCostLabel == null) {
        break missingId;
      }

      id = R.id.overtimeDurationLabel;
      TextView overtimeDurationLabel = a_2.c(R.id.overtimeDurationLabel, rootView);
      if (overtimeDurationLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndDateLabel;
      DatePicker overtimeEndDateLabel = a_2.c(R.id.overtimeEndDateLabel, rootView);
      if (overtimeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndTimeLabel;
      EditText overtimeEndTimeLabel = a_2.c(R.id.overtimeEndTimeLabel, rootView);
      if (overtimeEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartDateLabel;
      DatePicker overtimeStartDateLabel = a_2.c(R.id.overtimeStartDateLabel, rootView);
      if (overtimeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartTimeLabel;
      EditText overtimeStartTimeLabel = a_2.c(R.id.overtimeStartTimeLabel, rootView);
      if (overtimeStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = a_2.c(R.id.progressBar1, rootView);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = a_2.c(R.id.reject_button, rootView);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = a_2.c(R.id.return_button, rootView);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = a_2.c(R.id.submit_button, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = a_2.c(R.id.submitView, rootView);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      EditText typeReasonLabel = a_2.c(R.id.typeReasonLabel, rootView);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView, even after every
      // lookup succeeds. Arguments are positional, so this order must match the constructor's
      // parameter order exactly. Two views of the same type, such as the Buttons, can be swapped
      // without a compile error.
      return new ViewGroupOtPermissionBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, cancelButton, expensesReimbursedCurrencyLabel, imageView1,
          noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout, otPlannedCostLabel,
          overtimeDurationLabel, overtimeEndDateLabel, overtimeEndTimeLabel, overtimeStartDateLabel,
          overtimeStartTimeLabel, progressBar1, rejectButton, returnButton, submitButton,
          submitView, typeReasonLabel);
    }
    // Reached only through a break, so id still holds the last ID assigned before the failed
    // lookup. The exception therefore names the exact view that returned null. getResourceName
    // throws its own exception if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException rather than a resource exception. Callers catching by
    // type must expect NPE for a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
