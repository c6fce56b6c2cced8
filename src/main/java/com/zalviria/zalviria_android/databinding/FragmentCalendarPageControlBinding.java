/*
 * Wraps the fragment_calendar_page_control layout in typed references. These cover the four
 * calendar buttons, a toolbar, a current-date TextView, a ViewPager and a TabPageIndicator.
 * inflate builds the tree and passes its root to bind. bind resolves all eight children by id and
 * wraps them with the LinearLayout root. It only finds the pager and indicator, so the caller must
 * give the pager an adapter and link the indicator to it.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.zalviria.zalviria_android.R;

public final class FragmentCalendarPageControlBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final ImageButton btnLocalTrip;

  @NonNull
  public final ImageButton btnOutOfOffice;

  @NonNull
  public final ImageButton btnOverseasTrip;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtCurrentDate;

  private FragmentCalendarPageControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCalendar, @NonNull ImageButton btnLocalTrip,
      @NonNull ImageButton btnOutOfOffice, @NonNull ImageButton btnOverseasTrip,
      @NonNull TabPageIndicator indicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtCurrentDate) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnLocalTrip = btnLocalTrip;
    this.btnOutOfOffice = btnOutOfOffice;
    this.btnOverseasTrip = btnOverseasTrip;
    this.indicator = indicator;
    this.pager = pager;
    this.toolbar = toolbar;
    this.txtCurrentDate = txtCurrentDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarPageControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarPageControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always works on the inflated root. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar_page_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarPageControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // These four lookups use the same ids and widget types as FragmentCalendarBinding, so code
      // written against either binding sees the buttons the same way.
      id = R.id.btnCalendar;
      Button btnCalendar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnLocalTrip;
      ImageButton btnLocalTrip = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocalTrip == null) {
        break missingId;
      }

      id = R.id.btnOutOfOffice;
      ImageButton btnOutOfOffice = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfOffice == null) {
        break missingId;
      }

      id = R.id.btnOverseasTrip;
      ImageButton btnOverseasTrip = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOverseasTrip == null) {
        break missingId;
      }

      id = R.id.indicator;
      // TabPageIndicator comes from the ViewPagerIndicator library. A view with this id but a
      // different class throws ClassCastException here.
      TabPageIndicator indicator = (TabPageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // The pager is only looked up. Its adapter and its link to the indicator are set by whoever
      // uses this binding.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is bound as a RelativeLayout, so its declared class in the layout must be
      // RelativeLayout or a subclass.
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_current_date;
      TextView txtCurrentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDate == null) {
        break missingId;
      }

      // The constructor takes two widgets of the same type in several places, such as the three
      // ImageButtons. Swapping them would still compile but would bind the wrong buttons, so keep
      // this order in step with the constructor's parameters.
      return new FragmentCalendarPageControlBinding((LinearLayout) rootView, btnCalendar,
          btnLocalTrip, btnOutOfOffice, btnOverseasTrip, indicator, pager, toolbar, txtCurrentDate);
    }
    // Only the first failing id in lookup order is named. For example, with both indicator and
    // txt_current_date missing, the message names only the indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
