/*
 * Binds the fragment_firerange layout, whose root must be a ScrollView, to typed references for
 * its seven child views: a start button, three EditTexts for location, plan and range names, a
 * ProgressBar and two TextViews. The inflate overloads build the layout and pass its root to bind.
 * bind looks the views up in field order and returns a binding only when all seven are found;
 * otherwise it throws NullPointerException carrying the resource name of the first missing id.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class FragmentFirerangeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checklistButtonStart;

  @NonNull
  public final EditText checklistLocationName;

  @NonNull
  public final EditText checklistPlanName;

  @NonNull
  public final ProgressBar checklistProgressBar;

  @NonNull
  public final EditText checklistRangeName;

  @NonNull
  public final TextView checklistTextViewNoRange;

  /**
   * checklistUserName is a TextView, while the location, plan and range names are EditTexts;
   * bind's casts follow these field types, so changing a view's class in the layout means changing
   * the matching field and cast too.
   */
  @NonNull
  public final TextView checklistUserName;

  private FragmentFirerangeBinding(@NonNull ScrollView rootView,
      @NonNull Button checklistButtonStart, @NonNull EditText checklistLocationName,
      @NonNull EditText checklistPlanName, @NonNull ProgressBar checklistProgressBar,
      @NonNull EditText checklistRangeName, @NonNull TextView checklistTextViewNoRange,
      @NonNull TextView checklistUserName) {
    this.rootView = rootView;
    this.checklistButtonStart = checklistButtonStart;
    this.checklistLocationName = checklistLocationName;
    this.checklistPlanName = checklistPlanName;
    this.checklistProgressBar = checklistProgressBar;
    this.checklistRangeName = checklistRangeName;
    this.checklistTextViewNoRange = checklistTextViewNoRange;
    this.checklistUserName = checklistUserName;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirerangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirerangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done with addView below so
    // that bind gets the layout root, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_firerange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirerangeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and the first null ends the block. For example, if only
    // checklist_progressBar is missing, the first three lookups succeed, the fourth breaks out,
    // and the message names checklist_progressBar, with the last three lookups never tried.
    missingId: {
      id = R.id.checklist_button_start;
      Button checklistButtonStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checklistButtonStart == null) {
        break missingId;
      }

      id = R.id.checklist_location_name;
      EditText checklistLocationName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistLocationName == null) {
        break missingId;
      }

      id = R.id.checklist_plan_name;
      EditText checklistPlanName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistPlanName == null) {
        break missingId;
      }

      id = R.id.checklist_progressBar;
      // The view under this id must be a ProgressBar or a subclass, or the cast throws
      // ClassCastException.
      ProgressBar checklistProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (checklistProgressBar == null) {
        break missingId;
      }

      id = R.id.checklist_range_name;
      EditText checklistRangeName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistRangeName == null) {
        break missingId;
      }

      id = R.id.checklist_textView_noRange;
      TextView checklistTextViewNoRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checklistTextViewNoRange == null) {
        break missingId;
      }

      id = R.id.checklist_user_name;
      TextView checklistUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checklistUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a ScrollView for this cast
      // to pass.
      return new FragmentFirerangeBinding((ScrollView) rootView, checklistButtonStart,
          checklistLocationName, checklistPlanName, checklistProgressBar, checklistRangeName,
          checklistTextViewNoRange, checklistUserName);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
