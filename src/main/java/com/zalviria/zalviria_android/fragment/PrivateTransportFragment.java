/*
 * Backs the private-transport expense form: mileage claim and rate, ERP and parking amounts,
 * origin and destination, on top of the shared expense fields and state inherited from
 * BaseExpenseFragment. onCreateView binds the views, sets up the action buttons for the current
 * mode and intent extras, and sets up two reactive chains. The first writes claim × rate into the
 * incurred amount. The second writes (incurred + tax + ERP + parking) × exchange rate into the
 * reimbursed amount. Focus-loss handlers normalise amounts and recompute reimbursement, while
 * applyExpenseTask fills the fields from a server response. gatherFormData validates the fields
 * and serialises them into a semicolon-separated key=value string, or returns null after showing a
 * dialog.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.ExpenseProjectID;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWFormInitialSettingValidate;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailFormResponse;
import com.zalviria.networklib.models.ZalviriaGetLeaveTypeResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Most fields used here, such as interfaceMode, requiredFields, lastFocusEditText, etExchangeRate
 * and the shared amount labels, are inherited. This class only adds the transport-specific inputs
 * and the wiring between them.
 */
public class PrivateTransportFragment extends BaseExpenseFragment {
    LinearLayout llOrigin, llDestination;

    /**
     * These are filled by ButterKnife.bind in onCreateView and are null until that call. The claim
     * and rate fields drive the incurred amount; the ERP and parking fields feed the reimbursed
     * total.
     */
    @BindView(R.id.transportMileageClaimLabel) TextInputEditText transportMileageClaimLabel;
    @BindView(R.id.transportMileageRateLabel) TextInputEditText transportMileageRateLabel;
    @BindView(R.id.expensesErpAmountLabel) TextInputEditText expenseErpAmountLabel;
    @BindView(R.id.expensesParkingLabel) TextInputEditText expenseParkingLabel;

    TextInputEditText etOrigin, etDestination;

    /**
     * Static so it can serve as the combiner of the five-way combineLatest, whose source order
     * matches these parameters: four amounts, then the rate. The rate passes 1 as its default and
     * each amount passes 0. Example: "10", "2", "1", "3" with an empty rate gives 16 × 1 = 16.0,
     * returned as "16.0".
     */
    public static String sumAmountsTimesRate(CharSequence amount1Text, CharSequence amount2Text,
                                             CharSequence amount3Text, CharSequence amount4Text, CharSequence rateText) {
            double rate = Util.parseDouble(rateText.toString(), 1);
            double amount1 = Util.parseDouble(amount1Text.toString(), 0);
            double amount2 = Util.parseDouble(amount2Text.toString(), 0);
            double amount3 = Util.parseDouble(amount3Text.toString(), 0);
            double amount4 = Util.parseDouble(amount4Text.toString(), 0);

            // Appending "" turns the double into a String through Double.toString. The result
            // therefore has no fixed decimals, and values of 10^7 or more come out in exponent
            // form such as "1.0E7". calculateAndSetReimbursed writes the same total with "%.2f"
            // instead.
            return (amount1 + amount2 + amount3 + amount4) * rate + "";
    }

    /**
     * Combiner for the mileage chain: claim text times rate text, each with 0 as the default.
     * Example: "50" and "0.5" give 25.0, returned as "25.0". If either field is empty the result
     * is "0.0".
     */
    public static String multiplyAmounts(CharSequence amount1Text, CharSequence amount2Text) {
        double amount1 = Util.parseDouble(amount1Text.toString(), 0);
        double amount2 = Util.parseDouble(amount2Text.toString(), 0);

        return amount1 * amount2 + "";
    }

