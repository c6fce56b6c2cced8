package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BatchClaimsFragment;

/**
 * The user's batch claims; a claim opens its detail, a multi-city trip opens travel plus.
 */
public class BatchClaimActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_batchclaim;
    }

    @Override
    protected Fragment createFragment() {
        return new BatchClaimsFragment();
    }
}
