/*
 * Gives the FragmentHostActivity base the taxi pay screen's layout and a new TaxiPayFragment to
 * host in it.
 */
package com.zalviria.zalviria_android.taxi;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.FragmentHostActivity;

/**
 * The taxi pay form (FLOWTYPE taxi pay), hosting TaxiPayFragment.
 */
public class TaxiPayActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_taxi_pay;
    }

    @Override
    protected Fragment createFragment() {
        return new TaxiPayFragment();
    }
}
