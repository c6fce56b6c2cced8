package com.zalviria.zalviria_android.crm;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.FragmentHostActivity;

/**
 * The CRM dashboard (the CRM tile of the main menus).
 */
public class CRMDashboardActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        // Uses the same activity_crm layout as CRMActivity, so changing it affects both screens.
        return R.layout.activity_crm;
    }

    @Override
    protected Fragment createFragment() {
        return new CRMDashboardFragment();
    }
}
