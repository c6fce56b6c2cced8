/*
 * Gives typed, non-null access to the child views of one inflated layout whose root is a
 * ScrollView, so callers read fields instead of searching the view tree. An instance comes from
 * one of two paths: an inflate overload inflates the layout and passes its root to bind, or a
 * caller passes an already inflated root to bind directly. bind resolves all twenty-three child
 * views by ID in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws naming the first ID it could not find. The private constructor sets every field
 * once, so a binding always refers to the views of exactly one tree.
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
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class ViewGroupOtPermissionBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts the root it receives
   * to ScrollView before storing it, so a root of any other type never gets this far.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null. bind hands a view to the constructor only after
   * its lookup returned non-null, and nothing reassigns the field afterwards.
   */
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

  /**
   * This DatePicker is the imported widget class, not android.widget.DatePicker. The import
   * decides which type bind casts the lookup result to, so the layout must declare that class, or
   * a subclass of it, at this ID.
   */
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
   * Only bind calls this, passing arguments in the same order as these parameters. Neighbouring
   * parameters often share a type: rejectButton, returnButton and submitButton are all Button. A
   * swap of two of them in either list would still compile but would wire each field to the wrong
   * view.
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

  /**
   * Returns the ScrollView that bind received, typed as ScrollView rather than View, so callers
   * can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * added anywhere. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ViewGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupOtPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns parent instead
    // of the inflated root, and bind would then search and cast the wrong view. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.view_group_ot_permission, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout whose root is a ScrollView. Lookups run
   * one at a time and stop at the first miss, so at most one absent view is reported per call,
   * even when several are missing.
   */
  @NonNull
  public static ViewGroupOtPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out to the error path
    // after the block, while success returns from inside it, so the lines after the block run only
    // on failure.
    missingId: {
      // id is set before each lookup rather than after it. That way, when a lookup breaks out, id
      // still holds the ID of the view that was not found.
      id = R.id.approve_button;
      // findChildViewById searches the descendants of rootView. The result is cast to Button at
      // this assignment, so a view of another type under this ID throws ClassCastException here
      // instead of counting as missing.
      Button approveButton = ViewBindings.findChildViewById(rootView, R.id.approve_button);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, R.id.attach_button);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = ViewBindings.findChildViewById(rootView, R.id.attachement_filename);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedCurrencyLabel;
      TextView expensesReimbursedCurrencyLabel = ViewBindings.findChildViewById(rootView, R.id.expensesReimbursedCurrencyLabel);
      if (expensesReimbursedCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = ViewBindings.findChildViewById(rootView, R.id.noteInfoButton);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      LinearLayout notesButton = ViewBindings.findChildViewById(rootView, R.id.notesButton);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = ViewBindings.findChildViewById(rootView, R.id.notesInfoLabel);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = ViewBindings.findChildViewById(rootView, R.id.notesLabel);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, R.id.notesLayout);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.otPlannedCostLabel;
      EditText otPlannedCostLabel = ViewBindings.findChildViewById(rootView, R.id.otPlannedCostLabel);
      if (otPlannedCostLabel == null) {
        break missingId;
      }

      id = R.id.overtimeDurationLabel;
      TextView overtimeDurationLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeDurationLabel);
      if (overtimeDurationLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndDateLabel;
      DatePicker overtimeEndDateLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeEndDateLabel);
      if (overtimeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeEndTimeLabel;
      EditText overtimeEndTimeLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeEndTimeLabel);
      if (overtimeEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartDateLabel;
      DatePicker overtimeStartDateLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeStartDateLabel);
      if (overtimeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.overtimeStartTimeLabel;
      EditText overtimeStartTimeLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeStartTimeLabel);
      if (overtimeStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, R.id.progressBar1);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, R.id.reject_button);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, R.id.return_button);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = ViewBindings.findChildViewById(rootView, R.id.submitView);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      EditText typeReasonLabel = ViewBindings.findChildViewById(rootView, R.id.typeReasonLabel);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The ScrollView cast comes last, so a
      // wrongly typed root fails with ClassCastException only after every child was found.
      return new ViewGroupOtPermissionBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, cancelButton, expensesReimbursedCurrencyLabel, imageView1,
          noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout, otPlannedCostLabel,
          overtimeDurationLabel, overtimeEndDateLabel, overtimeEndTimeLabel, overtimeStartDateLabel,
          overtimeStartTimeLabel, progressBar1, rejectButton, returnButton, submitButton,
          submitView, typeReasonLabel);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry. For
    // example, if notesLayout and submitView are both absent, the break at the notesLayout check
    // leaves id equal to R.id.notesLayout. The message then ends in id/notesLayout, and submitView
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with NullPointerException rather than a null result, so no
    // caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
