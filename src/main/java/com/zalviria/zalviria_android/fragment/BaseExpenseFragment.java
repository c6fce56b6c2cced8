/*
 * Runs an expense-line form with two layouts: an editable entry view, and a summary view used when
 * the activity carries a task id. reloadContent starts three downloads (expense types, currencies
 * and the submitter's current currency), and callbackFinished fills the pickers and fetches an
 * existing line or task only after all three report in. Edits to incurred, tax or exchange rate
 * recompute the reimbursed amount, and a typed reimbursed amount derives the rate. gatherFormData
 * validates the form and serializes it into a semicolon-separated key=value string, which the
 * submit and post paths send before uploading pictures, videos and PDFs separately.
 * MedicalFragment instances also carry a cash-advance amount to and from BatchClaimDetailActivity.
 */
package com.zalviria.zalviria_android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.WWWCurrStr;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWFormInitialSettingValidate;
import com.zalviria.networklib.models.ZalviriaGetBatchClaimListResponse2;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailFormResponse;
import com.zalviria.networklib.models.ZalviriaGetFlexiPlusExpenseSubTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetFlexiPlusExpenseTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.networklib.models.ZalviriaGetInCurrResponse;
import com.zalviria.networklib.models.ZalviriaGetLeaveTypeResponse;
import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse;
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimDetailActivity;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.global.AttachmentManager;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.NumberTextWatcherForThousand;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.kapati.widgets.DatePicker;

import androidx.core.util.Pair;
import org.apache.commons.lang3.StringUtils;

public class BaseExpenseFragment extends BaseFragment implements View.OnFocusChangeListener, ProjectSearchFragment.ProjectSearchFragmentListener {

    /**
     * Request code for the BatchClaimDetailActivity launch; onActivityResult accepts cash-advance
     * updates only when this code comes back together with RESULT_OK.
     */
    private static final int UPDATE_BATCH_CASH_ADVANCE = 1111;

    /**
     * Intent extra naming a preset expense type; populateWithExpenseType compares its value with
     * MEAL_EXPENSE, TRANSPORTATION_EXPENSE or PETTY_EXPENSE to pick a matching type and lock the
     * picker.
     */
    public static final String EXPENSE_TYPE_KEY = "EXPENSE_TYPE_KEY";

    /**
     * Preset values for EXPENSE_TYPE_KEY. Each one is matched in populateWithExpenseType against a
     * type label equal, ignoring case, to "Meals", "Transportation" or "Petty" respectively.
     */
    public static final String MEAL_EXPENSE = "MEAL_EXPENSE";
    public static final String TRANSPORTATION_EXPENSE = "TRANSPORTATION_EXPENSE";
    public static final String PETTY_EXPENSE = "PETTY_EXPENSE";

    /**
     * Assigned to moduleName in onCreate and passed as the module for photo-name lookups and for
     * the video and PDF uploads, so all attachments of a line go under the same module value.
     */
    public static final String MODULE = "Expense";

    /**
     * Intent extra read into travelno in onCreateView when the activity supplies it.
     */
    public static final String TRAVEL_NO = "TRAVEL_NO";
    public static final String TRAVEL_NO_FULL = "TRAVEL_NO_FULL";

    /**
     * Intent extra with the parent expense id; gatherFormData appends it as expenseid only when
     * ADDING_IN_RETURNED_ITEM is also true and the id passes NetworkUtil.isValidString.
     */
    public static final String EXPENSE_ID = "EXPENSE_ID";

    /**
     * Boolean intent extras checked in onCreateView. When true, the save button is relabelled for
     * batch add or update and, in approve or read-only mode, the action buttons are hidden; batch
     * add also hides the direct-submit button, batch update the cancel button.
     */
    public static final String BATCH_ADD = "BATCH_ADD";
    public static final String BATCH_UPDATE = "BATCH_UPDATE";

    /**
     * Boolean intent extra marking a new line added into a returned claim; together with
     * EXPENSE_ID it makes gatherFormData send the parent expenseid.
     */
    public static final String ADDING_IN_RETURNED_ITEM = "ADDING_IN_RETURNED_ITEM";

    @BindView(R.id.cashAdvanceLabel)
    TextView cashAdvanceLabel;

    @BindView(R.id.et_exchange_rate)
    TextInputEditText etExchangeRate;

    /**
     * Display strings for business trips; applyExpenseTask searches it for entries containing the
     * expense number with its "E" letters removed.
     */
    ArrayList<String> businessTripListString;
    @BindView(R.id.expensesBusinessTripLabel)
    TextInputEditText expensesBusinessTripLabel;
    LinearLayout businessTripView;

    /**
     * May be absent from a layout, so every use of cbDirectSettle in this class checks it for null
     * first, and a missing box is sent as directsettled=0.
     */
    @BindView(R.id.direct_settle_layout)
    LinearLayout directSettleLayout;
    @BindView(R.id.cb_direct_settle)
    AppCompatCheckBox cbDirectSettle;

    LinearLayout expenseTypeView;
    @BindView(com.zalviria.zalviria_android.R.id.ll_projectid)
    LinearLayout llProjectId;
    @BindView(com.zalviria.zalviria_android.R.id.expensesProjectIdLabel)
    TextInputEditText expenseProjectIdLabel;
    /**
     * Display names kept index-aligned with expenseProjectIDs, so one index selects both the label
     * text shown and the valcol id that gatherFormData sends as projectid.
     */
    ArrayList<String> expenseProjectIdString;
    ArrayList<ExpenseProjectID> expenseProjectIDs;

    @BindView(com.zalviria.zalviria_android.R.id.typeReasonLabel)
    TextInputEditText expenseReasonLabel;
    @BindView(com.zalviria.zalviria_android.R.id.nameHeaderLabel)
    TextView nameHeaderLabel;
    @BindView(com.zalviria.zalviria_android.R.id.ll_summary_name)
    LinearLayout llSummaryName;
    @BindView(com.zalviria.zalviria_android.R.id.summaryNameLabel)
    TextView summaryNameLabel;
    @BindView(com.zalviria.zalviria_android.R.id.ll_summary_department)
    LinearLayout llSummaryDepartment;
    @BindView(com.zalviria.zalviria_android.R.id.summaryDepartmentLabel)
    TextView summaryDepartmentLabel;

    @BindView(com.zalviria.zalviria_android.R.id.expensesTypeLabel)
    TextInputEditText expenseTypeLabel;
    @BindView(com.zalviria.zalviria_android.R.id.expensesSubTypeLabel)
    TextInputEditText expenseSubTypeLabel;

    @BindView(R.id.expenseReceiptLayout)
    LinearLayout expenseReceiptLayout;
    @BindView(com.zalviria.zalviria_android.R.id.expensesReceiptLabel)
    TextInputEditText expenseReceiptLabel;

    @BindView(R.id.ll_expensed)
    LinearLayout llExpensed;
    @BindView(R.id.expenseIncurredLayout)
    LinearLayout llIncurred;

    @BindView(com.zalviria.zalviria_android.R.id.expensesTaxAmountLabel)
    TextInputEditText expenseTaxAmountLabel;

    @BindView(R.id.ll_reciept_date)
    LinearLayout llRecieptDate;

    @BindView(R.id.expenseTaxLayout)
    LinearLayout expenseTaxLayout;
    @BindView(com.zalviria.zalviria_android.R.id.expensesIncurredAmountLabel)
    TextInputEditText expenseIncurredAmountLabel;

    @BindView(com.zalviria.zalviria_android.R.id.expenseReasonLayout)
    LinearLayout llReason;
    LinearLayout billableLayout;
    TextView txtBillable;
    AppCompatCheckBox cbBillable;

    LinearLayout corporateCardLayout;
    /**
     * When checked, gatherFormData accepts a reimbursed amount of zero or below; it is sent as
     * corpcard=1, otherwise corpcard=0.
     */
    AppCompatCheckBox cbCorporateCard;

    @BindView(com.zalviria.zalviria_android.R.id.expensesIncurredTypeLabel)
    TextInputEditText expenseIncurredCurrencyLabel;
    /**
     * Looked up by id in onCreateView rather than bound; its text is sent as Date= in the form
     * data and checked when the server marks detaildate as required.
     */
    DatePicker expenseDateLabel;

    @BindView(R.id.summaryView)
    LinearLayout summaryView;
    LinearLayout submitView;

    TextView summaryTypeLabel;
    TextView summaryReimbursedLabel;
    TextView summaryDateLabel;
    TextView summaryDestinationLabel;

    LinearLayout summaryDestinationLayout;

    /**
     * Shows the reimbursement currency code; its text is compared with the incurred currency label
     * to decide whether the exchange rate is locked at 1.0.
     */
    TextView expenseReimbursedCurrencyLabel;
    @BindView(com.zalviria.zalviria_android.R.id.expensesReimbursedAmountLabel)
    TextInputEditText expenseReimbursedAmountLabel;

    /**
     * Type chosen in flexi-plus mode; gatherFormData sends its guidid as the detail type and reads
     * its subtype list size to decide whether the chosen subtype goes into the checked field map.
     */
    protected ZalviriaGetFlexiPlusExpenseTypeResponse selectedExpenseTypeResponse;
    protected ZalviriaGetFlexiPlusExpenseSubTypeResponse selectedExpenseSubTypeResponse;

    /**
     * Flexi-plus types from download slot 0; handed to populateWithFlexiExpenseType once all three
     * startup downloads have finished.
     */
    ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse> zalviriaGetFlexiPlusExpenseTypeResponses;

    /**
     * Currency list from download slot 1. currencyIndex points into it, and both lookups by code
     * and by name iterate it, so those calls need the list loaded first.
     */
    ArrayList<ZalviriaGetInCurrResponse> expenseCurrency;
    /**
     * Expense types from download slot 0 outside flexi-plus mode; getExpenseTypeWithName maps the
     * shown type name back to an entry and its infocode.
     */
    ArrayList<ZalviriaGetLeaveTypeResponse> expenseType;

    public String taskInitiator;
    public String travelno;

    /**
     * Reimbursement currency code from download slot 2, shown in expenseReimbursedCurrencyLabel;
     * applyCurrentCurrency replaces a null or empty server value with an empty string.
     */
    public String currentCurrencyString;

    /**
     * Picker labels built from the downloaded lists; showDialogueList copies one of them into a
     * dialog and passes the tapped position back to the matching select method.
     */
    ArrayList<String> currencyTypeString;
    ArrayList<String> expenseTypeString;
    ArrayList<String> expenseSubTypeString;

    /**
     * Positions of the current choice in expenseTypeString, expenseCurrency and expenseProjectIDs.
     * gatherFormData reads the currency at currencyIndex and the project at projectIndex, so both
     * must stay inside their lists.
     */
    int typeIndex;
    int currencyIndex;
    int projectIndex;

    /**
     * Exchange-rate text captured when the field gains focus; onFocusChange restores it when the
     * user leaves the field with a rate of zero or below.
     */
    String oldExchangeRate;

    /**
     * First row of the most recent line download, stored by applyExpenseDetailList for later
     * reads.
     */
    public ZalviriaGetExpenseDetailFormResponse detailResponse;

    @BindView(R.id.exchangeRateLayout)
    LinearLayout llExchangeRate;

