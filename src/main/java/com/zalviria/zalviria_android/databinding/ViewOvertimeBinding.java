/*
 * Turns the view_overtime layout into one object holding typed references to its ScrollView root
 * and 36 child views, among them buttons, text inputs, date pickers, summary labels and layout
 * containers. Either inflate overload builds the tree with a LayoutInflater, optionally adds it to
 * a parent and hands the root to bind. bind can also be called on a tree inflated elsewhere. bind
 * looks up each id in turn and either returns a fully populated instance or throws naming the
 * first id it could not find, so a caller never receives a binding with a null field. The object
 * holds no state beyond these final references.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Final class with a private constructor, so instances come only from bind or the inflate
 * overloads that call it, and every reference below is fixed once built.
 */
public final class ViewOvertimeBinding {
  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Typed as a leanback HorizontalGridView, so the view under this id must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout llSummaryDepartment;

  @NonNull
  public final LinearLayout llSummaryName;

  @NonNull
  public final ImageButton noteInfoButton;

  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * Declared as EditText rather than TextView, so it takes typed input; the overtime time, meal,
   * rate, transport and type fields and typeReasonLabel share this type.
   */
  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  /**
   * Unlike the neighbouring overtime fields this one is a plain TextView, so it shows text rather
   * than taking input.
   */
  @NonNull
  public final TextView overtimeDurationLabel;

  /**
   * Uses the DatePicker imported from net.kapati.widgets, not android.widget.DatePicker;
   * overtimeStartDateLabel below has the same type.
   */
  @NonNull
  public final DatePicker overtimeEndDateLabel;

  @NonNull
  public final EditText overtimeEndTimeLabel;

  @NonNull
  public final EditText overtimeMealLabel;

  @NonNull
  public final EditText overtimeRateLabel;

  @NonNull
  public final DatePicker overtimeStartDateLabel;

  @NonNull
  public final EditText overtimeStartTimeLabel;

  @NonNull
  public final EditText overtimeTransportLabel;

  @NonNull
  public final EditText overtimeTypeLabel;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button submitDirectButton;

  /**
   * Bound as a LinearLayout, like notesLayout and summaryView, so the cast in bind needs that
   * class or a subclass under this id.
   */
  @NonNull
  public final LinearLayout submitView;

  /**
   * The summary fields from here through summaryTypeLabel are TextViews, display-only in contrast
   * to the EditText inputs above.
   */
  @NonNull
  public final TextView summaryDateLabel;

  @NonNull
  public final TextView summaryDepartmentLabel;

  @NonNull
  public final TextView summaryNameLabel;

  @NonNull
  public final TextView summaryTotalHourLabel;

  @NonNull
  public final TextView summaryTotalMealLabel;

  @NonNull
  public final TextView summaryTotalTransportLabel;

  @NonNull
  public final TextView summaryTypeLabel;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final EditText typeReasonLabel;

