/*
 * Inflates the picker layout, a LinearLayout root with one RecyclerView child, and exposes both
 * through an immutable binding. inflate hands the root to bind, which finds the RecyclerView by
 * id. bind throws instead of returning when the child is missing, so a returned binding always
 * holds both views.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;

public final class FragmentPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycleView;

  private FragmentPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecycleView) {
    this.rootView = rootView;
    this.itemsRecycleView = itemsRecycleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until a caller
    // adds the root somewhere with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind expects. Attaching
    // happens separately and fails at addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.itemsRecycleView;
      RecyclerView itemsRecycleView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPickerBinding((LinearLayout) rootView, itemsRecycleView);
    }
    // Only itemsRecycleView is looked up, so any failure message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
