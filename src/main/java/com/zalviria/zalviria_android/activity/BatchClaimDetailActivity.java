package com.zalviria.zalviria_android.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BatchClaimsDetailFragment;

/**
 * One batch claim (BATCH_CLAIM_DATA, INTERFACE_MODE_KEY, IS_USE_EXISTING_EXPENSE_ID, USERID,
 * TASK_INITIATOR, SUBMITTER_ID_KEY, TASK_ID_KEY, BATCH_UNUSED_CASH_ADVANCE_ID/_AMOUNT/_CURRENCY):
 * its items, shown by fragment.BatchClaimsDetailFragment, which switches this screen between
 * viewing and selecting items. The menu adds an item and downloads the claim's PDF report.
 */
public class BatchClaimDetailActivity extends AppCompatActivity {

    /**
     * The middle constant carries the same name as the enum itself.
     */
    public enum EditStatus {
        VIEW,
        EditStatus,
        EDIT
    }

    public EditStatus status = EditStatus.VIEW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batchclaimdetail);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BatchClaimsDetailFragment()).commit();
        }
    }

    /** Viewing becomes selecting and back; returns the new status. */
    public EditStatus toggleEditStatus() {
        status = status == EditStatus.VIEW ? EditStatus.EDIT : EditStatus.VIEW;
        return status;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_batch_claim, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BatchClaimsDetailFragment claim = (BatchClaimsDetailFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (item.getItemId() == R.id.action_add) {
            claim.onAddClicked();
            return true;
        } else if (item.getItemId() == R.id.action_report) {
            claim.onDownloadExpenseReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