  /**
   * Does no checking and only copies references, relying on bind to have rejected nulls first. The
   * parameter order must match the argument order in bind's return statement, because many
   * parameters share a type and a swapped pair would still compile while wiring the wrong views.
   */
  private ViewOvertimeBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button cancelButton, @NonNull ImageView imageView1,
      @NonNull LinearLayout llSummaryDepartment, @NonNull LinearLayout llSummaryName,
      @NonNull ImageButton noteInfoButton, @NonNull LinearLayout notesButton,
      @NonNull TextView notesInfoLabel, @NonNull EditText notesLabel,
      @NonNull LinearLayout notesLayout, @NonNull TextView overtimeDurationLabel,
      @NonNull DatePicker overtimeEndDateLabel, @NonNull EditText overtimeEndTimeLabel,
      @NonNull EditText overtimeMealLabel, @NonNull EditText overtimeRateLabel,
      @NonNull DatePicker overtimeStartDateLabel, @NonNull EditText overtimeStartTimeLabel,
      @NonNull EditText overtimeTransportLabel, @NonNull EditText overtimeTypeLabel,
      @NonNull ProgressBar progressBar1, @NonNull Button rejectButton, @NonNull Button returnButton,
      @NonNull Button submitButton, @NonNull Button submitDirectButton,
      @NonNull LinearLayout submitView, @NonNull TextView summaryDateLabel,
      @NonNull TextView summaryDepartmentLabel, @NonNull TextView summaryNameLabel,
      @NonNull TextView summaryTotalHourLabel, @NonNull TextView summaryTotalMealLabel,
      @NonNull TextView summaryTotalTransportLabel, @NonNull TextView summaryTypeLabel,
      @NonNull LinearLayout summaryView, @NonNull EditText typeReasonLabel) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.cancelButton = cancelButton;
    this.imageView1 = imageView1;
    this.llSummaryDepartment = llSummaryDepartment;
    this.llSummaryName = llSummaryName;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.overtimeDurationLabel = overtimeDurationLabel;
    this.overtimeEndDateLabel = overtimeEndDateLabel;
    this.overtimeEndTimeLabel = overtimeEndTimeLabel;
    this.overtimeMealLabel = overtimeMealLabel;
    this.overtimeRateLabel = overtimeRateLabel;
    this.overtimeStartDateLabel = overtimeStartDateLabel;
    this.overtimeStartTimeLabel = overtimeStartTimeLabel;
    this.overtimeTransportLabel = overtimeTransportLabel;
    this.overtimeTypeLabel = overtimeTypeLabel;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitDirectButton = submitDirectButton;
    this.submitView = submitView;
    this.summaryDateLabel = summaryDateLabel;
    this.summaryDepartmentLabel = summaryDepartmentLabel;
    this.summaryNameLabel = summaryNameLabel;
    this.summaryTotalHourLabel = summaryTotalHourLabel;
    this.summaryTotalMealLabel = summaryTotalMealLabel;
    this.summaryTotalTransportLabel = summaryTotalTransportLabel;
    this.summaryTypeLabel = summaryTypeLabel;
    this.summaryView = summaryView;
    this.typeReasonLabel = typeReasonLabel;
  }

  /**
   * Declared after the constructor yet assigned in it like the public fields; being private, it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Returns the ScrollView that bind received, the top of the bound tree.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build the root's layout params from, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ViewOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params, and the
    // inflater returns the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_overtime, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a ScrollView and all 36 ids
   * exist below it.
   */
  @NonNull
  public static ViewOvertimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the id that failed.
    // Lookups run in field-name order, so with both cancel_button and reject_button absent only
    // cancel_button is reported.
    missingId: {
      id = R.id.approve_button;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing has the id; the cast throws ClassCastException if a view exists
      // under the id with another type.
      Button approveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ll_summary_department;
      LinearLayout llSummaryDepartment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSummaryDepartment == null) {
        break missingId;
      }

      id = R.id.ll_summary_name;
      LinearLayout llSummaryName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSummaryName == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      LinearLayout notesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.overtimeDurationLabel;
      TextView overtimeDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overtimeDurationLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndDateLabel;
      // The cast targets the imported DatePicker class, so an android.widget.DatePicker under this
      // id would fail the cast.
      DatePicker overtimeEndDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (overtimeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndTimeLabel;
      EditText overtimeEndTimeLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.overtimeMealLabel;
      EditText overtimeMealLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeMealLabel == null) {
        break missingId;
      }

      id = R.id.overtimeRateLabel;
      EditText overtimeRateLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeRateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartDateLabel;
      DatePicker overtimeStartDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (overtimeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartTimeLabel;
      EditText overtimeStartTimeLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.overtimeTransportLabel;
      EditText overtimeTransportLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeTransportLabel == null) {
        break missingId;
      }

      id = R.id.overtimeTypeLabel;
      EditText overtimeTypeLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overtimeTypeLabel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_direct_button;
      Button submitDirectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitDirectButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDateLabel == null) {
        break missingId;
      }

      id = R.id.summaryDepartmentLabel;
      TextView summaryDepartmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDepartmentLabel == null) {
        break missingId;
      }

      id = R.id.summaryNameLabel;
      TextView summaryNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryNameLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalHourLabel;
      TextView summaryTotalHourLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalHourLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalMealLabel;
      TextView summaryTotalMealLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalMealLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalTransportLabel;
      TextView summaryTotalTransportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalTransportLabel == null) {
        break missingId;
      }

      id = R.id.summaryTypeLabel;
      TextView summaryTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTypeLabel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Last of the 36 lookups; getting past it means every local passed to the constructor is
      // non-null.
      id = R.id.typeReasonLabel;
      EditText typeReasonLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // The only successful exit. The ScrollView cast assumes the layout's root is a ScrollView;
      // any other root type throws ClassCastException here, after all child lookups have already
      // passed.
      return new ViewOvertimeBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, cancelButton, imageView1, llSummaryDepartment, llSummaryName,
          noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout, overtimeDurationLabel,
          overtimeEndDateLabel, overtimeEndTimeLabel, overtimeMealLabel, overtimeRateLabel,
          overtimeStartDateLabel, overtimeStartTimeLabel, overtimeTransportLabel, overtimeTypeLabel,
          progressBar1, rejectButton, returnButton, submitButton, submitDirectButton, submitView,
          summaryDateLabel, summaryDepartmentLabel, summaryNameLabel, summaryTotalHourLabel,
          summaryTotalMealLabel, summaryTotalTransportLabel, summaryTypeLabel, summaryView,
          typeReasonLabel);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name of
    // the form package:type/entry, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a tree without approve_button the message ends with id/approve_button, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
