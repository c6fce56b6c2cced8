/*
 * Gives typed access to the document-adding layout: two EditText fields for title and summary,
 * three buttons, three BubbleTextView fields and three plain TextViews. inflate always finishes in
 * bind, which looks up all eleven children by id in a fixed order and builds the object only when
 * each lookup succeeds. The first failed lookup ends the search and throws with that view's
 * resource name. One run therefore reports a single missing view even if several are absent.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

import pl.rafalmanka.bubble_edit_text.BubbleTextView;

/**
 * Each public field is final and set once in the private constructor. After bind returns, every
 * reference is non-null and was found under the same root view.
 */
public final class ActivityAddDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectAttachment;

  @NonNull
  public final Button btnSelectTags;

  @NonNull
  public final Button btnSelectUsers;

  @NonNull
  public final BubbleTextView txtAttachments;

  @NonNull
  public final TextView txtAttachmentsHead;

  @NonNull
  public final EditText txtSummary;

  @NonNull
  public final BubbleTextView txtTags;

  @NonNull
  public final TextView txtTagsHead;

  @NonNull
  public final EditText txtTitle;

  @NonNull
  public final BubbleTextView txtUsers;

  @NonNull
  public final TextView txtUsersHead;

  /**
   * Arguments arrive in the order bind passes them. Swapping two views of the same type, such as
   * the three buttons, would still compile but would bind the wrong view.
   */
  private ActivityAddDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectAttachment, @NonNull Button btnSelectTags,
      @NonNull Button btnSelectUsers, @NonNull BubbleTextView txtAttachments,
      @NonNull TextView txtAttachmentsHead, @NonNull EditText txtSummary,
      @NonNull BubbleTextView txtTags, @NonNull TextView txtTagsHead, @NonNull EditText txtTitle,
      @NonNull BubbleTextView txtUsers, @NonNull TextView txtUsersHead) {
    this.rootView = rootView;
    this.btnSelectAttachment = btnSelectAttachment;
    this.btnSelectTags = btnSelectTags;
    this.btnSelectUsers = btnSelectUsers;
    this.txtAttachments = txtAttachments;
    this.txtAttachmentsHead = txtAttachmentsHead;
    this.txtSummary = txtSummary;
    this.txtTags = txtTags;
    this.txtTagsHead = txtTagsHead;
    this.txtTitle = txtTitle;
    this.txtUsers = txtUsers;
    this.txtUsersHead = txtUsersHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is done separately
    // below so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_document, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDocumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // naming that view.
    missingId: {
      id = R.id.btn_select_attachment;
      Button btnSelectAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAttachment == null) {
        break missingId;
      }

      id = R.id.btn_select_tags;
      Button btnSelectTags = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTags == null) {
        break missingId;
      }

      id = R.id.btn_select_users;
      Button btnSelectUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectUsers == null) {
        break missingId;
      }

      id = R.id.txt_attachments;
      // findChildViewById returns the view typed as declared here. If the view with this id has
      // another class, the assignment throws ClassCastException.
      BubbleTextView txtAttachments = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachments == null) {
        break missingId;
      }

      id = R.id.txt_attachments_head;
      TextView txtAttachmentsHead = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentsHead == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      EditText txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_tags;
      BubbleTextView txtTags = ViewBindings.findChildViewById(rootView, id);
      if (txtTags == null) {
        break missingId;
      }

      id = R.id.txt_tags_head;
      TextView txtTagsHead = ViewBindings.findChildViewById(rootView, id);
      if (txtTagsHead == null) {
        break missingId;
      }

      id = R.id.txt_title;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_users;
      BubbleTextView txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      id = R.id.txt_users_head;
      TextView txtUsersHead = ViewBindings.findChildViewById(rootView, id);
      if (txtUsersHead == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout.
      return new ActivityAddDocumentBinding((RelativeLayout) rootView, btnSelectAttachment,
          btnSelectTags, btnSelectUsers, txtAttachments, txtAttachmentsHead, txtSummary, txtTags,
          txtTagsHead, txtTitle, txtUsers, txtUsersHead);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // title field is reported with its txt_title entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
