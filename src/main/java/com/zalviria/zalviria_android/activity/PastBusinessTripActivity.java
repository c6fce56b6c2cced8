/*
 * Shows the past business-trip expenses of one account. The refaccount extra is copied onto a new
 * PastBusinessTripFragment before the host adds it.
 */
package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.PastBusinessTripFragment;

/**
 * The past business-trip expenses of the account given as refaccount.
 */
public class PastBusinessTripActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_pastbusinesstrip;
    }

    @Override
    protected Fragment createFragment() {
        PastBusinessTripFragment fragment = new PastBusinessTripFragment();
        // getStringExtra gives null when the intent carries no refaccount, and that null is set on
        // the field.
        fragment.refaccount = getIntent().getStringExtra("refaccount");
        return fragment;
    }
}
