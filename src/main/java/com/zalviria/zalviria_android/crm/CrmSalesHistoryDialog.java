/*
 * Shows a list of CRM activity history entries in a title-less activity that closes on a touch
 * outside it or on the close icon. The entries arrive as a serialized ArrayList of CrmDetails in
 * the intent extras under CRM_HISTORIES and are handed to CrmSalesHistoryAdapter.
 */
package com.zalviria.zalviria_android.crm;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class CrmSalesHistoryDialog extends AppCompatActivity
{
    public static final String CRM_HISTORIES = "CRM_HISTORIES";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_crm_sales_history);
        this.setFinishOnTouchOutside(true);
        Bundle bundle = this.getIntent().getExtras();
        // A missing CRM_HISTORIES entry yields null, which the adapter turns into an empty list.
        ArrayList<CrmDetails> crmHistories = (ArrayList<CrmDetails>) bundle.getSerializable(CRM_HISTORIES);

        TextView tvTitle = this.findViewById(R.id.dialog_crm_title);
        tvTitle.setText(this.getString(R.string.crm_history));

        ListView lvHistory = this.findViewById(R.id.dialog_crm_history);
        CrmSalesHistoryAdapter adapter = new CrmSalesHistoryAdapter(crmHistories);
        lvHistory.setAdapter(adapter);

        ImageView ivClose = this.findViewById(R.id.dialog_crm_close);
        ivClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CrmSalesHistoryDialog.this.finish();
            }
        });
    }
}
