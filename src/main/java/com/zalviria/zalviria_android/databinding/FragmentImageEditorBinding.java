/*
 * Binds the fragment_image_editor layout, whose root must be a ConstraintLayout, to typed
 * references for two AppCompatButtons and a CropImageView from the com.isseiaoki.simplecropview
 * library. inflate builds the layout and passes its root to bind. bind finds cancelButton,
 * cropImageView and nextButton in that order, and either returns a binding holding all three or
 * throws NullPointerException naming the first id it could not find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalviria.zalviria_android.R;

public final class FragmentImageEditorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatButton nextButton;

  private FragmentImageEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull CropImageView cropImageView,
      @NonNull AppCompatButton nextButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.nextButton = nextButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater only for layout params; if attachToParent is true, the root
    // is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_image_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditorBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // The cast requires an AppCompatButton or a subclass under this id; another class throws
      // ClassCastException, not the missing-view exception.
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Finding the view does not mean the CropImageView is ready for use; this lookup only checks
      // that a view with this id exists and has this class.
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; if rootView is not a ConstraintLayout,
      // this cast throws.
      return new FragmentImageEditorBinding((ConstraintLayout) rootView, cancelButton,
          cropImageView, nextButton);
    }
    // If cancelButton and nextButton are both missing, id still holds R.id.cancelButton, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
