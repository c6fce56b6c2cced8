package com.zalviria.repair;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The repair module's host. The key of the extra picks the screen (the menus put each key with
 * itself as value): repair_type_repair reports a new repair (REPAIR_ASSET_NAME, REPAIR_TYPE_ID and
 * REPAIR_LOCATION_ID prefill it), repair_type_work_order lists the work orders,
 * repair_type_assign_work assigns them, repair_type_work_details shows repair_work_item. The
 * intent's extras, repair_username among them, become the fragment's arguments; activity results
 * (attachments, the replace dialog) go on to the fragment.
 */
public class RepairActivity extends AppCompatActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // After recreation the fragment manager has already restored the fragment. Look it up so
        // results still reach it, and don't add a second one.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        // If several keys are present, the first match in this order wins.
        if (intent.hasExtra("repair_type_repair")) {
            fragment = new RepairFragment();
        } else if (intent.hasExtra("repair_type_work_order")) {
            fragment = new WorkOrderFragment();
        } else if (intent.hasExtra("repair_type_assign_work")) {
            fragment = new AssignWorkFragment();
        } else if (intent.hasExtra("repair_type_work_details")) {
            fragment = new WorkDetailsFragment();
        } else {
            // An intent with no known key closes the activity without showing anything.
            finish();
            return;
        }
        // All the extras go to the fragment, including repair_username and the prefill ids.
        fragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragments start activities from this activity, so results arrive here and must be
        // forwarded.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
