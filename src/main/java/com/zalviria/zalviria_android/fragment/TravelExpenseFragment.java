/*
 * Adds business-trip handling to the shared expense form for travel expenses. reloadContent
 * downloads the user's trips. Their arrival marks load slot 3 done in callbackFinished, and once
 * all four slots are done the lists are filled, a default currency is chosen, and the detail or
 * task is fetched. Choosing a trip shows its cash advance and asks the server for the trip's
 * project, which becomes the only project choice. gatherFormData checks the inputs and builds the
 * semicolon-separated key=value string for saving. In batch mode the trip is not downloaded or
 * selectable, and its slot is marked done from onCreate.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWFormInitialSettingValidate;
import com.zalviria.networklib.models.WWWTravelExpenseProjectByTrip;
import com.zalviria.networklib.models.ZalviriaGetBusinessTripResponse;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailFormResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.NumberTextWatcherForThousand;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Relies on the base class for the shared flag array, loading dialog, views and lists;
 * businessTripList and businessTripListString must stay index-aligned.
 */
public class TravelExpenseFragment extends BaseExpenseFragment {
    //Travel
    ArrayList<ZalviriaGetBusinessTripResponse> businessTripList;
    /**
     * Index into both businessTripList and businessTripListString; gatherFormData reads the trip
     * number from it.
     */
    int businessTripIndex;
    /**
     * Set in onCreate from the BATCH_ADD or BATCH_UPDATE intent extras; stops reloadContent from
     * downloading trips.
     */
    boolean isBatch = false;

    /**
     * Wraps the single project returned for a trip in a one-item list and selects index 0, so the
     * project picker offers only that project.
     */
    private void handleTravelProjectByTrip(WWWTravelExpenseProjectByTrip result) {


        ExpenseProjectID expenseProjectID = new ExpenseProjectID();
        expenseProjectID.showcol = result.getProjectname();
        expenseProjectID.valcol = result.getProjectid();

        ArrayList<ExpenseProjectID> expenseProjectIDs = new ArrayList<>();
        expenseProjectIDs.add(expenseProjectID);

        onSelectExpenseTripWith( WebService.WWWTimeTrackProjectType.new_getTimeTrackProject, expenseProjectID, expenseProjectIDs, 0);
    }

    /**
     * Clears the project label when the project lookup for a trip fails; the project lists
     * themselves are left unchanged.
     */
    private void onTravelProjectError(Throwable throwable) {
        expenseProjectIdLabel.setText("");
    }

