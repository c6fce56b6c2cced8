/*
 * Binds the main menu layout, whose root is the app's ViewMainMenu, to a nested
 * BottomNavigationBinding and a GridView. bind looks up both by id and stops with a
 * NullPointerException that names the first id not found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.view.ViewMainMenu;

public final class ViewMainMenuBinding implements ViewBinding {
  @NonNull
  private final ViewMainMenu rootView;

  /**
   * Holds a child binding, not a View: bind finds the bottomNavigation view and wraps it with
   * BottomNavigationBinding.bind.
   */
  @NonNull
  public final BottomNavigationBinding bottomNavigation;

  @NonNull
  public final GridView gridView1;

  private ViewMainMenuBinding(@NonNull ViewMainMenu rootView,
      @NonNull BottomNavigationBinding bottomNavigation, @NonNull GridView gridView1) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.gridView1 = gridView1;
  }

  @Override
  @NonNull
  public ViewMainMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // Looked up as a plain View because only the nested binding's bind uses it.
      View bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The nested bind runs before gridView1 is looked up, so anything it throws leaves this
      // method before gridView1 is checked.
      BottomNavigationBinding binding_bottomNavigation = BottomNavigationBinding.bind(bottomNavigation);

      id = R.id.gridView1;
      GridView gridView1 = ViewBindings.findChildViewById(rootView, R.id.gridView1);
      if (gridView1 == null) {
        break missingId;
      }

      // rootView must be a ViewMainMenu; the cast comes only after both lookups have succeeded.
      return new ViewMainMenuBinding((ViewMainMenu) rootView, binding_bottomNavigation, gridView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
