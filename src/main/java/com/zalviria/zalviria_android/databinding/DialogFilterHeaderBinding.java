/*
 * Wraps the dialog_filter_header layout in typed references: a close ImageView and an editable
 * title. inflate builds the tree and passes its root to bind. bind resolves both children by id
 * and throws on the first one that is missing. Callers read or set the title text and handle the
 * close icon through the fields.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class DialogFilterHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogFilterClose;

  @NonNull
  public final EditText dialogFilterTitle;

  private DialogFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogFilterClose, @NonNull EditText dialogFilterTitle) {
    this.rootView = rootView;
    this.dialogFilterClose = dialogFilterClose;
    this.dialogFilterTitle = dialogFilterTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must not be null, or
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.dialog_filter_close;
      ImageView dialogFilterClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterClose == null) {
        break missingId;
      }

      id = R.id.dialog_filter_title;
      // The title is cast to EditText, so the layout must declare it as an editable field, not a
      // plain TextView.
      EditText dialogFilterTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTitle == null) {
        break missingId;
      }

      return new DialogFilterHeaderBinding((LinearLayout) rootView, dialogFilterClose,
          dialogFilterTitle);
    }
    // If the close icon is missing, its id is reported without the title ever being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
