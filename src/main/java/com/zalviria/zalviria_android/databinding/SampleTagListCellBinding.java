/*
 * Connects the sample_tag_list_cell layout to code. inflate builds the view from that resource and
 * passes it to bind, which checks that the checkbox and tag-name text exist below a
 * TagListCellView root. It then exposes them as fields, so callers can set the name and read or
 * toggle the checkbox without their own lookups.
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
import com.zalviria.zalviria_android.hub.TagListCellView;

public final class SampleTagListCellBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its TagListCellView type, so callers need no cast.
   */
  @NonNull
  private final TagListCellView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtTagName;

  private SampleTagListCellBinding(@NonNull TagListCellView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public TagListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleTagListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleTagListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is attached
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sample_tag_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleTagListCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // checkBox is searched for first, so when both children are missing the message names
      // checkBox, not txt_tag_name.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txt_tag_name;
      TextView txtTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, if the
      // layout's root is some other view type.
      return new SampleTagListCellBinding((TagListCellView) rootView, checkBox, txtTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
