/*
 * Binds the buttons, notes controls, progress bar and attachment grid shared by fragments from a
 * root View onto a BaseFragment, and nulls them again in unbind. BaseExpenseFragment_ViewBinding
 * extends it, calling this constructor first and this unbind last.
 */
package com.zalviria.zalviria_android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class BaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on this to detect a second call.
   */
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Every lookup here is optional, so a field stays null when the layout lacks its ID and
    // fragment code must check it before use. A view of the wrong class still throws
    // IllegalStateException.
    target.submitButton = Utils.findOptionalViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.directSubmitButton = Utils.findOptionalViewAsType(source, R.id.submit_direct_button, "field 'directSubmitButton'", Button.class);
    target.expenseDetailButton = Utils.findOptionalViewAsType(source, R.id.expense_detail_button, "field 'expenseDetailButton'", Button.class);
    target.attachButton = Utils.findOptionalViewAsType(source, R.id.attach_button, "field 'attachButton'", ImageButton.class);
    target.notesLayout = Utils.findOptionalViewAsType(source, R.id.notesLayout, "field 'notesLayout'", LinearLayout.class);
    // notesButton is typed as a LinearLayout and noteButton as a Button; they come from different
    // IDs and are separate views.
    target.notesButton = Utils.findOptionalViewAsType(source, R.id.notesButton, "field 'notesButton'", LinearLayout.class);
    target.noteInfoButton = Utils.findOptionalViewAsType(source, R.id.noteInfoButton, "field 'noteInfoButton'", ImageButton.class);
    target.noteButton = Utils.findOptionalViewAsType(source, R.id.noteButton, "field 'noteButton'", Button.class);
    target.returnButton = Utils.findOptionalViewAsType(source, R.id.return_button, "field 'returnButton'", Button.class);
    target.rejectButton = Utils.findOptionalViewAsType(source, R.id.reject_button, "field 'rejectButton'", Button.class);
    target.approveButton = Utils.findOptionalViewAsType(source, R.id.approve_button, "field 'approveButton'", Button.class);
    target.cancelButton = Utils.findOptionalViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.showPastButton = Utils.findOptionalViewAsType(source, R.id.show_past_button, "field 'showPastButton'", Button.class);
    target.notesLabel = Utils.findOptionalViewAsType(source, R.id.notesLabel, "field 'notesLabel'", EditText.class);
    target.notesInfoLabel = Utils.findOptionalViewAsType(source, R.id.notesInfoLabel, "field 'notesInfoLabel'", TextView.class);
    target.imageProgressBar1 = Utils.findOptionalViewAsType(source, R.id.progressBar1, "field 'imageProgressBar1'", ProgressBar.class);
    // The attachment strip is a leanback HorizontalGridView looked up by the attachement_filename
    // ID, spelled as the layout resources have it.
    target.attachmentPhoto = Utils.findOptionalViewAsType(source, R.id.attachement_filename, "field 'attachmentPhoto'", HorizontalGridView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Throws on a second call. Subclasses reach this point through super.unbind after clearing
    // their own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this class's own fields are cleared here; there is no parent binding to call.
    target.submitButton = null;
    target.directSubmitButton = null;
    target.expenseDetailButton = null;
    target.attachButton = null;
    target.notesLayout = null;
    target.notesButton = null;
    target.noteInfoButton = null;
    target.noteButton = null;
    target.returnButton = null;
    target.rejectButton = null;
    target.approveButton = null;
    target.cancelButton = null;
    target.showPastButton = null;
    target.notesLabel = null;
    target.notesInfoLabel = null;
    target.imageProgressBar1 = null;
    target.attachmentPhoto = null;
  }
}
