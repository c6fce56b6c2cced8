/*
 * Configures the shared expense form for daily expenses: it sets the daily module type in
 * onCreate, shows the direct-submit button in submit mode, hides it and relabels the submit button
 * in batch-add mode, and hides the business-trip section.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.R;

public class DailyExpenseFragment extends BaseExpenseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expenseModuleType = WebService.ExpenseTypes.WWWExpenseDaily;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        if(interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            directSubmitButton.setVisibility(View.VISIBLE);
        }

        // This check runs after the submit-mode one, so batch-add mode overrides the visibility
        // set above.
        if(getActivity().getIntent().hasExtra("BATCH_ADD") && getActivity().getIntent().getBooleanExtra("BATCH_ADD",false)){
            if(directSubmitButton!=null){directSubmitButton.setVisibility(View.GONE);}

            // 批量添加模式下修改提交按钮文字
            submitButton.setText(getResources().getString(R.string.batch_add));

        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        businessTripView.setVisibility(View.GONE);
    }
}
