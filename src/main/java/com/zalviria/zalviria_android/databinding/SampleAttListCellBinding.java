/*
 * Binds sample_att_list_cell, whose root is the app's own AttachmentListCellView, to its delete
 * Button and attachment-name TextView. inflate produces the tree, and bind resolves both children
 * by id, throwing a NullPointerException that names the first one not found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.hub.AttachmentListCellView;

public final class SampleAttListCellBinding {
  /**
   * Typed as AttachmentListCellView, so getRoot returns the custom cell without a cast by the
   * caller.
   */
  @NonNull
  private final AttachmentListCellView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView txtAttachmentName;

  private SampleAttListCellBinding(@NonNull AttachmentListCellView rootView,
      @NonNull Button btnDelete, @NonNull TextView txtAttachmentName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtAttachmentName = txtAttachmentName;
  }

  @NonNull
  public AttachmentListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleAttListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleAttListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be an AttachmentListCellView, because bind casts it; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sample_att_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleAttListCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // btn_delete is checked before txt_attachment_name, so when both are absent only btn_delete is
    // reported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txt_attachment_name;
      TextView txtAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentName == null) {
        break missingId;
      }

      return new SampleAttListCellBinding((AttachmentListCellView) rootView, btnDelete,
          txtAttachmentName);
    }
    // Resolved from id, which still holds the last id tried when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
