package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.OvertimeFragment;

/**
 * The personal overtime claim: a new claim, or the task given by the to-do and my-request lists
 * (TASK_ID_KEY, INTERFACE_MODE_KEY, ...) or the batch claim detail (OTADID, OTAID, BATCH_ADD, BATCH_UPDATE).
 */
public class OvertimeActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_overtime;
    }

    @Override
    protected Fragment createFragment() {
        return new OvertimeFragment();
    }
}
