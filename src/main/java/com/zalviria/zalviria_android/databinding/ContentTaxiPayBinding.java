/*
 * Wraps the taxi-pay content layout, whose root is typed as a plain View with no child views
 * looked up. inflate builds the layout and calls bind, which only checks rootView for null and
 * stores it.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ContentTaxiPayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentTaxiPayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTaxiPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaxiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that root is the layout's own root; attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.content_taxi_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaxiPayBinding bind(@NonNull View rootView) {
    // With no child lookups or casts, this explicit check is the only thing that rejects a null
    // view, and it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentTaxiPayBinding(rootView);
  }
}
