/*
 * Binds the activity_myqr layout, exposing the single ImageView imageView1 under its LinearLayout
 * root. inflate builds the view tree and calls bind, which looks up that ImageView and throws
 * naming its ID if it is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityMyqrBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  private ActivityMyqrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_myqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyqrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView1 is the only required child, so it is the only ID the exception below can name.
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ActivityMyqrBinding((LinearLayout) rootView, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
