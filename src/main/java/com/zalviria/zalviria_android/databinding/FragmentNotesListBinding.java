/*
 * Inflates the notes list layout and binds its single ListView child under a FrameLayout root.
 * inflate passes the new root to bind, which finds the list by id and wraps both views in an
 * immutable binding, or throws if the list is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class FragmentNotesListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView notesListView;

  private FragmentNotesListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView notesListView) {
    this.rootView = rootView;
    this.notesListView = notesListView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the FrameLayout root, not the parent, is what bind
    // receives. An attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.notes_list_view;
      ListView notesListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (notesListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new FragmentNotesListBinding((FrameLayout) rootView, notesListView);
    }
    // With only one lookup, id can only be notes_list_view here, so this message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
