/*
 * Binds the activity_videoplayer layout, whose RelativeLayout root must contain a VideoView with
 * ID myVideo. inflate builds the tree, and bind returns the binding or throws if that single view
 * is missing.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityVideoplayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView myVideo;

  private ActivityVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull VideoView myVideo) {
    this.rootView = rootView;
    this.myVideo = myVideo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the failure path can only report myVideo: the message ends in
      // "id/myVideo".
      id = R.id.myVideo;
      VideoView myVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (myVideo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup, so a missing VideoView is reported before a
      // wrong root type.
      return new ActivityVideoplayerBinding((RelativeLayout) rootView, myVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
