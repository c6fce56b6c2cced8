package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.TimeTrackFragment;

/**
 * The time-track form: new hours on a project (the main menus), or the task given by the to-do
 * and my-request lists (TASK_ID_KEY, ...).
 */
public class TimeTrackActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_timetrack;
    }

    @Override
    protected Fragment createFragment() {
        // A fresh form built with no arguments.
        return new TimeTrackFragment();
    }
}
