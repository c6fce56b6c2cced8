/*
 * Gives typed access to the attachment-list layout's root and its one ListView. Both inflate
 * overloads end in bind, which fails with the list's resource name if it is absent.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityAttachmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView attList;

  /**
   * Private constructor; bind supplies attList only after checking it is non-null.
   */
  private ActivityAttachmentListBinding(@NonNull RelativeLayout rootView, @NonNull ListView attList) {
    this.rootView = rootView;
    this.attList = attList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.att_list;
      // The search covers views under rootView; a view with this id elsewhere in the window is not
      // found.
      ListView attList = ViewBindings.findChildViewById(rootView, id);
      if (attList == null) {
        break missingId;
      }

      return new ActivityAttachmentListBinding((RelativeLayout) rootView, attList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
