/*
 * Shows a calendar picker running from 2011 to the end of next year and marks rest days and busy
 * days for the calendar type saved in CalendarManager. onCreateView builds the picker and buttons,
 * then calls updateCalendar to fetch the current year. A successful fetch calls loadMarkersData,
 * whose background task hands two date lists to loadMarkersTaskListener: rest days are
 * highlighted, and days with notes or out-of-office entries are shown in bold. Scrolling to a
 * month or tapping a date whose info is not cached fetches that year first. One loadingDialog is
 * shown before each fetch, and the host activity receives date taps and button presses through
 * OnFragmentInteractionListener.
 */
package com.zalviria.zalviria_android.calendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.squareup.timessquare.CalendarPickerView;
import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.global.LoginManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class CalendarFragment extends Fragment implements View.OnClickListener,
        CalendarPickerView.OnDateSelectedListener
{
    private CalendarPickerView _calendarPickerView;

    private OnFragmentInteractionListener mListener;
    private Button _btnCalendar;
    private ImageButton _btnOutOfOffice;
    private ImageButton _btnOverseas;
    private ImageButton _btnLocal;

    private ProgressDialog loadingDialog;

    /**
     * Holds the calendar types offered in the chooser; itemStrings keeps their labels at the same
     * indices, so a chosen list position maps straight back into this array.
     */
    private CalendarManager.CalendarType[] items;
    private String[] itemStrings;

    /**
     * Returns the position of type in items, or 0 (PERSONAL) when it is not offered. For example,
     * COMPANY gives 0 when calendar access is not granted, because the array then has only three
     * entries.
     */
    private int getIndex(CalendarManager.CalendarType type)
    {
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].equals(type))
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * Runs the marker calculation off the main thread; its result arrives on the main thread in
     * loadMarkersTaskListener.
     */
    private void loadMarkersData()
    {
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }

        CalendarManager.GetMarkerDatesTask task = new CalendarManager.GetMarkerDatesTask(loadMarkersTaskListener);
        task.execute();
    }

    /**
     * markers[0] holds rest days to highlight and markers[1] holds days with notes or
     * out-of-office entries; the dialog closes only after both are applied.
     */
    private CalendarManager.GetMarkerDatesTaskListener loadMarkersTaskListener = new CalendarManager.GetMarkerDatesTaskListener()
    {
        @Override
        public void markersCalculated(final ArrayList<Date>[] markers)
        {
            _calendarPickerView.highlightDates(markers[0]);
            // times-square 1.6.5 has no dataAvailableDates: a decorator shows those days in bold
            _calendarPickerView.setDecorators(Collections.singletonList((cell, date) -> cell.getDayOfMonthTextView().setTypeface(null, markers[1].contains(date) ? Typeface.BOLD : Typeface.NORMAL)));

            if (loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Fetches the year of today's date for the current type. If CalendarManager already has that
     * type and year in flight, it returns without calling either callback for this request.
     */
    private void updateCalendar()
    {
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }

        CalendarManager calendarManager = CalendarManager.sharedInstance();
        calendarManager.fetchCalendarInfo(getActivity(), calendarManager.getCurrentCalendar(getActivity()),
                Calendar.getInstance().getTime(), new CalendarManagerListener()
                {
                    @Override
                    public void onSuccess()
                    {
                        loadMarkersData();
                    }

                    @Override
                    public void onFailure()
                    {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Takes a date inside the month that scrolled into view. A fetch runs only when no entry is
     * cached for that exact day, which also covers a cached year that lacks that month or day.
     */
    public void currentlyShowingMonth(final Date currentlyShowingDate)
    {
        WWWCalendarDayInfo dayInfo = CalendarManager.sharedInstance().getDayInfo(currentlyShowingDate,
                CalendarManager.sharedInstance().getCurrentCalendar(getActivity()));

        if (dayInfo == null)
        {
            if (!loadingDialog.isShowing())
            {
                loadingDialog.show();
            }
            CalendarManager calendarManager = CalendarManager.sharedInstance();
            calendarManager.fetchCalendarInfo(getActivity(), calendarManager.getCurrentCalendar(getActivity()),
                    currentlyShowingDate, new CalendarManagerListener()
                    {
                        @Override
                        public void onSuccess()
                        {
                            loadMarkersData();
                        }

                        @Override
                        public void onFailure()
                        {
                            loadingDialog.dismiss();
                        }
                    });
        }

        Log.d("DATE CURRENTLY SHOWING", currentlyShowingDate.toString());
    }

    /**
     * Supplies empty creation extras in place of the fragment's defaults, so view models built
     * through the default factory get none of them.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);

        void dateSelected(WWWCalendarDayInfo dayInfo, Date selectedDate);

        void outOfOfficeClicked();

        void overseasTripClicked();

        void localTripClicked();
    }

    /**
     * Does nothing once the fragment is detached, because mListener is null then.
     */
    public void moveToDayView(WWWCalendarDayInfo dayInfo, Date selectedDate)
    {
        if (mListener != null)
        {
            mListener.dateSelected(dayInfo, selectedDate);
        }
    }

    /**
     * The dialog is shown before the lookup in both paths. A cached day is forwarded at once.
     * Otherwise the year is fetched and the day is read again, and it is passed on even if the
     * fetched data still has no entry for it, in which case it is null.
     */
    @Override
    public void onDateSelected(final Date date)
    {
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
        WWWCalendarDayInfo dayInfo = CalendarManager.sharedInstance().getDayInfo(date,
                CalendarManager.sharedInstance().getCurrentCalendar(getActivity()));

        if (dayInfo == null)
        {
            CalendarManager.sharedInstance().fetchCalendarInfo(getActivity(),
                    CalendarManager.sharedInstance().getCurrentCalendar(getActivity()),
                    date,
                    new CalendarManagerListener()
                    {
                        @Override
                        public void onSuccess()
                        {
                            WWWCalendarDayInfo dayInfo = CalendarManager.sharedInstance().getDayInfo(date,
                                    CalendarManager.sharedInstance().getCurrentCalendar(getActivity()));

                            moveToDayView(dayInfo, date);
                        }

                        @Override
                        public void onFailure()
                        {
                            loadingDialog.dismiss();
                        }
                    });
        }
        else
        {
            moveToDayView(dayInfo, date);
        }
    }

    @Override
    public void onDateUnselected(final Date date)
    {

    }

    /**
     * Rethrows a failed cast with a message naming the activity, so a host that does not implement
     * the listener fails at attach time.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mListener = (OnFragmentInteractionListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // By default all four types are offered.
        items = new CalendarManager.CalendarType[]{
                CalendarManager.CalendarType.PERSONAL,
                CalendarManager.CalendarType.SUBORDINATE,
                CalendarManager.CalendarType.DEPARTMENT,
                CalendarManager.CalendarType.COMPANY
        };

        itemStrings = new String[]{
                CalendarManager.CalendarType.PERSONAL.getLabel(getActivity()),
                CalendarManager.CalendarType.SUBORDINATE.getLabel(getActivity()),
                CalendarManager.CalendarType.DEPARTMENT.getLabel(getActivity()),
                CalendarManager.CalendarType.COMPANY.getLabel(getActivity())
        };

        // Without calendar access, COMPANY is dropped from both arrays together, which keeps
        // labels and types at matching indices.
        if (!LoginManager.sharedInstance().isCalendarAccessGranted()) {
            items = new CalendarManager.CalendarType[]{
                    CalendarManager.CalendarType.PERSONAL,
                    CalendarManager.CalendarType.SUBORDINATE,
                    CalendarManager.CalendarType.DEPARTMENT
            };

            itemStrings = new String[]{
                    CalendarManager.CalendarType.PERSONAL.getLabel(getActivity()),
                    CalendarManager.CalendarType.SUBORDINATE.getLabel(getActivity()),
                    CalendarManager.CalendarType.DEPARTMENT.getLabel(getActivity())
            };
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // Builds 31 December of next year with hour 24, which a lenient Calendar rolls into the
        // next day. For example, in 2025 this gives 1 January 2027, so 31 December 2026 stays
        // inside the range.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        nextYear.set(Calendar.MONTH, 11);
        nextYear.set(Calendar.DAY_OF_MONTH, 31);
        nextYear.set(Calendar.HOUR_OF_DAY, 24);

        // Builds 1 January 2011 at the current time of day. It is the picker's minimum and also
        // the origin for mapping list rows to months in the scroll listener.
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(Calendar.YEAR, 2011);
        lastYear.set(Calendar.MONTH, Calendar.JANUARY);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);

        _calendarPickerView = view.findViewById(R.id.calendar_view);

        // Single selection, with today preselected.
        _calendarPickerView.init(lastYear.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());
        _calendarPickerView.setOnDateSelectedListener(this);
        // times-square 1.6.5 has no month-scroll listener: the list has one row per month from lastYear
        _calendarPickerView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            // Month equals lastYear plus the first visible row index; for example, first visible
            // position 3 maps to April 2011. It is computed on every state change but used only
            // when scrolling settles.
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState)
            {
                Calendar month = (Calendar) lastYear.clone();
                month.add(Calendar.MONTH, view.getFirstVisiblePosition());
                if (scrollState == SCROLL_STATE_IDLE) currentlyShowingMonth(month.getTime());
            }

            @Override
            public void onScroll(final AbsListView view, final int first, final int visible, final int total)
            {
            }
        });

        _btnCalendar = view.findViewById(R.id.btnCalendar);
        _btnCalendar.setOnClickListener(this);

        _btnOutOfOffice = view.findViewById(R.id.btnOutOfOffice);
        _btnOutOfOffice.setOnClickListener(this);

        _btnOverseas = view.findViewById(R.id.btnOverseasTrip);
        _btnOverseas.setOnClickListener(this);

        _btnLocal = view.findViewById(R.id.btnLocalTrip);
        _btnLocal.setOnClickListener(this);

        // The activity title shows the label of the saved calendar type.
        CalendarManager calendarManager = CalendarManager.sharedInstance();
        CalendarManager.CalendarType currentCalendar = calendarManager.getCurrentCalendar(getActivity());
        getActivity().setTitle(currentCalendar.getLabel(getActivity()));

        // The dialog must exist before updateCalendar runs below, because every fetch path shows
        // or dismisses it.
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle("");
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));

        // This cast also requires the host to be a CalendarActivity specifically, or it throws a
        // ClassCastException.
        mListener = (CalendarActivity) getActivity();

        updateCalendar();

        return view;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clearing the listener makes late callbacks such as moveToDayView and the button handlers
        // do nothing after detach.
        mListener = null;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The dialog is closed whenever the fragment stops, including after a date tap has
        // launched the next screen.
        if (loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.btnOutOfOffice:
                if (mListener != null)
                {
                    mListener.outOfOfficeClicked();
                }
                break;

            case R.id.btnOverseasTrip:
                if (mListener != null)
                {
                    mListener.overseasTripClicked();
                }
                break;

            case R.id.btnLocalTrip:
                if (mListener != null)
                {
                    mListener.localTripClicked();
                }
                break;

            case R.id.btnCalendar:
                CalendarManager calendarManager = CalendarManager.sharedInstance();
                CalendarManager.CalendarType currentCalendar = calendarManager.getCurrentCalendar(getActivity());
                // The chooser opens with the saved type already checked.
                int currentIndex = getIndex(currentCalendar);

                new android.app.AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(itemStrings, currentIndex, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int item)
                            {
                                dialog.dismiss();
                                // The chosen index is read from the dialog list's checked position
                                // and used as an index into items.
                                item = ((android.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                                CalendarManager.CalendarType selectedCalendar = items[item];
                                CalendarManager.sharedInstance().setCurrentCalendar(getActivity(), selectedCalendar);
                                getActivity().setTitle(selectedCalendar.getLabel(getActivity()));
                                // Old highlights are cleared and bold text is reset to normal, so
                                // the previous type's marks do not linger while the new type
                                // loads.
                                _calendarPickerView.clearHighlightedDates();
                                _calendarPickerView.setDecorators(Collections.singletonList((cell, date) -> cell.getDayOfMonthTextView().setTypeface(null, Typeface.NORMAL)));
                                updateCalendar();
                            }
                        }).setTitle(getResources().getString(R.string.calendar_header)).show();

                break;

            default:
                break;
        }
    }
}