    /**
     * Returns early when the fragment is detached, because getResources would fail without an
     * activity. In submit mode an empty or null list shows a dialog whose OK closes the fragment,
     * and slot 3 is never marked done, so loading does not finish.
     */
    private void onBusinessTripLoaded(ArrayList tripList) {
        if (getActivity() == null) return;
        businessTripList = tripList;
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit && (tripList == null || tripList.isEmpty())) {
            String errorMessage = getResources().getString(R.string.message_approved_business_trip);
            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                @Override
                public void onOk() {
                    baseFragmentListener.closeFragment();
                }

                @Override
                public void onCancel() {

                }
            }, false);
        } else {
            callbackFinished(3);
        }
    }

    /**
     * Any download error gets the same close-the-form dialog and also leaves slot 3 unset.
     */
    private void onBusinessTripError(Throwable error) {
        if (getActivity() == null) return;
        String errorMessage = getResources().getString(R.string.message_approved_business_trip);
        Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onOk() {
                baseFragmentListener.closeFragment();
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Builds display strings parallel to modelList, using "" for a null or empty showcol so
     * positions stay aligned, then selects defaultIndex.
     */
    private void onSelectExpenseTripWith(WebService.WWWTimeTrackProjectType tripType, ExpenseProjectID modelData, ArrayList<ExpenseProjectID> modelList, int defaultIndex) {
        expenseProjectIDs = modelList;
        expenseProjectIdString = new ArrayList<String>();
        for (ExpenseProjectID projectID : expenseProjectIDs) {
            if (projectID.showcol != null && projectID.showcol.length() > 0)
                expenseProjectIdString.add(projectID.showcol);
            else
                expenseProjectIdString.add("");
        }
        selectProjectAtIndex(null, defaultIndex);
    }

    /**
     * Only acts when the screen was opened with BATCH_ADD or BATCH_UPDATE. There is no trip choice
     * in that mode, so the cash advance comes from the loaded form. A null cashadvance shows as
     * "-".
     */
    private void updateCashAdvanceForReadonlyForm(ZalviriaGetExpenseDetailFormResponse expenseDetailForm) {

        //in batch mode
        if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) || getActivity().getIntent().getBooleanExtra("BATCH_UPDATE", false)) {

            if (expenseDetailForm != null) {
                WWWFormInitialSetting cashAdvance = getFormSetting("cashadvance");

                if (cashAdvance != null && cashAdvance.isDisplay()) {
                    cashAdvanceLabel.setVisibility(View.VISIBLE);

                    String cashAdvancePrefix = expenseDetailForm.currency + " " == null ? "" : expenseDetailForm.currency + " ";
                    String cashAdvanceString = expenseDetailForm.cashadvance == null ? "-" : expenseDetailForm.cashadvance;

                    // The cash_adv string is read as HTML, so its markup is rendered rather than
                    // shown as text.
                    Spanned spanned = Html.fromHtml(getString(R.string.cash_adv, cashAdvancePrefix + cashAdvanceString ));

                    cashAdvanceLabel.setText(spanned);
                } else {
                    cashAdvanceLabel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void applyExpenseTask(ZalviriaGetExpenseDetailFormResponse result) {
        // Base population runs first so that the cash-advance label is set last and is not
        // overwritten.
        super.applyExpenseTask(result);
        updateCashAdvanceForReadonlyForm(result);
    }

    @Override
    public void callbackFinished(int index) {
        flagArray[index] = true;
        if (flagArray[0] && flagArray[1] && flagArray[2] && flagArray[3]) {
            loadingDialog.dismiss();
            populateWithCurrencyList(expenseCurrency);
            populateWithExpenseType(expenseType);
            populateCurrentCurrency(currentCurrencyString);

            // When adding into a returned item, the trip list is replaced by one entry built from
            // TRAVEL_NO_FULL. Its destination is "", not null, so populateWithTripList shows it as
            // "<number> - ".
            if (getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false)) {
                String travelFullNo = getActivity().getIntent().getStringExtra("TRAVEL_NO_FULL");
                businessTripList = new ArrayList<>();
                ZalviriaGetBusinessTripResponse response = new ZalviriaGetBusinessTripResponse();
                response.travelno = travelFullNo;
                response.destination = "";
                response.travelid = "";
                businessTripList.add(response);
            }
            populateWithTripList(businessTripList);

            // Picks the first currency whose code matches currentCurrencyString, ignoring case. It
            // is preselected only for a new detail (expenseDetailID null); for an existing detail
            // the match is found but nothing is selected.
            for (int i = 0; i < expenseCurrency.size(); i++) {
                if (expenseCurrency.get(i).code.equalsIgnoreCase(currentCurrencyString)) {
                    if (expenseDetailID == null) {
                        selectCurrencyAtIndex(i);
                    }
                    break;
                }
            }
            // An existing detail hides the notes section and downloads its data; otherwise a task,
            // if one is set, is downloaded instead.
            if (expenseDetailID != null) {
                notesLayout.setVisibility(View.GONE);

                downloadExpenseDetail();
            } else if (stringTaskID != null)
                downloadTask();
        }
    }

    @Override
    public String gatherFormData(boolean validateLimit) {
        String receiptno = expenseReceiptLabel.getText().toString();
        String detaildate = expenseDateLabel.getText().toString();
        String detailTypeName = expenseTypeLabel.getText().toString();
        String reason = expenseReasonLabel.getText().toString();
        String tax = expenseTaxAmountLabel.getText().toString();
        // Thousands separators are removed so the amounts can be parsed and sent as plain numbers.
        String incurred = NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseIncurredAmountLabel.getText().toString());
        String expensed = NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseReimbursedAmountLabel.getText().toString());
        // currencyIndex must be a valid position in expenseCurrency, or get throws.
        String currency = expenseCurrency.get(currencyIndex).currency;
        String defaultCurrency = expenseReimbursedCurrencyLabel.getText().toString();
        String projectID = null;

        // projectID stays null when there is no project list or projectIndex is past its end; the
        // projectid pair is then left out.
        if (expenseProjectIDs != null && expenseProjectIDs.size() > projectIndex) {
            projectID = expenseProjectIDs.get(projectIndex).valcol;
        }


        // Looks up the expense type by its shown name and the currency by its name to get their
        // codes, then passes both codes through NetworkUtil.strReplace.
        String rawDetailType = getExpenseTypeWithName(detailTypeName).infocode;
        String rawCurrencyCode = getCurrencyWithCurrencyName(currency).code;

        String detailType = NetworkUtil.strReplace(rawDetailType);
        String currencyCode = NetworkUtil.strReplace(rawCurrencyCode);

        String travelno = "";
        // If the trip list is null or the index is out of range, the trip number falls back to the
        // text shown in the trip field.
        try {
            travelno = businessTripList.get(businessTripIndex).travelno;
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            travelno = expensesBusinessTripLabel.getText().toString();
        }
        boolean shouldContinue = true;
        // The required-field rules run only when requiredFields is loaded, the screen is not for a
        // task, and the mode is submit or return. Rules are checked in list order, and the first
        // empty required field shows its header in the dialog.
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit
                    || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                for (int index = 0; index < requiredFields.size(); index++) {
                    WWWFormInitialSetting setting = requiredFields.get(index);
                    WWWFormInitialSettingValidate validate = setting.getValidate();
                    if (validate != null && validate.isRequired()) {
                        shouldContinue = true;
                        if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.incurred && incurred.length() <= 0) {
                            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.expenses_incurred_header);
                            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.detaildate && detaildate.length() <= 0) {
                            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.expenses_date_header);
                            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.receiptno && receiptno.length() <= 0) {
                            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.expenses_receipt_header);
                            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax && tax.length() <= 0) {
                            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.expenses_tax_header);
                            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes && reason.length() <= 0) {
                            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.description);
                            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                }
            }
        }

        // Keys are the localized field headers, so the message from emptyTextFieldCheck can name
        // the blank field.
        HashMap<String, String> emptyValues = new HashMap<>();
        emptyValues.put(getResources().getString(R.string.expenses_date_header), detaildate);
        emptyValues.put(getResources().getString(R.string.expenses_type_header), detailTypeName);
        emptyValues.put(getResources().getString(R.string.expenses_tax_header), tax);
        emptyValues.put(getResources().getString(R.string.expenses_reimbursed_header), expensed);
        emptyValues.put(getResources().getString(R.string.expenses_incurred_header), incurred);
        emptyValues.put(getResources().getString(R.string.expenses_business_header), travelno);
        emptyValues.put(getResources().getString(R.string.expenses_type_header), detailType);

        // This second check covers the fields in emptyValues whatever the server settings say,
        // with the same task and mode exemptions as above.
        if (!getActivity().getIntent().hasExtra("TASK_ID_KEY")
                //for tasks, leave some fields blank
                && (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit
                || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) &&
                (!shouldContinue || emptyTextFieldCheck(emptyValues) != null)) {
            // emptyTextFieldCheck is called again only to build the message.
            String errorMessage = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(emptyValues);
            Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
            return null;
        }

        // 0.0 is the default passed for each amount.
        double incurredValue = NetworkUtil.parseDouble(incurred, 0.0);
        double expensedValue = NetworkUtil.parseDouble(expensed, 0.0);
        double taxAmount = NetworkUtil.parseDouble(tax, 0.0);

        if (!validateLimit) {

            if (incurredValue <= 0) {
                String errorMessage = getResources().getString(R.string.incurred_amount_greater_zero);
                Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                return null;
            } else if (expensedValue <= 0 && !cbCorporateCard.isChecked()) {
                String errorMessage = getResources().getString(R.string.reimbursable_amount_greater_zero);
                Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                return null;
            } else if (isIncurredCurrencyIsSameReImbursedCurrency() && Math.round(expensedValue * 10000) > Math.round((incurredValue + taxAmount) * 10000)) {
                String errorMessage = getResources().getString(R.string.reimbursable_amount_greater_than_incurred);
                Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, null, true);
                return null;
            }
        }
        // A ';' typed into a field is sent as the pair format's escape, so it stays in its value.
        String formData = "TravelNo=" + travelno + ";"
                + "ReceiptNo=" + NetworkUtil.strDereplace(receiptno) + ";"
                + "Date=" + detaildate + ";"
                + "DetailType=" + detailType + ";"
                + "DetailTypeName=" + detailTypeName + ";"
                + "Tax=" + tax + ";"
                + "Incurred=" + incurred + ";"
                + "Expensed=" + expensed + ";"
                + "Currency=" + currencyCode + ";"
                + "Notes=" + NetworkUtil.strDereplace(reason) + ";"
                + "DeftCurrency=" + defaultCurrency + ";";

        if (projectID != null) {
            formData += "projectid=" + projectID + ";";
        }

        // Status is always sent as 0.
        formData += "Status=" + "0" + ";";

        if (cbBillable.isChecked())
            formData += "Billable=" + "1" + ";";
        else
            formData += "Billable=" + "0" + ";";

        // The exchange rate is sent only when NetworkUtil.isValidString accepts the field text;
        // otherwise the key is left out.
        String exchangeText = etExchangeRate.getText().toString();
        if (NetworkUtil.isValidString(exchangeText)) {
            formData += "exchrate=" + exchangeText + ";";
        }

        if (cbCorporateCard.isChecked())
            formData += "corpcard=" + "1" + ";";
        else
            formData += "corpcard=" + "0" + ";";

        if (cbDirectSettle.isChecked())
            formData += "directsettled=" + "1" + ";";
        else
            formData += "directsettled=" + "0" + ";";

        // When adding into a returned item, the parent EXPENSE_ID is appended so the server can
        // link the new detail to that expense.
        boolean addingInReturnedItem = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
        String parentId = getActivity().getIntent().getStringExtra("EXPENSE_ID");
        if (addingInReturnedItem && NetworkUtil.isValidString(parentId)) {
            formData += "expenseid=" + parentId + ";";
        }

        return formData;
    }


    /**
     * Returns the first setting whose field name matches, ignoring case, or null when the settings
     * are not loaded, are empty, or have no match.
     */
    public WWWFormInitialSetting getFormSetting(String fieldName) {
        if (requiredFields == null) return null;
        if (requiredFields.isEmpty()) return null;
        for (WWWFormInitialSetting formInitialSettings : requiredFields) {
            if (formInitialSettings.getField_name().equalsIgnoreCase(fieldName)) {
                return formInitialSettings;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();

        //in batch mode, user can't select business trip
        if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) || getActivity().getIntent().getBooleanExtra("BATCH_UPDATE", false)) {
            expensesBusinessTripLabel.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        expenseModuleType = WebService.ExpenseTypes.WWWExpenseTravel;
        if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false) || getActivity().getIntent().getBooleanExtra("BATCH_UPDATE", false)) {
            flagArray[3] = true;
            isBatch = true;
        }
    }

    /**
     * The result arrives asynchronously: success goes to handleTravelProjectByTrip and failure to
     * onTravelProjectError.
     */
    public void getTravelExpenseProjectByTrip(String travelNo) {

        ZalviriaWebService.manager(mContext).getTravelExpenseProjectByBusinessTrip(travelNo)
                .subscribe(this::handleTravelProjectByTrip, this::onTravelProjectError);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            //trip no selection
            if (v.getId() == expensesBusinessTripLabel.getId()) {
                showBusinessList(expensesBusinessTripLabel);
                return true;
            }
        }

        return super.onTouch(v, event);
    }

    /**
     * Labels read "<travelno> - <destination>", or "" when either part is null, so positions match
     * the trip list. The default is the last trip whose number contains travelno, or 0 if none
     * does. A null list leaves the labels empty, so the select call returns at once.
     */
    public void populateWithTripList(ArrayList<ZalviriaGetBusinessTripResponse> list) {
        businessTripListString = new ArrayList<String>();
        int defaultIndex = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ZalviriaGetBusinessTripResponse trip = list.get(i);
                if (trip.travelno != null && trip.destination != null) {
                    String tripName = trip.travelno + " - " + trip.destination;
                    businessTripListString.add(tripName);
                    if (travelno != null && trip.travelno.contains(travelno)) {
                        defaultIndex = i;
                    }
                } else {
                    businessTripListString.add("");
                }
            }
        }

        selectBusinessTripAtIndex(defaultIndex);
    }

    @Override
    public void reloadContent(WebService.ExpenseTypes moduleType) {
        super.reloadContent(moduleType);
        if (!isBatch) {
            flagArray[3] = false;
            ZalviriaWebService.manager(mContext).downloadBusinessTrip()
                    .subscribe(this::onBusinessTripLoaded, this::onBusinessTripError);
        }
    }


    /**
     * Ignores an index past the end of the labels. Each accepted selection updates the label, the
     * stored index and the cash advance from the trip, then starts a network lookup of the trip's
     * project.
     */
    public void selectBusinessTripAtIndex(int currentItem) {
        if (businessTripListString.size() <= currentItem) return;
        expensesBusinessTripLabel.setText(businessTripListString.get(currentItem));
        businessTripIndex = currentItem;

        ZalviriaGetBusinessTripResponse response = businessTripList.get(currentItem);
        String travelNo = response.travelno;

        WWWFormInitialSetting cashAdvance = getFormSetting("cashadvance");
        if (cashAdvance != null && cashAdvance.isDisplay()) {
            cashAdvanceLabel.setVisibility(View.VISIBLE);
            Spanned spanned = Html.fromHtml(getString(R.string.cash_adv, response.currency + " " + response.cashadvance));
            cashAdvanceLabel.setText(spanned);
        } else {
            cashAdvanceLabel.setVisibility(View.GONE);
        }
        getTravelExpenseProjectByTrip(travelNo);
    }

    /**
     * The picker lists trip labels only when called with the trip field; any other view gets an
     * empty list. Tapping an item selects it by position.
     */
    public void showBusinessList(final EditText triggerView) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (triggerView.getId() == expensesBusinessTripLabel.getId()) {
            arrayList = businessTripListString;
        }

        // Arrays.copyOf with String[].class turns the Object[] from toArray into the String[] that
        // setItems needs.
        String[] data = Arrays.copyOf(arrayList.toArray(), arrayList.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.select_type);

        builder.setItems(data, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectBusinessTripAtIndex(item);
            }
        });

        AlertDialog typeSelectorAlert = builder.create();
        typeSelectorAlert.show();

    }
}
