package com.zalviria.zalviria_android.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.Task;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.CheckListDetailFragment;
import com.zalviria.zalviria_android.fragment.FireRangeFragment;

import java.util.ArrayList;

/**
 * The checklist tile: without a plan it shows the location, range and plan chooser (the
 * checklist's chooser is FireRangeFragment, fragment_checklist holds the same ids); with PLANID_KEY
 * and CARE_TASK_LIST_KEY it shows that plan's checklist. Activity results go on to the checklist,
 * whose comments dialog picks photos and videos.
 */
public class CheckListActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_checklist;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Fragment createFragment() {
        String planId = getIntent().getStringExtra(CheckListDetailFragment.PLANID_KEY);
        if (planId == null) {
            return new FireRangeFragment();
        }
        return CheckListDetailFragment.newInstance(
                (ArrayList<Task>) getIntent().getSerializableExtra(CheckListDetailFragment.CARE_TASK_LIST_KEY), planId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
