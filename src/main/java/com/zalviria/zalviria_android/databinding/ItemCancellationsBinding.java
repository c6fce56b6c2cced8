/*
 * Holds typed references to the RelativeLayout root of the item_cancellations layout and eight of
 * its children: a LinearLayout, two RelativeLayouts, four TextViews and an ImageView. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID in field
 * order and builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.zalviria.zalviria_android.R;

public final class ItemCancellationsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancellationsDetails;

  @NonNull
  public final RelativeLayout circleLabel;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Unlike the field of the same name in ItemCancellationStatusBinding, statusLabel here is a
   * RelativeLayout, not a TextView, and bind casts it to that type.
   */
  @NonNull
  public final RelativeLayout statusLabel;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, and bind is its only caller, so it only ever receives non-null views.
   */
  private ItemCancellationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancellationsDetails, @NonNull RelativeLayout circleLabel,
      @NonNull TextView code, @NonNull TextView date, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout statusLabel, @NonNull TextView statusTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancellationsDetails = cancellationsDetails;
    this.circleLabel = circleLabel;
    this.code = code;
    this.date = date;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusTitle = statusTitle;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancellationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout_ attributes
    // get no LayoutParams and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancellationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to get matching LayoutParams; attach stays false so the inflater
    // returns this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_cancellations, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellationsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the failure path after the block knows which
    // ID was missing; the lookups stop at the first null.
    missingId: {
      id = R.id.cancellations_details;
      LinearLayout cancellationsDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cancellations_details);
      if (cancellationsDetails == null) {
        break missingId;
      }

      id = R.id.circle_label;
      RelativeLayout circleLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.circle_label);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) ViewBindings.findChildViewById(rootView, R.id.code);
      if (code == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCancellationsBinding((RelativeLayout) rootView, cancellationsDetails,
          circleLabel, code, date, statusIcon, statusLabel, statusTitle, title);
    }
    // Resolves the numeric ID to its package:id/name form for the error text, so a missing
    // status_icon is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
