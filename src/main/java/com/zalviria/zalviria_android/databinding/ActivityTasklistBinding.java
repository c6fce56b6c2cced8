/*
 * Wraps the LinearLayout root of the activity_tasklist layout; no child views are bound, so bind
 * does nothing beyond a null check and a cast, and both inflate overloads route through it.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ActivityTasklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTasklistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach; the explicit
    // addView handles that, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails here instead of being stored behind the non-null
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTasklistBinding((LinearLayout) rootView);
  }
}
