package com.zalviria.zalviria_android.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.GroupOvertimeFragment;

/**
 * The group overtime claim: a new claim, or the task given by the to-do and my-request lists
 * (TASK_ID_KEY, INTERFACE_MODE_KEY, ...) or the batch claim detail (OTADID, OTAID, BATCH_ADD,
 * BATCH_UPDATE). The fragment starts the staff picker (hub.GroupOTSelectUserActivity) from this
 * activity, so the picked staff ("users") arrive here and are handed to the fragment.
 */
public class GroupOvertimeActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_group_overtime;
    }

    @Override
    protected Fragment createFragment() {
        return new GroupOvertimeFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (requestCode == GroupOvertimeFragment.REQUEST_ADD_OT_USERS && resultCode == RESULT_OK && data != null
                && fragment instanceof GroupOvertimeFragment) {
            ((GroupOvertimeFragment) fragment).usersSelected(data.getParcelableArrayListExtra("users"));
        }
    }
}
