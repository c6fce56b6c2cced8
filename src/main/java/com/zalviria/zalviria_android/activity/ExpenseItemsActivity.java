package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.ExpenseItemsFragment;

/**
 * The read-only list of the expense items of a task (TASK_ID_KEY).
 */
public class ExpenseItemsActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_expenseitems;
    }

    @Override
    protected Fragment createFragment() {
        return new ExpenseItemsFragment();
    }
}
