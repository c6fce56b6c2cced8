/*
 * Binds the view_bulk_upload layout, which has a cancel button, a progress bar and a text label
 * under a LinearLayout root, to typed fields. inflate creates the views and delegates to bind.
 * bind finds the three child ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalviria.zalviria_android.R;

public final class ViewBulkUploadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelUpload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtUploadRemaining;

  /**
   * Same object as the root returned by getRoot. bind assigns the root to both fields instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout viewBulkUpload;

  private ViewBulkUploadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelUpload, @NonNull ProgressBar progressBar,
      @NonNull TextView txtUploadRemaining, @NonNull LinearLayout viewBulkUpload) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.progressBar = progressBar;
    this.txtUploadRemaining = txtUploadRemaining;
    this.viewBulkUpload = viewBulkUpload;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBulkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBulkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws. The inflater call
    // itself never attaches, so it returns the layout's root.
    View root = inflater.inflate(R.layout.view_bulk_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBulkUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancelUpload;
      AppCompatButton btnCancelUpload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtUploadRemaining;
      TextView txtUploadRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUploadRemaining == null) {
        break missingId;
      }

      // Taken from rootView directly rather than searched for, so this field can never trigger the
      // missing-view error.
      LinearLayout viewBulkUpload = (LinearLayout) rootView;

      return new ViewBulkUploadBinding((LinearLayout) rootView, btnCancelUpload, progressBar,
          txtUploadRemaining, viewBulkUpload);
    }
    // Only the three searched ids can reach this point. For example, a layout lacking progressBar
    // leaves id at R.id.progressBar, and txtUploadRemaining is never checked.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
