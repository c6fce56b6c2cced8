/*
 * Connects the sample_folder_list_cell_view layout to code. inflate builds the view tree from that
 * resource, can add it to a parent, and passes the root to bind. bind finds each required child by
 * id and stores it in a public final field. The root must be a FolderListCellView, and callers
 * then read the swipe container, delete button, icon and name text straight from the fields.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.hub.FolderListCellView;

public final class SampleFolderListCellViewBinding implements ViewBinding {
  /**
   * Set once by the constructor and exposed only through getRoot, which returns it as a
   * FolderListCellView rather than a plain View.
   */
  @NonNull
  private final FolderListCellView rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button btnDelete;

  /**
   * Looked up by id like the other children. Nothing here checks that bottomWrapper or front sit
   * inside it; only the layout decides that.
   */
  @NonNull
  public final SwipeLayout cellSwipeContainer;

  @NonNull
  public final LinearLayout front;

  @NonNull
  public final ImageView imgFolderIcon;

  @NonNull
  public final TextView txtFolderName;

  private SampleFolderListCellViewBinding(@NonNull FolderListCellView rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button btnDelete,
      @NonNull SwipeLayout cellSwipeContainer, @NonNull LinearLayout front,
      @NonNull ImageView imgFolderIcon, @NonNull TextView txtFolderName) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.btnDelete = btnDelete;
    this.cellSwipeContainer = cellSwipeContainer;
    this.front = front;
    this.imgFolderIcon = imgFolderIcon;
    this.txtFolderName = txtFolderName;
  }

  @Override
  @NonNull
  public FolderListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleFolderListCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller must supply
    // them when it adds the cell later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleFolderListCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, so the parent only supplies layout params. The addView
    // below does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.sample_folder_list_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleFolderListCellViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cell_swipe_container;
      SwipeLayout cellSwipeContainer = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellSwipeContainer == null) {
        break missingId;
      }

      id = R.id.front;
      LinearLayout front = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.img_folder_icon;
      ImageView imgFolderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFolderIcon == null) {
        break missingId;
      }

      id = R.id.txt_folder_name;
      TextView txtFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      // A root that is not a FolderListCellView fails with ClassCastException, not the
      // NullPointerException below. A child of the wrong type fails the same way at its own cast
      // above.
      return new SampleFolderListCellViewBinding((FolderListCellView) rootView, bottomWrapper,
          btnDelete, cellSwipeContainer, front, imgFolderIcon, txtFolderName);
    }
    // Reached only through a break. Lookups run in field-name order, so if both btn_delete and
    // front are missing, the search stops at btn_delete and names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
