/*
 * Hosts a plan's care task list. The title comes from PLANNAME_KEY, and on first creation the task
 * list and plan id extras go to TaskListFragment.newInstance. Every activity result is passed on
 * to each attached fragment.
 */
package com.zalviria.zalviria_android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.Task;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.TaskListFragment;

import java.util.ArrayList;

/**
 * A plan's care task list (PLANID_KEY, CARE_TASK_LIST_KEY, titled PLANNAME_KEY). Activity results
 * go on to the list, whose comments dialog picks photos and videos.
 */
public class TaskListActivity extends FragmentHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after the host's onCreate has inflated the layout and added the
        // fragment.
        setTitle(getIntent().getStringExtra("PLANNAME_KEY"));
    }

    @Override
    protected int layout() {
        return R.layout.activity_tasklist;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Fragment createFragment() {
        // The cast is unchecked, so the extra must be an ArrayList of Task, or absent, in which
        // case null is passed.
        return TaskListFragment.newInstance((ArrayList<Task>) getIntent().getSerializableExtra(TaskListFragment.CARE_TASK_LIST_KEY),
                getIntent().getStringExtra(TaskListFragment.PLANID_KEY));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result whatever its request code, so each fragment must check
        // requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
