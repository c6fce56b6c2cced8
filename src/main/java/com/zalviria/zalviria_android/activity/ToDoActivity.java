package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.ToDoFragment;

/**
 * The approver's to-do list (the main menus' to-do button and badge); a "todoToShow" extra (a
 * to-do item as JSON, from a push message) is opened at once.
 */
public class ToDoActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_todo;
    }

    @Override
    protected Fragment createFragment() {
        ToDoFragment fragment = new ToDoFragment();
        fragment.todoToShow = getIntent().getStringExtra("todoToShow");
        return fragment;
    }
}
