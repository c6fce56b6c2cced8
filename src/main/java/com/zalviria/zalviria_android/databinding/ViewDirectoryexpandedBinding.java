/*
 * Binds the view_directoryexpanded layout, two image buttons and three text labels under a
 * LinearLayout, to typed fields. Both inflate overloads end in bind, which resolves the five ids
 * in order, stops at the first absent one and throws with its resource name. Otherwise every field
 * holds a non-null view, and getRoot returns the LinearLayout that contains them.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewDirectoryexpandedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton directoryCallButton;

  @NonNull
  public final TextView directoryDepartment;

  @NonNull
  public final TextView directoryJobTitle;

  @NonNull
  public final ImageButton directoryMsgButton;

  @NonNull
  public final TextView directoryWorkMobile;

  /**
   * Private, so callers get instances only from bind or inflate, after all five lookups have
   * passed.
   */
  private ViewDirectoryexpandedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton directoryCallButton, @NonNull TextView directoryDepartment,
      @NonNull TextView directoryJobTitle, @NonNull ImageButton directoryMsgButton,
      @NonNull TextView directoryWorkMobile) {
    this.rootView = rootView;
    this.directoryCallButton = directoryCallButton;
    this.directoryDepartment = directoryDepartment;
    this.directoryJobTitle = directoryJobTitle;
    this.directoryMsgButton = directoryMsgButton;
    this.directoryWorkMobile = directoryWorkMobile;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectoryexpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectoryexpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout's own root rather than
    // parent. Attaching happens afterwards through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_directoryexpanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectoryexpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.directory_call_button;
      ImageButton directoryCallButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directoryCallButton == null) {
        break missingId;
      }

      id = R.id.directory_department;
      TextView directoryDepartment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directoryDepartment == null) {
        break missingId;
      }

      id = R.id.directory_job_title;
      TextView directoryJobTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directoryJobTitle == null) {
        break missingId;
      }

      id = R.id.directory_msg_button;
      ImageButton directoryMsgButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directoryMsgButton == null) {
        break missingId;
      }

      id = R.id.directory_work_mobile;
      TextView directoryWorkMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (directoryWorkMobile == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ViewDirectoryexpandedBinding((LinearLayout) rootView, directoryCallButton,
          directoryDepartment, directoryJobTitle, directoryMsgButton, directoryWorkMobile);
    }
    // For example, if directory_msg_button is absent, id is R.id.directory_msg_button when the
    // block is left, and directory_work_mobile is never searched.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
