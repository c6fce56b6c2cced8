/*
 * Wraps the view_directory layout, a LinearLayout root with one ExpandableListView, in a typed
 * binding. inflate builds the tree and hands it to bind, which either returns the binding or
 * throws when the list view is not found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewDirectoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView listView;

  private ViewDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws. parent otherwise only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.listView;
      ExpandableListView listView = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws a ClassCastException here.
      return new ViewDirectoryBinding((LinearLayout) rootView, listView);
    }
    // The local missingId is a String while the block label has the same name. Java keeps labels
    // and variables in separate namespaces, so this compiles and the label is unaffected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
