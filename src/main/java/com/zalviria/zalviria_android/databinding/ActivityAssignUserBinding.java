/*
 * Gives typed access to the user-assignment layout, whose root is a LinearLayout holding a save
 * button and a ListView. bind finds both by id, in that order, and builds the object only if both
 * are present. Otherwise it throws with the missing id.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityAssignUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ListView userList;

  private ActivityAssignUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ListView userList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityAssignUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding is done below so that bind works on the root.
    View root = inflater.inflate(R.layout.activity_assign_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // A missing save button stops the search before user_list is tried.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.user_list;
      ListView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAssignUserBinding((LinearLayout) rootView, btnSave, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
