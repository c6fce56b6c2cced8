/*
 * Binds the time tracking form laid out inside a ScrollView: a date picker, client, project and
 * total hours inputs, a billable checkbox, a notes area, an attachment strip with its button, a
 * progress bar, and the approve, reject, return, submit and cancel buttons. Callers inflate the
 * layout or bind an existing view, and either way bind resolves all twenty children in one fixed
 * order before the private constructor stores them. Any absent child stops the lookup and raises
 * an exception that names it, so code holding a returned binding can read every field without null
 * checks.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class ViewTimetrackBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns the scrolling container directly. The form controls sit
   * beneath it and are found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Typed as the leanback HorizontalGridView, a RecyclerView subclass. This binding sets no
   * adapter on it, so a caller must supply one for it to show items.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button cancelButton;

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
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox timeTrackBillableCheckbox;

  @NonNull
  public final EditText timeTrackClientLabel;

  /**
   * This is the DatePicker from net.kapati.widgets, not android.widget.DatePicker, so callers work
   * with that class's own API.
   */
  @NonNull
  public final DatePicker timeTrackDateLabel;

  @NonNull
  public final EditText timeTrackProjectLabel;

  @NonNull
  public final EditText timeTrackTotalHoursLabel;

  @NonNull
  public final EditText typeReasonLabel;

  /**
   * Parameters are positional, and many share a type, such as the five EditText and five Button
   * views. Swapping two arguments of the same type here or in bind still compiles but binds those
   * fields to the wrong views.
   */
  private ViewTimetrackBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button cancelButton, @NonNull ImageView imageView1,
      @NonNull ImageButton noteInfoButton, @NonNull LinearLayout notesButton,
      @NonNull TextView notesInfoLabel, @NonNull EditText notesLabel,
      @NonNull LinearLayout notesLayout, @NonNull ProgressBar progressBar1,
      @NonNull Button rejectButton, @NonNull Button returnButton, @NonNull Button submitButton,
      @NonNull CheckBox timeTrackBillableCheckbox, @NonNull EditText timeTrackClientLabel,
      @NonNull DatePicker timeTrackDateLabel, @NonNull EditText timeTrackProjectLabel,
      @NonNull EditText timeTrackTotalHoursLabel, @NonNull EditText typeReasonLabel) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.cancelButton = cancelButton;
    this.imageView1 = imageView1;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.timeTrackBillableCheckbox = timeTrackBillableCheckbox;
    this.timeTrackClientLabel = timeTrackClientLabel;
    this.timeTrackDateLabel = timeTrackDateLabel;
    this.timeTrackProjectLabel = timeTrackProjectLabel;
    this.timeTrackTotalHoursLabel = timeTrackTotalHoursLabel;
    this.typeReasonLabel = typeReasonLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimetrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout parameters. It is then
   * attached by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewTimetrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timetrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimetrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With twenty lookups, the one that fails decides the message. For example, if every view up
    // to notesLabel exists but notesLayout does not, id was last set to R.id.notesLayout, the
    // exception names it, and the ten later views are never searched.
    missingId: {
      id = R.id.approve_button;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this id but of another class throws ClassCastException here rather
      // than yielding null.
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      LinearLayout notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timeTrackBillableCheckbox;
      CheckBox timeTrackBillableCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (timeTrackBillableCheckbox == null) {
        break missingId;
      }

      id = R.id.timeTrackClientLabel;
      EditText timeTrackClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeTrackClientLabel == null) {
        break missingId;
      }

      id = R.id.timeTrackDateLabel;
      DatePicker timeTrackDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeTrackDateLabel == null) {
        break missingId;
      }

      id = R.id.timeTrackProjectLabel;
      EditText timeTrackProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeTrackProjectLabel == null) {
        break missingId;
      }

      id = R.id.timeTrackTotalHoursLabel;
      EditText timeTrackTotalHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeTrackTotalHoursLabel == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      EditText typeReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view other than a ScrollView,
      // even after all twenty lookups have succeeded.
      return new ViewTimetrackBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, cancelButton, imageView1, noteInfoButton, notesButton,
          notesInfoLabel, notesLabel, notesLayout, progressBar1, rejectButton, returnButton,
          submitButton, timeTrackBillableCheckbox, timeTrackClientLabel, timeTrackDateLabel,
          timeTrackProjectLabel, timeTrackTotalHoursLabel, typeReasonLabel);
    }
    // Converts the id held at the break into its resource name, so the message names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
