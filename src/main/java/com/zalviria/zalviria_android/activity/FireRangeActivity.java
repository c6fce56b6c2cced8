package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.FireRangeFragment;

/**
 * The care checklist start (MMRC tile): choose location, range and plan, then start its task list.
 */
public class FireRangeActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_checklist;
    }

    @Override
    protected Fragment createFragment() {
        return new FireRangeFragment();
    }
}
