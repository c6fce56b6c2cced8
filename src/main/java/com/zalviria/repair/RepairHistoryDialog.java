/*
 * Shows the fix history of one repair in a dialog-styled screen. onCreate reads the RepairDetails
 * from the launching intent, sets up the title and close icon, and starts an asynchronous fetch
 * whose result list is handed to an adapter on the layout's list view.
 */
package com.zalviria.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.models.RepairDetails;

import java.util.ArrayList;

public class RepairHistoryDialog extends AppCompatActivity {
    /**
     * Extras key under which the launcher must put a serializable RepairDetails; onCreate reads it
     * without a null check, so the intent must always carry it.
     */
    public static final String REPAIR_HISTORIES = "repair_details";

    public void loadContent(String repairDetailID) {
        // The error handler ignores a failed fetch, so the list is left empty and the error
        // does not reach the stream's default handler.
        RepairNetworkManager.manager(this)
                .getFixHistory(repairDetailID)
                .subscribe(this::showHistoryList, throwable -> { });
    }

    private void showHistoryList(ArrayList historyResponsesList){
        populateHistoryList(historyResponsesList);
    }

    private void populateHistoryList(ArrayList histories) {
        ListView listView = findViewById(R.id.dialog_crm_history);

        RepairHistoryAdapter adapter = new RepairHistoryAdapter(histories);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, because window features
        // can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repair_history);
        // Touching outside the window finishes the activity, which has the same effect as the
        // close icon.
        setFinishOnTouchOutside(true);
        Intent intent = getIntent();
        RepairDetails repairDetail = (RepairDetails) intent.getExtras().getSerializable(REPAIR_HISTORIES);

        loadContent(repairDetail.getRepairdetailid());
        TextView title = findViewById(R.id.dialog_crm_title);
        title.setText(getResources().getString(R.string.repair_history));
        ImageView close = findViewById(R.id.dialog_crm_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
