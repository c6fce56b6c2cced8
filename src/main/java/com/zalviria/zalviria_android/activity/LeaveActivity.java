package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.LeaveFragment;

/**
 * The leave form: a new application, or the task given by the to-do and my-request lists
 * (TASK_ID_KEY, INTERFACE_MODE_KEY, ...).
 */
public class LeaveActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_leave;
    }

    @Override
    protected Fragment createFragment() {
        return new LeaveFragment();
    }
}
