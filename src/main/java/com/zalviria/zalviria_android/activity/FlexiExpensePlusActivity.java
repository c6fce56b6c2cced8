package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.FlexiExpensePlusFragment;

/**
 * A flexi plus expense claim: type and subtype, with the balance left.
 */
public class FlexiExpensePlusActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_expenses;
    }

    @Override
    protected Fragment createFragment() {
        return new FlexiExpensePlusFragment();
    }
}
