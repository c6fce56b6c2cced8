/*
 * Binds the view_batchclaimitem layout, a LinearLayout holding three labels and an image, to typed
 * fields. inflate builds the view tree and passes it to bind; bind can also be called directly on
 * a root inflated elsewhere. bind resolves the four ids in order and throws on the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ViewBatchclaimitemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchClaimContentLabel;

  @NonNull
  public final TextView batchClaimItemNumberLabel;

  @NonNull
  public final TextView batchClaimTitleLabel;

  @NonNull
  public final ImageView imageView1;

  /**
   * Private, so every instance has passed bind's four lookups.
   */
  private ViewBatchclaimitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchClaimContentLabel, @NonNull TextView batchClaimItemNumberLabel,
      @NonNull TextView batchClaimTitleLabel, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.batchClaimContentLabel = batchClaimContentLabel;
    this.batchClaimItemNumberLabel = batchClaimItemNumberLabel;
    this.batchClaimTitleLabel = batchClaimTitleLabel;
    this.imageView1 = imageView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchclaimitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchclaimitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching is done separately so that both
    // values of attachToParent share one path, and a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.view_batchclaimitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchclaimitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.batchClaimContentLabel;
      TextView batchClaimContentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchClaimContentLabel == null) {
        break missingId;
      }

      id = R.id.batchClaimItemNumberLabel;
      TextView batchClaimItemNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchClaimItemNumberLabel == null) {
        break missingId;
      }

      id = R.id.batchClaimTitleLabel;
      TextView batchClaimTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batchClaimTitleLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new ViewBatchclaimitemBinding((LinearLayout) rootView, batchClaimContentLabel,
          batchClaimItemNumberLabel, batchClaimTitleLabel, imageView1);
    }
    // Example: if only imageView1 is absent, the first three lookups pass, id is R.id.imageView1
    // at the break, and the NullPointerException message names that resource.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
