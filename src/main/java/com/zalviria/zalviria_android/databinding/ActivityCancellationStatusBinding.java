/*
 * Wraps the activity_cancellation_status layout: a LinearLayout root holding a RecyclerView list
 * and a status area made of an icon, a title and their RelativeLayout container. bind looks up
 * each of the four children in turn. It either returns a fully populated instance or throws naming
 * the first missing id. Both inflate overloads delegate to it.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;

public final class ActivityCancellationStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView shows no rows until the caller gives it an adapter and a layout manager; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout statusLabel;

  @NonNull
  public final TextView statusTitle;

  private ActivityCancellationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout statusLabel, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the root to parent itself when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancellation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // list_view is checked first, so if it and any status view are both missing, the message names
    // list_view.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_icon);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      RelativeLayout statusLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_title);
      if (statusTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The LinearLayout cast matches the declared
      // type of the rootView field.
      return new ActivityCancellationStatusBinding((LinearLayout) rootView, listView, statusIcon,
          statusLabel, statusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
