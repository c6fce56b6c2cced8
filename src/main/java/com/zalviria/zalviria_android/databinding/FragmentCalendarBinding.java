/*
 * Wraps the fragment_calendar layout in typed references. These are a calendar picker, a text
 * Button and three ImageButtons. inflate builds the tree and passes its root to bind. bind
 * resolves all five children by id and wraps them with the FrameLayout root. The fragment then
 * configures the picker and the button handlers through these fields and returns getRoot() as its
 * view.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.timessquare.CalendarPickerView;
import com.zalviria.zalviria_android.R;

public final class FragmentCalendarBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final ImageButton btnLocalTrip;

  @NonNull
  public final ImageButton btnOutOfOffice;

  @NonNull
  public final ImageButton btnOverseasTrip;

  @NonNull
  public final CalendarPickerView calendarView;

  private FragmentCalendarBinding(@NonNull FrameLayout rootView, @NonNull Button btnCalendar,
      @NonNull ImageButton btnLocalTrip, @NonNull ImageButton btnOutOfOffice,
      @NonNull ImageButton btnOverseasTrip, @NonNull CalendarPickerView calendarView) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnLocalTrip = btnLocalTrip;
    this.btnOutOfOffice = btnOutOfOffice;
    this.btnOverseasTrip = btnOverseasTrip;
    this.calendarView = calendarView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that bind receives this layout's FrameLayout root. The
    // optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // The ids btnCalendar, btnLocalTrip, btnOutOfOffice and btnOverseasTrip are the same R.id
      // constants that FragmentCalendarPageControlBinding looks up. Renaming one in a layout
      // affects both bindings.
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

      id = R.id.calendar_view;
      // CalendarPickerView comes from the times-square library. The cast fails with
      // ClassCastException if the layout declares calendar_view as a different class.
      CalendarPickerView calendarView = (CalendarPickerView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root here must be a FrameLayout.
      return new FragmentCalendarBinding((FrameLayout) rootView, btnCalendar, btnLocalTrip,
          btnOutOfOffice, btnOverseasTrip, calendarView);
    }
    // Example: if only calendar_view is missing, the four button lookups succeed. The break leaves
    // id at R.id.calendar_view, and that is the one name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
