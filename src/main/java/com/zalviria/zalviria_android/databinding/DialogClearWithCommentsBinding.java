/*
 * Wraps the dialog_clear_with_comments layout in typed references to its widgets. inflate builds
 * the view tree and hands the inflated root to bind. bind finds five required children by id and
 * stores them, with the root, in final fields. bind can also be called directly on a tree inflated
 * elsewhere. Callers reach the widgets through the public fields and use getRoot() as the dialog's
 * content.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamevik.zalviria.AttachmentsLayout;
import com.zalviria.zalviria_android.R;

public final class DialogClearWithCommentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentsLayout attachmentLayout;

  @NonNull
  public final Button dialogButtonClear;

  @NonNull
  public final EditText dialogEditTextComments;

  @NonNull
  public final ImageView dialogImageViewPhoto;

  @NonNull
  public final TextView dialogTextViewTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that each of the
   * five views was found under the same root.
   */
  private DialogClearWithCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentsLayout attachmentLayout, @NonNull Button dialogButtonClear,
      @NonNull EditText dialogEditTextComments, @NonNull ImageView dialogImageViewPhoto,
      @NonNull TextView dialogTextViewTitle) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.dialogButtonClear = dialogButtonClear;
    this.dialogEditTextComments = dialogEditTextComments;
    this.dialogImageViewPhoto = dialogImageViewPhoto;
    this.dialogTextViewTitle = dialogTextViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearWithCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearWithCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching is done by hand below, so bind receives the inflated root rather than
    // the parent. When attachToParent is true, the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_clear_with_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearWithCommentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.attachment_layout;
      AttachmentsLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_button_clear;
      Button dialogButtonClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonClear == null) {
        break missingId;
      }

      id = R.id.dialog_editText_comments;
      EditText dialogEditTextComments = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTextComments == null) {
        break missingId;
      }

      id = R.id.dialog_imageView_photo;
      ImageView dialogImageViewPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogImageViewPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_textView_title;
      TextView dialogTextViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTextViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogClearWithCommentsBinding((LinearLayout) rootView, attachmentLayout,
          dialogButtonClear, dialogEditTextComments, dialogImageViewPhoto, dialogTextViewTitle);
    }
    // Reached only through a break, with id holding the first failed lookup. If both the button
    // and the title are missing, only the button is named, as something like
    // com.zalviria.zalviria_android:id/dialog_button_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
