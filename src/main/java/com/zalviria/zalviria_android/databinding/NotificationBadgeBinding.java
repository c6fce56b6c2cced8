/*
 * Binds the notification_badge layout, a FrameLayout root over two required children: the
 * badgeNumber text view and the imageView1 image view. Both inflate overloads create the tree and
 * delegate to bind. bind resolves the children in order and either builds the binding or throws
 * naming the first absent id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final ImageView imageView1;

  private NotificationBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView badgeNumber,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.badgeNumber = badgeNumber;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params; the next step adds
    // the root when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // badgeNumber is searched before imageView1, so with both absent the message names
    // badgeNumber.
    missingId: {
      id = R.id.badgeNumber;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; both children are already known to be non-null.
      return new NotificationBadgeBinding((FrameLayout) rootView, badgeNumber, imageView1);
    }
    // A break is the only way here, so id is the id of the failed lookup, turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
