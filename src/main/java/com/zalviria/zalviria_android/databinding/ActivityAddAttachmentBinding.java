/*
 * Gives typed access to the attachment-adding layout's root and its button, image and text field.
 * Both inflate methods end in bind, which looks up every child by id and builds the object only
 * when all of them are found. Otherwise it throws, naming the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityAddAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final EditText txtFileName;

  /**
   * Private, so instances come only from bind, and only after every view has passed its null
   * check.
   */
  private ActivityAddAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectFile, @NonNull ImageView imgThumb, @NonNull EditText txtFileName) {
    this.rootView = rootView;
    this.btnSelectFile = btnSelectFile;
    this.imgThumb = imgThumb;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Adding the view by
    // hand below lets bind receive the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_add_attachment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The first lookup that returns null breaks out of this block, so later ids are never checked.
    missingId: {
      id = R.id.btn_select_file;
      Button btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      EditText txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityAddAttachmentBinding((RelativeLayout) rootView, btnSelectFile, imgThumb,
          txtFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
