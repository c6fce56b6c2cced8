package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.GroupOTPermissionFragment;

/**
 * The request for permission for group overtime: a new request, or the task given by the to-do
 * and my-request lists (TASK_ID_KEY, INTERFACE_MODE_KEY, ...).
 */
public class GroupOTPermissionActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_group_ot_permission;
    }

    @Override
    protected Fragment createFragment() {
        return new GroupOTPermissionFragment();
    }
}