    @Override
    public void applyExpenseTask(ZalviriaGetExpenseDetailFormResponse task) {
        // Once the Rx chains from onCreateView are active, each setText below pushes a new value
        // through them and recomputes the derived fields.
        super.applyExpenseTask(task);

        expenseErpAmountLabel.setText(task.erp);
        expenseParkingLabel.setText(task.parkingfees);

        etOrigin.setText(task.origin);
        etDestination.setText(task.destination);

        // Setting claim and rate makes the mileage chain overwrite the incurred field with their
        // product. The incurred value from the task is written on the next-but-one line, so it is
        // the value that remains.
        transportMileageClaimLabel.setText(task.milageclaim);
        transportMileageRateLabel.setText(task.milagerate);
        expenseIncurredAmountLabel.setText(task.incurred);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the module type is already fixed when the view is
        // built and any inherited logic reads it.
        expenseModuleType = WebService.ExpenseTypes.WWWExpenseTransport;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transport_private, container, false);
        // Fills every @BindView field from the inflated layout. Every later use of those fields in
        // this method depends on this call coming first.
        ButterKnife.bind(this, rootView);

        etExchangeRate.setOnFocusChangeListener(this);
        cbCorporateCard = rootView.findViewById(R.id.cb_corporate_card);

        expenseTaxLayout = rootView.findViewById(R.id.expenseTaxLayout);
        billableLayout = rootView.findViewById(R.id.layout_billable);
        // Billable and corporate-card sections start hidden. checkFormWithServer only ever hides
        // sections, so nothing in this class shows them again.
        billableLayout.setVisibility(View.GONE);
        corporateCardLayout = rootView.findViewById(R.id.corporate_card_layout);
        corporateCardLayout.setVisibility(View.GONE);

        llOrigin = rootView.findViewById(R.id.originLayout);
        etOrigin = rootView.findViewById(R.id.et_origin);
        llDestination = rootView.findViewById(R.id.destinationLayout);
        etDestination = rootView.findViewById(R.id.et_destination);

        expenseParkingLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus a zero value is cleared so typing starts from an empty field.
                // Text that does not parse counts as 0 here.
                if (hasFocus) {
                    lastFocusEditText = expenseParkingLabel;

                    // The parse passes 0 as its default. A field holding "0.00" is cleared on
                    // focus just like "0".
                    double amountExpense = NetworkUtil.parseDouble(expenseParkingLabel.
                            getText().toString(), 0);
                    if (amountExpense == 0) {
                        expenseParkingLabel.setText("");
                    }
                } else {
                    // On focus loss an empty field is set back to "0" before the total is
                    // recomputed, so the field never stays blank.
                    if (expenseParkingLabel.getText().toString().isEmpty()) {
                        expenseParkingLabel.setText("0");
                    }

                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        calculateAndSetReimbursed();
                    } catch (Exception e) {
                        // ignore invalid input
                    }
                }
            }
        });

        // Same focus handling as the parking field. On focus it clears a zero value; on focus loss
        // it restores "0" when the field is empty and recomputes the reimbursed amount.
        expenseErpAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseErpAmountLabel;

                    double amountExpense = NetworkUtil.parseDouble(expenseErpAmountLabel.
                            getText().toString(), 0);
                    if (amountExpense == 0) {
                        expenseErpAmountLabel.setText("");
                    }
                } else {
                    if (expenseErpAmountLabel.getText().toString().isEmpty()) {
                        expenseErpAmountLabel.setText("0");
                    }

                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        calculateAndSetReimbursed();
                    } catch (Exception e) {
                        // ignore invalid input
                    }
                }
            }
        });

        // TYPE_NULL stops the soft keyboard from opening for this field. Input instead goes
        // through this fragment's own touch handler, registered on the next line.
        expenseTypeLabel.setInputType(InputType.TYPE_NULL);
        expenseTypeLabel.setOnTouchListener(this);

        expenseTypeView = rootView.findViewById(R.id.expense_type_layout);
        // The expense type row is hidden for this form. gatherFormData still reads its text to
        // find the type and its infocode.
        expenseTypeView.setVisibility(View.GONE);

        summaryView = rootView.findViewById(R.id.summaryView);
        submitView = rootView.findViewById(R.id.submitView);
        // Project ID and incurred currency are also non-typed fields handled through the
        // fragment's touch handler. Their chosen indexes, projectIndex and currencyIndex, are read
        // in gatherFormData.
        expenseProjectIdLabel.setInputType(InputType.TYPE_NULL);
        expenseProjectIdLabel.setOnTouchListener(this);
        expenseIncurredCurrencyLabel.setInputType(InputType.TYPE_NULL);
        expenseIncurredCurrencyLabel.setOnTouchListener(this);
        expenseDateLabel = rootView.findViewById(R.id.expensesDateLabel);
        expenseDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);
        txtBillable = rootView.findViewById(R.id.txt_billable);
        cbBillable = rootView.findViewById(R.id.cb_billable);
        attachmentPhoto = rootView.findViewById(R.id.attachement_filename);

        expenseReceiptLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView view, final int action, final KeyEvent event) {
                // Only a hardware or key-event Enter is consumed, and it just hides the keyboard.
                // IME action callbacks that arrive with a null event return false and keep the
                // default editor behaviour.
                if(event!=null&& (event.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(expenseReceiptLabel.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Incurred amount: a zero value is cleared on focus. On focus loss the text is reformatted
        // to two decimals and the total recomputed.
        expenseIncurredAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseIncurredAmountLabel;

                    double amountExpense = NetworkUtil.parseDouble(expenseIncurredAmountLabel.
                            getText().toString(), 0);
                    if (amountExpense == 0) {
                        expenseIncurredAmountLabel.setText("");
                    }
                } else {
                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        // Example: "12.5" becomes "12.50". Empty or non-numeric text makes
                        // Double.parseDouble throw, so neither the reformat nor the recompute
                        // runs.
                        expenseIncurredAmountLabel.setText(formatter.format(Double.parseDouble(
                                expenseIncurredAmountLabel.getText().toString())));
                        // The reformat above already made the Rx chain write an unformatted total.
                        // This call runs after it, so the reimbursed field ends with the
                        // two-decimal value.
                        calculateAndSetReimbursed();
                    } catch (Exception e) {
                        // ignore invalid input
                    }
                }
            }
        });

        expenseTaxAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseTaxAmountLabel;

                    double amountExpense = NetworkUtil.parseDouble(expenseTaxAmountLabel.
                            getText().toString(), 0);
                    if (amountExpense == 0) {
                        expenseTaxAmountLabel.setText("");
                    }
                } else {
                    // Tax is set to "0" before parsing, so an emptied tax field becomes "0.00"
                    // rather than hitting the exception path.
                    if (expenseTaxAmountLabel.getText().toString().isEmpty()) {
                        expenseTaxAmountLabel.setText("0");
                    }

                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        expenseTaxAmountLabel.setText(formatter.format(Double.parseDouble(
                                expenseTaxAmountLabel.getText().toString())));
                        calculateAndSetReimbursed();
                    } catch (Exception e) {
                        // ignore invalid input
                    }
                }
            }
        });

        expenseReimbursedCurrencyLabel = rootView.findViewById(
                R.id.expensesReimbursedCurrencyLabel);
        // Reimbursed amount works in the opposite direction: once the user edits it and leaves the
        // field, it is used to fill other fields. Unlike the other amounts, a zero is not cleared
        // on focus.
        expenseReimbursedAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseReimbursedAmountLabel;
                } else {
                    DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        // Reformatting to two decimals happens before the value is read below.
                        // Unparsable text is left as typed and then read as 0.
                        expenseReimbursedAmountLabel.setText(
                                formatter.format(Double.parseDouble(expenseReimbursedAmountLabel.getText().
                                        toString())));
                    } catch (Exception e) {
                        // ignore invalid input
                    }
                    // With matching currencies the missing incurred amount is back-filled. With
                    // different currencies the exchange rate is derived instead.
                    if (isIncurredCurrencyIsSameReImbursedCurrency()) {
                        double reimbursedAmount, taxAmount;
                        try {
                            reimbursedAmount = Double.parseDouble(expenseReimbursedAmountLabel.
                                    getText().toString());
                        } catch (NumberFormatException e) {
                            reimbursedAmount = 0;
                        }

                        try {
                            taxAmount = Double.parseDouble(expenseTaxAmountLabel.getText().
                                    toString());
                        } catch (NumberFormatException e) {
                            taxAmount = 0;
                        }

                        // Back-fill only happens when incurred is empty, so an amount the user
                        // entered is never replaced. Example: reimbursed 110 and tax 10 give an
                        // incurred of "100.00".
                        if (expenseIncurredAmountLabel.getText().toString().length() == 0) {
                            expenseIncurredAmountLabel.setText(formatter.format(reimbursedAmount -
                                    taxAmount));
                        }
                    } else {
                        // All five values pass 0 as their default, so an empty field drops out of
                        // the divisor.
                        double incurredAmount = NetworkUtil.parseDouble(
                                expenseIncurredAmountLabel.getText().toString(), 0);
                        double taxAmount = NetworkUtil.parseDouble(
                                expenseTaxAmountLabel.getText().toString(), 0);
                        double erpAmount = NetworkUtil.parseDouble(
                                expenseErpAmountLabel.getText().toString(), 0);
                        double parkingAmount = NetworkUtil.parseDouble(
                                expenseParkingLabel.getText().toString(), 0);
                        double reimbursedAmountt = NetworkUtil.parseDouble(
                                expenseReimbursedAmountLabel.getText().toString(), 0);

                        // Example: reimbursed 150 against incurred 80 + tax 10 + ERP 5 + parking 5
                        // gives 150 / 100 = 1.5, written as "1.5000". Writing the rate also fires
                        // the reimbursed chain, which recomputes the reimbursed amount from it.
                        double exchangeRate = reimbursedAmountt / (incurredAmount + taxAmount +
                                erpAmount + parkingAmount);
                        // When the divisor is zero the rate field is left unchanged, so the
                        // division result is never written.
                        if (incurredAmount + taxAmount + erpAmount + parkingAmount != 0) {
                            etExchangeRate.setText(String.format(Locale.US, "%.4f", exchangeRate));
                        }
                    }
                }
            }
        });

        summaryTypeLabel = rootView.findViewById(R.id.summaryTypeLabel);
        summaryDateLabel = rootView.findViewById(R.id.summaryDateLabel);
        summaryReimbursedLabel = rootView.findViewById(R.id.summaryReimbursedLabel);

        summaryDestinationLabel = rootView.findViewById(R.id.summaryDestinationLabel);
        summaryDestinationLayout = rootView.findViewById(R.id.summaryDestinationLayout);

        submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        directSubmitButton = rootView.findViewById(R.id.submit_direct_button);
        directSubmitButton.setOnClickListener(this);

        attachButton = rootView.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);
        imageProgressBar1 = rootView.findViewById(R.id.progressBar1);

        notesLayout = rootView.findViewById(R.id.notesLayout);
        notesButton = rootView.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);

        notesInfoLabel = rootView.findViewById(R.id.notesInfoLabel);
        noteInfoButton = rootView.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        returnButton = rootView.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        rejectButton = rootView.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton = rootView.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        notesLabel = rootView.findViewById(R.id.notesLabel);

        // Keeps the root view in a shared field for later use once this method has returned.
        globalView = rootView;

        // Called after all views are bound. The batch, task and mode adjustments below run after
        // it, so for the same buttons their settings are the ones that remain.
        applyInterfaceMode();

        submitButton.setText(getResources().getString(R.string.save_draft));

        // hasExtra alone is not enough here. The flag must also be true for the batch-add label
        // and button changes to apply.
        if (getActivity().getIntent().hasExtra("BATCH_ADD") ) {
            boolean is_batch_add = getActivity().getIntent().getBooleanExtra ("BATCH_ADD",
                    /* defaultValue */ false);
            // In approve or read-only mode a batch add hides every action button. In every mode
            // the direct-submit button is hidden and the save button is relabelled.
            if (is_batch_add) {
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove ||
                        interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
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
        } else if (getActivity().getIntent().hasExtra("BATCH_UPDATE") ) {
            boolean is_batch_update = getActivity().getIntent().getBooleanExtra("BATCH_UPDATE",
                    /* defaultValue */ false);
            if (is_batch_update) {
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove ||
                        interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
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

        // The presence of a task ID selects the summary view for an existing expense. Otherwise
        // the fresh-entry submit view is shown with the notes section hidden.
        if (getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            submitView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);

            // The re-submit label is set after the batch relabelling above, so in return mode with
            // a task ID it replaces any batch label.
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                submitButton.setText(getResources().getString(R.string.re_submit));
            }
        } else {
            submitView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);

            notesLayout.setVisibility(View.GONE);
        }

        // When present, the travel number is stored in an inherited field; nothing else in this
        // class reads it.
        if (getActivity().getIntent().hasExtra("TRAVEL_NO")) {
            travelno = getActivity().getIntent().getStringExtra("TRAVEL_NO");
        }

        // Mileage chain: RxTextView.textChanges emits each field's current text on subscription,
        // so incurred is written once right away. With both fields empty that value is "0.0".
        // After that, every change to claim or rate overwrites incurred, which in turn feeds the
        // reimbursed chain below.
        Observable.combineLatest(
                RxTextView.textChanges(transportMileageClaimLabel),
                RxTextView.textChanges(transportMileageRateLabel),
                PrivateTransportFragment::multiplyAmounts
        ).subscribe(RxTextView.text(expenseIncurredAmountLabel));

        // Reimbursed amount = (incurred + tax + ERP + parking) * exchange rate, recomputed on
        // every keystroke in any of the five fields. Here an empty rate counts as 1, as it does
        // in calculateAndSetReimbursed.
        Observable.combineLatest(RxTextView.textChanges(expenseIncurredAmountLabel),
                RxTextView.textChanges(expenseTaxAmountLabel),
                RxTextView.textChanges(expenseErpAmountLabel),
                RxTextView.textChanges(expenseParkingLabel),
                RxTextView.textChanges(etExchangeRate),
                PrivateTransportFragment::sumAmountsTimesRate
        ).subscribe(RxTextView.text(expenseReimbursedAmountLabel));

        // Submit mode shows the direct-submit button again, which can undo the hiding done in the
        // batch-add branch earlier.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            directSubmitButton.setVisibility(View.VISIBLE);
        }
        // The batch-add check is repeated because the submit-mode step above may have made direct
        // submit visible. Running it again hides the button and keeps the batch-add label.
        if (getActivity().getIntent().hasExtra("BATCH_ADD") ) {
            boolean is_batch_add = getActivity().getIntent().getBooleanExtra ("BATCH_ADD",
                    /* defaultValue */ false);
            if (is_batch_add) {
                if (directSubmitButton != null) {
                    directSubmitButton.setVisibility(View.GONE);
                }

                submitButton.setText(getResources().getString(R.string.batch_add));
            }
        }

        return rootView;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // View-model factories that use this fragment's defaults get an empty set of creation
        // extras, with no arguments or saved-state data taken from the fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Reimbursed = (incurred + tax + ERP + parking) * rate, written with two decimals. Each
     * unparsable amount counts as 0, while an unparsable or empty rate counts as 1.
     * For example, (80 + 0 + 2 + 3) * 1.5 = "127.50".
     */
    @Override
    public void calculateAndSetReimbursed() {
        double claimAmount = NetworkUtil.parseDouble(expenseIncurredAmountLabel.getText().toString(), 0);
        double claimTax = NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0);
        double erpAmount = NetworkUtil.parseDouble(expenseErpAmountLabel.getText().toString(), 0);
        double parkingAmount = NetworkUtil.parseDouble(expenseParkingLabel.getText().toString(), 0);
        double rate = NetworkUtil.parseDouble(etExchangeRate.getText().toString(), 1);
        double claimTotal = (claimAmount + claimTax + erpAmount + parkingAmount) * rate;

        // Locale.US keeps the decimal separator as a dot. That matters because other code reads
        // this field back with Double.parseDouble.
        expenseReimbursedAmountLabel.setText(String.format(Locale.US, "%.2f", claimTotal));

    }

    @Override
    public void checkFormWithServer() {
        // After the base check, every setting that is not both visible and displayed hides its
        // section. Only billable, corporate card and tax are handled, and no section is made
        // visible here.
        super.checkFormWithServer();

        if (requiredFields != null) {
            for (int i = 0; i < requiredFields.size(); i++) {
                WWWFormInitialSetting requiredField = requiredFields.get(i);
                // A field counts as shown only when both flags are set, so either flag alone being
                // false is enough to hide it.
                boolean visibility = requiredField.isVisible() && requiredField.isDisplay();
                if (!visibility) {
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.billable) {
                        billableLayout.setVisibility(View.GONE);
                    }
                    if  (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.corpcard) {
                        corporateCardLayout.setVisibility(View.GONE);
                    }

                    if  (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                        expenseTaxLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public String gatherFormData(boolean isEditCheck) {
        // Every value is read as raw text up front. Each return null below happens after a dialog
        // has been shown, and callers treat null as "do not submit".
        String receipt = expenseReceiptLabel.getText().toString();
        String date = expenseDateLabel.getText().toString();
        String type = expenseTypeLabel.getText().toString();
        String description = expenseReasonLabel.getText().toString();
        String taxAmount = expenseTaxAmountLabel.getText().toString();
        String incurredAmount = expenseIncurredAmountLabel.getText().toString();
        String reimbursedAmount = expenseReimbursedAmountLabel.getText().toString();
        // Assumes currencyIndex points into expenseCurrency. The currency name read here is turned
        // into its code further down.
        String incurredCurrency = expenseCurrency.get(currencyIndex).currency;
        String reimbursedCurrency = expenseReimbursedCurrencyLabel.getText().toString();
        // projectID stays null when no project list is loaded, and then no projectid entry is
        // appended.
        String projectID = null;
        if (expenseProjectIDs != null) {
            ExpenseProjectID expenseProjectID = expenseProjectIDs.get(projectIndex);
            projectID = expenseProjectID.valcol;
        }

        String destiantionVal = etDestination.getText().toString();
        String originvalue = etOrigin.getText().toString();
        String milageClaimvalue = transportMileageClaimLabel.getText().toString();
        String milageRatevalue = transportMileageRateLabel.getText().toString();
        String erpValue = expenseErpAmountLabel.getText().toString();
        String parkingvalue = expenseParkingLabel.getText().toString();

        String basicValue;
        // The type name is looked up to get its infocode. If no type matches, basicValue falls
        // back to "1". That value only goes into the postData check; the serialised DetailType is
        // the literal "1".
        ZalviriaGetLeaveTypeResponse leaveTypeResponse = getExpenseTypeWithName(type);
        if (leaveTypeResponse != null) {
            basicValue = NetworkUtil.strReplace(leaveTypeResponse.infocode);
        } else {
            basicValue = "1";
        }

        // Replaces the incurred currency name with its code before serialising.
        incurredCurrency = NetworkUtil.strReplace(getCurrencyWithCurrencyName(
                incurredCurrency).code);

        boolean checkAllEntries = true;
        // Required-field checks run only for a new expense in submit or return mode.
        // checkAllEntries stays true here, since each failed required-field check returns early.
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")
                && (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit
                || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)) {
            for (int i = 0; i < requiredFields.size(); i++) {
                WWWFormInitialSetting requiredField = requiredFields.get(i);
                WWWFormInitialSettingValidate validate = requiredField.getValidate();
                boolean required = validate != null? validate.isRequired():false;
                // The origin and destination checks sit inside this branch but do not test the
                // field type. They therefore run as soon as any required setting is seen, whatever
                // field that setting is for.
                if (required) {
                    // The field is required.
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.incurred) {
                        if (incurredAmount.length() <= 0) {
                            String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.expenses_incurred_header);
                            Util.showDialog(mContext, "", alertMsg, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.detaildate) {
                        if (date.length() <= 0) {
                            String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.expenses_date_header);
                            Util.showDialog(mContext, "", alertMsg, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.receiptno) {
                        if (receipt.length() <= 0) {
                            String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.expenses_receipt_header);
                            Util.showDialog(mContext, "", alertMsg, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                        if (taxAmount.length() <= 0) {
                            String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.expenses_tax_header);
                            Util.showDialog(mContext, "", alertMsg, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                    if (requiredField.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes) {
                        if (description.length() <= 0) {
                            String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.description);
                            Util.showDialog(mContext, "", alertMsg, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                    // Origin is checked before destination, so when both are empty the dialog
                    // names origin only.
                    if(originvalue.length() <= 0){
                        String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.lbl_origin);
                        Util.showDialog(mContext,"", alertMsg, getResources().getString(R.string.ok), null, null, true);
                        return null;
                    }
                    if(destiantionVal.length() <= 0){
                        String alertMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.lbl_destination);
                        Util.showDialog(mContext,"", alertMsg, getResources().getString(R.string.ok), null, null, true);
                        return null;
                    }
                    checkAllEntries = true;
                }
            }
        }

        //HashMap that contains the entries that should not be blank in order to submit to workflow.
        HashMap<String, String> postData = new HashMap<>();
        // Keys are localised header strings, so the name returned for an empty entry is the text
        // shown in the dialog.
        postData.put(getResources().getString(R.string.expenses_date_header), date);
        postData.put(getResources().getString(R.string.expenses_type_header), type);
        postData.put(getResources().getString(R.string.expenses_tax_header), taxAmount);
        postData.put(getResources().getString(R.string.expenses_reimbursed_header), reimbursedAmount);
        postData.put(getResources().getString(R.string.expenses_incurred_header), incurredAmount);
        // The type entry is overwritten with the infocode-derived value. Because basicValue
        // defaults to "1", an empty type name alone does not fail the blank check whenever that
        // value is a valid string.
        if (NetworkUtil.isValidString(basicValue)) {
            postData.put(getResources().getString(R.string.expenses_type_header), basicValue);
        }
        if(!getActivity().getIntent().hasExtra("TASK_ID_KEY")
                && (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit
                || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn)) {
            // emptyTextFieldCheck is called twice. A non-null result is taken as the name of a
            // blank entry, and the second call provides it for the message.
            if(!checkAllEntries || emptyTextFieldCheck(postData) != null) {
                String errorMsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(postData);
                Util.showDialog(mContext, "", errorMsg, getResources().getString(R.string.ok), null, null, true);
                return null;
            }
        }

        // These parsed copies are used only for the range checks. The form string below keeps the
        // original text.
        double incurredAmt = NetworkUtil.parseDouble(incurredAmount, 0);
        double reimbursedAmt = NetworkUtil.parseDouble(reimbursedAmount, 0);
        double tax = NetworkUtil.parseDouble(taxAmount, 0);
        double erpAmount = NetworkUtil.parseDouble(erpValue, 0);
        double pkAmount = NetworkUtil.parseDouble(parkingvalue, 0);

        // isEditCheck skips every amount check, so the data is serialised even when amounts are
        // zero or inconsistent.
        if (!isEditCheck) {
            if (incurredAmt <= 0) {
                String alertMsg = getResources().getString(
                        R.string.incurred_amount_greater_zero);
                Util.showDialog(mContext,"", alertMsg,
                        getResources().getString(R.string.ok), null, null, true);
                return null;
            } else if (reimbursedAmt <= 0 && !cbCorporateCard.isChecked()) {
                String alertMsg = getResources().getString(R.string.
                        reimbursable_amount_greater_zero);
                Util.showDialog(mContext,"", alertMsg,
                        getResources().getString(R.string.ok), null, null, true);
                return null;
            }

            // Both sides are scaled by 10000 and rounded, so they are compared at four decimals.
            // Example: reimbursed 100.00004 against a total of 100 gives 1000000 on both sides,
            // which passes.
            if (isIncurredCurrencyIsSameReImbursedCurrency() &&
                    Math.round(reimbursedAmt * 10000) > Math.round((incurredAmt + tax + erpAmount + pkAmount) * 10000)) {
                String alertMsg = getResources().getString(
                        R.string.reimbursable_amount_greater_than_incurred);
                Util.showDialog(mContext,"", alertMsg, getResources().
                        getString(R.string.ok), null, null, true);
                return null;
            }
        }

        // The form is a flat "Key=value;" string. Free-text fields (receipt, notes, destination,
        // origin) go through strDereplace, while amounts and the date are inserted as typed.
        String formData = "ReceiptNo=" + NetworkUtil.strDereplace(receipt) + ";" + "Date=" +
                date + ";" + "DetailType=" +
                "1" + ";" + "DetailTypeName=" +
                type + ";" + "Tax=" +
                taxAmount + ";" + "Incurred=" +
                incurredAmount + ";" +
                "Expensed=" + reimbursedAmount + ";" +
                "Notes=" + NetworkUtil.strDereplace(description) + ";" +
                "Currency=" + incurredCurrency + ";" + "DeftCurrency=" + reimbursedCurrency + ";"
                + "parkingfees=" + parkingvalue + ";"
                + "destination=" + NetworkUtil.strDereplace(destiantionVal) + ";"
                + "origin=" + NetworkUtil.strDereplace(originvalue) + ";"
                + "erp=" + erpValue + ";";

        // Mileage rate and claim are sent only when non-empty, so their keys are missing when the
        // fields are blank.
        if (milageRatevalue != null && milageRatevalue.length() > 0) {
            formData += "milagerate=" + milageRatevalue + ";";
        }

        if (milageClaimvalue != null && milageClaimvalue.length() > 0) {
            formData += "milageclaim=" + milageClaimvalue + ";";
        }

        if (projectID != null) {
            formData += "projectid=" + projectID + ";";
        }

        // Status is always 0 here, whichever button led to this call.
        formData += "Status=0;";

        if (cbBillable.isChecked()) {
            formData += "Billable=1;";
        } else {
            formData += "Billable=0;";
        }
        // The exchange rate is added only when isValidString accepts it, while billable and
        // corpcard are always written as 1 or 0.
        String exrate = etExchangeRate.getText().toString();
        if (NetworkUtil.isValidString(exrate)) {
            formData += "exchrate=" + exrate + ";";
        }
        if (cbCorporateCard.isChecked()) {
            formData += "corpcard=" + 1 + ";";
        } else {
            formData += "corpcard=" + 0 + ";";
        }

        // When the intent marks an expense being added to a returned item, a valid EXPENSE_ID
        // extra is appended as expenseid so the existing detail is targeted.
        boolean isUpdateExpense = getActivity().getIntent().
                getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);

        if (isUpdateExpense) {
            String detailID = getActivity().getIntent().getStringExtra("EXPENSE_ID");
            if (NetworkUtil.isValidString(detailID)) {
                formData += "expenseid=" + detailID + ";";
            }
        }

        return formData;
    }
}
