/*
 * Hosts the flexi expense claim screen: FragmentHostActivity inflates activity_expenses, the
 * layout shared with the other expense claims, and adds a new FlexiExpenseFragment on first
 * creation.
 */
package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.FlexiExpenseFragment;

/**
 * A flexi expense claim, with the balance left.
 */
public class FlexiExpenseActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_expenses;
    }

    @Override
    protected Fragment createFragment() {
        return new FlexiExpenseFragment();
    }
}
