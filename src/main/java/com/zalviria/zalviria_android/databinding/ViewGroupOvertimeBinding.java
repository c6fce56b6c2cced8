/*
 * Gives typed, non-null access to the thirty-five child views of one inflated layout rooted at a
 * ScrollView, so callers use fields rather than ID searches. Either inflate overload inflates the
 * layout and forwards its root to bind, and bind also accepts a root inflated elsewhere. bind
 * looks up each child ID in a fixed sequence and constructs the binding only when all are present.
 * On the first absent ID it throws an exception carrying that ID's resource name. The private
 * constructor stores each view in a final field, so a binding never changes after creation and
 * refers only to views of the tree it was built from.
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

import pl.rafalmanka.bubble_edit_text.BubbleTextView;

public final class ViewGroupOvertimeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot. Its ScrollView type is enforced by the
   * cast in bind, which runs after all child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and guaranteed non-null. bind passes a view to the
   * constructor only after its lookup returned non-null, and no code assigns these fields after
   * construction.
   */
  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button btnSelectUsers;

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
  public final TextView overtimeDurationLabel;

  /**
   * DatePicker here is the imported widget class, not the platform one. bind casts lookups to this
   * type, so the layout must declare it, or a subclass of it, at both date IDs.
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

  @NonNull
  public final LinearLayout submitView;

  @NonNull
  public final TextView summaryDateLabel;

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

  /**
   * BubbleTextView comes from an imported library. The view at this ID in the layout must be that
   * class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BubbleTextView txtBubbleUsers;

  @NonNull
  public final TextView txtSelectUsers;

  @NonNull
  public final EditText typeReasonLabel;

  /**
   * Called only from bind, with thirty-six arguments in the same order as these parameters. Runs
   * of one type sit next to each other: overtimeMealLabel and overtimeRateLabel are both EditText,
   * and the summary labels are all TextView. Reordering either list would still compile but would
   * silently bind fields to the wrong views.
   */
  private ViewGroupOvertimeBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull Button btnSelectUsers, @NonNull Button cancelButton, @NonNull ImageView imageView1,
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
      @NonNull TextView summaryTotalHourLabel, @NonNull TextView summaryTotalMealLabel,
      @NonNull TextView summaryTotalTransportLabel, @NonNull TextView summaryTypeLabel,
      @NonNull LinearLayout summaryView, @NonNull BubbleTextView txtBubbleUsers,
      @NonNull TextView txtSelectUsers, @NonNull EditText typeReasonLabel) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.btnSelectUsers = btnSelectUsers;
    this.cancelButton = cancelButton;
    this.imageView1 = imageView1;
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
    this.summaryTotalHourLabel = summaryTotalHourLabel;
    this.summaryTotalMealLabel = summaryTotalMealLabel;
    this.summaryTotalTransportLabel = summaryTotalTransportLabel;
    this.summaryTypeLabel = summaryTypeLabel;
    this.summaryView = summaryView;
    this.txtBubbleUsers = txtBubbleUsers;
    this.txtSelectUsers = txtSelectUsers;
    this.typeReasonLabel = typeReasonLabel;
  }

  /**
   * Returns the ScrollView that bind received, already typed as ScrollView, so callers can use it
   * as a scrolling container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root therefore gets no layout parameters
   * from a container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewGroupOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. Otherwise LayoutInflater.inflate would return parent
    // rather than the new root, and bind would search and cast the wrong view. A non-null parent
    // still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.view_group_overtime, parent, false);
    // The root is added manually only when requested. attachToParent set to true requires a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent. Lookups therefore search only this layout's
    // subtree, even when parent holds other views that use the same IDs.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout whose root is a ScrollView. Lookups happen
   * strictly in the order below and stop at the first miss, so a call reports at most one missing
   * view however many are absent.
   */
  @NonNull
  public static ViewGroupOvertimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a forward jump. Any failed lookup breaks out to the exception
    // code after the block, and the success path returns from inside it, so that code runs only on
    // failure.
    missingId: {
      // id is assigned before each lookup so that, whenever a break happens, id names the lookup
      // that failed and not a later or earlier one.
      id = R.id.approve_button;
      // findChildViewById searches the descendants of rootView. The result is cast to Button at
      // this assignment, so a wrong view type under the ID throws ClassCastException here rather
      // than being treated as missing.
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

      id = R.id.btnSelectUsers;
      Button btnSelectUsers = ViewBindings.findChildViewById(rootView, R.id.btnSelectUsers);
      if (btnSelectUsers == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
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

      id = R.id.overtimeMealLabel;
      EditText overtimeMealLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeMealLabel);
      if (overtimeMealLabel == null) {
        break missingId;
      }

      id = R.id.overtimeRateLabel;
      EditText overtimeRateLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeRateLabel);
      if (overtimeRateLabel == null) {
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

      id = R.id.overtimeTransportLabel;
      EditText overtimeTransportLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeTransportLabel);
      if (overtimeTransportLabel == null) {
        break missingId;
      }

      id = R.id.overtimeTypeLabel;
      EditText overtimeTypeLabel = ViewBindings.findChildViewById(rootView, R.id.overtimeTypeLabel);
      if (overtimeTypeLabel == null) {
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

      // This ID is written with underscores while most other IDs in this method use camel case.
      // Each lookup must use exactly the resource ID declared in the layout, whatever the field is
      // called.
      id = R.id.submit_direct_button;
      Button submitDirectButton = ViewBindings.findChildViewById(rootView, R.id.submit_direct_button);
      if (submitDirectButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = ViewBindings.findChildViewById(rootView, R.id.submitView);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = ViewBindings.findChildViewById(rootView, R.id.summaryDateLabel);
      if (summaryDateLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalHourLabel;
      TextView summaryTotalHourLabel = ViewBindings.findChildViewById(rootView, R.id.summaryTotalHourLabel);
      if (summaryTotalHourLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalMealLabel;
      TextView summaryTotalMealLabel = ViewBindings.findChildViewById(rootView, R.id.summaryTotalMealLabel);
      if (summaryTotalMealLabel == null) {
        break missingId;
      }

      id = R.id.summaryTotalTransportLabel;
      TextView summaryTotalTransportLabel = ViewBindings.findChildViewById(rootView, R.id.summaryTotalTransportLabel);
      if (summaryTotalTransportLabel == null) {
        break missingId;
      }

      id = R.id.summaryTypeLabel;
      TextView summaryTypeLabel = ViewBindings.findChildViewById(rootView, R.id.summaryTypeLabel);
      if (summaryTypeLabel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = ViewBindings.findChildViewById(rootView, R.id.summaryView);
      if (summaryView == null) {
        break missingId;
      }

      // The cast to BubbleTextView happens on this assignment. If the layout declares a plain
      // TextView at this ID, bind fails here with ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.txtBubbleUsers;
      BubbleTextView txtBubbleUsers = ViewBindings.findChildViewById(rootView, R.id.txtBubbleUsers);
      if (txtBubbleUsers == null) {
        break missingId;
      }

      id = R.id.txtSelectUsers;
      TextView txtSelectUsers = ViewBindings.findChildViewById(rootView, R.id.txtSelectUsers);
      if (txtSelectUsers == null) {
        break missingId;
      }

      // Last lookup. Passing its check means all thirty-five child views were found, and control
      // falls through to construction.
      id = R.id.typeReasonLabel;
      EditText typeReasonLabel = ViewBindings.findChildViewById(rootView, R.id.typeReasonLabel);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast to ScrollView runs last, so a root of another
      // type fails with ClassCastException only after every child lookup has succeeded.
      return new ViewGroupOvertimeBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, btnSelectUsers, cancelButton, imageView1, noteInfoButton,
          notesButton, notesInfoLabel, notesLabel, notesLayout, overtimeDurationLabel,
          overtimeEndDateLabel, overtimeEndTimeLabel, overtimeMealLabel, overtimeRateLabel,
          overtimeStartDateLabel, overtimeStartTimeLabel, overtimeTransportLabel,
          overtimeTypeLabel, progressBar1, rejectButton, returnButton, submitButton,
          submitDirectButton, submitView, summaryDateLabel, summaryTotalHourLabel,
          summaryTotalMealLabel, summaryTotalTransportLabel, summaryTypeLabel, summaryView,
          txtBubbleUsers, txtSelectUsers, typeReasonLabel);
    }
    // Resolves the failed numeric ID to its full resource name, of the form package:id/entry. For
    // example, if overtimeMealLabel and summaryView are both missing, the break at the
    // overtimeMealLabel check leaves id equal to R.id.overtimeMealLabel. The message then names
    // overtimeMealLabel, and summaryView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with NullPointerException rather than returning null, so callers never receive
    // a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
