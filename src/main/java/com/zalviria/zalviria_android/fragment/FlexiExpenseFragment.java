/*
 * Expense screen for the flexi type, built on the base expense layout. It hides the business trip
 * and direct-settle views and shows a balance header. On each content reload it fetches the user's
 * balance for this type and shows it behind the current currency. The last raw balance is kept so
 * that a later currency change can redraw the header.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.WWWExpenseBalance;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

public class FlexiExpenseFragment extends BaseExpenseFragment {
    TextView balanceTV;
    /**
     * Raw balance text without the currency.
     */
    private String lastBalanceValue;

    private void onBalanceReceived(WWWExpenseBalance result) {
        // Ignores a null result and any subclass, because the class must match exactly.
        if (result == null || !result.getClass().equals(WWWExpenseBalance.class))
            return;

        populateBalance(result.getBalance());
    }

    /**
     * A failure shows "0.00" unless the fragment is no longer attached.
     */
    private void onBalanceFailed(Throwable error) {
        if (getActivity() == null)
            return;

        populateBalance("0.00");
    }

    /**
     * For example, currency "EUR" with "12.50" shows "EUR 12.50". A null or empty currency shows
     * just "12.50".
     */
    private void populateBalance(String balanceValue) {
        this.lastBalanceValue = balanceValue;
        if (this.currentCurrencyString != null && this.currentCurrencyString.length() > 0)
            this.balanceTV.setText(this.currentCurrencyString + " " + balanceValue);
        else
            this.balanceTV.setText(balanceValue);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reloadContent passes this type to the balance request.
        expenseModuleType = WebService.ExpenseTypes.WWWExpenseFlexi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        this.businessTripView.setVisibility(View.GONE);

        LinearLayout header = (LinearLayout)v.findViewById(R.id.expense_balance_container);
        header.setVisibility(View.VISIBLE);
        this.balanceTV = (TextView) header.findViewById(R.id.expense_balance);

        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit)
            directSubmitButton.setVisibility(View.VISIBLE);

        // A launching intent with BATCH_ADD set to true hides direct submit and relabels submit.
        // This runs after the submit-mode check, so it overrides it.
        if(getActivity().getIntent().hasExtra("BATCH_ADD")) {
            if(getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {
                if(directSubmitButton != null)
                    directSubmitButton.setVisibility(View.GONE);
                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }

        directSettleLayout.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void populateCurrentCurrency(String currencyText) {
        super.populateCurrentCurrency(currencyText);

        // Re-renders the shown balance with the new currency. The last raw balance value is passed
        // as the value, so only the new currency prefix is shown.
        if(this.balanceTV != null && this.lastBalanceValue != null) {
            populateBalance(this.lastBalanceValue);
        }
    }

    @Override
    public void reloadContent(WebService.ExpenseTypes expenseType) {
        super.reloadContent(expenseType);

        // Only logs the user id when in approve mode.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove && userid != null)
            Log.i(TAG, userid);

        // The balance is requested again on every reload.
        ZalviriaWebService
                .manager(mContext)
                .getExpenseBalance(userid, expenseModuleType)
                .subscribe(
                    (result) -> onBalanceReceived(result),
                    (error) -> onBalanceFailed(error)
                );
    }
}
