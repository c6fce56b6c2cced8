/*
 * Connects the sample_user_list_cell layout to code, with a UserListCellView root taken from the
 * com.zalviria.base package. inflate creates the view tree and passes it to bind. bind checks that
 * the checkbox and user-name text exist and stores them in fields that callers read directly.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;
import com.zalviria.base.UserListCellView;

public final class SampleUserListCellBinding implements ViewBinding {
  /**
   * Returned by getRoot as a UserListCellView, the only place the root's concrete type is exposed.
   */
  @NonNull
  private final UserListCellView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtUserName;

  private SampleUserListCellBinding(@NonNull UserListCellView rootView,
      @NonNull CheckBox checkBox, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public UserListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleUserListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleUserListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView below does that, and it throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_user_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleUserListCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checkbox id is tried first. If it is missing, txt_user_name is never checked and the
      // error names checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a UserListCellView.
      return new SampleUserListCellBinding((UserListCellView) rootView, checkBox, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