    /**
     * Looked up only for MedicalFragment instances; other subclasses leave these null, so every
     * read of them in this class sits behind an instanceof MedicalFragment check.
     */
    LinearLayout summaryCashAdvanceLayout;
    TextView summaryCashAdvanceValueLabel;

    /**
     * Cash-advance values shown in the summary and sent for returned daily or transport claims.
     * They start as an empty id, "0.00" and an empty currency, are passed to
     * BatchClaimDetailActivity, and are refilled on each applyDownloadedTask run for medical
     * claims.
     */
    String unusedCashAdvanceIdForBatch = "";
    String unusedCashAdvanceAmountForBatch = "0.00";
    String unusedCashAdvanceCurrencyForBatch = "";
    /**
     * Values returned by BatchClaimDetailActivity. They stay null until a result arrives; once the
     * id or the amount is non-null, applyDownloadedTask copies all three over the server's values.
     */
    String updatedUnusedCashAdvanceId = null;
    String updatedUnusedCashAdvanceAmount = null;
    String updatedUnusedCashAdvanceCurrency = null;

    /**
     * Fills the summary view from downloaded claim details. The expensetype code picks the type
     * label; codes "1" and "2" also switch expenseModuleType to daily or transport, which
     * gatherFormData and the post and submit paths then use. Codes outside "0" to "6" leave the
     * label unchanged, while name, department, destination, reason, date and total are set
     * whatever the code.
     */
    @Override
    public void applyDownloadedTask(ZalviriaGetFormDetailsResponse zalviriaGetFormDetailsResponse) {
        super.applyDownloadedTask(zalviriaGetFormDetailsResponse);

        if (zalviriaGetFormDetailsResponse == null) {
            return;
        }

        if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("0")) {
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_TRAVEL_EXPENSES));
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("1")) {
            expenseModuleType = WebService.ExpenseTypes.WWWExpenseDaily;
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_DAILY_EXPENSES));

            // For MedicalFragment, choose the cash-advance values to show. Values returned from
            // BatchClaimDetailActivity take precedence; otherwise the server's refno and
            // cashadvance are used, with "" and "0.00" for missing ones. Example: currency null,
            // localcurrency "SGD" and cashadvance "150.00" with no earlier result shows "SGD
            // 150.00".
            if (this instanceof MedicalFragment) {
                String currency = zalviriaGetFormDetailsResponse.currency != null ? zalviriaGetFormDetailsResponse.currency
                        : zalviriaGetFormDetailsResponse.localcurrency;
                if (updatedUnusedCashAdvanceAmount != null || updatedUnusedCashAdvanceId != null) {
                    unusedCashAdvanceIdForBatch = updatedUnusedCashAdvanceId;
                    unusedCashAdvanceAmountForBatch = updatedUnusedCashAdvanceAmount;
                    unusedCashAdvanceCurrencyForBatch = updatedUnusedCashAdvanceCurrency;
                } else {
                    unusedCashAdvanceIdForBatch = zalviriaGetFormDetailsResponse.refno != null ? zalviriaGetFormDetailsResponse.refno : "";
                    unusedCashAdvanceAmountForBatch = zalviriaGetFormDetailsResponse.cashadvance != null ? zalviriaGetFormDetailsResponse.cashadvance : "0.00";
                    unusedCashAdvanceCurrencyForBatch = currency != null ? currency : "";
                }
                // An updated currency may be null even when an updated id or amount arrived, so
                // the claim currency serves as the label's fallback.
                summaryCashAdvanceValueLabel.setText(String.format("%s %s", unusedCashAdvanceCurrencyForBatch != null
                        ? unusedCashAdvanceCurrencyForBatch : currency,
                        unusedCashAdvanceAmountForBatch));
            }
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("2")) {
            expenseModuleType = WebService.ExpenseTypes.WWWExpenseTransport;
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_TRANSPORT));

            // Same cash-advance selection as the daily branch above, applied to transport claims.
            if (this instanceof MedicalFragment) {
                String currency = zalviriaGetFormDetailsResponse.currency != null ? zalviriaGetFormDetailsResponse.currency
                        : zalviriaGetFormDetailsResponse.localcurrency;
                if (updatedUnusedCashAdvanceAmount != null || updatedUnusedCashAdvanceId != null) {
                    unusedCashAdvanceIdForBatch = updatedUnusedCashAdvanceId;
                    unusedCashAdvanceAmountForBatch = updatedUnusedCashAdvanceAmount;
                    unusedCashAdvanceCurrencyForBatch = updatedUnusedCashAdvanceCurrency;
                } else {
                    unusedCashAdvanceIdForBatch = zalviriaGetFormDetailsResponse.refno != null ? zalviriaGetFormDetailsResponse.refno : "";
                    unusedCashAdvanceAmountForBatch = zalviriaGetFormDetailsResponse.cashadvance != null ? zalviriaGetFormDetailsResponse.cashadvance : "0.00";
                    unusedCashAdvanceCurrencyForBatch = currency != null ? currency : "";
                }
                summaryCashAdvanceValueLabel.setText(String.format("%s %s", unusedCashAdvanceCurrencyForBatch != null
                        ? unusedCashAdvanceCurrencyForBatch : currency,
                        unusedCashAdvanceAmountForBatch));
            }
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("4")) {
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_MEDICAL_CLAIM));
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("5")) {
            summaryTypeLabel.setText(getString(R.string.ITEM_PETTY));
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("3")) {
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_FLEXI_EXPENSE));
        } else if (zalviriaGetFormDetailsResponse.expensetype.equalsIgnoreCase("6")) {
            summaryTypeLabel.setText(getResources().getString(R.string.ITEM_FLEXI_PLUS_EXPENSE));
        }

        summaryNameLabel.setText(zalviriaGetFormDetailsResponse.fullname);
        summaryDepartmentLabel.setText(zalviriaGetFormDetailsResponse.department);
        // A null or empty destination hides the whole destination row instead of showing a blank
        // value.
        if (zalviriaGetFormDetailsResponse.destination != null && zalviriaGetFormDetailsResponse.destination.length() != 0) {
            summaryDestinationLabel.setText(zalviriaGetFormDetailsResponse.destination);
        } else {
            summaryDestinationLayout.setVisibility(View.GONE);
        }
        expenseReasonLabel.setText(zalviriaGetFormDetailsResponse.reason);

        summaryDateLabel.setText(zalviriaGetFormDetailsResponse.crtdate);
        // The total is shown as received, prefixed with the claim currency and a space, for
        // example "USD 320.00".
        summaryReimbursedLabel.setText(zalviriaGetFormDetailsResponse.currency + " " + zalviriaGetFormDetailsResponse.totalexpense);

    }

    /**
     * Copies one downloaded expense line into the edit fields. Flags count as checked only for
     * "1"; the exchange rate uses 1 as its parse fallback and is shown as a double, so "0.75"
     * stays "0.75" and a missing rate becomes "1.0". applyPhotoNames may call this once per photo
     * name, so every step here gives the same result when repeated.
     */
    public void applyExpenseTask(ZalviriaGetExpenseDetailFormResponse expenseDetailFormResponse){
        if (expenseDetailFormResponse == null) return;


        // Codes here differ from those in applyDownloadedTask: "2", "3" and "4" pick the travel,
        // daily and medical labels, and any other code keeps the current label.
        if (expenseDetailFormResponse.expensetype.equalsIgnoreCase("2")) {
            summaryTypeLabel.setText(getResources().getString(R.string.TRAVEL_EXPENSE));

        } else if (expenseDetailFormResponse.expensetype.equalsIgnoreCase("3")) {
            summaryTypeLabel.setText(getResources().getString(R.string.DAILY_EXPENSE));
        } else if (expenseDetailFormResponse.expensetype.equalsIgnoreCase("4")) {
            summaryTypeLabel.setText(getResources().getString(R.string.MEDICAL_EXPENSE));
        }

        // The destination row is hidden whenever a single line is applied, whatever the data
        // holds.
        summaryDestinationLayout.setVisibility(View.GONE);
        cbBillable.setChecked( expenseDetailFormResponse.billable.equalsIgnoreCase("1") ? true : false);
        cbCorporateCard.setChecked( expenseDetailFormResponse.corpcard.equalsIgnoreCase("1") ? true : false);
        if (cbDirectSettle != null) {
            cbDirectSettle.setChecked(expenseDetailFormResponse.directsettled.equalsIgnoreCase("1") ? true : false);
        }
        double exchRate = NetworkUtil.parseDouble(expenseDetailFormResponse.exchrate, 1);
        etExchangeRate.setText(exchRate + "");
        expenseReasonLabel.setText(expenseDetailFormResponse.notes);
        expenseReceiptLabel.setText(expenseDetailFormResponse.receiptno);
        expenseIncurredAmountLabel.setText(expenseDetailFormResponse.incurred);
        expenseTaxAmountLabel.setText(expenseDetailFormResponse.tax);
        expenseReimbursedAmountLabel.setText(expenseDetailFormResponse.expensed);
        expenseIncurredCurrencyLabel.setText(expenseDetailFormResponse.currency);

        // Keeps currencyIndex in step with the shown currency code, so that gatherFormData later
        // sends the same currency. When expenseCurrency is missing or lacks that code,
        // currencyIndex is left as it is.
        if (expenseCurrency != null) {
            Pair<ZalviriaGetInCurrResponse, Integer> zalviriaGetInCurrResponseIntegerPair = getCurrencyWithCurrencyCode(expenseDetailFormResponse.currency);
            if (zalviriaGetInCurrResponseIntegerPair != null) {
                currencyIndex = zalviriaGetInCurrResponseIntegerPair.second;
            }
        }

        expenseReimbursedCurrencyLabel.setText(expenseDetailFormResponse.deftcurrency);


        expenseProjectIdLabel.setText(expenseDetailFormResponse.projectname);

        // Replacing the list with one entry and setting projectIndex to 0 keeps gatherFormData
        // sending this line's project id until the user picks another project.
        expenseProjectIDs = new ArrayList<>();
        expenseProjectIDs.add(ExpenseProjectID.expenseProjectIDWithValue(expenseDetailFormResponse.projectname, expenseDetailFormResponse.projectid));
        projectIndex = 0;


        // When the server date cannot be converted, date is null and the raw server text replaces
        // whatever the presentation formatter produced.
        Date date = DateUtil.getDateFromServer(expenseDetailFormResponse.detaildate);
        expenseDateLabel.setText(DateUtil.prettyDateForPresentationNew(date));

        if(date == null)
            expenseDateLabel.setText(expenseDetailFormResponse.detaildate);

        summaryDateLabel.setText(expenseDetailFormResponse.detaildate);


        summaryReimbursedLabel.setText(expenseDetailFormResponse.currency + " " + expenseDetailFormResponse.expensed);

        expenseTypeLabel.setText(expenseDetailFormResponse.detailtypename);


        // Removes every "E" from the expense number, e.g. "E1024" becomes "1024", then looks for
        // it inside the business-trip strings. The label first shows the full number and is
        // overwritten by each entry that contains the digits, so the last matching entry wins.
        String expenseno = expenseDetailFormResponse.expenseno.replace("E", "");

        if (expensesBusinessTripLabel != null) {
            expensesBusinessTripLabel.setText(expenseDetailFormResponse.expenseno);
        }
        if (businessTripListString != null &&
                businessTripListString.size() > 0) {
            for (String businessTripString : businessTripListString) {
                if (businessTripString.contains(expenseno)) {
                    expensesBusinessTripLabel.setText(businessTripString);
                }
            }
        }

        // Equal currencies fix the rate at 1.0 and disable the field; otherwise the loaded rate
        // stays editable.
        if(isIncurredCurrencyIsSameReImbursedCurrency()) {
            etExchangeRate.setEnabled(false);
            etExchangeRate.setText("1.0");
        }
        else
            etExchangeRate.setEnabled(true);
    }

    /**
     * After the base class applies its mode handling, read-only mode also hides the notes button,
     * the note info button and the notes info label.
     */
    @Override
    public void applyInterfaceMode() {
        super.applyInterfaceMode();

        switch (this.interfaceMode) {
            case WWWInterfaceModeReadOnly:
                notesButton.setVisibility(View.GONE);
                noteInfoButton.setVisibility(View.GONE);
                notesInfoLabel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reimbursed equals (incurred + tax) × rate, written with two decimals in US format so the
     * separator is always a dot. Incurred has thousands commas removed first; tax and rate are
     * parsed as typed, with 0 as fallback. Example: incurred "1,200.00", tax "50" and rate "0.75"
     * give 1250 × 0.75 = 937.5, shown as "937.50".
     */
    public void calculateAndSetReimbursed() {
        NumberTextWatcherForThousand.Companion companion = NumberTextWatcherForThousand.Companion;
        double incurredTotal = NetworkUtil.parseDouble(companion.trimCommaOfString(expenseIncurredAmountLabel.getText().toString()), 0);
        double tax = NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0);
        double rate = NetworkUtil.parseDouble(etExchangeRate.getText().toString(), 0);
        double reImbursed = (incurredTotal + tax) * (rate);
        expenseReimbursedAmountLabel.setText(String.format(Locale.US, "%.2f", reImbursed));
    }

    /**
     * Join point for the three startup downloads: slot 0 holds expense types, slot 1 the currency
     * list, slot 2 the current currency. Each success handler marks its slot, and nothing below
     * runs until all three are marked. It returns early once the fragment has lost its activity,
     * since the later steps need resources and views.
     */
    public void callbackFinished(int option) {

        if (getActivity() == null) {
            return;
        }

        flagArray[option] = true;

        if (flagArray[0] && flagArray[1] && flagArray[2]) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Pickers are filled only in the edit layout; in the summary layout reloadContent
            // marks all slots at once and control goes straight to the detail or task download.
            if (summaryView.getVisibility() != View.VISIBLE) {
                populateWithCurrencyList(expenseCurrency);
                if (expenseModuleType == WebService.ExpenseTypes.WWWExpenseFlexiPlus) {
                    populateWithFlexiExpenseType(zalviriaGetFlexiPlusExpenseTypeResponses);
                } else {
                    populateWithExpenseType(expenseType);
                }
                populateCurrentCurrency(currentCurrencyString);

                // Finds the incurred currency whose code equals the reimbursement currency. A new
                // entry gets it preselected, and because both currencies then match, the rate
                // locks at 1.0. For an existing line the selection is left to applyExpenseTask,
                // but the rate is still reset here until that line arrives. With no match, index 0
                // chosen by populateWithCurrencyList stays selected.
                for (int index = 0; index < expenseCurrency.size(); index++) {
                    if (expenseCurrency.get(index).code
                            .equalsIgnoreCase(currentCurrencyString)) {

                        if (expenseDetailID == null)
                            selectCurrencyAtIndex(index);

                        etExchangeRate.setEnabled(false);
                        etExchangeRate.setText("1.0");
                        break;
                    }

                }
            }


            // An existing expense line takes priority over a task: notes are hidden and the line
            // is downloaded. Otherwise a task id downloads the task, and with neither the form
            // stays blank for a new entry.
            if (expenseDetailID != null) {
                notesLayout.setVisibility(View.GONE);
                downloadExpenseDetail();
            } else if (stringTaskID != null) {
                downloadTask();
            }
        }

    }

    /**
     * Applies server field settings after the base check. A field that is either not visible or
     * not displayed hides its row, and this method only ever hides rows, never shows them again.
     * Hiding the receipt row also drops ReceiptNo from the sent data, because gatherFormData
     * checks that row's visibility.
     */
    @Override
    public void checkFormWithServer(){
        super.checkFormWithServer();
        if (requiredFields != null) {
            for (int i = 0; i < requiredFields.size(); i++) {
                WWWFormInitialSetting field = requiredFields.get(i);
                boolean hide = !field.isVisible() || !field.isDisplay();
                if (hide) {
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.billable) {
                        billableLayout.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.corpcard) {
                       corporateCardLayout.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                        expenseTaxLayout.setVisibility(View.GONE);
                    }
                    if(field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.directsettled){
                        directSettleLayout.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.receiptno){
                        expenseReceiptLayout.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.incurred){
                        llIncurred.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.detaildate){
                        llRecieptDate.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.projectid){
                        llProjectId.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.exchrate){
                        llExchangeRate.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.expensed){
                        llExpensed.setVisibility(View.GONE);
                    }
                    if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes){
                        llReason.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Sends the line for direct posting: the base submitForm step runs first, then the gathered
     * data goes to submitLeaveForm with shouldDirectlyPost set to true. Nothing is sent when
     * gatherFormData rejects the form and returns null.
     */
    @Override
    public void directSubmitForm() {
        super.submitForm();
        String projectData = gatherFormData(false);
        if (projectData != null) {
            submitLeaveForm(projectData, true);
        }
    }

    /**
     * Shows the loading dialog and requests the line named by expenseDetailID; rows go to
     * applyExpenseDetailList and errors to showExpenseDetailError.
     */
    public void downloadExpenseDetail() {
        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
        ZalviriaWebService.manager(getActivity())
                .downloadExpenseDetailFormData(expenseDetailID)
                .subscribe(this::applyExpenseDetailList,
                        this::showExpenseDetailError);
    }

    /**
     * Validates the edit form and serializes it into the string the server receives, or returns
     * null after a dialog naming the problem. skipAmountValidation skips only the amount checks
     * near the end; empty-field checks still run. Required and empty checks apply only in submit
     * or return mode and only when the activity was opened without a task id.
     */
    @Override
    public String gatherFormData(boolean skipAmountValidation) {

        HashMap<String, String> formData = new HashMap<>();
        // Returned daily or transport claims in MedicalFragment, with the cash-advance row
        // showing, send only the cash-advance amount and reference, e.g.
        // "CashAdvance=1200.00;refno=R7;", and skip every line field below.
        if ((expenseModuleType == WebService.ExpenseTypes.WWWExpenseDaily
                || expenseModuleType == WebService.ExpenseTypes.WWWExpenseTransport)
                && interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn
                && this instanceof MedicalFragment
                && summaryCashAdvanceLayout.getVisibility() == View.VISIBLE) {
            String returnedFormData = "CashAdvance=" + NumberTextWatcherForThousand.Companion.trimCommaOfString(unusedCashAdvanceAmountForBatch) + ";";
            returnedFormData += ("refno=" + unusedCashAdvanceIdForBatch + ";");
            return returnedFormData;
        }

        // In flexi-plus mode a subtype enters the checked map only when the chosen type offers
        // more than one subtype, and the map is checked for empty fields here before any line
        // field is read.
        if (expenseModuleType == WebService.ExpenseTypes.WWWExpenseFlexiPlus) {
            if (selectedExpenseSubTypeResponse != null && selectedExpenseTypeResponse.subtype.size() > 1) {
                formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_subtype_header), selectedExpenseSubTypeResponse.guidid);
            }

            if (!getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                    String emptyFields = emptyTextFieldCheck(formData);
                    if (emptyFields != null) {
                        String title = getResources().getString(R.string.please_fill_message_compile);
                        String message = title + "\n" + emptyFields;
                        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                        return null;
                    }
                }
            }
        }

        String receiptNo = expenseReceiptLabel.getText().toString();
        String date = expenseDateLabel.getText().toString();
        String type = expenseTypeLabel.getText().toString();
        String reason = expenseReasonLabel.getText().toString();
        String tax = expenseTaxAmountLabel.getText().toString();

        // A blank tax counts as zero and is written back to the field, so the amount checks, the
        // empty check and the sent data all see "0.00".
        if (StringUtils.isEmpty(tax)) {
            tax = "0.00";
            expenseTaxAmountLabel.setText(tax);
        }
        NumberTextWatcherForThousand.Companion companion = NumberTextWatcherForThousand.Companion;
        String incurredAmount = companion.trimCommaOfString(expenseIncurredAmountLabel.getText().toString());
        String reimbursedAmount = companion.trimCommaOfString(expenseReimbursedAmountLabel.getText().toString());
        // currencyIndex picks the currency entry, and its name is looked up again to get the code
        // that is sent; both steps assume expenseCurrency still holds the list the index was set
        // against.
        String currency = expenseCurrency.get(this.currencyIndex).currency;
        String deftcurrency = expenseReimbursedCurrencyLabel.getText().toString();
        // projectID stays null until a project list exists, and then the projectid field is left
        // out of the sent data.
        String projectID = expenseProjectIDs != null ? expenseProjectIDs.get(this.projectIndex).valcol : null;

        // The detail type is the flexi type's guidid in flexi-plus mode, otherwise the infocode of
        // the type whose name matches the label text, or an empty string when no type matches.
        String detailtype = expenseModuleType == WebService.ExpenseTypes.WWWExpenseFlexiPlus ? selectedExpenseTypeResponse.guidid
                : getExpenseTypeWithName(type) != null ? getExpenseTypeWithName(type).infocode
                : "";
        String currencycode = getCurrencyWithCurrencyName(currency).code;

        String formDataDetailType = NetworkUtil.strReplace(detailtype);
        String formDataCurrencycode = NetworkUtil.strReplace(currencycode);

        // Checks each field the server marks required, stopping at the first empty one with a
        // dialog naming it. Fields are visited in requiredFields order, so the first empty
        // required field in that list is the one reported.
        boolean requiredOinkFieldsHasValue = true;
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                // Stays false unless at least one field is marked as required
                requiredOinkFieldsHasValue = false;
                for (int i = 0; i < requiredFields.size(); i++) {
                    WWWFormInitialSetting field = requiredFields.get(i);
                    WWWFormInitialSettingValidate validate = field.getValidate();
                    boolean required = validate != null ? validate.isRequired() : false;
                    if (required) {
                        if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.incurred) {
                            if (incurredAmount.length() <= 0) {
                                String title = getResources().getString(R.string.please_fill_message_compile);
                                String message = title + "\n" + getResources().getString(R.string.expenses_incurred_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }
                        if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.detaildate) {
                            if (date.length() <= 0) {
                                String title = getResources().getString(R.string.please_fill_message_compile);
                                String message = title + "\n" + getResources().getString(R.string.expenses_date_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }
                        if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.receiptno) {
                            if (receiptNo.length() <= 0) {
                                String title = getResources().getString(R.string.please_fill_message_compile);
                                String message = title + "\n" + getResources().getString(R.string.expenses_receipt_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }

                        if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                            if (tax.length() <= 0) {
                                String title = getResources().getString(R.string.please_fill_message_compile);
                                String message = title + "\n" + getResources().getString(R.string.expenses_tax_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }

                        if (field.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes) {
                            if (reason.length() <= 0) {
                                String title = getResources().getString(R.string.please_fill_message_compile);
                                String message = title + "\n" + getResources().getString(R.string.description);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }
                        // Reached only after this required field's own emptiness check passed.
                        requiredOinkFieldsHasValue = true;
                    }
                }
            }
        }
        // Values are keyed by their header texts for emptyTextFieldCheck. The type header is put
        // twice with the same key, so the map ends up holding the detail type code rather than the
        // type name.
        formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_date_header), date);
        formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_type_header), type);
        formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_tax_header), tax);
        formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_reimbursed_header), reimbursedAmount);
        formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_incurred_header), incurredAmount);
        formData.put(getResources().getString(R.string.expenses_type_header), formDataDetailType);
        if (expenseModuleType == WebService.ExpenseTypes.WWWExpenseFlexiPlus && selectedExpenseSubTypeResponse != null && selectedExpenseTypeResponse.subtype.size() > 1) {
            formData.put(getResources().getString(com.zalviria.zalviria_android.R.string.expenses_subtype_header), selectedExpenseSubTypeResponse.guidid);
        }
        // A second pass rejects the form when any mapped field is blank or while
        // requiredOinkFieldsHasValue is false, listing the fields emptyTextFieldCheck reports.
        if (!getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                if (!requiredOinkFieldsHasValue || emptyTextFieldCheck(formData) != null) {
                    String emptyFields = emptyTextFieldCheck(formData);
                    String title = getResources().getString(R.string.please_fill_message_compile);
                    String message = title + "\n" + emptyFields;
                    Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                    return null;
                }
            }
        }

        // Precondition: incurred, reimbursed and tax are plain decimal text here, since
        // BigDecimal's string constructor accepts no commas or blanks. compareTo is used so that
        // "0.00" and "0" both count as zero.
        BigDecimal incurredAmountBigDecimal = new BigDecimal(incurredAmount);
        BigDecimal reimbursedAmountBigDecimal = new BigDecimal(reimbursedAmount);
        BigDecimal taxNumberBigDecimal = new BigDecimal(tax);
        // Checks in order: incurred must be above zero; reimbursed must be above zero unless paid
        // by corporate card; with equal currencies, reimbursed may not exceed incurred plus tax.
        // Example: incurred 100.00, tax 7.00 and reimbursed 110.00 in one currency give 110 > 107
        // and are rejected; in different currencies they pass.
        if (skipAmountValidation == false) {
            if (incurredAmountBigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                String message = getResources().getString(R.string.incurred_amount_greater_zero);
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                return null;
            } else if (!cbCorporateCard.isChecked() && reimbursedAmountBigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                String message = getResources().getString(R.string.reimbursable_amount_greater_zero);
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                return null;
            } else {
                BigDecimal totalIncurredAmountInBigDecimal = incurredAmountBigDecimal.add(taxNumberBigDecimal);
                if (isIncurredCurrencyIsSameReImbursedCurrency() && reimbursedAmountBigDecimal.compareTo(totalIncurredAmountInBigDecimal) > 0) {
                    String
                            message = getResources().getString(R.string.reimbursable_amount_greater_than_incurred);
                    Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                    return null;
                }
            }
        }
        // Fixed fields always come first, each ending in ';'. Optional fields are added after them
        // only when they apply. A ';' typed into the notes or receipt number is sent escaped.
        String dataValues = "Date=" + date +
                ";DetailType=" + formDataDetailType + ";DetailTypeName=" + type + ";" +
                "Tax=" + tax + ";" +
                "Incurred=" + incurredAmount + ";" +
                "Expensed=" + reimbursedAmount + ";" +
                "Notes=" + NetworkUtil.strDereplace(reason) + ";" +
                "Currency=" + formDataCurrencycode + ";" +
                "DeftCurrency=" + deftcurrency + ";";

        // The receipt number is sent only while its row is not hidden by the server field
        // settings.
        if (projectID != null) {
            dataValues += ("projectid=" + projectID + ";");
        }

        int visibility = expenseReceiptLayout.getVisibility();
        if (visibility != View.GONE) {
            dataValues += ("ReceiptNo=" + NetworkUtil.strDereplace(receiptNo) + ";");
        }

        // Status is always sent as 0, and each checkbox is sent as 1 when checked and 0 otherwise.
        dataValues += "Status=0;";
        if (cbBillable.isChecked()) {
            dataValues += "Billable=1;";
        } else {
            dataValues += "Billable=0;";
        }

        // The rate goes out exactly as typed, without comma trimming, and only when
        // NetworkUtil.isValidString accepts the text.
        String exchangeRate = etExchangeRate.getText().toString();
        if (NetworkUtil.isValidString(exchangeRate)) {
            dataValues += "exchrate=" + exchangeRate + ";";
        }

        if (cbCorporateCard.isChecked()) {
            dataValues += "corpcard=1;";
        } else {
            dataValues += "corpcard=0;";
        }

        if (cbDirectSettle != null && cbDirectSettle.isChecked()) {
            dataValues += "directsettled=1;";
        } else {
            dataValues += "directsettled=0;";
        }
        // The subtype guidid is sent whenever one is chosen in flexi-plus mode, even when the map
        // check above left it out because the type has a single subtype.
        if (selectedExpenseSubTypeResponse != null && expenseModuleType == WebService.ExpenseTypes.WWWExpenseFlexiPlus) {
            dataValues += ("subtype=" + selectedExpenseSubTypeResponse.guidid + ";");
        }
        // Identifies the existing line being edited; absent for a new entry.
        if (expenseDetailID != null) {
            dataValues += "expensedetailid=" + expenseDetailID + ";";
        }

        // Only a line added into a returned claim whose intent also carries a valid EXPENSE_ID
        // gets the expenseid field.
        boolean addingNew = getActivity().getIntent().getBooleanExtra(ADDING_IN_RETURNED_ITEM, false);
        String expenseid = getActivity().getIntent().getStringExtra(EXPENSE_ID);
        if (addingNew && NetworkUtil.isValidString(expenseid)) {
            dataValues += "expenseid=" + expenseid + ";";
        }
        return dataValues;
    }

    /**
     * Returns the first currency whose code matches, ignoring case, paired with its position in
     * expenseCurrency, or null when none matches. Example: "usd" matches an entry with code "USD"
     * at position 3 and gives (entry, 3). expenseCurrency must be loaded before calling.
     */
    public Pair<ZalviriaGetInCurrResponse, Integer> getCurrencyWithCurrencyCode(String currencyCode) {
        for (ZalviriaGetInCurrResponse r : expenseCurrency) {
            if (r.code.equalsIgnoreCase(currencyCode)) {
                int i = expenseCurrency.indexOf(r);
                return new Pair<>(r, i);
            }
        }
        return null;
    }

    /**
     * Matches on the currency name field, not the code; gatherFormData uses it to turn the
     * selected entry's name back into the code it sends. Returns the first match or null.
     */
    public ZalviriaGetInCurrResponse getCurrencyWithCurrencyName(String currencyname) {
        for (ZalviriaGetInCurrResponse r : expenseCurrency) {
            if (r.currency.equalsIgnoreCase(currencyname)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Returns the first type whose infoname equals the shown text, ignoring case, or null, in
     * which case gatherFormData sends an empty detail type.
     */
    public ZalviriaGetLeaveTypeResponse getExpenseTypeWithName(String name) {
        for (ZalviriaGetLeaveTypeResponse r : expenseType) {
            if (r.infoname.equalsIgnoreCase(name)) {
                return r;
            }
        }
        return null;
    }

    /**
     * True only when neither an expense line id nor a task id is set; onTouch uses it to choose
     * which project list the search screen loads.
     */
    public boolean isAddingNew() {
        return (this.expenseDetailID == null && this.stringTaskID == null) ? true : false;
    }

    /**
     * Compares the two currency labels as text, ignoring case, so "usd" and "USD" count as the
     * same. The answer decides whether the rate locks at 1.0 and whether reimbursed may exceed
     * incurred plus tax.
     */
    public boolean isIncurredCurrencyIsSameReImbursedCurrency() {

        String incurredCurrency = expenseIncurredCurrencyLabel.getText().toString();
        String reimbursedCurrency = expenseReimbursedCurrencyLabel.getText().toString();
        if (incurredCurrency.equalsIgnoreCase(reimbursedCurrency)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Gives the same answer as isIncurredCurrencyIsSameReImbursedCurrency, comparing the same two
     * labels with the operands swapped.
     */
    public boolean isIncurredSameAsReimbursable() {
        String reimbursedCurrency = expenseReimbursedCurrencyLabel.getText().toString();
        String incurredCurrency = expenseIncurredCurrencyLabel.getText().toString();
        if (reimbursedCurrency.equalsIgnoreCase(incurredCurrency)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the batch claim screen for the downloaded claim when the cash-advance label is tapped.
     * A list item is built from the claim fields, and mode, user, initiator, submitter, task id
     * and current cash-advance values travel as extras. The result returns to onActivityResult
     * under UPDATE_BATCH_CASH_ADVANCE. Nothing happens before the claim details have been
     * downloaded.
     */
    @OnClick(R.id.cashAdvanceLabel)
    public void loadBatchClaimListFromExpenseFragment() {
        if (zalviriaGetFormDetailsResponse == null) {
            return;
        }
        ZalviriaGetBatchClaimListResponse2 batchClaimListItem = new ZalviriaGetBatchClaimListResponse2();
        batchClaimListItem.crtdate = zalviriaGetFormDetailsResponse.crtdate;
        batchClaimListItem.id = zalviriaGetFormDetailsResponse.expenseid;
        batchClaimListItem.no = zalviriaGetFormDetailsResponse.expenseno;
        batchClaimListItem.type = zalviriaGetFormDetailsResponse.expensetype;
        batchClaimListItem.localcurrency = zalviriaGetFormDetailsResponse.currency;
        batchClaimListItem.status = zalviriaGetFormDetailsResponse.status;
        batchClaimListItem.taskid = zalviriaGetFormDetailsResponse.taskid;
        batchClaimListItem.total = zalviriaGetFormDetailsResponse.totalexpense;
        batchClaimListItem.flowtype = batchClaimListItem.getFlowNameEnum();

        Intent intent = new Intent(getActivity(), BatchClaimDetailActivity.class);
        intent.putExtra("BATCH_CLAIM_DATA", batchClaimListItem);
        intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
        intent.putExtra("USERID", userid);
        intent.putExtra("TASK_INITIATOR", taskInitiator);
        intent.putExtra("SUBMITTER_ID_KEY", submitterID);
        intent.putExtra("TASK_ID_KEY", stringTaskID);
        intent.putExtra("BATCH_UNUSED_CASH_ADVANCE_ID", unusedCashAdvanceIdForBatch);
        intent.putExtra("BATCH_UNUSED_CASH_ADVANCE_CURRENCY", unusedCashAdvanceCurrencyForBatch);
        intent.putExtra("BATCH_UNUSED_CASH_ADVANCE_AMOUNT", unusedCashAdvanceAmountForBatch);
        startActivityForResult(intent, UPDATE_BATCH_CASH_ADVANCE);
    }

    /**
     * Has no body in this class; applyExpenseDetailList calls it for lines whose datafrom is "1",
     * and a subclass can override it to load those details.
     */
    public void loadTaxiDetails(String expenseDetailID) {

    }

    /**
     * Starts the content load once the activity exists; reloadContent reads summaryView, so it
     * relies on onCreateView having already run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.reloadContent(expenseModuleType);
    }

    /**
     * Stores cash-advance changes made on the batch claim screen. They are not shown immediately;
     * the next applyDownloadedTask run reads them, and onResume reloads the content while the
     * summary layout is showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_BATCH_CASH_ADVANCE
                && resultCode == Activity.RESULT_OK) {
            updatedUnusedCashAdvanceId = data.getStringExtra("BATCH_UNUSED_CASH_ADVANCE_ID");
            updatedUnusedCashAdvanceAmount = data.getStringExtra("BATCH_UNUSED_CASH_ADVANCE_AMOUNT");
            updatedUnusedCashAdvanceCurrency = data.getStringExtra("BATCH_UNUSED_CASH_ADVANCE_CURRENCY");
        }
    }

    /**
     * Sets the module identity and reads the line id and interface mode from the intent. trxID
     * becomes the task id prefix in read-only and approve modes and is empty otherwise;
     * reloadContent passes it along when downloading standard expense types.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleName = MODULE;
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameExpense;
        if (this.getActivity().getIntent().getExtras() != null) {
            if (this.getActivity().getIntent().hasExtra("EXPENSE_DETAIL_ID")) {
                expenseDetailID = this.getActivity().getIntent().getExtras().getString("EXPENSE_DETAIL_ID");
            }
        }
        if (this.getActivity().getIntent().getExtras() != null) {
            if (this.getActivity().getIntent().hasExtra("INTERFACE_MODE_KEY")) {
                interfaceMode = (WWWInterfaceMode) this.getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");

            }
        }
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly || interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove) {
            trxID = this.taskIDPrefix;
        } else {
            trxID = "";
        }

    }

    /**
     * Inflates the layout, binds the annotated views and wires listeners. Order matters:
     * ButterKnife.bind precedes any use of a bound field, the notes views are found before
     * applyInterfaceMode runs, and the second BATCH_ADD block follows the TASK_ID_KEY block so its
     * label replaces "re_submit".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_medical, container, false);
        ButterKnife.bind(this, rootView);

        businessTripView = rootView.findViewById(R.id.businessTripView);

        billableLayout = rootView.findViewById(R.id.layout_billable);
        corporateCardLayout = rootView.findViewById(R.id.corporate_card_layout);
        expenseTaxLayout = rootView.findViewById(R.id.expenseTaxLayout);

        summaryView = (LinearLayout) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryView);
        submitView = (LinearLayout) rootView.findViewById(com.zalviria.zalviria_android.R.id.submitView);

        // Selector fields take no keyboard input; TYPE_NULL plus this fragment as touch listener
        // makes a tap open a picker through onTouch instead.
        expensesBusinessTripLabel.setInputType(InputType.TYPE_NULL);
        expensesBusinessTripLabel.setOnTouchListener(BaseExpenseFragment.this);

        expenseTypeView = rootView.findViewById(R.id.expense_type_layout);
        expenseTypeLabel.setInputType(InputType.TYPE_NULL);
        expenseTypeLabel.setOnTouchListener(BaseExpenseFragment.this);

        expenseSubTypeLabel.setInputType(InputType.TYPE_NULL);
        expenseSubTypeLabel.setOnTouchListener(BaseExpenseFragment.this);

        expenseProjectIdLabel.setInputType(InputType.TYPE_NULL);
        expenseProjectIdLabel.setOnTouchListener(BaseExpenseFragment.this);

        expenseIncurredCurrencyLabel.setInputType(InputType.TYPE_NULL);
        expenseIncurredCurrencyLabel.setOnTouchListener(BaseExpenseFragment.this);

        expenseDateLabel =  rootView.findViewById(R.id.expensesDateLabel);
        expenseDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        txtBillable = rootView.findViewById(R.id.txt_billable);
        cbBillable = rootView.findViewById(R.id.cb_billable);

        // The exchange-rate field selects its whole text on focus and reports focus changes to
        // onFocusChange, which rejects non-positive rates and recalculates the reimbursed amount.
        etExchangeRate.setSelectAllOnFocus(true);
        etExchangeRate.setOnFocusChangeListener(this);

        cbCorporateCard = rootView.findViewById(R.id.cb_corporate_card);

        attachmentPhoto = rootView.findViewById(R.id.attachement_filename);

        // An Enter key event on the receipt field hides the soft keyboard and consumes the event;
        // actions without a key event, or with another key, fall through to default handling.
        expenseReceiptLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("NewApi")
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(expenseReceiptLabel.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        // Incurred amount: the thousands watcher formats while typing. On focus a zero amount is
        // cleared so typing starts fresh; on leaving, the comma-free text is rewritten with two
        // decimals in US format and reimbursed recalculated, e.g. "1,234.5" is parsed as 1234.5
        // and written as "1234.50". Text that fails to parse stays as typed and skips the
        // recalculation.
        expenseIncurredAmountLabel.addTextChangedListener(new NumberTextWatcherForThousand(expenseIncurredAmountLabel));
        expenseIncurredAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    lastFocusEditText = expenseIncurredAmountLabel;

                    if (NetworkUtil.parseDouble(NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseIncurredAmountLabel.getText().toString()), 0d) == 0d) {
                        expenseIncurredAmountLabel.setText("");
                    }
                } else {

                    NumberFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double amount;
                    try {
                        amount = Double.parseDouble(NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseIncurredAmountLabel.getText()
                                .toString()));
                        String output = formatter.format(amount);
                        expenseIncurredAmountLabel.setText(output);
                        calculateAndSetReimbursed();
                    } catch (Exception e) {

                    }


                }
            }
        });

        // Tax gets the same focus handling as the incurred amount but without comma trimming.
        // Leaving the field empty first writes "0", so it ends as "0.00" and the recalculation
        // still runs.
        expenseTaxAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    lastFocusEditText = expenseTaxAmountLabel;
                    if (NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0d) == 0d) {
                        expenseTaxAmountLabel.setText("");
                    }
                } else {
                    if (expenseTaxAmountLabel.getText().toString().isEmpty()) {
                        expenseTaxAmountLabel.setText("0");
                    }
                    NumberFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double amount;
                    try {
                        amount = Double.parseDouble(expenseTaxAmountLabel.getText()
                                .toString());
                        String output = formatter.format(amount);
                        expenseTaxAmountLabel.setText(output);
                        calculateAndSetReimbursed();
                    } catch (Exception e) {

                    }


                }
            }
        });

        expenseReimbursedCurrencyLabel = rootView.findViewById(R.id.expensesReimbursedCurrencyLabel);

        // Reimbursed amount typed directly: on leaving, it is rewritten with two decimals, then it
        // either fills an incurred amount that is still zero or derives the exchange rate,
        // depending on whether the currencies match.
        expenseReimbursedAmountLabel.addTextChangedListener(new NumberTextWatcherForThousand(expenseReimbursedAmountLabel));

        expenseReimbursedAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseReimbursedAmountLabel;

                } else {
                    NumberFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double amount;
                    try {
                        amount = Double.parseDouble(NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseReimbursedAmountLabel.getText()
                                .toString()));
                        String output = formatter.format(amount);
                        expenseReimbursedAmountLabel.setText(output);
                    } catch (Exception e) {

                    }


                    // Same currency: when incurred is still zero it is back-filled as reimbursed
                    // minus tax, e.g. reimbursed 107.00 and tax 7.00 give incurred 100.00. A
                    // non-zero incurred amount is left untouched.
                    if (isIncurredCurrencyIsSameReImbursedCurrency() == true) {
                        double reamount;
                        double taxamount;
                        try {
                            reamount = Double.parseDouble(NumberTextWatcherForThousand.Companion.trimCommaOfString(expenseReimbursedAmountLabel.getText()
                                    .toString()));
                        } catch (NumberFormatException e) {
                            reamount = 0d;
                        }

                        try {
                            taxamount = Double.parseDouble(expenseTaxAmountLabel.getText()
                                    .toString());
                        } catch (NumberFormatException e2) {
                            taxamount = 0d;
                        }
                        double incamount = NetworkUtil.parseDouble(NumberTextWatcherForThousand.Companion.
                                trimCommaOfString(expenseIncurredAmountLabel.getText().
                                        toString()), 0);
                        if (incamount == 0) {
                            expenseIncurredAmountLabel.setText(formatter.format(reamount - taxamount));
                        }
                    } else {
                        // Different currencies: the rate becomes reimbursed / (incurred + tax)
                        // with four decimals, e.g. 937.50 / (1200 + 50) = "0.7500". When incurred
                        // plus tax is zero the rate field is left unchanged.
                        double incamount = NetworkUtil.parseDouble(NumberTextWatcherForThousand.Companion.
                                trimCommaOfString(expenseIncurredAmountLabel.getText().
                                        toString()), 0);
                        double taxAmount = NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0);
                        double reImbursedAmount = NetworkUtil.parseDouble(NumberTextWatcherForThousand.Companion.
                                trimCommaOfString(expenseReimbursedAmountLabel.getText().
                                        toString()), 0);
                        double exchangeRate = reImbursedAmount / (incamount + taxAmount);
                        if (incamount + taxAmount != 0) {
                            etExchangeRate.setText(String.format(Locale.US, "%.4f", exchangeRate));
                        }

                    }

                }
            }
        });

        summaryTypeLabel = (TextView) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryTypeLabel);
        summaryDateLabel = (TextView) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryDateLabel);
        summaryReimbursedLabel = (TextView) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryReimbursedLabel);
        summaryDestinationLabel = (TextView) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryDestinationLabel);
        summaryDestinationLayout = (LinearLayout) rootView.findViewById(com.zalviria.zalviria_android.R.id.summaryDestinationLayout);
        // The cash-advance summary views are looked up only for MedicalFragment; see the field
        // comment on summaryCashAdvanceLayout.
        if (this instanceof MedicalFragment) {
            summaryCashAdvanceLayout = (LinearLayout) rootView.findViewById(R.id.ll_summaryCashAdvance);
            summaryCashAdvanceValueLabel = (TextView) rootView.findViewById(R.id.summaryCashAdvanceValue);
        }

        // The action buttons report clicks to this fragment through its click listener;
        // expenseDetailButton is found but given no listener here.
        submitButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.submit_button);
        submitButton.setOnClickListener(this);

        attachButton = (ImageButton) rootView.findViewById(com.zalviria.zalviria_android.R.id.attach_button);
        attachButton.setOnClickListener(this);
        imageProgressBar1 = (ProgressBar) rootView.findViewById(com.zalviria.zalviria_android.R.id.progressBar1);
        notesLayout = (LinearLayout) rootView.findViewById(com.zalviria.zalviria_android.R.id.notesLayout);

        notesButton = (LinearLayout) rootView.findViewById(com.zalviria.zalviria_android.R.id.notesButton);
        notesButton.setOnClickListener(this);
        notesInfoLabel = (TextView) rootView.findViewById(com.zalviria.zalviria_android.R.id.notesInfoLabel);

        noteInfoButton = (ImageButton) rootView.findViewById(com.zalviria.zalviria_android.R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        noteButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.noteButton);
        noteButton.setOnClickListener(this);

        returnButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.return_button);
        returnButton.setOnClickListener(this);
        rejectButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.reject_button);
        rejectButton.setOnClickListener(this);
        approveButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.approve_button);
        approveButton.setOnClickListener(this);
        cancelButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        directSubmitButton = (Button) rootView.findViewById(R.id.submit_direct_button);
        directSubmitButton.setOnClickListener(this);
        expenseDetailButton = (Button) rootView.findViewById(com.zalviria.zalviria_android.R.id.expense_detail_button);

        notesLabel = (EditText) rootView.findViewById(com.zalviria.zalviria_android.R.id.notesLabel);
        globalView = rootView;

        // The save button starts as a draft save; the batch and return cases below may relabel it.
        applyInterfaceMode();
        submitButton.setText(getResources().getString(R.string.save_draft));

        // Batch add: in approve or read-only mode the action buttons are hidden; in any mode the
        // direct-submit button is hidden and the save button relabelled.
        if (this.getActivity().getIntent().hasExtra(BATCH_ADD)) {
            if (this.getActivity().getIntent().getBooleanExtra(BATCH_ADD, false)) {
                if (this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove
                        || this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }
                if (directSubmitButton != null) {
                    directSubmitButton.setVisibility(View.GONE);
                }
                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        } else if (this.getActivity().getIntent().hasExtra(BATCH_UPDATE)) {
            // Batch update: same hiding rules as batch add, except the cancel button is hidden in
            // every mode and the direct-submit button stays.
            if (this.getActivity().getIntent().getBooleanExtra(BATCH_UPDATE, false)) {
                if (this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove
                        || this.interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }
                submitButton.setText(getResources().getString(R.string.batch_update));
                cancelButton.setVisibility(View.GONE);
            }
        }

        // A task id selects the summary layout, and that visibility is what callbackFinished,
        // reloadContent, onResume and shouldSendFormDataInProcessTask test later to tell the
        // layouts apart. Without a task id the edit layout shows and notes are hidden; in return
        // mode the save button reads "re_submit".
        if (this.getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            submitView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                submitButton.setText(getResources().getString(R.string.re_submit));
            }
        } else {

            submitView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);
            notesLayout.setVisibility(View.GONE);
        }


        if (this.getActivity().getIntent().hasExtra(TRAVEL_NO)) {
            travelno = this.getActivity().getIntent().getStringExtra(TRAVEL_NO);
        }
        if (this.getActivity().getIntent().hasExtra("TASK_INITIATOR")) {
            taskInitiator = this.getActivity().getIntent().getStringExtra("TASK_INITIATOR");
        }

        // Runs after the task block, so a batch add opened with a task id in return mode ends up
        // labelled "batch_add" rather than "re_submit".
        if (this.getActivity().getIntent().hasExtra(BATCH_ADD)) {
            if (this.getActivity().getIntent().getBooleanExtra(BATCH_ADD, false)) {
                if (directSubmitButton != null) {
                    directSubmitButton.setVisibility(View.GONE);
                }
                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }

        return rootView;
    }

    /**
     * Focus handler for the exchange-rate field. Gaining focus records the current text for
     * rollback. Leaving with a rate that parses to zero or less shows an error and restores the
     * recorded text, e.g. typing "0" over "1.25" puts "1.25" back. Otherwise reimbursed is
     * recalculated, which also happens on gaining focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The cast assumes the listener sits on an EditText; onCreateView attaches it to
        // etExchangeRate only.
        EditText editText = (EditText) v;
        String currentVal = editText.getText().toString();
        if (hasFocus) {
            oldExchangeRate = currentVal;
        }

        if (!hasFocus && NetworkUtil.parseDouble(currentVal, 0) <= 0) {
            Util.showDialog(getContext(), "Incorrect Value", "Exchange rate cannot be zero", "Ok", null, null, true);
            etExchangeRate.setText(oldExchangeRate);
            return;
        }
        calculateAndSetReimbursed();
    }

    /**
     * In the summary layout the content is reloaded on every resume, so the task is fetched again
     * when the user returns, for example from the batch claim screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (summaryView.getVisibility() == View.VISIBLE) {
            reloadContent(expenseModuleType);
        }
    }

    /**
     * Receives the project chosen in the search screen. The whole result list replaces the current
     * one and its display names are rebuilt in the same order, with "" for blank names, so index
     * still points at the same entry in both lists. The search screen is then closed through the
     * back stack.
     */
    @Override
    public void onSelectProjectWith(WebService.WWWTimeTrackProjectType projectType, ExpenseProjectID expenseProjectID, ArrayList<ExpenseProjectID> expenseProjectIDs, int index) {

        this.expenseProjectIDs = expenseProjectIDs;
        expenseProjectIdString = new ArrayList<>();

        for (ExpenseProjectID eps : this.expenseProjectIDs) {
            if (eps.showcol != null && eps.showcol.length() > 0) {
                expenseProjectIdString.add(eps.showcol);
            } else {
                expenseProjectIdString.add("");
            }
        }

        selectProjectAtIndex(null, index);
        this.getActivity().onBackPressed();
    }

    /**
     * Acts only when a finger lifts from one of the selector fields, consuming the event; other
     * views and motions return false. The project field opens a search screen over the activity
     * content, added to the back stack so onSelectProjectWith can close it with a back press. New
     * entries search the expense project list, existing ones all projects.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (expenseTypeLabel != null && v.getId() == expenseTypeLabel.getId()) {
                showDialogueList(expenseTypeLabel);
                return true;
            }

            if (expenseIncurredCurrencyLabel != null && v.getId() == expenseIncurredCurrencyLabel.getId()) {
                showDialogueList(expenseIncurredCurrencyLabel);
                return true;
            }

            if (expenseProjectIdLabel != null && v.getId() == expenseProjectIdLabel.getId()) {
                Fragment projectSearchFragment = ProjectSearchFragment.newInstance(getString(R.string.timetrack_select_project), isAddingNew() ? WebService.WWWTimeTrackProjectType.new_getTimeTrackPU_Expense
                        : WebService.WWWTimeTrackProjectType.new_getTimeTrackAllProject, null, submitterID, null);
                projectSearchFragment.setTargetFragment(this, 1);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(android.R.id.content, projectSearchFragment, null);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return true;
            }

            if (expenseSubTypeLabel != null && v.getId() == expenseSubTypeLabel.getId()) {
                showDialogueList(expenseSubTypeLabel);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores and shows the reimbursement currency code; isIncurredCurrencyIsSameReImbursedCurrency
     * compares the incurred label against this one.
     */
    public void populateCurrentCurrency(String currencyString) {

        this.currentCurrencyString = currencyString;
        expenseReimbursedCurrencyLabel.setText(this.currentCurrencyString);
    }

    /**
     * Builds picker labels as "code - name", e.g. "USD - US Dollar", with "" for entries without a
     * name so positions stay aligned with expenseCurrency. A new entry starts on the first
     * currency; an existing one waits for applyExpenseTask. applyCurrencyList only stores
     * non-empty lists, which the selection at index 0 needs.
     */
    public void populateWithCurrencyList(ArrayList<ZalviriaGetInCurrResponse> responses) {
        this.currencyTypeString = new ArrayList<>();
        for (ZalviriaGetInCurrResponse eachIncurred : responses) {
            if (eachIncurred.currency != null &&
                    eachIncurred.currency.length() > 0) {
                currencyTypeString.add(eachIncurred.code + " - " + eachIncurred.currency);
            } else {
                currencyTypeString.add("");
            }
        }
        if (expenseDetailID == null) {
            selectCurrencyAtIndex(0);
        }
    }

    /**
     * Builds type labels from the names, skipping blank ones, so positions here need not match the
     * downloaded list; the type is resolved later by name through getExpenseTypeWithName. An empty
     * result gets a single "" so the first entry can still be selected.
     */
    public void populateWithExpenseType(ArrayList<ZalviriaGetLeaveTypeResponse> responses) {

        expenseTypeString = new ArrayList<>();
        for (ZalviriaGetLeaveTypeResponse expenseType : responses) {
            if (expenseType.infoname != null &&
                    expenseType.infoname.length() > 0) {
                expenseTypeString.add(expenseType.infoname);
            }
        }
        if (expenseTypeString.isEmpty()) {
            expenseTypeString.add("");
        }

        selectTypeAtIndex(0);

        // A preset type from the intent selects the first label equal to "Meals", "Transportation"
        // or "Petty", ignoring case, removes the touch listener so the type can no longer be
        // changed, and sets the screen title. If no label matches, the first type stays selected
        // and the picker stays open to the user.
        if (getActivity().getIntent().hasExtra(EXPENSE_TYPE_KEY)) {
            if (getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY) != null
                    && getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY).equalsIgnoreCase(MEAL_EXPENSE)) {
                for (int i = 0; i < expenseTypeString.size(); i++) {
                    String expenseType = expenseTypeString.get(i);
                    if (expenseType.equalsIgnoreCase("Meals")) {
                        selectTypeAtIndex(i);
                        expenseTypeLabel.setOnTouchListener(null);
                        getActivity().setTitle(getResources().getString(R.string.ITEM_MEAL));
                        break;
                    }

                }
            } else if (getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY) != null
                    && getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY).equalsIgnoreCase(TRANSPORTATION_EXPENSE)) {
                for (int i = 0; i < expenseTypeString.size(); i++) {
                    String expenseType = expenseTypeString.get(i);
                    if (expenseType.equalsIgnoreCase("Transportation")) {
                        selectTypeAtIndex(i);
                        expenseTypeLabel.setOnTouchListener(null);
                        getActivity().setTitle(getResources().getString(R.string.ITEM_TRANSPORT));
                        break;
                    }

                }
            } else if (getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY) != null
                    && getActivity().getIntent().getStringExtra(EXPENSE_TYPE_KEY).equalsIgnoreCase(PETTY_EXPENSE)) {
                for (int i = 0; i < expenseTypeString.size(); i++) {
                    String expenseType = expenseTypeString.get(i);
                    if (expenseType.equalsIgnoreCase("Petty")) {
                        selectTypeAtIndex(i);
                        expenseTypeLabel.setOnTouchListener(null);
                        getActivity().setTitle(getResources().getString(R.string.ITEM_PETTY));
                        break;
                    }

                }
            }

        }
    }

    /**
     * Has no body in this class; callbackFinished calls it in flexi-plus mode instead of
     * populateWithExpenseType, and a subclass can override it to fill the flexi type picker.
     */
    public void populateWithFlexiExpenseType(ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse> responses) {

    }

    /**
     * Posts the current line, then uploads newly added attachments. Pictures, videos and PDFs with
     * a file path are collected from newPhotoDatas by type, and nothing is sent when
     * gatherFormData returns null. After a successful post each non-empty group is uploaded
     * against expenseDetailID and stringTaskID, each upload showing the loading dialog and
     * dismissing it when done.
     */
    @Override
    public void postExpense() {
        super.postExpense();
        ArrayList<Uri> imageArray = new ArrayList<>();
        if (this.newPhotoDatas != null) {
            for (PhotoData photoData : this.newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                    imageArray.add(photoData.mUri);
                }
            }
        }

        ArrayList<Uri> videoArray = new ArrayList<>();
        if (this.newPhotoDatas != null) {
            for (PhotoData photoData : this.newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
                    videoArray.add(photoData.videoUri);
                }
            }
        }

        ArrayList<File> pdfArray = new ArrayList<>();
        if (this.newPhotoDatas != null) {
            for (PhotoData photoData : this.newPhotoDatas) {
                if (photoData.dataType == PhotoData.PhotoDataType.PDF) {
                    if (photoData.filePath != null) {
                        pdfArray.add(new File(photoData.filePath));
                    }
                }
            }
        }

        String formData = gatherFormData(false);
        if (formData == null) {
            return;
        }

        if (expenseDetailID != null && expenseDetailID.length() > 0) {
            formData += ("expensedetailid=" + expenseDetailID + ";");
        }

        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
        ZalviriaWebService.sharedInstance(mContext).postExpense(expenseModuleType, NetworkUtil.getServerUrl(getActivity()), formData, new WebServiceListener() {
            @Override
            public void onFailure(Object error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Any post failure shows the error's text, and OK finishes the hosting activity.
                String errorMessage = error.toString();
                Util.showDialog(mContext, "", errorMessage, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        getActivity().finish();
                    }
                }, false);
            }

            @Override
            public void onSuccess(Object result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                String message;
                ZalviriaProcessTaskResponse response = (ZalviriaProcessTaskResponse) result;
                // A procresult of "true", ignoring case, counts as success and starts the uploads;
                // any other result shows procinfo, and a null response shows the generic failure
                // text. The result dialog opens straight away without waiting for the uploads, and
                // its OK finishes the activity.
                if (response != null && response.procresult != null && response.procresult.equalsIgnoreCase("true")) {
                    message = response.procinfo;

                    if (imageArray.size() > 0) {
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                        ZalviriaWebService.sharedInstance(mContext)
                                .submitPhotoForTaskID(expenseDetailID,
                                        null,
                                        NetworkUtil.getServerUrl(getActivity()), stringTaskID,
                                        imageArray,
                                        moduleName,
                                        new WebServiceListener() {
                                            @Override
                                            public void onFailure(Object error) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }

                                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                        });
                    }
                    if (videoArray.size() > 0) {
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                        ZalviriaWebService.sharedInstance(mContext)
                                .sumbitVideoForTaskID(expenseDetailID,
                                        null,
                                        NetworkUtil.getServerUrl(getActivity()), stringTaskID,
                                        videoArray,
                                        MODULE,
                                        new WebServiceListener() {
                                            @Override
                                            public void onFailure(Object error) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }

                                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                        });
                    }
                    if (pdfArray.size() > 0) {
                        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                        ZalviriaWebService.sharedInstance(mContext).
                                submitPDFsForTaskID(expenseDetailID,
                                        null,
                                        NetworkUtil.getServerUrl(getActivity()), stringTaskID,
                                        pdfArray,
                                        MODULE,
                                        new WebServiceListener() {
                                            @Override
                                            public void onFailure(Object error) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                // Shared attachments are cleared only after a
                                                // successful PDF upload.
                                                AttachmentManager.getSharedInstance().clearAttachments();
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                        });
                    }
                    // With nothing to upload, the post's loading dialog is dismissed here.
                    if (imageArray.size() == 0 && videoArray.size() == 0 && pdfArray.size() == 0) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                } else if (response != null) {
                    message = response.procinfo;
                } else {
                    message = getResources().getString(R.string.failed);
                }
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null,
                        new DialogNotificationListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onOk() {
                                getActivity().finish();
                            }
                        }, false);
            }
        });
    }

    /**
     * Starts the three downloads callbackFinished waits for. In the summary layout nothing is
     * downloaded: all slots are marked and callbackFinished runs at once to fetch the task.
     * Otherwise attachments are cleared, the slots reset, and expense types (flexi-plus or
     * standard), the currency list and the current currency requested; they may finish in any
     * order.
     */
    public void reloadContent(WebService.ExpenseTypes expenseType) {

        if (summaryView.getVisibility() == View.VISIBLE) {
            flagArray[0] = true;
            flagArray[1] = true;
            flagArray[2] = true;
            callbackFinished(0);
            return;
        }

        clearAttachement();

        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
        flagArray[0] = false;
        flagArray[1] = false;
        flagArray[2] = false;
        if (expenseType == WebService.ExpenseTypes.WWWExpenseFlexiPlus) {
            ZalviriaWebService.manager(mContext).downloadFlexiExpenseTypes(getString(com.zalviria.zalviria_android.R.string.not_specified), submitterID)
                    .subscribe(this::applyFlexiExpenseTypes,
                            this::showExpenseTypeError);
        } else {

            ZalviriaWebService.manager(mContext).downloadExpenseTypes(expenseType, submitterID, trxID)
                    .subscribe(this::applyExpenseTypes,
                            this::showExpenseTypeLoadError);
        }

        ZalviriaWebService.manager(mContext).downloadCurrencyTypes()
                .subscribe(this::applyCurrencyList,
                        this::showCurrencyListError);

        ZalviriaWebService.manager(mContext).downloadCurrentCurrency(submitterID)
                .subscribe(this::applyCurrentCurrency,
                        this::showCurrentCurrencyError);

    }

    /**
     * Shows the chosen currency code, stores its index, locks the rate at 1.0 when it equals the
     * reimbursement currency or unlocks it otherwise, then recalculates. Example: picking the
     * reimbursement currency with incurred 100 and tax 7 gives reimbursed 107.00.
     */
    public void selectCurrencyAtIndex(int index) {
        expenseIncurredCurrencyLabel.setText(expenseCurrency.get(index).code);
        this.currencyIndex = index;
        if (isIncurredCurrencyIsSameReImbursedCurrency()) {
            etExchangeRate.setEnabled(false);
            etExchangeRate.setText("1.0");
        } else {
            etExchangeRate.setEnabled(true);
        }

        calculateAndSetReimbursed();
    }

    /**
     * With a string, the index is looked up in expenseProjectIdString, giving -1 when it is
     * absent; with null, the given index is used directly. Either way the billable checkbox and
     * its label are enabled once a project is chosen.
     */
    public void selectProjectAtIndex(String projectString, int index) {
        if (projectString != null) {
            expenseProjectIdLabel.setText(projectString);
            this.projectIndex = this.expenseProjectIdString.indexOf(projectString);
        } else {
            expenseProjectIdLabel.setText(this.expenseProjectIdString.get(index));
            this.projectIndex = index;
        }

        this.txtBillable.setEnabled(true);
        this.cbBillable.setEnabled(true);
    }

    /**
     * Has no body in this class; showDialogueList calls it when a subtype is tapped, and a
     * subclass can override it.
     */
    public void selectSubTypeAtIndex(int index) {

    }

    /**
     * Shows the label at index and stores it as typeIndex; index must lie within
     * expenseTypeString.
     */
    public void selectTypeAtIndex(int index) {
        expenseTypeLabel.setText(expenseTypeString.get(index));
        this.typeIndex = index;
    }

    /**
     * In the MedicalFragment summary, form data is not sent with the task action while the
     * cash-advance row is hidden; every other case is decided by the base class.
     */
    @Override
    public boolean shouldSendFormDataInProcessTask() {
        if (summaryView.getVisibility() == View.VISIBLE
                && this instanceof MedicalFragment
                && summaryCashAdvanceLayout.getVisibility() == View.GONE) {
            return false;
        }
        return super.shouldSendFormDataInProcessTask();
    }

    /**
     * Opens a list dialog for the tapped selector with the matching label list and title; types
     * and subtypes share the default title. The tapped position goes to the select method for that
     * field, and views other than the four selectors are ignored. The label list must already
     * exist, since it is copied into the dialog.
     */
    public void showDialogueList(final EditText editText) {

        ArrayList<String> listPicker = new ArrayList<>();
        String[] listString;
        int title = R.string.select_type;
        if (editText.getId() == expenseTypeLabel.getId()) {
            listPicker = expenseTypeString;

        } else if (editText.getId() == expenseIncurredCurrencyLabel.getId()) {
            listPicker = currencyTypeString;
            title = R.string.select_currency;
        } else if (editText.getId() == expenseProjectIdLabel.getId()) {
            listPicker = expenseProjectIdString;
            title = R.string.timetrack_select_project;
        } else if (editText.getId() == expenseSubTypeLabel.getId()) {
            listPicker = expenseSubTypeString;
        } else {
            return;
        }
        // Copies the labels into a String array, the form AlertDialog.Builder.setItems takes.
        listString = Arrays.copyOf(listPicker.toArray(), listPicker.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(title);
        builder.setItems(listString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                if (editText.getId() == expenseTypeLabel.getId()) {
                    selectTypeAtIndex(index);
                } else if (editText.getId() == expenseProjectIdLabel.getId()) {
                    selectProjectAtIndex(null, index);
                } else if (expenseSubTypeLabel != null && editText.getId() == expenseSubTypeLabel.getId()) {
                    selectSubTypeAtIndex(index);
                } else {
                    // The only remaining selector is the incurred currency field.
                    selectCurrencyAtIndex(index);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Saves the line without direct posting; the base submitForm step runs first, and nothing is
     * sent when gatherFormData rejects the form.
     */
    @Override
    public void submitForm() {
        super.submitForm();
        String projectData = gatherFormData(false);
        if (projectData != null) {
            this.submitLeaveForm(projectData, false);
        }
    }

    /**
     * Sends the serialized line and, on success, uploads attachments to the task id the server
     * returns. Pictures and videos come from every entry in photoDatas, PDFs only from
     * newPhotoDatas. The server's transid and procinfo appear once the picture upload succeeds, or
     * immediately when there are no pictures, and OK closes the fragment.
     */
    public void submitLeaveForm(String projectFormData, boolean shouldDirectlyPost) {
        if (projectFormData == null) {
            return;
        }

        ArrayList<Uri> imageArray = new ArrayList<>();
        for (PhotoData photoData : photoDatas) {
            if (photoData.dataType == PhotoData.PhotoDataType.PICTURE) {
                imageArray.add(photoData.mUri);
            }
        }

        ArrayList<Uri> videoArray = new ArrayList<>();
        for (PhotoData photoData : photoDatas) {
            if (photoData.dataType == PhotoData.PhotoDataType.VIDEO) {
                videoArray.add(photoData.videoUri);
            }
        }

        ArrayList<File> pdfArray = new ArrayList<>();
        if (newPhotoDatas != null) {
            for (PhotoData newPhotoData : newPhotoDatas) {
                if (newPhotoData.dataType == PhotoData.PhotoDataType.PDF) {
                    if (newPhotoData.filePath != null) {
                        pdfArray.add(new File(newPhotoData.filePath));
                    }
                }
            }
        }

        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
        ZalviriaWebService.sharedInstance(mContext).submitNewExpenseWithForm(expenseModuleType, NetworkUtil.getServerUrl(getActivity()),
                projectFormData, shouldDirectlyPost, new WebServiceListener() {
                    @Override
                    public void onFailure(Object error) {
                        Util.showDialog(mContext, "", getResources().getString(R.string.failed_post_expenses), getResources().getString(R.string.ok), null, null, true);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        final ZalviriaSubmitTimeTrackResponse submitProjectResponse = (ZalviriaSubmitTimeTrackResponse) result;

                        // A procresult other than "true" shows procinfo under the failure title
                        // and returns before any attachment is uploaded.
                        if (!submitProjectResponse.procresult.equalsIgnoreCase("true")) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            Util.showDialog(mContext, getResources().getString(R.string.failed_post_expenses), submitProjectResponse.procinfo, getResources().getString(R.string.ok), null, null, true);
                            return;
                        } else {
                            if (imageArray.size() > 0) {
                                showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                                ZalviriaWebService.sharedInstance(mContext).submitPhotoForTaskID(null,
                                        null,
                                        NetworkUtil.getServerUrl(getActivity()), submitProjectResponse.taskid,
                                        imageArray, MODULE,
                                        new WebServiceListener() {
                                            @Override
                                            public void onFailure(Object error) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);

                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                Util.showDialog(mContext, submitProjectResponse.transid, submitProjectResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }

                                                    @Override
                                                    public void onOk() {
                                                        baseFragmentListener.closeFragment();
                                                    }
                                                }, false);

                                            }
                                        });
                            } else {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                Util.showDialog(mContext, submitProjectResponse.transid, submitProjectResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onOk() {
                                        baseFragmentListener.closeFragment();
                                    }
                                }, false);
                            }
                        }
                        // Video and PDF uploads start after the picture step, and each success
                        // shows the result dialog again.
                        if (videoArray.size() > 0) {
                            showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                            ZalviriaWebService.sharedInstance(mContext).
                                    sumbitVideoForTaskID(null,
                                            null,
                                            NetworkUtil.getServerUrl(getActivity()), submitProjectResponse.taskid,
                                            videoArray, MODULE,
                                            new WebServiceListener() {
                                                @Override
                                                public void onFailure(Object error) {
                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);

                                                }

                                                @Override
                                                public void onSuccess(Object result) {
                                                    if (loadingDialog != null
                                                            && loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Util.showDialog(mContext, submitProjectResponse.transid,
                                                            submitProjectResponse.procinfo, getResources().getString(R.string.ok), null,
                                                            new DialogNotificationListener() {
                                                                @Override
                                                                public void onCancel() {

                                                                }

                                                                @Override
                                                                public void onOk() {
                                                                    baseFragmentListener.closeFragment();
                                                                }
                                                            }, false);
                                                }
                                            });
                        }
                        if (pdfArray.size() > 0) {
                            showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));
                            ZalviriaWebService.sharedInstance(mContext)
                                    .submitPDFsForTaskID(null, null,
                                            NetworkUtil.getServerUrl(getActivity()),
                                            submitProjectResponse.taskid, pdfArray,
                                            MODULE,
                                            new WebServiceListener() {
                                                @Override
                                                public void onFailure(Object error) {
                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Util.showDialog(mContext, "", getResources().getString(R.string.failed_upload_photo), getResources().getString(R.string.ok), null, null, true);
                                                }

                                                @Override
                                                public void onSuccess(Object result) {
                                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    Util.showDialog(mContext, submitProjectResponse.transid, submitProjectResponse.procinfo, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                                                        @Override
                                                        public void onCancel() {

                                                        }

                                                        @Override
                                                        public void onOk() {
                                                            baseFragmentListener.closeFragment();
                                                            // Shared attachments are cleared when OK is tapped
                                                            // after the PDF upload.
                                                            AttachmentManager.getSharedInstance().clearAttachments();
                                                        }
                                                    }, false);
                                                }
                                            });
                        }
                    }
                });
    }

    /**
     * Dismisses the loading dialog and reports that the line details could not be loaded; the form
     * keeps its current values.
     */
    private void showExpenseDetailError(Throwable throwable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String message = getResources().getString(R.string.failed_task_details);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
    }

    /**
     * Uses only the first row of the result. datafrom "1" also calls loadTaxiDetails with the line
     * id. The claim id becomes stringTransactionID and the expense number the screen title; the
     * row reaches the form only after the photo names are fetched. An empty or null result shows
     * an error instead.
     */
    private void applyExpenseDetailList(ArrayList<ZalviriaGetExpenseDetailFormResponse> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            ZalviriaGetExpenseDetailFormResponse zalviriaGetTaxiExpenseDetailFormResponse = arrayList.get(0);
            detailResponse = zalviriaGetTaxiExpenseDetailFormResponse;

            if (zalviriaGetTaxiExpenseDetailFormResponse.datafrom != null &&
                    zalviriaGetTaxiExpenseDetailFormResponse.datafrom.equalsIgnoreCase("1")) {
                loadTaxiDetails(zalviriaGetTaxiExpenseDetailFormResponse.expensedetailid);
            }
            stringTransactionID = zalviriaGetTaxiExpenseDetailFormResponse.expenseid;
            getActivity().setTitle(zalviriaGetTaxiExpenseDetailFormResponse.expenseno);
            ZalviriaWebService.manager(mContext).downloadPhotoNamesForModule(moduleName, expenseDetailID)
                    .subscribe(result -> applyPhotoNames(zalviriaGetTaxiExpenseDetailFormResponse, result),
                            this::hidePhotoNamesLoading);
        } else {
            String message = getResources().getString(R.string.failed_task_details);
            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * Records each photo name and applies the line to the form. PDFs are attached at once; for
     * images the server URL is fetched and the bitmap loaded and saved. applyExpenseTask runs once
     * per name, or once when there are none, so the form is filled even when an image URL lookup
     * fails.
     */
    private void applyPhotoNames(ZalviriaGetExpenseDetailFormResponse responseObject,
                                 ArrayList<ZalviriaGetPhotoNameResponse> arrayList) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        downloadedPhoto = new ArrayList<>();

        if (arrayList != null && !arrayList.isEmpty()) {

            for (int i = 0; i < arrayList.size(); i++) {
                final String photoname = arrayList.get(i).photoname;
                downloadedPhoto.add(photoname);

                if (photoname.endsWith(".pdf")) {
                    setPdf(photoname);
                    applyExpenseTask(responseObject);


                } else {

                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoname,
                            true,
                            NetworkUtil.getServerUrl(getActivity()),
                            new WebServiceListener() {
                                @Override
                                public void onFailure(Object error) {

                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    applyExpenseTask(responseObject);

                                }

                                @Override
                                public void onSuccess(Object result) {
                                    final String photoPath = (String) result;
                                    Glide.with(mContext).asBitmap().load(photoPath).into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            try {

                                                // The file is written only when its canonical path
                                                // lies inside the external directory; a name
                                                // resolving elsewhere, for example one containing
                                                // "../", is skipped without a message. PNG is
                                                // lossless, so the quality value 90 has no effect.
                                                String extr = Util.getExternalDirectory(getContext()).toString();
                                                File mypath = new File(extr, photoname);
                                                String basePath = new File(extr).getCanonicalPath();
                                                if (!mypath.getCanonicalPath().startsWith(basePath + File.separator)) {
                                                    return;
                                                }

                                                try (FileOutputStream fos = new FileOutputStream(mypath)) {
                                                    resource.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                                }
                                                setImage(Uri.fromFile(mypath), resource, photoPath, photoname);
                                            } catch (Exception e) {
                                                // Any failure while resolving or writing the file is
                                                // printed, and setImage is not called for that
                                                // photo.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // Runs right after the image load starts, without waiting for
                                    // the bitmap to arrive.
                                    applyExpenseTask(responseObject);

                                }
                            });
                }

            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            imageProgressBar1.setVisibility(View.GONE);
            applyExpenseTask(responseObject);
        }
    }

    /**
     * On a photo-name download failure only the loading dialog is dismissed; applyExpenseTask is
     * not called, so the edit fields keep their earlier values.
     */
    private void hidePhotoNamesLoading(Throwable throwable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stores flexi-plus types and marks slot 0. An empty or null list shows an error whose OK
     * closes the fragment, and slot 0 stays unmarked.
     */
    private void applyFlexiExpenseTypes(ArrayList arrayList) {
        if (arrayList == null || arrayList.size() == 0) {

            String message = getResources().getString(R.string.failed_expense_type);
            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    baseFragmentListener.closeFragment();
                }
            }, false);
        } else {
            zalviriaGetFlexiPlusExpenseTypeResponses = (ArrayList<ZalviriaGetFlexiPlusExpenseTypeResponse>) arrayList;
            callbackFinished(0);
        }
    }

    /**
     * Type download failure: the dialog's OK closes the fragment. Slot 0 stays unmarked, so
     * callbackFinished never reaches its setup steps for this load. Skipped when the fragment has
     * lost its activity.
     */
    private void showExpenseTypeError(Throwable throwable) {

        if (getActivity() == null) {
            return;
        }

        String message = getResources().getString(R.string.failed_expense_type);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                baseFragmentListener.closeFragment();
            }
        }, false);
    }

    /**
     * Stores the standard type list without checking its element types and marks slot 0; an empty
     * or null list shows an error that closes the fragment on OK.
     */
    private void applyExpenseTypes(ArrayList arrayList) {

        if (arrayList == null || arrayList.size() == 0) {
            String message = getResources().getString(R.string.failed_expense_type);
            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    baseFragmentListener.closeFragment();
                }
            }, false);
        } else {
            expenseType = arrayList;
            callbackFinished(0);
        }
    }

    /**
     * Same handling as showExpenseTypeError, for the standard type download.
     */
    private void showExpenseTypeLoadError(Throwable throwable) {

        if (getActivity() == null) {
            return;
        }
        String message = getResources().getString(R.string.failed_expense_type);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                baseFragmentListener.closeFragment();
            }
        }, false);
    }

    /**
     * Stores the currency list and marks slot 1; an empty or null list shows an error that closes
     * the fragment on OK. Only a non-empty list is ever stored here, which the later selection at
     * index 0 needs.
     */
    private void applyCurrencyList(ArrayList arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            String message = getResources().getString(R.string.failed_expense_currency);
            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    baseFragmentListener.closeFragment();
                }
            }, false);
        } else {
            expenseCurrency = arrayList;
            callbackFinished(1);
        }
    }

    /**
     * Currency list failure: the dialog closes the fragment on OK, and slot 1 stays unmarked.
     */
    private void showCurrencyListError(Throwable throwable) {

        if (getActivity() == null) {
            return;
        }
        String message = getResources().getString(R.string.failed_expense_currency);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                baseFragmentListener.closeFragment();
            }
        }, false);
    }

    /**
     * Stores the reimbursement currency and marks slot 2; a null or empty value becomes "", so the
     * reimbursement label then shows nothing.
     */
    private void applyCurrentCurrency(WWWCurrStr zalviriaGetBussinessPlaceResponse) {
        currentCurrencyString = zalviriaGetBussinessPlaceResponse.currStr;
        if (currentCurrencyString == null || currentCurrencyString.isEmpty()) {
            currentCurrencyString = "";
        }
        callbackFinished(2);
    }

    /**
     * Unlike the other download errors, this one still marks slot 2 after showing its dialog, so
     * setup continues without a reimbursement currency if the other two downloads succeed.
     */
    private void showCurrentCurrencyError(Throwable throwable) {
        if (getActivity() == null) {
            return;
        }
        String message = getResources().getString(R.string.failed_current_currency);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, new DialogNotificationListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                baseFragmentListener.closeFragment();
            }
        }, false);
        callbackFinished(2);
    }
}
