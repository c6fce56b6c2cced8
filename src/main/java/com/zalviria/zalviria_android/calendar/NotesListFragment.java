/*
 * Reads the day from the host activity's CURRENT_DATE extra and looks up that day in
 * CalendarManager's cache for the current calendar type, then lists the day's notes. Nothing is
 * fetched here, so a day that is not cached shows no notes.
 */
package com.zalviria.zalviria_android.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.zalviria_android.R;

import java.util.Date;

/**
 * Lists the notes of the host's CURRENT_DATE in the current calendar type.
 */
public class NotesListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes_list, container, false);
        // A missing extra falls back to -1, which is one millisecond before the epoch.
        Date date = new Date(getActivity().getIntent().getLongExtra("CURRENT_DATE", -1));
        CalendarManager manager = CalendarManager.sharedInstance();
        WWWCalendarDayInfo dayInfo = manager.getDayInfo(date, manager.getCurrentCalendar(getActivity()));
        ListView listView = view.findViewById(R.id.notes_list_view);
        // NotesListAdapter receives null when the day has no cached info.
        listView.setAdapter(new NotesListAdapter(getActivity(), dayInfo == null ? null : dayInfo.notes));
        return view;
    }
}
