package com.zalviria.zalviria_android.payslip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalviria.networklib.models.WWWPayslip;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseAppCompatActivity;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

/** The user's payslips, one row (view_payslipitem) per paying month. */
public class PayslipActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payslip);
        ZalviriaWebService.manager(this).getPayslips().subscribe(this::onPayslipsLoaded,
                error -> Toast.makeText(this, R.string.connection_error_message, Toast.LENGTH_LONG).show());
    }

    private void onPayslipsLoaded(ArrayList<WWWPayslip> payslips) {
        ListView listView = findViewById(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<WWWPayslip>(this, R.layout.view_payslipitem, R.id.payslipid, payslips) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.payslipid)).setText(getItem(position).payMonth);
                return view;
            }
        });
    }
}
