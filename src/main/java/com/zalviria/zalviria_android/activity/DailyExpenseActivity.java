package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.DailyExpenseFragment;

/**
 * A daily expense claim; EXPENSE_TYPE_KEY (MEAL_EXPENSE, PETTY_EXPENSE) makes it a meal or petty cash claim.
 */
public class DailyExpenseActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_expenses;
    }

    @Override
    protected Fragment createFragment() {
        return new DailyExpenseFragment();
    }
}
