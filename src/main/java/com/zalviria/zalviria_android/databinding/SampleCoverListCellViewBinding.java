/*
 * Binds sample_cover_list_cell_view, a layout rooted in the app's DocumentCoverListCellView, and
 * exposes its document icon, download icon and document-name text. Both inflate overloads end in
 * bind, which resolves the three children in a fixed order and either returns a complete binding
 * or throws for the first id it cannot find.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.hub.DocumentCoverListCellView;

public final class SampleCoverListCellViewBinding {
  /**
   * Private and typed as the custom cell; getRoot is the only access to it.
   */
  @NonNull
  private final DocumentCoverListCellView rootView;

  @NonNull
  public final ImageView imgDocumentIcon;

  @NonNull
  public final ImageView imgDownloadIcon;

  @NonNull
  public final TextView txtDocumentName;

  private SampleCoverListCellViewBinding(@NonNull DocumentCoverListCellView rootView,
      @NonNull ImageView imgDocumentIcon, @NonNull ImageView imgDownloadIcon,
      @NonNull TextView txtDocumentName) {
    this.rootView = rootView;
    this.imgDocumentIcon = imgDocumentIcon;
    this.imgDownloadIcon = imgDownloadIcon;
    this.txtDocumentName = txtDocumentName;
  }

  @NonNull
  public DocumentCoverListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCoverListCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the cell is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCoverListCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the cell itself, which bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_cover_list_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCoverListCellViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The checks run document icon, download icon, name; for example, a layout missing
    // img_download_icon passes the first check and breaks out with id left at that view.
    missingId: {
      id = R.id.img_document_icon;
      ImageView imgDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentIcon == null) {
        break missingId;
      }

      id = R.id.img_download_icon;
      ImageView imgDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadIcon == null) {
        break missingId;
      }

      id = R.id.txt_document_name;
      TextView txtDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentName == null) {
        break missingId;
      }

      return new SampleCoverListCellViewBinding((DocumentCoverListCellView) rootView,
          imgDocumentIcon, imgDownloadIcon, txtDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
