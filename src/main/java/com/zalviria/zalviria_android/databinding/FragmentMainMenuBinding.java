/*
 * Binds the fragment_main_menu layout, whose root must be a LinearLayout, to its single GridView.
 * The inflate overloads build the layout and hand its root to bind, which looks up grid_view and
 * either returns a binding holding it or throws NullPointerException with that id's resource name.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class FragmentMainMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  private FragmentMainMenuBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported as missing is grid_view.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new FragmentMainMenuBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
