package com.zalviria.zalviria_android.calendar;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.FragmentHostActivity;

/**
 * The calendar notes of one day (CURRENT_DATE, epoch milliseconds), from the CalendarManager cache.
 */
public class NotesListActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_notes_list;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment reads the day from this activity's intent.
        return new NotesListFragment();
    }
}
