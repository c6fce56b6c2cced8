/*
 * Binds the list_contact layout, a RelativeLayout root holding one required TextView, contactName.
 * Both inflate overloads end in bind, which finds that view and builds the binding, or throws when
 * the view is absent.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ListContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactName;

  private ListContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView contactName) {
    this.rootView = rootView;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached, with the parent only supplying layout params; the attach step
    // follows separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means contactName was found; the cast requires
      // the root to be a RelativeLayout, otherwise a ClassCastException is thrown.
      return new ListContactBinding((RelativeLayout) rootView, contactName);
    }
    // Only the contactName lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
