/*
 * Gives typed, non-null references to the eleven child views of a checklist form whose root is a
 * ScrollView, so callers need not look each one up by ID. Both inflate methods build
 * R.layout.fragment_checklist and hand the tree to bind, which can also wrap a tree inflated
 * elsewhere. bind resolves every view by ID and either returns a binding with all fields set or
 * throws, so no partly filled binding escapes.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

public final class FragmentChecklistBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the tree to ScrollView before storing
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checklistButtonStart;

  @NonNull
  public final TextInputEditText checklistLocationName;

  @NonNull
  public final TextInputEditText checklistPlanName;

  @NonNull
  public final ProgressBar checklistProgressBar;

  @NonNull
  public final TextInputEditText checklistRangeName;

  @NonNull
  public final TextView checklistTextViewNoRange;

  @NonNull
  public final TextInputEditText checklistUserName;

  /**
   * The ti* fields hold TextInputLayout wrappers and the matching checklist*Name fields hold the
   * TextInputEditText inputs; each has its own ID, so both must be present in the layout.
   */
  @NonNull
  public final TextInputLayout tiChecklistLocationName;

  @NonNull
  public final TextInputLayout tiChecklistPlanName;

  @NonNull
  public final TextInputLayout tiChecklistRangeName;

  @NonNull
  public final TextInputLayout tiChecklistUserName;

  /**
   * Parameter order must match the call at the end of bind; several parameters share a type, so a
   * swap would still compile and mix up fields.
   */
  private FragmentChecklistBinding(@NonNull ScrollView rootView,
      @NonNull Button checklistButtonStart, @NonNull TextInputEditText checklistLocationName,
      @NonNull TextInputEditText checklistPlanName, @NonNull ProgressBar checklistProgressBar,
      @NonNull TextInputEditText checklistRangeName, @NonNull TextView checklistTextViewNoRange,
      @NonNull TextInputEditText checklistUserName,
      @NonNull TextInputLayout tiChecklistLocationName,
      @NonNull TextInputLayout tiChecklistPlanName, @NonNull TextInputLayout tiChecklistRangeName,
      @NonNull TextInputLayout tiChecklistUserName) {
    this.rootView = rootView;
    this.checklistButtonStart = checklistButtonStart;
    this.checklistLocationName = checklistLocationName;
    this.checklistPlanName = checklistPlanName;
    this.checklistProgressBar = checklistProgressBar;
    this.checklistRangeName = checklistRangeName;
    this.checklistTextViewNoRange = checklistTextViewNoRange;
    this.checklistUserName = checklistUserName;
    this.tiChecklistLocationName = tiChecklistLocationName;
    this.tiChecklistPlanName = tiChecklistPlanName;
    this.tiChecklistRangeName = tiChecklistRangeName;
    this.tiChecklistUserName = tiChecklistUserName;
  }

  /**
   * Returns the same View object that was passed to bind, typed as ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the inflater is told not to attach,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_checklist, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView or the final cast throws ClassCastException; a found view of the
   * wrong class fails the same way at its own cast.
   */
  @NonNull
  public static FragmentChecklistBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.checklist_button_start;
      Button checklistButtonStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checklistButtonStart == null) {
        break missingId;
      }

      id = R.id.checklist_location_name;
      TextInputEditText checklistLocationName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistLocationName == null) {
        break missingId;
      }

      id = R.id.checklist_plan_name;
      TextInputEditText checklistPlanName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistPlanName == null) {
        break missingId;
      }

      id = R.id.checklist_progressBar;
      ProgressBar checklistProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (checklistProgressBar == null) {
        break missingId;
      }

      id = R.id.checklist_range_name;
      TextInputEditText checklistRangeName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistRangeName == null) {
        break missingId;
      }

      id = R.id.checklist_textView_noRange;
      TextView checklistTextViewNoRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checklistTextViewNoRange == null) {
        break missingId;
      }

      id = R.id.checklist_user_name;
      TextInputEditText checklistUserName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (checklistUserName == null) {
        break missingId;
      }

      id = R.id.ti_checklist_location_name;
      TextInputLayout tiChecklistLocationName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiChecklistLocationName == null) {
        break missingId;
      }

      id = R.id.ti_checklist_plan_name;
      TextInputLayout tiChecklistPlanName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiChecklistPlanName == null) {
        break missingId;
      }

      id = R.id.ti_checklist_range_name;
      TextInputLayout tiChecklistRangeName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiChecklistRangeName == null) {
        break missingId;
      }

      id = R.id.ti_checklist_user_name;
      TextInputLayout tiChecklistUserName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiChecklistUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field is non-null.
      return new FragmentChecklistBinding((ScrollView) rootView, checklistButtonStart,
          checklistLocationName, checklistPlanName, checklistProgressBar, checklistRangeName,
          checklistTextViewNoRange, checklistUserName, tiChecklistLocationName,
          tiChecklistPlanName, tiChecklistRangeName, tiChecklistUserName);
    }
    // getResourceName gives a package:type/entry string; for example, a layout lacking only the
    // location field yields a message ending in
    // com.zalviria.zalviria_android:id/checklist_location_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
