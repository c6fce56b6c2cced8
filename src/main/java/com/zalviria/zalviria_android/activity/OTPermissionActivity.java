package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.OTPermissionFragment;

/**
 * The request for permission to work overtime: a new request, or the task given by the to-do and
 * my-request lists (TASK_ID_KEY, INTERFACE_MODE_KEY, ...).
 */
public class OTPermissionActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_ot_permission;
    }

    @Override
    protected Fragment createFragment() {
        return new OTPermissionFragment();
    }
}
