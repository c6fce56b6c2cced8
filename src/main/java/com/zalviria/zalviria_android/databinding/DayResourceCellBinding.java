/*
 * Gives typed access to the day_resource_cell layout, whose root must be the app's own
 * DayInfoListCellView. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds one image and three text views by id and returns an instance only if all four exist.
 * Otherwise it throws an exception that names the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.zalviria_android.R;

public final class DayResourceCellBinding {
  /**
   * Typed as DayInfoListCellView, so bind's cast fails with ClassCastException if the layout's
   * root is any other view class.
   */
  private final com.zalviria.zalviria_android.calendar.DayInfoListCellView rootView;

  public final android.widget.ImageView imgIcon;

  public final android.widget.TextView txtDetail;

  public final android.widget.TextView txtMiddleDetail;

  public final android.widget.TextView txtName;

  private DayResourceCellBinding(com.zalviria.zalviria_android.calendar.DayInfoListCellView rootView,
      android.widget.ImageView imgIcon, android.widget.TextView txtDetail,
      android.widget.TextView txtMiddleDetail, android.widget.TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtDetail = txtDetail;
    this.txtMiddleDetail = txtMiddleDetail;
    this.txtName = txtName;
  }

  public com.zalviria.zalviria_android.calendar.DayInfoListCellView getRoot() {
    return rootView;
  }

  public static DayResourceCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflating with attach set to false keeps
   * the cell root as the returned view while still giving it the parent's layout params.
   */
  public static DayResourceCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_resource_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found below rootView, checked in the order
   * img_icon, txt_detail, txt_middle_detail, txt_name.
   */
  public static DayResourceCellBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break leaves the block with id still holding the lookup that failed, and skips straight to
    // the error code below.
    missingId: {
      id = R.id.img_icon;
      android.widget.ImageView imgIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      android.widget.TextView txtDetail = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_middle_detail;
      android.widget.TextView txtMiddleDetail = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleDetail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      android.widget.TextView txtName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DayResourceCellBinding((com.zalviria.zalviria_android.calendar.DayInfoListCellView) rootView,
          imgIcon, txtDetail, txtMiddleDetail, txtName);
    }
    // If, for example, txt_middle_detail is absent, the loop has stopped there and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
