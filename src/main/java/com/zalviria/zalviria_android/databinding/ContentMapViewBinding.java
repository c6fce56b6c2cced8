/*
 * Wraps the content_map_view layout and holds only its root, typed as a plain View. No child is
 * looked up by id and no cast is made, so bind accepts any non-null view. inflate builds the
 * layout unattached and optionally adds it to a parent.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ContentMapViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentMapViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.content_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMapViewBinding bind(@NonNull View rootView) {
    // There is no lookup or cast that would fail on null, so this check is the only thing that
    // stops a binding being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Stores the root as given, with no cast, so it works whatever class the layout's root has.
    return new ContentMapViewBinding(rootView);
  }
}
