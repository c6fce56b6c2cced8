/*
 * Wraps the root of the content_travel_plus layout with no child view fields; inflate inflates it
 * and bind only checks that the root is non-null.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.zalviria_android.R;

public final class ContentTravelPlusBinding {
  private final View rootView;

  private ContentTravelPlusBinding(View rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root as a plain View, because no more specific root type is declared here.
   */
  public View getRoot() {
    return rootView;
  }

  public static ContentTravelPlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentTravelPlusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_travel_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bind methods here, this one does no id lookups; the explicit null check turns
   * a null argument into a NullPointerException with the message rootView.
   */
  public static ContentTravelPlusBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContentTravelPlusBinding(rootView);
  }
}
