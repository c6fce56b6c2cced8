/*
 * Binds the leave screen layout to typed fields. inflate builds the view tree from
 * R.layout.view_leave, optionally adds it to a parent, and hands the root to bind. bind looks up
 * forty-five child views by id in a fixed order and stops at the first one it cannot find, turning
 * that id into a resource name for a NullPointerException. Only when every lookup succeeds does it
 * cast the root to ScrollView and call the private constructor, so each public field of a returned
 * binding refers to a view in that tree. Callers then read the fields directly; the class holds no
 * other state.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each instance holds references to views inside one inflated tree and nothing else.
 */
public final class ViewLeaveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once by the constructor. Field names follow the ids bind
   * looks up, with snake_case ids camel-cased, so R.id.approve_button becomes approveButton and
   * R.id.ll_notes becomes llNotes.
   */
  @NonNull
  public final Button approveButton;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final ImageButton attachButton;

  /**
   * A leanback HorizontalGridView, named after the id attachement_filename exactly as it is
   * spelled there. Renaming the field alone does not change which view bind finds.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final LinearLayout autoDurationLayout;

  @NonNull
  public final LinearLayout balanceDetailLayout;

  @NonNull
  public final ImageButton balanceInfoButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Spelled APM here and in startAPMLayout, while the editable fields typeEndAMPMLabel and
   * typeStartAMPMLabel use AMPM; search for both spellings when changing either.
   */
  @NonNull
  public final TextInputLayout endAPMLayout;

  @NonNull
  public final TextInputEditText endTimeField;

  @NonNull
  public final TextInputLayout endTimeLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView leaveLabel;

  @NonNull
  public final RelativeLayout leaveLeftLayout;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final TextInputEditText manualDaysField;

  /**
   * manualDurationLayout and autoDurationLayout are both plain LinearLayout references; the
   * binding exposes both and leaves which one is shown to callers.
   */
  @NonNull
  public final LinearLayout manualDurationLayout;

  @NonNull
  public final TextInputEditText manualHoursField;

  @NonNull
  public final TextInputLayout manualHoursLayout;

  @NonNull
  public final TextView nameHeaderLabel;

  @NonNull
  public final TextView noAttachmentLabel;

  @NonNull
  public final Button noteButton;

  @NonNull
  public final ImageButton noteInfoButton;

  /**
   * Typed as LinearLayout, not Button, so only View-level APIs such as click listeners apply to
   * it, not Button's.
   */
  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * A plain android.widget.EditText, despite the Label suffix, unlike the TextInputEditText fields
   * around it.
   */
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
  public final TextInputLayout startAPMLayout;

  @NonNull
  public final TextInputEditText startTimeField;

  @NonNull
  public final TextInputLayout startTimeLayout;

  @NonNull
  public final Button submitButton;

  /**
   * The TextInputLayout that goes with the id ti_typeReasonLabel; typeReasonLabel is the separate
   * TextInputEditText, and the ti_ prefix survives camel-casing as ti.
   */
  @NonNull
  public final TextInputLayout tiTypeReasonLabel;

  @NonNull
  public final TextView typeBalanceLabel;

  @NonNull
  public final TextView typeBalanceValue;

  @NonNull
  public final TextView typeDurationLabel;

  /**
   * Despite its Label suffix, this is an editable TextInputEditText; its start counterpart,
   * typeStartAMPMLabel, has the same type.
   */
  @NonNull
  public final TextInputEditText typeEndAMPMLabel;

  /**
   * DatePicker here is net.kapati.widgets.DatePicker from the imports, not
   * android.widget.DatePicker, so its API is that library's; typeStartDateLabel uses the same
   * class.
   */
  @NonNull
  public final DatePicker typeEndDateLabel;

  @NonNull
  public final TextInputEditText typeLeaveLabel;

  @NonNull
  public final TextInputEditText typeReasonLabel;

  @NonNull
  public final TextInputEditText typeStartAMPMLabel;

  @NonNull
  public final DatePicker typeStartDateLabel;

  @NonNull
  public final TextInputLayout typeTitle;

  private ViewLeaveBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull TextView arrow, @NonNull ImageButton attachButton,
      @NonNull HorizontalGridView attachementFilename, @NonNull LinearLayout autoDurationLayout,
      @NonNull LinearLayout balanceDetailLayout, @NonNull ImageButton balanceInfoButton,
      @NonNull Button cancelButton, @NonNull TextInputLayout endAPMLayout,
      @NonNull TextInputEditText endTimeField, @NonNull TextInputLayout endTimeLayout,
      @NonNull ImageView imageView1, @NonNull TextView leaveLabel,
      @NonNull RelativeLayout leaveLeftLayout, @NonNull LinearLayout llNotes,
      @NonNull TextInputEditText manualDaysField, @NonNull LinearLayout manualDurationLayout,
      @NonNull TextInputEditText manualHoursField, @NonNull TextInputLayout manualHoursLayout,
      @NonNull TextView nameHeaderLabel, @NonNull TextView noAttachmentLabel,
      @NonNull Button noteButton, @NonNull ImageButton noteInfoButton,
      @NonNull LinearLayout notesButton, @NonNull TextView notesInfoLabel,
      @NonNull EditText notesLabel, @NonNull LinearLayout notesLayout,
      @NonNull ProgressBar progressBar1, @NonNull Button rejectButton,
      @NonNull Button returnButton, @NonNull TextInputLayout startAPMLayout,
      @NonNull TextInputEditText startTimeField, @NonNull TextInputLayout startTimeLayout,
      @NonNull Button submitButton, @NonNull TextInputLayout tiTypeReasonLabel,
      @NonNull TextView typeBalanceLabel, @NonNull TextView typeBalanceValue,
      @NonNull TextView typeDurationLabel, @NonNull TextInputEditText typeEndAMPMLabel,
      @NonNull DatePicker typeEndDateLabel, @NonNull TextInputEditText typeLeaveLabel,
      @NonNull TextInputEditText typeReasonLabel, @NonNull TextInputEditText typeStartAMPMLabel,
      @NonNull DatePicker typeStartDateLabel, @NonNull TextInputLayout typeTitle) {
    // Plain assignments in declaration order; nothing is validated here, because bind has already
    // checked each reference.
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.arrow = arrow;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.autoDurationLayout = autoDurationLayout;
    this.balanceDetailLayout = balanceDetailLayout;
    this.balanceInfoButton = balanceInfoButton;
    this.cancelButton = cancelButton;
    this.endAPMLayout = endAPMLayout;
    this.endTimeField = endTimeField;
    this.endTimeLayout = endTimeLayout;
    this.imageView1 = imageView1;
    this.leaveLabel = leaveLabel;
    this.leaveLeftLayout = leaveLeftLayout;
    this.llNotes = llNotes;
    this.manualDaysField = manualDaysField;
    this.manualDurationLayout = manualDurationLayout;
    this.manualHoursField = manualHoursField;
    this.manualHoursLayout = manualHoursLayout;
    this.nameHeaderLabel = nameHeaderLabel;
    this.noAttachmentLabel = noAttachmentLabel;
    this.noteButton = noteButton;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.startAPMLayout = startAPMLayout;
    this.startTimeField = startTimeField;
    this.startTimeLayout = startTimeLayout;
    this.submitButton = submitButton;
    this.tiTypeReasonLabel = tiTypeReasonLabel;
    this.typeBalanceLabel = typeBalanceLabel;
    this.typeBalanceValue = typeBalanceValue;
    this.typeDurationLabel = typeDurationLabel;
    this.typeEndAMPMLabel = typeEndAMPMLabel;
    this.typeEndDateLabel = typeEndDateLabel;
    this.typeLeaveLabel = typeLeaveLabel;
    this.typeReasonLabel = typeReasonLabel;
    this.typeStartAMPMLabel = typeStartAMPMLabel;
    this.typeStartDateLabel = typeStartDateLabel;
    this.typeTitle = typeTitle;
  }

  /**
   * Returns the exact view that was passed to bind, so for a binding made by inflate it is the
   * freshly inflated root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and attachToParent false: the layout
    // is inflated with no parent to supply layout params, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from parent without attaching it. If attaching is asked for, the next step does it
    // instead.
    View root = inflater.inflate(R.layout.view_leave, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // added to parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ViewLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id holding the id of the view that was absent.
    missingId: {
      id = R.id.approve_button;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // an unrelated class under this id throws ClassCastException here rather than being reported
      // as missing.
      Button approveButton = ViewBindings.findChildViewById(rootView, R.id.approve_button);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        // Example: with approve_button found but arrow absent, id is R.id.arrow when this break
        // fires, so the message names arrow and the remaining forty-three lookups never run.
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

      id = R.id.autoDurationLayout;
      LinearLayout autoDurationLayout = ViewBindings.findChildViewById(rootView, R.id.autoDurationLayout);
      if (autoDurationLayout == null) {
        break missingId;
      }

      id = R.id.balanceDetailLayout;
      LinearLayout balanceDetailLayout = ViewBindings.findChildViewById(rootView, R.id.balanceDetailLayout);
      if (balanceDetailLayout == null) {
        break missingId;
      }

      id = R.id.balanceInfoButton;
      ImageButton balanceInfoButton = ViewBindings.findChildViewById(rootView, R.id.balanceInfoButton);
      if (balanceInfoButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.endAPMLayout;
      TextInputLayout endAPMLayout = ViewBindings.findChildViewById(rootView, R.id.endAPMLayout);
      if (endAPMLayout == null) {
        break missingId;
      }

      id = R.id.endTimeField;
      TextInputEditText endTimeField = ViewBindings.findChildViewById(rootView, R.id.endTimeField);
      if (endTimeField == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      // Lookup order only decides which id is reported when several are absent. It does not affect
      // a successful bind, because the checks only read the tree and do not change it.
      TextInputLayout endTimeLayout = ViewBindings.findChildViewById(rootView, R.id.endTimeLayout);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.leaveLabel;
      TextView leaveLabel = ViewBindings.findChildViewById(rootView, R.id.leaveLabel);
      if (leaveLabel == null) {
        break missingId;
      }

      id = R.id.leaveLeftLayout;
      RelativeLayout leaveLeftLayout = ViewBindings.findChildViewById(rootView, R.id.leaveLeftLayout);
      if (leaveLeftLayout == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, R.id.ll_notes);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.manualDaysField;
      TextInputEditText manualDaysField = ViewBindings.findChildViewById(rootView, R.id.manualDaysField);
      if (manualDaysField == null) {
        break missingId;
      }

      id = R.id.manualDurationLayout;
      LinearLayout manualDurationLayout = ViewBindings.findChildViewById(rootView, R.id.manualDurationLayout);
      if (manualDurationLayout == null) {
        break missingId;
      }

      id = R.id.manualHoursField;
      TextInputEditText manualHoursField = ViewBindings.findChildViewById(rootView, R.id.manualHoursField);
      if (manualHoursField == null) {
        break missingId;
      }

      id = R.id.manualHoursLayout;
      TextInputLayout manualHoursLayout = ViewBindings.findChildViewById(rootView, R.id.manualHoursLayout);
      if (manualHoursLayout == null) {
        break missingId;
      }

      id = R.id.nameHeaderLabel;
      TextView nameHeaderLabel = ViewBindings.findChildViewById(rootView, R.id.nameHeaderLabel);
      if (nameHeaderLabel == null) {
        break missingId;
      }

      id = R.id.no_attachment_label;
      TextView noAttachmentLabel = ViewBindings.findChildViewById(rootView, R.id.no_attachment_label);
      if (noAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.noteButton;
      Button noteButton = ViewBindings.findChildViewById(rootView, R.id.noteButton);
      if (noteButton == null) {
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
      // Declared as EditText, so a TextInputEditText under notesLabel would still pass as a
      // subclass, while the narrower TextInputEditText lookups above would reject a plain
      // EditText.
      EditText notesLabel = ViewBindings.findChildViewById(rootView, R.id.notesLabel);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, R.id.notesLayout);
      if (notesLayout == null) {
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

      id = R.id.startAPMLayout;
      TextInputLayout startAPMLayout = ViewBindings.findChildViewById(rootView, R.id.startAPMLayout);
      if (startAPMLayout == null) {
        break missingId;
      }

      id = R.id.startTimeField;
      TextInputEditText startTimeField = ViewBindings.findChildViewById(rootView, R.id.startTimeField);
      if (startTimeField == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      TextInputLayout startTimeLayout = ViewBindings.findChildViewById(rootView, R.id.startTimeLayout);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ti_typeReasonLabel;
      TextInputLayout tiTypeReasonLabel = ViewBindings.findChildViewById(rootView, R.id.ti_typeReasonLabel);
      if (tiTypeReasonLabel == null) {
        break missingId;
      }

      id = R.id.typeBalanceLabel;
      TextView typeBalanceLabel = ViewBindings.findChildViewById(rootView, R.id.typeBalanceLabel);
      if (typeBalanceLabel == null) {
        break missingId;
      }

      id = R.id.typeBalanceValue;
      TextView typeBalanceValue = ViewBindings.findChildViewById(rootView, R.id.typeBalanceValue);
      if (typeBalanceValue == null) {
        break missingId;
      }

      id = R.id.typeDurationLabel;
      TextView typeDurationLabel = ViewBindings.findChildViewById(rootView, R.id.typeDurationLabel);
      if (typeDurationLabel == null) {
        break missingId;
      }

      id = R.id.typeEndAMPMLabel;
      TextInputEditText typeEndAMPMLabel = ViewBindings.findChildViewById(rootView, R.id.typeEndAMPMLabel);
      if (typeEndAMPMLabel == null) {
        break missingId;
      }

      id = R.id.typeEndDateLabel;
      // The cast target is the imported net.kapati.widgets.DatePicker, so a platform DatePicker
      // placed under this id would fail the cast here.
      DatePicker typeEndDateLabel = ViewBindings.findChildViewById(rootView, R.id.typeEndDateLabel);
      if (typeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.typeLeaveLabel;
      TextInputEditText typeLeaveLabel = ViewBindings.findChildViewById(rootView, R.id.typeLeaveLabel);
      if (typeLeaveLabel == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      TextInputEditText typeReasonLabel = ViewBindings.findChildViewById(rootView, R.id.typeReasonLabel);
      if (typeReasonLabel == null) {
        break missingId;
      }

      id = R.id.typeStartAMPMLabel;
      TextInputEditText typeStartAMPMLabel = ViewBindings.findChildViewById(rootView, R.id.typeStartAMPMLabel);
      if (typeStartAMPMLabel == null) {
        break missingId;
      }

      id = R.id.typeStartDateLabel;
      DatePicker typeStartDateLabel = ViewBindings.findChildViewById(rootView, R.id.typeStartDateLabel);
      if (typeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.type_title;
      // type_title is the last id checked; reaching the return below means all forty-five lookups
      // found a view.
      TextInputLayout typeTitle = ViewBindings.findChildViewById(rootView, R.id.type_title);
      if (typeTitle == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only now, after every child has been found, so a root of
      // another class still throws ClassCastException at this point even though all children
      // exist.
      return new ViewLeaveBinding((ScrollView) rootView, approveButton, arrow, attachButton,
          attachementFilename, autoDurationLayout, balanceDetailLayout, balanceInfoButton,
          cancelButton, endAPMLayout, endTimeField, endTimeLayout, imageView1, leaveLabel,
          leaveLeftLayout, llNotes, manualDaysField, manualDurationLayout, manualHoursField,
          manualHoursLayout, nameHeaderLabel, noAttachmentLabel, noteButton, noteInfoButton,
          notesButton, notesInfoLabel, notesLabel, notesLayout, progressBar1, rejectButton,
          returnButton, startAPMLayout, startTimeField, startTimeLayout, submitButton,
          tiTypeReasonLabel, typeBalanceLabel, typeBalanceValue, typeDurationLabel,
          typeEndAMPMLabel, typeEndDateLabel, typeLeaveLabel, typeReasonLabel,
          typeStartAMPMLabel, typeStartDateLabel, typeTitle);
    }
    // Reached only through a break, with id set to the first absent view. getResourceName turns it
    // into package:type/entry form, for example com.zalviria.zalviria_android:id/arrow, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException rather than a null binding, so a partially filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
