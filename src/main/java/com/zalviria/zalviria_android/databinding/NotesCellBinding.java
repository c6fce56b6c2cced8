/*
 * Binds the notes_cell layout, whose root is the app's NotesListCellView, to two required text
 * views, txtName and txtNote. bind looks them up under the ids txt_name and txt_note, in that
 * order. The inflate overloads reach the same bind after inflating.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.calendar.NotesListCellView;

public final class NotesCellBinding implements ViewBinding {
  @NonNull
  private final NotesListCellView rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNote;

  private NotesCellBinding(@NonNull NotesListCellView rootView, @NonNull TextView txtName,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public NotesListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params; the following step adds the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notes_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // If txt_name is missing, the txt_note lookup never runs, so each failure reports at most one
    // id.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root must be a NotesListCellView; any other top view throws a ClassCastException at
      // this cast.
      return new NotesCellBinding((NotesListCellView) rootView, txtName, txtNote);
    }
    // Here id holds either R.id.txt_name or R.id.txt_note, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
