/*
 * Shows a swipeable calendar with one DayListFragment page per day, from 2 January 2011 to 31
 * December of the current year, with a TabPageIndicator of day tabs above it. The pager opens on
 * the date given through newInstance, and a header text shows the selected day's full date. Notes
 * clicks from day pages and clicks on the three toolbar buttons are forwarded to the hosting
 * activity through OnFragmentInteractionListener. Page index i always stands for startDateLocal
 * plus i + 1 days, in the adapter and in onPageSelected alike.
 */
package com.zalviria.zalviria_android.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.zalviria.zalviria_android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class CalendarPageControlFragment extends Fragment implements DayListFragment.OnFragmentInteractionListener,
    ViewPager.OnPageChangeListener, View.OnClickListener {

    LocalDate startDateLocal;
    LocalDate endDateLocal;

    Calendar startDate;
    Calendar endDate;
    private TabPageIndicator _pageIndicator;
    CalendarPageControlAdapter _pageControlAdapter;

    private ViewPager _viewPager;
    private TextView _txtCurrentDate;

    private OnFragmentInteractionListener mListener;

    private static final String ARG_SELECTED_DATE = "ARG_SELECTED_DATE";
    private Date mSelectedDate;
    private ImageButton _btnLocalTrip;
    private ImageButton _btnOutOfOffice;
    private ImageButton _btnOverseasTrip;

    public CalendarPageControlFragment() {
        // Required empty public constructor
    }

    /**
     * The date travels in the arguments bundle, so a fragment recreated by the system still gets
     * it in onCreate.
     */
    public static CalendarPageControlFragment newInstance(long selectedDate) {
        CalendarPageControlFragment fragment = new CalendarPageControlFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SELECTED_DATE, selectedDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixes the paging range. The start is 1 January 2011 and the end is 31 December of the
     * current year, because getMaximum of DAY_OF_MONTH is 31. The time of day from getInstance is
     * dropped when the dates are converted to LocalDate.
     */
    public void initialSetup() {
        startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 2011);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_MONTH, startDate.getMinimum(Calendar.DAY_OF_MONTH));

        endDate = Calendar.getInstance();
        endDate.set(Calendar.MONTH, Calendar.DECEMBER);
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getMaximum(Calendar.DAY_OF_MONTH));

        startDateLocal = LocalDate.fromCalendarFields(startDate);
        endDateLocal = LocalDate.fromCalendarFields(endDate);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host does not implement the callbacks, rather than on
            // the first click.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            long date = getArguments().getLong(ARG_SELECTED_DATE);
            mSelectedDate = new Date();
            mSelectedDate.setTime(date);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_calendar_page_control, container, false);

        _pageIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        _viewPager = (ViewPager) rootView.findViewById(R.id.pager);

        // Must run before the adapter is built, since the adapter takes startDateLocal and
        // endDateLocal.
        initialSetup();

        _pageControlAdapter = new CalendarPageControlAdapter(getChildFragmentManager(), startDateLocal, endDateLocal);
        _viewPager.setAdapter(_pageControlAdapter);
        _pageIndicator.setViewPager(_viewPager);
        // The listener goes on the indicator because the indicator takes over the pager's
        // page-change events and passes them on.
        _pageIndicator.setOnPageChangeListener(this);
        _txtCurrentDate = (TextView) rootView.findViewById(R.id.txt_current_date);

        // Example: a selected date of 3 January 2011 gives 2 days from the start and item 1, which
        // maps back to start + 2 = 3 January.
        LocalDate d = LocalDate.fromDateFields(mSelectedDate);

        Days days = Days.daysBetween(startDateLocal, d);

        // Page i shows the day startDateLocal + (i + 1).
        _viewPager.setCurrentItem(days.getDays() - 1);
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still kept.
        _viewPager.setOffscreenPageLimit(0);

        // The cast ties this fragment to CalendarPageControlActivity as host.
        mListener = (CalendarPageControlActivity) getActivity();

        RelativeLayout view = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        _btnOutOfOffice = (ImageButton) view.findViewById(R.id.btnOutOfOffice);
        _btnOverseasTrip = (ImageButton) view.findViewById(R.id.btnOverseasTrip);
        _btnLocalTrip = (ImageButton) view.findViewById(R.id.btnLocalTrip);

        _btnOutOfOffice.setOnClickListener(this);
        _btnOverseasTrip.setOnClickListener(this);
        _btnLocalTrip.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the click and notes callbacks, which check for null, do nothing after
        // detach.
        mListener = null;
    }

    @Override
    public void onNotesClick(Date date) {
        if (mListener != null) {
            mListener.onNotesClick(date);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        // Example: i = 1 gives 3 January 2011, which an English default locale formats as "Monday
        // 3 January, 2011".
        LocalDate d = startDateLocal.plusDays(i + 1);
        Date date = d.toDate();

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE d MMMM, yyyy", Locale.getDefault());
        String monthName = sdf.format(date);

        _txtCurrentDate.setText(monthName);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onClick(View view) {
        // Routes each toolbar button to its matching host callback; other views are ignored.
        switch (view.getId()) {
            case R.id.btnOutOfOffice:
                if (mListener != null) {
                    mListener.outOfOfficeClicked();
                }
                break;
            case R.id.btnOverseasTrip:
                if (mListener != null) {
                    mListener.overseasTripClicked();
                }
                break;
            case R.id.btnLocalTrip:
                if (mListener != null) {
                    mListener.localTripClicked();
                }
                break;
        }
    }

    /**
     * Implemented by the hosting activity; onAttach refuses hosts that do not implement it.
     */
    public interface OnFragmentInteractionListener {

        public void localTripClicked();

        public void outOfOfficeClicked();

        public void overseasTripClicked();

        public void onFragmentInteraction(Uri uri);

        public void onNotesClick(Date date);
    }

    /**
     * Class to contain paging view.
     */
    public class CalendarPageControlAdapter extends FragmentPagerAdapter {

        /**
         * Computed once in the constructor. Its day count is the page count, so the last page,
         * count - 1, maps to start + count, which is endDateLocal.
         */
        Days daysInBetween;
        LocalDate _startDateLocal;
        LocalDate _endDateLocal;

        public CalendarPageControlAdapter(FragmentManager fm, LocalDate startDateLocal,
                                          LocalDate endDateLocal) {
            super(fm);
            _startDateLocal = startDateLocal;
            _endDateLocal = endDateLocal;

            daysInBetween = Days.daysBetween(startDateLocal, endDateLocal);
        }

        @Override
        public int getCount() {
            return daysInBetween.getDays();
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets a fresh DayListFragment for its day, passed as epoch milliseconds.
            LocalDate d = _startDateLocal.plusDays(i + 1);

            DayListFragment frag =
                DayListFragment.newInstance(d.toDate().getTime());
            // Routes the page's notes clicks back through the outer fragment's onNotesClick.
            frag.setFragmentInteractionListener(CalendarPageControlFragment.this);
            return frag;
        }

        /**
         * Builds a two-line tab label: the day number in black at 1.5 times size, then the short
         * weekday padded with three spaces each side in light_blue2. Example: 3 January 2011 gives
         * "3" over "   Mon   " in an English locale.
         */
        public CharSequence getPageTitle(int i) {
            LocalDate d = _startDateLocal.plusDays(i + 1);

            String day = "   " + d.dayOfWeek().getAsShortText() + "   ";
            String daynumber = d.dayOfMonth().getAsString();

            SpannableStringBuilder ssb = new SpannableStringBuilder();

            SpannableString dayNumber = new SpannableString(daynumber);
            dayNumber.setSpan(new ForegroundColorSpan(Color.BLACK), 0, dayNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dayNumber.setSpan(new RelativeSizeSpan(1.5f), 0, dayNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(dayNumber);

            SpannableString dayName = new SpannableString("\n" + day);
            dayName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue2)), 0, dayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(dayName);

            return ssb;
        }
    }
}
