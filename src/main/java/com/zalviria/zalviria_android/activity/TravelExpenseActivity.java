package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.TravelExpenseFragment;

/**
 * A travel expense claim, booked against one of the user's approved business trips.
 */
public class TravelExpenseActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_expenses;
    }

    @Override
    protected Fragment createFragment() {
        // A new claim form with no arguments.
        return new TravelExpenseFragment();
    }
}
