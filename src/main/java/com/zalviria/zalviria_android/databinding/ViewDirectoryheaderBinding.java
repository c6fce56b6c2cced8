/*
 * Binds the view_directoryheader layout, two text labels and an image in a LinearLayout, to typed
 * final fields. inflate creates the tree and calls bind. bind looks up the three ids one after
 * another and throws on the first missing one.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewDirectoryheaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final ImageView imageView1;

  private ViewDirectoryheaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEmail, @NonNull TextView headerName,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.headerEmail = headerEmail;
    this.headerName = headerName;
    this.imageView1 = imageView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectoryheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectoryheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.view_directoryheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectoryheaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_email;
      TextView headerEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // The search is limited to views under this rootView, so the same id used in another layout
      // does not interfere.
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new ViewDirectoryheaderBinding((LinearLayout) rootView, headerEmail, headerName,
          imageView1);
    }
    // Example: a header missing header_name fails after header_email is found, with id still
    // R.id.header_name.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
