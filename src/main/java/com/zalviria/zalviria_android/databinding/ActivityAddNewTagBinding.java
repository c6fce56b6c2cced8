/*
 * Gives typed access to the new-tag layout's root, a button and a text field. bind looks up both
 * children by id and builds the object only when both exist. inflate just produces a root and
 * hands it to bind.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityAddNewTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final EditText txtTagName;

  /**
   * Private, so a caller cannot build one with null views; bind is the only path.
   */
  private ActivityAddNewTagBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddTag,
      @NonNull EditText txtTagName) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so bind always receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_add_new_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // If btn_add_tag is missing, txt_tag_name is never looked up and the message names only the
    // button.
    missingId: {
      id = R.id.btn_add_tag;
      Button btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.txt_tag_name;
      EditText txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      return new ActivityAddNewTagBinding((RelativeLayout) rootView, btnAddTag, txtTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException carrying the resource name, such as one ending
    // in id/txt_tag_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
