/*
 * Binds sample_cover_section_header_view, rooted in the app's DocumentCoverSectionHeaderView, to
 * four ImageViews and three TextViews. inflate creates the header and passes its root to bind,
 * which looks up the seven children by id one after another. If all are present, bind returns a
 * binding with each field set; otherwise it throws a NullPointerException naming the first absent
 * id.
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
import com.zalviria.zalviria_android.hub.DocumentCoverSectionHeaderView;

public final class SampleCoverSectionHeaderViewBinding {
  @NonNull
  private final DocumentCoverSectionHeaderView rootView;

  @NonNull
  public final ImageView btnDeleteDoc;

  @NonNull
  public final ImageView imgCoverIcon;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgTagIcon;

  @NonNull
  public final TextView txtCoverTitle;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtTag;

  private SampleCoverSectionHeaderViewBinding(@NonNull DocumentCoverSectionHeaderView rootView,
      @NonNull ImageView btnDeleteDoc, @NonNull ImageView imgCoverIcon, @NonNull ImageView imgNew,
      @NonNull ImageView imgTagIcon, @NonNull TextView txtCoverTitle, @NonNull TextView txtCreatedBy,
      @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.btnDeleteDoc = btnDeleteDoc;
    this.imgCoverIcon = imgCoverIcon;
    this.imgNew = imgNew;
    this.imgTagIcon = imgTagIcon;
    this.txtCoverTitle = txtCoverTitle;
    this.txtCreatedBy = txtCreatedBy;
    this.txtTag = txtTag;
  }

  @NonNull
  public DocumentCoverSectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCoverSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCoverSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the header root instead of parent; addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sample_cover_section_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCoverSectionHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The seven lookups share one exit: any null result jumps past the return, with id still
    // naming that view.
    missingId: {
      // The order matters only for the message: with btn_delete_doc and txt_tag both missing,
      // btn_delete_doc is reported because it is checked first.
      id = R.id.btn_delete_doc;
      ImageView btnDeleteDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDoc == null) {
        break missingId;
      }

      id = R.id.img_cover_icon;
      ImageView imgCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverIcon == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_tag_icon;
      ImageView imgTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTagIcon == null) {
        break missingId;
      }

      id = R.id.txt_cover_title;
      TextView txtCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCoverTitle == null) {
        break missingId;
      }

      id = R.id.txt_created_by;
      TextView txtCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedBy == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The root must be a DocumentCoverSectionHeaderView, or this cast throws a
      // ClassCastException before any binding is returned.
      return new SampleCoverSectionHeaderViewBinding((DocumentCoverSectionHeaderView) rootView,
          btnDeleteDoc, imgCoverIcon, imgNew, imgTagIcon, txtCoverTitle, txtCreatedBy, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null result, so callers
    // cannot receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
