package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.MyRequestFragment;

/**
 * The user's own requests (the main menus' my-request button), each opened read-only.
 */
public class MyRequestActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_myrequest;
    }

    @Override
    protected Fragment createFragment() {
        return new MyRequestFragment();
    }
}
