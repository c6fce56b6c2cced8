/*
 * Binds the activity_login layout, whose RelativeLayout root contains an included view with the
 * settingsLoginView ID. bind finds that view and hands it to ViewLoginBinding.bind so the included
 * layout's own children are resolved. It then stores the nested binding for callers instead of the
 * raw view.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewLoginBinding settingsLoginView;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewLoginBinding settingsLoginView) {
    this.rootView = rootView;
    this.settingsLoginView = settingsLoginView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsLoginView;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View settingsLoginView = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoginView == null) {
        break missingId;
      }
      // An exception thrown by ViewLoginBinding.bind propagates from here, so no
      // ActivityLoginBinding is built.
      ViewLoginBinding binding_settingsLoginView = ViewLoginBinding.bind(settingsLoginView);

      return new ActivityLoginBinding((RelativeLayout) rootView, binding_settingsLoginView);
    }
    // Only the settingsLoginView ID can be reported by this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
