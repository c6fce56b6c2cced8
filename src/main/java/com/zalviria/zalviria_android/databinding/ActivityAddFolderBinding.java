/*
 * Gives typed access to the folder-adding layout's root, its button and its title and summary text
 * fields. Inflating always ends in bind, which needs all three children present and otherwise
 * throws with the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalviria.zalviria_android.R;

public final class ActivityAddFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddFolder;

  @NonNull
  public final EditText txtSummary;

  @NonNull
  public final EditText txtTitle;

  /**
   * Only bind calls this, after confirming each child exists, which is what backs the NonNull
   * markings.
   */
  private ActivityAddFolderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddFolder,
      @NonNull EditText txtSummary, @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnAddFolder = btnAddFolder;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent contributes just layout params and bind gets the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_add_folder, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookup order is button, summary, title. If both text fields are missing, the error names
    // txt_summary because it is checked first.
    missingId: {
      id = R.id.btn_add_folder;
      Button btnAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      EditText txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_title;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddFolderBinding((RelativeLayout) rootView, btnAddFolder, txtSummary,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
