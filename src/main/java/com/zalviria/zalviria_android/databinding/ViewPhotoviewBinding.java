/*
 * Binds the view_photoview layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed references. inflate builds the tree and calls bind, which looks up image_view and
 * text_view below the root and throws naming the first one absent.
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

public final class ViewPhotoviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout itemImageview;

  @NonNull
  public final TextView textView;

  private ViewPhotoviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout itemImageview, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemImageview = itemImageview;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // findChildViewById only searches below the root, so the root's own id could not be found that
    // way, which is why itemImageview is taken from the root directly between the two lookups.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root layout itself is the item_imageview view.
      LinearLayout itemImageview = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemImageview, so getRoot() and
      // itemImageview return the same LinearLayout.
      return new ViewPhotoviewBinding((LinearLayout) rootView, imageView, itemImageview, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
