/*
 * Gives typed access to the activity_notes_list layout: a RelativeLayout root and one LinearLayout
 * child named fragContainer. inflate builds the tree without attaching it and passes it to bind.
 * bind looks up the single child by ID and throws, naming that ID, if it is not found.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityNotesListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragContainer;

  private ActivityNotesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added at most once, through addView. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // fragContainer. id then names that view.
    missingId: {
      id = R.id.fragContainer;
      LinearLayout fragContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      return new ActivityNotesListBinding((RelativeLayout) rootView, fragContainer);
    }
    // The resource name turns the numeric ID into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
