/*
 * Binds the activity_fullscreen layout, exposing the button, the controls LinearLayout and the
 * ImageView found under its FrameLayout root. inflate builds the view tree and calls bind. bind
 * checks the three children in a fixed order and either returns a binding holding all of them or
 * throws naming the first one that is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityFullscreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dummyButton;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView fullscreenImage;

  private ActivityFullscreenBinding(@NonNull FrameLayout rootView, @NonNull Button dummyButton,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView fullscreenImage) {
    this.rootView = rootView;
    this.dummyButton = dummyButton;
    this.fullscreenContentControls = fullscreenContentControls;
    this.fullscreenImage = fullscreenImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id still
    // holding that view's resource ID.
    missingId: {
      id = R.id.dummy_button;
      Button dummyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      // Each cast throws ClassCastException if the view under that ID has another type; a null
      // result instead takes the break path.
      LinearLayout fullscreenContentControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.fullscreen_image;
      ImageView fullscreenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      return new ActivityFullscreenBinding((FrameLayout) rootView, dummyButton,
          fullscreenContentControls, fullscreenImage);
    }
    // Example: if dummy_button and fullscreen_content_controls are found but fullscreen_image is
    // not, id equals R.id.fullscreen_image here and the message ends in id/fullscreen_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
