package com.zalviria.zalviria_android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.BaseFragmentListener;

/**
 * An activity that shows one screen fragment over its layout; the fragment reads the task from
 * this activity's intent, and closes the screen through BaseFragmentListener.
 */
public abstract class FragmentHostActivity extends AppCompatActivity implements BaseFragmentListener {

    protected abstract int layout();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).baseFragmentListener = this;
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void closeFragment() {
        finish();
    }
}
