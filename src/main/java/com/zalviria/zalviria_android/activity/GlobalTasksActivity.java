/*
 * Hosts the checked care tasks of one location. The location string from the starting intent goes
 * straight into GlobalTasksFragment.newInstance, over the same activity_tasklist layout that the
 * plan task list uses.
 */
package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.GlobalTasksFragment;

/**
 * The checked care tasks of one location (global_task_location), morning or afternoon.
 */
public class GlobalTasksActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_tasklist;
    }

    @Override
    protected Fragment createFragment() {
        // getStringExtra returns null when the intent has no location, and that null is passed on
        // to the fragment.
        return GlobalTasksFragment.newInstance(getIntent().getStringExtra(GlobalTasksFragment.GLOBAL_TASK_LOCATION));
    }
}
