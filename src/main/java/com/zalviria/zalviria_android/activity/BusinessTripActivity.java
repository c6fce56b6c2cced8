package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BusinessTripFragment;

/**
 * The business-trip form: a new trip, overseas or local as IS_OVERSEAS says (the main menus and
 * the calendar), or the task given by the to-do and my-request lists (TASK_ID_KEY, ...).
 */
public class BusinessTripActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_businesstrip;
    }

    @Override
    protected Fragment createFragment() {
        return BusinessTripFragment.newInstance(getIntent().getBooleanExtra("IS_OVERSEAS", true));
    }
}
