/*
 * Binds the list_item_staff layout to six typed children under a ConstraintLayout root: a button,
 * four text views and a CircleImageView from the hdodenhof library. Both inflate overloads produce
 * the tree and call bind. bind resolves the children in a fixed order and hands them to the
 * private constructor. A binding therefore exists only when every child was found, and a failed
 * lookup ends in one exception naming the first absent id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHeart;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView entityCode;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView jobTitle;

  /**
   * Typed as CircleImageView, so the lookup below succeeds for this id only when the view has that
   * type; any other type fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView profileImage;

  private ListItemStaffBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHeart,
      @NonNull TextView departmentName, @NonNull TextView entityCode, @NonNull TextView fullName,
      @NonNull TextView jobTitle, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.btnHeart = btnHeart;
    this.departmentName = departmentName;
    this.entityCode = entityCode;
    this.fullName = fullName;
    this.jobTitle = jobTitle;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at this step, so the returned View is the item root itself and the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.list_item_staff, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStaffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookup order is btnHeart, departmentName, entityCode, fullName, jobTitle, profileImage; with
    // entityCode and jobTitle both missing, the exception names entityCode and jobTitle is never
    // searched.
    missingId: {
      id = R.id.btnHeart;
      Button btnHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnHeart == null) {
        break missingId;
      }

      id = R.id.departmentName;
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.entityCode;
      TextView entityCode = ViewBindings.findChildViewById(rootView, id);
      if (entityCode == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // All six children are non-null here; the root cast needs a ConstraintLayout at the top of
      // the tree.
      return new ListItemStaffBinding((ConstraintLayout) rootView, btnHeart, departmentName,
          entityCode, fullName, jobTitle, profileImage);
    }
    // The resource name lookup turns the failing integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
