/*
 * Wraps the activity_cancellation_details_leave layout, exposing its LinearLayout root and twelve
 * descendants: six text views for the cancellation, an editable note field, a status icon, a
 * status title, two RelativeLayout containers and a submit button. Callers get an instance only
 * through inflate or bind. bind resolves every child by id in a fixed order and stops at the first
 * one that is absent. It constructs the object only when all twelve are found, so every public
 * field is non-null afterwards.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityCancellationDetailsLeaveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationApplicationNotes;

  @NonNull
  public final TextView cancellationDate;

  @NonNull
  public final TextView cancellationDuration;

  @NonNull
  public final TextView cancellationEndDate;

  /**
   * Unlike the other cancellation fields, this one is an EditText, so it is the one view in this
   * binding that takes typed input.
   */
  @NonNull
  public final EditText cancellationNote;

  @NonNull
  public final TextView cancellationStartDate;

  @NonNull
  public final TextView cancellationType;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout statusLabel;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final Button submitButton;

  /**
   * Private so that instances exist only after bind has found every view. The arguments follow the
   * same order as the lookups in bind.
   */
  private ActivityCancellationDetailsLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationApplicationNotes, @NonNull TextView cancellationDate,
      @NonNull TextView cancellationDuration, @NonNull TextView cancellationEndDate,
      @NonNull EditText cancellationNote, @NonNull TextView cancellationStartDate,
      @NonNull TextView cancellationType, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout statusLabel, @NonNull TextView statusTitle,
      @NonNull RelativeLayout statusView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cancellationApplicationNotes = cancellationApplicationNotes;
    this.cancellationDate = cancellationDate;
    this.cancellationDuration = cancellationDuration;
    this.cancellationEndDate = cancellationEndDate;
    this.cancellationNote = cancellationNote;
    this.cancellationStartDate = cancellationStartDate;
    this.cancellationType = cancellationType;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusTitle = statusTitle;
    this.statusView = statusView;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationDetailsLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, binds, and adds the root to parent only when asked, so bind always
   * sees the layout's own root. Passing attachToParent as true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityCancellationDetailsLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancellation_details_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationDetailsLeaveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so a break reports the view that failed. Lookups run
    // in the order shown, so when several views are missing only the first is named. For example,
    // if cancellation_date and status_icon are both absent, the message names cancellation_date
    // and status_icon is never looked up.
    missingId: {
      id = R.id.cancellation_application_notes;
      TextView cancellationApplicationNotes = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_application_notes);
      if (cancellationApplicationNotes == null) {
        break missingId;
      }

      id = R.id.cancellation_date;
      TextView cancellationDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_date);
      if (cancellationDate == null) {
        break missingId;
      }

      id = R.id.cancellation_duration;
      TextView cancellationDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_duration);
      if (cancellationDuration == null) {
        break missingId;
      }

      id = R.id.cancellation_end_date;
      TextView cancellationEndDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_end_date);
      if (cancellationEndDate == null) {
        break missingId;
      }

      id = R.id.cancellation_note;
      // The cast assumes the view with this id is an EditText. A different widget type here throws
      // ClassCastException instead of the missing-id error.
      EditText cancellationNote = (EditText) ViewBindings.findChildViewById(rootView, R.id.cancellation_note);
      if (cancellationNote == null) {
        break missingId;
      }

      id = R.id.cancellation_start_date;
      TextView cancellationStartDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_start_date);
      if (cancellationStartDate == null) {
        break missingId;
      }

      id = R.id.cancellation_type;
      TextView cancellationType = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancellation_type);
      if (cancellationType == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_icon);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      RelativeLayout statusLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_title);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      RelativeLayout statusView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast requires the inflated
      // root to be a LinearLayout.
      return new ActivityCancellationDetailsLeaveBinding((LinearLayout) rootView,
          cancellationApplicationNotes, cancellationDate, cancellationDuration, cancellationEndDate,
          cancellationNote, cancellationStartDate, cancellationType, statusIcon, statusLabel,
          statusTitle, statusView, submitButton);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the exception text shows the id's declared name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
