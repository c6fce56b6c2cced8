/*
 * Drives the expense form for the flexi-plus expense module, where a chosen type brings its own
 * subtype list and a balance fetched from the server. Picking a type, whether by the user or while
 * loading an existing task, runs selectTypeAtIndex: it sets the type label, rebuilds the subtypes,
 * selects the first subtype and starts a balance request. The stored balance is shared state. It
 * is cleared when each request starts, set on success, and read by both submit paths, which refuse
 * to submit while it is null or does not allow the entered amount.
 */
package com.zalviria.zalviria_android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.WWWExpenseBalance;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailFormResponse;
import com.zalviria.networklib.models.ZalviriaGetFlexiPlusExpenseSubTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetFlexiPlusExpenseTypeResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.NumberTextWatcherForThousand;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FlexiExpensePlusFragment extends BaseExpenseFragment {

    TextView balanceTV;
    WWWExpenseBalance balance;

    @Override
    public void applyExpenseTask(ZalviriaGetExpenseDetailFormResponse expenseTask) {
        super.applyExpenseTask(expenseTask);

        // Each matching type name is selected in turn, so when several match, the last one stays
        // selected, and every match starts its own balance request.
        for(int i = 0; i< zalviriaGetFlexiPlusExpenseTypeResponses.size(); i++) {
            if (zalviriaGetFlexiPlusExpenseTypeResponses.get(i).typename.equalsIgnoreCase(expenseTask.detailtypename)) {
                selectTypeAtIndex(i);
            }
        }

        // This loop must run after the type loop, because it walks the subtypes of whichever type
        // is selected now. It matches the task's subtype against each subtype's guidid, not its
        // display name.
        for(int i = 0; i< selectedExpenseTypeResponse.subtype.size(); i++) {
            if (expenseTask.subtype != null && expenseTask.subtype.equalsIgnoreCase(selectedExpenseTypeResponse.subtype.get(i).guidid)) {
                selectSubTypeAtIndex(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate, so the base class sees the flexi-plus module type from this
        // point on.
        expenseModuleType = WebService.ExpenseTypes.WWWExpenseFlexiPlus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        businessTripView.setVisibility(View.GONE);
        billableLayout.setVisibility(View.GONE);
        corporateCardLayout.setVisibility(View.GONE);
        v.findViewById(R.id.expense_subtype_layout).setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.expense_balance_container);
        linearLayout.setVisibility(View.VISIBLE);
        balanceTV = (TextView) linearLayout.findViewById(R.id.expense_balance);

        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            directSubmitButton.setVisibility(View.VISIBLE);
        }

        // In batch-add mode the direct-submit button is hidden even if submit mode has just shown
        // it, and the main button is relabelled.
        if (getActivity().getIntent().hasExtra("BATCH_ADD") && getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {
            if (directSubmitButton != null) {
                directSubmitButton.setVisibility(View.GONE);
            }
            submitButton.setText(getResources().getString(R.string.batch_add));
        }

        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove) {
            linearLayout.setVisibility(View.GONE);//hide the balance view in Approve Expense.
        }

        directSettleLayout.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void populateCurrentCurrency(String currentCurrency) {
        super.populateCurrentCurrency(currentCurrency);

        // Re-renders a balance that is already loaded, so the currency prefix follows the new
        // currency without another request.
        if (balance != null) {
            populateBalance(balance);
        }
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void populateWithFlexiExpenseType(ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse> types) {
        // Type names that are null or empty are left out of the label list.
        expenseTypeString = new ArrayList<>();
        for (ZalviriaGetFlexiPlusExpenseTypeResponse flexiPlusExpenseTypeResponse : types) {
            if(flexiPlusExpenseTypeResponse.typename != null && flexiPlusExpenseTypeResponse.typename.length() > 0) {
                expenseTypeString.add(flexiPlusExpenseTypeResponse.typename);
            }
        }
        // An empty placeholder keeps index 0 valid for the selectTypeAtIndex(0) call below. That
        // call reads zalviriaGetFlexiPlusExpenseTypeResponses, not the types argument.
        if (expenseTypeString.isEmpty()) {
            expenseTypeString.add("");
        }
        selectTypeAtIndex(0);
    }

    public void populateWithSubExpenseType(ZalviriaGetFlexiPlusExpenseTypeResponse type) {
        // No placeholder is added here; an empty subtype list is handled in selectSubTypeAtIndex,
        // which shows "not specified".
        expenseSubTypeString = new ArrayList<>();
        for (ZalviriaGetFlexiPlusExpenseSubTypeResponse flexiPlusExpenseSubTypeResponse : type.subtype) {
            if(flexiPlusExpenseSubTypeResponse.typename != null && flexiPlusExpenseSubTypeResponse.typename.length() > 0) {
                expenseSubTypeString.add(flexiPlusExpenseSubTypeResponse.typename);
            }
        }
        selectSubTypeAtIndex(0);
    }

    @Override
    public void postExpense() {
        // The reimbursed amount text goes through trimCommaOfString before Float.parseFloat. Text
        // that still does not parse throws NumberFormatException out of this method. A null
        // balance, for example while a request is still pending, always leads to the refusal
        // dialog.
        if (balance != null && (balance.isAllowSubmit(Float.parseFloat(
                NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseReimbursedAmountLabel.getText().toString()))))) {
            super.postExpense();
        }
        else {
            Util.showDialog(mContext, "Insufficient Balance", "Your claim will not be approved.", getResources().getString(R.string.ok), null, null, true);
        }
    }

    public void refreshBalance() {
        if (selectedExpenseTypeResponse == null) {
            return;
        }
        // Clearing the balance first keeps both submit paths refusing until this type's response
        // arrives, so a balance from the previously selected type cannot be used.
        balance = null;
        ZalviriaWebService.manager(mContext)
                .getExpenseBalancePlus(taskInitiator, selectedExpenseTypeResponse.guidid)
                .subscribe(this::onBalanceLoaded, this::onBalanceError);
    }

    private void onBalanceLoaded(WWWExpenseBalance expenseBalanceResponse) {
        // Only a response whose runtime class is exactly WWWExpenseBalance is accepted; subclasses
        // are ignored and no balance is set.
        if (getActivity() == null || expenseBalanceResponse == null || !expenseBalanceResponse.getClass().equals(WWWExpenseBalance.class)) {
            return;
        }
        this.balance = expenseBalanceResponse;
        populateBalance(expenseBalanceResponse);
    }

    private void onBalanceError(Throwable throwable) {
        if (getActivity() == null) {
            return;
        }
        // The stored balance was cleared when the request started, so submission stays refused.
        balanceTV.setText("0.0");
    }

    private void populateBalance(WWWExpenseBalance expenseBalanceResponse) {
        // The flags are checked in a fixed order and the first match wins, each parsed with
        // Integer.parseInt. For example, isshowbalance "1", islimit "1", istimes "1" and balance
        // "3" give "3 time(s)". With istimes "0" and a currency string "X", the text becomes "X
        // 3". A flag that is not numeric throws NumberFormatException.
        if (expenseBalanceResponse.getIsshowbalance() != null && Integer.parseInt(expenseBalanceResponse.getIsshowbalance()) == 0) { // Balance not set
            balanceTV.setText(getString(R.string.balance_not_set));
        } else if (expenseBalanceResponse.getIslimit() != null && Integer.parseInt(expenseBalanceResponse.getIslimit()) == 0) { // Balance View Disabled
            balanceTV.setText("Balance View Disabled.");
        } else if (expenseBalanceResponse.getIstimes() != null && Integer.parseInt(expenseBalanceResponse.getIstimes()) == 1) {
            balanceTV.setText(expenseBalanceResponse.getBalance() + " time(s)");
        } else if (currentCurrencyString != null && currentCurrencyString.length() > 0) {
            balanceTV.setText(currentCurrencyString + " " + expenseBalanceResponse.getBalance());
        } else {
            balanceTV.setText(expenseBalanceResponse.getBalance());
        }
    }

    @Override
    public void reloadContent(WebService.ExpenseTypes expenseModuleTypes) {
        super.reloadContent(expenseModuleTypes);
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove) {
            if (userid != null) {
                Log.i(TAG, userid);
            }
        }
    }

    @Override
    public void selectSubTypeAtIndex(int index) {
        // With no subtypes the selection is cleared to null, so later code must handle a missing
        // subtype.
        if (expenseSubTypeString.isEmpty()) {
            selectedExpenseSubTypeResponse = null;
            expenseSubTypeLabel.setText(getString(R.string.not_specified));
            return;
        }
        // The same index is used for the label list and for selectedExpenseTypeResponse.subtype.
        expenseSubTypeLabel.setText(expenseSubTypeString.get(index));
        selectedExpenseSubTypeResponse = selectedExpenseTypeResponse.subtype.get(index);
    }

    @Override
    public void selectTypeAtIndex(int index) {
        // The same index is used for the label list and for
        // zalviriaGetFlexiPlusExpenseTypeResponses. Subtypes are rebuilt before the balance is
        // refreshed, so the first subtype is already selected when the request starts.
        expenseTypeLabel.setText(expenseTypeString.get(index));
        selectedExpenseTypeResponse = zalviriaGetFlexiPlusExpenseTypeResponses.get(index);
        populateWithSubExpenseType(selectedExpenseTypeResponse);
        refreshBalance();
    }

    @Override
    public void submitLeaveForm(String action, boolean isLeaveSettlement) {
        // Uses the same balance gate as postExpense before the leave form is submitted.
        if (balance != null && (balance.isAllowSubmit(
                Float.parseFloat(NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseReimbursedAmountLabel.getText().toString()))))) {
            super.submitLeaveForm(action, isLeaveSettlement);
        }
        else {
            Util.showDialog(mContext, "Insufficient Balance", "Your claim will not be approved.", getResources().getString(R.string.ok), null, null, true);
        }
    }
}
