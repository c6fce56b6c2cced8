/*
 * Binds the fragment_day_list layout, whose root must be a LinearLayout, to typed references for
 * its ListView and its TextView. The inflate overloads build the layout and pass its root to bind.
 * bind looks up day_info_list and then txt_no_record, and throws NullPointerException naming the
 * first id it cannot find; otherwise it returns a binding with both fields set.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

public final class FragmentDayListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dayInfoList;

  @NonNull
  public final TextView txtNoRecord;

  private FragmentDayListBinding(@NonNull LinearLayout rootView, @NonNull ListView dayInfoList,
      @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.dayInfoList = dayInfoList;
    this.txtNoRecord = txtNoRecord;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while bind still
    // gets the layout's own root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order decides the message: with both ids absent, day_info_list is the one reported,
    // because the block breaks on the first null.
    missingId: {
      id = R.id.day_info_list;
      ListView dayInfoList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (dayInfoList == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecord == null) {
        break missingId;
      }

      return new FragmentDayListBinding((LinearLayout) rootView, dayInfoList, txtNoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
