package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.MedicalFragment;

/**
 * A medical claim; also the read-only and approval viewer of every expense task (TASK_ID_KEY,
 * INTERFACE_MODE_KEY, ... from the to-do and my-request lists).
 */
public class MedicalActivity extends FragmentHostActivity {

    /** Set by MedicalFragment once a task is shown. */
    public boolean isListMenuItemHidden;

    @Override
    protected int layout() {
        return R.layout.activity_expenses;
    }

    @Override
    protected Fragment createFragment() {
        return new MedicalFragment();
    }
}
