/*
 * Binds the activity_userprofile_changepassword layout, giving typed access to old, new and
 * confirm password EditTexts, a password-policy label, an image and a submit button. inflate turns
 * the layout into a view tree and passes it to bind. bind looks up the six views in declared order
 * and throws on the first missing ID. Once it returns, every field refers to a view in that tree.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class ActivityUserprofileChangepasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first, so bind checks confirmpassword before newpassword and oldpassword. If several
   * of these are missing, confirmpassword is the one reported.
   */
  @NonNull
  public final EditText confirmpassword;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lblPasswordPolicy;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final EditText oldpassword;

  @NonNull
  public final Button submit;

  /**
   * Only stores the references. Instances come solely from bind, after each view has been found.
   */
  private ActivityUserprofileChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmpassword, @NonNull ImageView imageView1,
      @NonNull TextView lblPasswordPolicy, @NonNull EditText newpassword,
      @NonNull EditText oldpassword, @NonNull Button submit) {
    this.rootView = rootView;
    this.confirmpassword = confirmpassword;
    this.imageView1 = imageView1;
    this.lblPasswordPolicy = lblPasswordPolicy;
    this.newpassword = newpassword;
    this.oldpassword = oldpassword;
    this.submit = submit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout still gets params from parent. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userprofile_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserprofileChangepasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when the block is left early it names the view that
    // was not found.
    missingId: {
      id = R.id.confirmpassword;
      EditText confirmpassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmpassword == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lblPasswordPolicy;
      TextView lblPasswordPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPasswordPolicy == null) {
        break missingId;
      }

      id = R.id.newpassword;
      EditText newpassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newpassword == null) {
        break missingId;
      }

      id = R.id.oldpassword;
      EditText oldpassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (oldpassword == null) {
        break missingId;
      }

      id = R.id.submit;
      // The cast to Button also accepts subclasses such as AppCompatButton declared in the layout.
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all six lookups have succeeded.
      return new ActivityUserprofileChangepasswordBinding((LinearLayout) rootView, confirmpassword,
          imageView1, lblPasswordPolicy, newpassword, oldpassword, submit);
    }
    // Example: with oldpassword absent but the four views before it present, id is
    // R.id.oldpassword and the message ends in "id/oldpassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
