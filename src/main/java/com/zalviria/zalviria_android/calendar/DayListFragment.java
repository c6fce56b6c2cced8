/*
 * Shows the out-of-office entries and notes recorded for one calendar day, looked up through
 * CalendarManager's shared instance for the date given at creation. newInstance stores the day as
 * epoch milliseconds in the arguments, and onCreate turns that back into a Date. onCreateView then
 * either fills the list through a DayInfoListAdapter or shows the no-record text. Tapping the
 * first row reports the date to the listener set with setFragmentInteractionListener, but only
 * when the day has notes.
 */
package com.zalviria.zalviria_android.calendar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.zalviria_android.R;

import java.util.Date;

public class DayListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String ARG_CURRENT_DATE = "ARG_CURRENT_DATE";

    private OnFragmentInteractionListener mListener;

    ListView dayInfListView;
    DayInfoListAdapter dayInfoListAdapter;
    TextView txtNoRecord;
    private Date currentDate;

    public DayListFragment() {
        // Required empty public constructor
    }

    /**
     * The date travels as a long in the argument bundle so it is restored when the system
     * re-creates the fragment; callers pass a value such as Date.getTime().
     */
    public static DayListFragment newInstance( long _currentDateTime) {
        DayListFragment fragment = new DayListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CURRENT_DATE, _currentDateTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments currentDate stays null, and that null is what reaches getDayInfo in
        // onCreateView and onItemClick.
        if (getArguments() != null) {
             long currentDateTime = getArguments().getLong(ARG_CURRENT_DATE);

            currentDate = new Date();
            currentDate.setTime(currentDateTime);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_day_list, container, false);
        dayInfListView = (ListView) rootView.findViewById(R.id.day_info_list);
        txtNoRecord = (TextView) rootView.findViewById(R.id.txt_no_record);
        // The no-record text starts hidden and is shown only when there is no day info, or the day
        // has neither out-of-office entries nor notes.
        txtNoRecord.setVisibility(View.GONE);

        WWWCalendarDayInfo dayInfo = CalendarManager.sharedInstance().getDayInfo(currentDate, CalendarManager.sharedInstance().getCurrentCalendar(getActivity()));
        if (dayInfo != null) {
            // A day with zero out-of-office entries and one note still gets the list.
            if ((dayInfo.outOfOfficeInfos != null && dayInfo.outOfOfficeInfos.size() > 0) || (dayInfo.notes != null && dayInfo.notes.size() > 0)) {
                dayInfoListAdapter = new DayInfoListAdapter(dayInfo, getActivity());
                dayInfListView.setAdapter(dayInfoListAdapter);
                // The click listener is attached only together with the adapter, so onItemClick
                // never runs for an empty day.
                dayInfListView.setOnItemClickListener(this);
            } else {
                txtNoRecord.setVisibility(View.VISIBLE);
            }
        } else {
            txtNoRecord.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach, so it must be set again with
        // setFragmentInteractionListener after re-attaching.
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Position 0 is treated as the notes row, and day info is fetched from the manager again
        // at click time.
        if (i == 0 && mListener != null) {// notes list
            WWWCalendarDayInfo dayInfo = CalendarManager.sharedInstance().getDayInfo(currentDate, CalendarManager.sharedInstance().getCurrentCalendar(getActivity()));
            if (dayInfo != null) {
                // The callback fires only when the day has at least one note.
                if (dayInfo.notes != null && dayInfo.notes.size() > 0) {
                    mListener.onNotesClick(currentDate);
                }
            }
        }
    }

    public void setFragmentInteractionListener(OnFragmentInteractionListener _listener) {
        this.mListener = _listener;
    }

    /**
     * Implemented by the host to open the notes for the date passed to onNotesClick.
     */
    public interface OnFragmentInteractionListener {
        void onNotesClick(Date _noteDate);
        void onFragmentInteraction(Uri uri);
    }
}
