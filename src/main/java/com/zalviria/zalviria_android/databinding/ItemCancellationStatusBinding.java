/*
 * Holds typed references to the RelativeLayout root of the item_cancellation_status layout and
 * thirteen of its child views, so callers reach them through fields instead of repeated ID
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each child by ID in a fixed order and calls the private constructor only once all thirteen are
 * found. A failed lookup ends bind with a NullPointerException that names the first missing ID, so
 * a returned binding never holds a null field.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ItemCancellationStatusBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to RelativeLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView position;

  /**
   * bind looks up the seven RelativeLayout status bar pieces after the five text fields, and this
   * order decides which ID the error message names when more than one is absent.
   */
  @NonNull
  public final RelativeLayout statusBarBottom;

  @NonNull
  public final RelativeLayout statusBarBottomFromNew;

  @NonNull
  public final RelativeLayout statusBarDottedBottom;

  @NonNull
  public final RelativeLayout statusBarDottedMiddle;

  @NonNull
  public final RelativeLayout statusBarMiddle;

  @NonNull
  public final RelativeLayout statusBarTop;

  @NonNull
  public final RelativeLayout statusBarTopFromNew;

  @NonNull
  public final TextView statusLabel;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * stores the references without further checks.
   */
  private ItemCancellationStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView note,
      @NonNull TextView position, @NonNull RelativeLayout statusBarBottom,
      @NonNull RelativeLayout statusBarBottomFromNew, @NonNull RelativeLayout statusBarDottedBottom,
      @NonNull RelativeLayout statusBarDottedMiddle, @NonNull RelativeLayout statusBarMiddle,
      @NonNull RelativeLayout statusBarTop, @NonNull RelativeLayout statusBarTopFromNew,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.date = date;
    this.email = email;
    this.name = name;
    this.note = note;
    this.position = position;
    this.statusBarBottom = statusBarBottom;
    this.statusBarBottomFromNew = statusBarBottomFromNew;
    this.statusBarDottedBottom = statusBarDottedBottom;
    this.statusBarDottedMiddle = statusBarDottedMiddle;
    this.statusBarMiddle = statusBarMiddle;
    this.statusBarTop = statusBarTop;
    this.statusBarTopFromNew = statusBarTopFromNew;
    this.statusLabel = statusLabel;
  }

  /**
   * Returns the view that was passed to bind, which is the view a caller places on screen; every
   * child field lives inside it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemCancellationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCancellationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the new view, so
    // attachment is left to the next step and bind always receives this layout's own root; parent
    // only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.item_cancellation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, including one inflated elsewhere, but the root
   * must itself be a RelativeLayout.
   */
  @NonNull
  public static ItemCancellationStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the ID
    // that failed; the code after the block runs only on such a break, because the success path
    // returns inside it.
    missingId: {
      id = R.id.date;
      // findChildViewById is handed the root and the ID and its result is cast to TextView; a view of another
      // type under this ID fails with ClassCastException, not the missing-view message.
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
      // A null here means no view under the root has this ID; breaking skips the remaining
      // lookups, so only the first absent ID is reported.
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = (TextView) ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, R.id.note);
      if (note == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.status_bar_bottom;
      RelativeLayout statusBarBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_bottom);
      if (statusBarBottom == null) {
        break missingId;
      }

      id = R.id.status_bar_bottom_from_new;
      RelativeLayout statusBarBottomFromNew = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_bottom_from_new);
      if (statusBarBottomFromNew == null) {
        break missingId;
      }

      id = R.id.status_bar_dotted_bottom;
      RelativeLayout statusBarDottedBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_dotted_bottom);
      if (statusBarDottedBottom == null) {
        break missingId;
      }

      id = R.id.status_bar_dotted_middle;
      RelativeLayout statusBarDottedMiddle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_dotted_middle);
      if (statusBarDottedMiddle == null) {
        break missingId;
      }

      id = R.id.status_bar_middle;
      RelativeLayout statusBarMiddle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_middle);
      if (statusBarMiddle == null) {
        break missingId;
      }

      id = R.id.status_bar_top;
      RelativeLayout statusBarTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_top);
      if (statusBarTop == null) {
        break missingId;
      }

      id = R.id.status_bar_top_from_new;
      RelativeLayout statusBarTopFromNew = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status_bar_top_from_new);
      if (statusBarTopFromNew == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what keeps the
      // constructor's @NonNull fields true.
      return new ItemCancellationStatusBinding((RelativeLayout) rootView, date, email, name, note,
          position, statusBarBottom, statusBarBottomFromNew, statusBarDottedBottom,
          statusBarDottedMiddle, statusBarMiddle, statusBarTop, statusBarTopFromNew, statusLabel);
    }
    // Turns the numeric ID into its full resource name in the form package:id/name, so a missing
    // status_bar_top is reported as id/status_bar_top after the package, not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause, and a layout that lost one of
    // these IDs fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
