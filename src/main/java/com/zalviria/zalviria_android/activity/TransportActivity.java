/*
 * Hosts the transport claim as two tabs over a ViewPager: position 0 is the public form and
 * position 1 the private form. Each page the adapter builds gets this activity as its listener, so
 * closing either form ends the whole activity.
 */
package com.zalviria.zalviria_android.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.databinding.ActivityTransportBinding;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.BaseFragmentListener;
import com.zalviria.zalviria_android.fragment.PrivateTransportFragment;
import com.zalviria.zalviria_android.fragment.PublicTransportFragment;

/** A transport claim: the public and the private transport forms, as two tabs over a pager. */
public class TransportActivity extends AppCompatActivity implements BaseFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransportBinding binding = ActivityTransportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed, and the other
        // tab goes no further than started.
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the private form.
                BaseFragment fragment = position == 0 ? new PublicTransportFragment() : new PrivateTransportFragment();
                fragment.baseFragmentListener = TransportActivity.this;
                return fragment;
            }

            @Override
            public int getCount() {
                // This count must match the two cases in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.transport_public : R.string.transport_private);
            }
        });
        // The tab strip takes its labels from getPageTitle.
        binding.tabs.setViewPager(binding.pager);
    }

    @Override
    public void closeFragment() {
        finish();
    }
}
