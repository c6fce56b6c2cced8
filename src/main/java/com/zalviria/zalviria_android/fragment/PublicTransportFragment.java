/*
 * Drives the public transport expense form on top of BaseExpenseFragment, which supplies most of
 * the shared views, lists, indexes and helpers used here. onCreate tags the form with the
 * transport expense type, and onCreateView binds the views. It also wires focus listeners and an
 * Rx stream that keep the incurred, tax, reimbursed and exchange-rate fields consistent, and it
 * sets button visibility and labels from the launching intent's extras and the interface mode.
 * checkFormWithServer hides optional sections that the server settings mark as not shown.
 * gatherFormData validates the form and returns a semicolon-separated key=value string, or null
 * after showing a dialog. Loading a taxi receipt fills taxiReceipt and reveals a button that opens
 * MapActivity with the trip's start and end points.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWFormInitialSettingValidate;
import com.zalviria.networklib.models.WWWTaxiReceipt;
import com.zalviria.networklib.models.WWWTaxiRecieptResponse;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailFormResponse;
import com.zalviria.networklib.models.ZalviriaGetLeaveTypeResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.taxi.MapActivity;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Many fields used here, such as expenseIncurredAmountLabel and etExchangeRate, are never looked
 * up in this class, so they must already be set when onCreateView attaches listeners to them; the
 * ButterKnife.bind call comes first for that reason.
 */
public class PublicTransportFragment extends BaseExpenseFragment {


    /**
     * Origin and destination views are found in onCreateView, filled from a loaded task by
     * applyExpenseTask and read back by gatherFormData, which sends them as the origin and
     * destination entries.
     */
    LinearLayout llOrigin;
    TextInputEditText etOrigin;
    LinearLayout llDestination;
    TextInputEditText etDestination;

    /**
     * Shown only after a taxi receipt loads and hidden again when loading fails, so its click
     * handler runs only while taxiReceipt holds the last receipt that loaded.
     */
    ImageButton btnTripView;

    /**
     * Set only by onTaxiLoaded, which also makes btnTripView visible; onTripViewClicked reads it
     * with no null check and relies on that order.
     */
    private WWWTaxiReceipt taxiReceipt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned right after the base onCreate, so the transport type is in place before
        // onCreateView and every later base-class method that reads expenseModuleType.
        expenseModuleType = WebService.ExpenseTypes.WWWExpenseTransport;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView has assigned businessTripView, so this hide
        // takes effect after any visibility set during view creation or by applyInterfaceMode.
        businessTripView.setVisibility(View.GONE);
    }

    /**
     * Each value that is empty or cannot be parsed counts as 0.0, and the sum is turned into text
     * by string concatenation, not formatted: "12.5" and "1.5" give "14.0", and "" and "2" give
     * "2.0".
     */
    private static String sumAmounts(CharSequence incurredCharSequence, CharSequence taxCharSequence) {
        double incurred = Util.parseDouble(incurredCharSequence.toString(), 0.0);
        double tax = Util.parseDouble(taxCharSequence.toString(), 0.0);
        return incurred + tax + "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        View currentView = inflater.inflate(R.layout.fragment_transport, container, false);
        ButterKnife.bind(this, currentView);


        // The fragment is its own focus listener for the exchange rate field, unlike the amount
        // fields below, which get inline listeners.
        etExchangeRate.setOnFocusChangeListener(this);
        cbCorporateCard = currentView.findViewById(R.id.cb_corporate_card);
        billableLayout = currentView.findViewById(R.id.layout_billable);
        // The billable and corporate card sections start hidden, and nothing in this class shows
        // them again. checkFormWithServer can only hide sections further.
        billableLayout.setVisibility(View.GONE);

        corporateCardLayout = currentView.findViewById(R.id.corporate_card_layout);
        corporateCardLayout.setVisibility(View.GONE);
        llOrigin = currentView.findViewById(R.id.originLayout);
        etOrigin = currentView.findViewById(R.id.et_origin);
        llDestination = currentView.findViewById(R.id.destinationLayout);
        etDestination = currentView.findViewById(R.id.et_destination);

        businessTripView = currentView.findViewById(R.id.businessTripView);
        expenseTaxLayout = currentView.findViewById(R.id.expenseTaxLayout);

        summaryView = currentView.findViewById(R.id.summaryView);
        submitView = currentView.findViewById(R.id.submitView);

        // InputType.TYPE_NULL makes these label fields non-editable text, so a tap goes to this
        // fragment's onTouch handler instead of bringing up a keyboard.
        expensesBusinessTripLabel.setInputType(InputType.TYPE_NULL);
        expensesBusinessTripLabel.setOnTouchListener(this);

        expenseTypeView = currentView.findViewById(R.id.expense_type_layout);
        // The type selector is hidden, but gatherFormData still reads its text as DetailTypeName
        // and uses it to look up the expense type.
        expenseTypeView.setVisibility(View.GONE);
        expenseTypeLabel.setInputType(InputType.TYPE_NULL);
        expenseTypeLabel.setOnTouchListener(this);

        btnTripView = currentView.findViewById(R.id.btn_trip_view);
        btnTripView.setOnClickListener(this::onTripViewClicked);

        expenseProjectIdLabel.setInputType(InputType.TYPE_NULL);
        expenseProjectIdLabel.setOnTouchListener(this);


        expenseIncurredCurrencyLabel.setInputType(InputType.TYPE_NULL);
        expenseIncurredCurrencyLabel.setOnTouchListener(this);

        expenseDateLabel = currentView.findViewById(R.id.expensesDateLabel);
        expenseDateLabel.setDateFormat(DateUtil.dateFormatForPresentationNew);


        txtBillable = currentView.findViewById(R.id.txt_billable);
        cbBillable = currentView.findViewById(R.id.cb_billable);
        attachmentPhoto = currentView.findViewById(R.id.attachement_filename);

        // The keyboard is closed and the event consumed only for a real Enter key event. IME
        // actions that arrive with a null KeyEvent return false and get the default handling.
        expenseReceiptLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(expenseReceiptLabel.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        expenseIncurredAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, a value that reads as zero, such as "0.00", is cleared so the
                // user can type a new amount without deleting the placeholder first.
                if (hasFocus) {
                    lastFocusEditText = expenseIncurredAmountLabel;

                    if (NetworkUtil.parseDouble(expenseIncurredAmountLabel.getText().toString(), 0.0) == 0.0) {

                        expenseIncurredAmountLabel.setText("");
                    }

                }
                else {
                    // On losing focus, the amount is rewritten to two decimals with US symbols, so
                    // "12.5" becomes "12.50" with a '.' separator whatever the device locale. If
                    // parsing fails, for example on empty text, both the reformat and
                    // calculateAndSetReimbursed are skipped.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        double dEntered = Double.parseDouble(expenseIncurredAmountLabel.getText().toString());
                        String str = decimalFormat.format(dEntered);
                        expenseIncurredAmountLabel.setText(str);

                        calculateAndSetReimbursed();
                    }
                    catch (Exception ex) {

                    }
                }

            }
        });


        expenseTaxAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEditText = expenseTaxAmountLabel;


                    if (NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0.0) == 0.0) {

                        expenseTaxAmountLabel.setText("");
                    }
                }
                else {
                    // Unlike the incurred field, an emptied tax field is set to "0" first, so it
                    // always ends up as "0.00" and the recalculation still runs.
                    if (expenseTaxAmountLabel.getText().toString().isEmpty()) {
                        expenseTaxAmountLabel.setText("0");
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    try {
                        double dEntered = Double.parseDouble(expenseTaxAmountLabel.getText().toString());
                        String str = decimalFormat.format(dEntered);
                        expenseTaxAmountLabel.setText(str);

                        calculateAndSetReimbursed();
                    }
                    catch (Exception ex) {

                    }
                }

            }
        });


        expenseReimbursedCurrencyLabel = currentView.findViewById(R.id.expensesReimbursedCurrencyLabel);


        // On losing focus, the reimbursed amount is reformatted to two decimals. It is then used
        // to fill in the incurred amount when both sides use the same currency, or to derive an
        // exchange rate when they differ.
        expenseReimbursedAmountLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                  @Override
                                                                  public void onFocusChange(View view, boolean hasFocus) {
                                                                      if (hasFocus) {
                                                                          lastFocusEditText = expenseReimbursedAmountLabel;
                                                                      } else {
                                                                          DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

                                                                          try {
                                                                              double dEntered = Double.parseDouble(expenseReimbursedAmountLabel.getText().toString());
                                                                              String str = decimalFormat.format(dEntered);

                                                                              expenseReimbursedAmountLabel.setText(str);
                                                                          } catch (Exception ex) {

                                                                          }

                                                                          // Incurred is filled only when it is empty.
                                                                          // Reimbursed 14.00 with tax 1.50 gives "12.50", and
                                                                          // that text change makes the stream at the end of
                                                                          // onCreateView rewrite reimbursed as the raw sum
                                                                          // "14.0".
                                                                          if (isIncurredCurrencyIsSameReImbursedCurrency()) {

                                                                              double dReInFocus = 0;
                                                                              double dTaxInFocus = 0;

                                                                              DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                                                              try {
                                                                                  dReInFocus = Double.parseDouble(expenseReimbursedAmountLabel.getText().toString());
                                                                              } catch (NumberFormatException ex) {
                                                                                  dReInFocus = 0;
                                                                              }
                                                                              try {
                                                                                  dTaxInFocus = Double.parseDouble(expenseTaxAmountLabel.getText().toString());
                                                                              } catch (NumberFormatException ex) {
                                                                                  dTaxInFocus = 0;
                                                                              }

                                                                              if (expenseIncurredAmountLabel.getText().toString().length() == 0) {
                                                                                  expenseIncurredAmountLabel.setText(df.format(dReInFocus - dTaxInFocus));
                                                                              }
                                                                          } else {

                                                                              // When the currencies differ, the rate is reimbursed
                                                                              // / (incurred + tax). Reimbursed 30 with incurred 9
                                                                              // and tax 1 gives "3.0000". When incurred plus tax
                                                                              // is zero, the rate field is left as it was instead
                                                                              // of dividing by zero.
                                                                              double incurred_amount = NetworkUtil.parseDouble(expenseIncurredAmountLabel.getText().toString(), 0.0);
                                                                              double tax = NetworkUtil.parseDouble(expenseTaxAmountLabel.getText().toString(), 0.0);
                                                                              double reimbursed_amount = NetworkUtil.parseDouble(expenseReimbursedAmountLabel.getText().toString(), 0.0);

                                                                              if (incurred_amount + tax != 0) {
                                                                                  double rate = reimbursed_amount / (incurred_amount + tax);

                                                                                  etExchangeRate.setText(String.format(Locale.US, "%.4f", rate));
                                                                              }
                                                                          }
                                                                      }
                                                                  }
                                                              }

        );

        summaryTypeLabel = currentView.findViewById(R.id.summaryTypeLabel);
        summaryDateLabel = currentView.findViewById(R.id.summaryDateLabel);
        summaryReimbursedLabel = currentView.findViewById(R.id.summaryReimbursedLabel);
        summaryDestinationLabel = currentView.findViewById(R.id.summaryDestinationLabel);
        summaryDestinationLayout = currentView.findViewById(R.id.summaryDestinationLayout);

        submitButton = currentView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        directSubmitButton = currentView.findViewById(R.id.submit_direct_button);
        directSubmitButton.setOnClickListener(this);

        attachButton = (ImageButton) currentView.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(this);

        imageProgressBar1 = currentView.findViewById(R.id.progressBar1);

        notesLayout = currentView.findViewById(R.id.notesLayout);

        notesButton = currentView.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);

        notesInfoLabel = currentView.findViewById(R.id.notesInfoLabel);

        noteInfoButton = currentView.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        returnButton = currentView.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        rejectButton = currentView.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton = currentView.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        cancelButton = currentView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        notesLabel = currentView.findViewById(R.id.notesLabel);

        // globalView is stored before applyInterfaceMode runs, so it is set by the time that call
        // and any later base-class code use it.
        globalView = currentView;

        applyInterfaceMode();

        // "Save draft" is only the default label; the batch and return-mode branches below can
        // replace it, and the later branches win.
        submitButton.setText(getResources().getString(R.string.save_draft));

        // BATCH_ADD counts only when present and true. In that case, approve and read-only modes
        // hide all action buttons, the direct submit button is hidden in every mode, and the
        // submit label becomes "batch add". BATCH_UPDATE is checked only when BATCH_ADD is absent.
        if (getActivity().getIntent().hasExtra("BATCH_ADD")) {
            if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    submitButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    returnButton.setVisibility(View.GONE);
                    rejectButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                }
                if (directSubmitButton != null)
                    directSubmitButton.setVisibility(View.GONE);
                submitButton.setText(getResources().getString(R.string.batch_add));

            }

        } else if (getActivity().getIntent().hasExtra("BATCH_UPDATE")) {
            if (getActivity().getIntent().getBooleanExtra("BATCH_UPDATE", false)) {
                if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeApprove || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReadOnly) {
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


        // With a task id the form opens on its summary with the submit view hidden, and in return
        // mode the label becomes "re-submit", replacing any batch label set above. Without a task
        // id the notes section is hidden as well.
        if (getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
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


        if (getActivity().getIntent().hasExtra("TRAVEL_NO")) {

            travelno = getActivity().getIntent().getStringExtra("TRAVEL_NO");

        }
        // RxTextView.textChanges emits the current text on subscription, so combineLatest writes
        // reimbursed as soon as both streams emit. After that, every change to incurred or tax
        // overwrites reimbursed with the unformatted sum from sumAmounts, including text set by
        // the focus listeners.
        Observable.combineLatest(
                RxTextView.textChanges(expenseIncurredAmountLabel), RxTextView.textChanges(expenseTaxAmountLabel),
                PublicTransportFragment::sumAmounts)
                .subscribe(RxTextView.text(expenseReimbursedAmountLabel));
        // Submit mode shows the direct submit button here, after the batch branch above has run,
        // which is why the batch-add check below hides it again.
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            directSubmitButton.setVisibility(View.VISIBLE);
        }

        // Repeats the batch-add handling so that a batch-add launch ends with the direct submit
        // button hidden even in submit mode.
        if (getActivity().getIntent().hasExtra("BATCH_ADD")) {
            if (getActivity().getIntent().getBooleanExtra("BATCH_ADD", false)) {

                if (directSubmitButton != null)
                    directSubmitButton.setVisibility(View.GONE);
                submitButton.setText(getResources().getString(R.string.batch_add));

            }
        }

        return currentView;
    }

    @Override
    public void applyExpenseTask(ZalviriaGetExpenseDetailFormResponse taskObj) {
        // The base class fills the shared fields first; only origin and destination are specific
        // to this form.
        super.applyExpenseTask(taskObj);
        etOrigin.setText(taskObj.origin);
        etDestination.setText(taskObj.destination);
    }

    @Override
    public void checkFormWithServer() {
        // After the base check, each setting that is not both visible and displayed hides its
        // section, but only for billable, corporate card and tax; other field types are ignored
        // here, and a null settings list changes nothing.
        super.checkFormWithServer();

        if (requiredFields != null) {
            for (int i = 0; i < requiredFields.size(); i++) {
                WWWFormInitialSetting fieldObj = requiredFields.get(i);
                boolean match = false;

                if (fieldObj.isVisible() && fieldObj.isDisplay()) {
                    match = true;
                }


                if (!match) {
                    if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.billable) {
                        billableLayout.setVisibility(View.GONE);
                    } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.corpcard) {

                        corporateCardLayout.setVisibility(View.GONE);
                    } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                        expenseTaxLayout.setVisibility(View.GONE);
                    }


                }
            }
        }
    }

    @Override
    public String gatherFormData(boolean currencyValidation) {
        // Returns null right after showing a dialog when any check fails. Passing
        // currencyValidation as true skips the amount checks but still runs the required and empty
        // field checks.
        String receiptNo = expenseReceiptLabel.getText().toString();
        String expenseDate = expenseDateLabel.getText().toString();
        String detailTypeName = expenseTypeLabel.getText().toString();

        String notes = expenseReasonLabel.getText().toString();

        String tax = expenseTaxAmountLabel.getText().toString();
        String incurred = expenseIncurredAmountLabel.getText().toString();
        String reimbursed = expenseReimbursedAmountLabel.getText().toString();
        // currencyIndex must point into expenseCurrency, and the currency name must resolve
        // through getCurrencyWithCurrencyName, because both results are dereferenced without a
        // check.
        String currency = expenseCurrency.get(currencyIndex).currency;
        String deftCurrency = expenseReimbursedCurrencyLabel.getText().toString();
        // projectid stays null when no project list was loaded, and the projectid entry is then
        // left out of the result.
        String projectid = (expenseProjectIDs != null) ? expenseProjectIDs.get(projectIndex).valcol : null;

        String originStr = etOrigin.getText().toString();
        String detinationStr = etDestination.getText().toString();

        ZalviriaGetLeaveTypeResponse leaveTypeObj = getExpenseTypeWithName(detailTypeName);
        // "2" is the fallback when no expense type matches the label text. The result feeds only
        // the empty-field map below, not the DetailType entry.
        String leaveType = "2";
        if (leaveTypeObj != null) {
            leaveType = NetworkUtil.strReplace(leaveTypeObj.infocode);
        }

        String currencyCode = NetworkUtil.strReplace(getCurrencyWithCurrencyName(currency).code);

        // Required-field checks run only for a new expense, with no TASK_ID_KEY, in submit or
        // return mode, and the first failure ends the method.
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                for (int i = 0; i < requiredFields.size(); i++) {
                    WWWFormInitialSetting fieldObj = requiredFields.get(i);
                    WWWFormInitialSettingValidate validateObj = fieldObj.getValidate();

                    boolean required = (validateObj != null) ? validateObj.isRequired() : false;
                    if (required) {
                        String message = null;
                        if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.incurred) {
                            if (incurred.length() <= 0) {
                                message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                        + getResources().getString(R.string.expenses_incurred_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.detaildate) {
                            if (expenseDate.length() <= 0) {
                                message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                        + getResources().getString(R.string.expenses_date_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.receiptno) {
                            if (receiptNo.length() <= 0) {
                                message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                        + getResources().getString(R.string.expenses_receipt_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.tax) {
                            if (tax.length() <= 0) {
                                message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                        + getResources().getString(R.string.expenses_tax_header);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (fieldObj.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.notes) {
                            if (notes.length() <= 0) {
                                message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                        + getResources().getString(R.string.description);
                                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }

                        // Origin and destination are checked inside the loop for every required
                        // setting, whatever its field type. So they are enforced whenever at least
                        // one setting is required, and are not checked at all when none is.
                        if (originStr.length() <= 0) {
                            message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.lbl_origin);
                            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }


                        if (detinationStr.length() <= 0) {
                            message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                                    + getResources().getString(R.string.lbl_destination);
                            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
                            return null;
                        }
                    }
                }
            }
        }


        // The expense-type entry is overwritten with leaveType whenever that is valid, so an empty
        // type label with the fallback "2" is not reported as empty. emptyTextFieldCheck is called
        // once to test and again to build the message text.
        HashMap<String, String> emptyHash = new HashMap<String, String>();
        emptyHash.put(getResources().getString(R.string.expenses_date_header), expenseDate);
        emptyHash.put(getResources().getString(R.string.expenses_type_header), detailTypeName);
        emptyHash.put(getResources().getString(R.string.expenses_tax_header), tax);
        emptyHash.put(getResources().getString(R.string.expenses_reimbursed_header), reimbursed);
        emptyHash.put(getResources().getString(R.string.expenses_incurred_header), incurred);
        if (NetworkUtil.isValidString(leaveType)) {
            emptyHash.put(getResources().getString(R.string.expenses_type_header), leaveType);
        }


        if (!getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit
                    || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                if (emptyTextFieldCheck(emptyHash) != null) {
                    String message = getResources().getString(R.string.please_fill_message_compile) + "\n"
                            + emptyTextFieldCheck(emptyHash);
                    Util.showDialog(mContext, "",
                            message,
                            getResources().getString(R.string.ok), null, null, true);
                    return null;
                }
            }
        }

        // Empty or unparseable amounts count as 0.0, so they fail the greater-than-zero checks
        // below rather than raising an exception.
        double incurredNumberValue = NetworkUtil.parseDouble(incurred, 0.0);
        double reimbursedNumberValue = NetworkUtil.parseDouble(reimbursed, 0.0);
        double taxNumberValue = NetworkUtil.parseDouble(tax, 0.0);

        // Incurred must always be above zero, while reimbursed may be zero or less when the
        // corporate card box is checked.
        if (!currencyValidation) {
            if (incurredNumberValue <= 0.0) {
                String message = getResources().getString(R.string.incurred_amount_greater_zero);
                Util.showDialog(mContext, "",
                        message,
                        getResources().getString(R.string.ok), null, null, true);
                return null;
            }

            if (reimbursedNumberValue <= 0.0 && !cbCorporateCard.isChecked()) {
                String message = getResources().getString(R.string.reimbursable_amount_greater_zero);
                Util.showDialog(mContext, "",
                        message,
                        getResources().getString(R.string.ok), null, null, true);
                return null;
            }


            if (isIncurredCurrencyIsSameReImbursedCurrency()) {
                // Each side is scaled by 10000, rounded, and then divided back before comparing. For
                // example, reimbursed 14.0 against incurred 12.5 plus tax 1.5 gives 140000 / 10000
                // = 14.0 on both sides, which passes because the check rejects only when
                // reimbursed is strictly greater.
                double dReimbursedCompare = Math.round(reimbursedNumberValue * 10000);
                double dInCompareValue = Math.round((incurredNumberValue + taxNumberValue) * 10000);
                reimbursedNumberValue = dReimbursedCompare / 10000;
                incurredNumberValue = dInCompareValue / 10000;
                if (reimbursedNumberValue > incurredNumberValue) {
                    String message = getResources().getString(R.string.reimbursable_amount_greater_than_incurred);
                    Util.showDialog(mContext, "",
                            message,
                            getResources().getString(R.string.ok), null, null, true);
                    return null;
                }
            }
        }


        // Despite its name, this is a semicolon-separated key=value list, not JSON. A ';' typed
        // into free text such as notes, origin or destination is sent as the format's escape.
        String jsonString = "";
        jsonString += "ReceiptNo=" + NetworkUtil.strDereplace(receiptNo) + ";";
        jsonString += "Date=" + expenseDate + ";";
        // DetailType is always the fixed "2" here, and DetailTypeName carries the label text as
        // typed, without the escaping applied to receipt number and notes.
        jsonString += "DetailType=" + "2" + ";";
        jsonString += "DetailTypeName=" + detailTypeName + ";";
        jsonString += "Tax=" + tax + ";";
        jsonString += "Incurred=" + incurred + ";";
        jsonString += "Expensed=" + reimbursed + ";";
        jsonString += "Notes=" + NetworkUtil.strDereplace(notes) + ";";
        // Currency sends the code looked up from the selected currency name, while DeftCurrency
        // sends the reimbursed currency label's text as shown.
        jsonString += "Currency=" + currencyCode + ";";
        jsonString += "DeftCurrency=" + deftCurrency + ";";

        jsonString += "origin=" + NetworkUtil.strDereplace(originStr) + ";";
        jsonString += "destination=" + NetworkUtil.strDereplace(detinationStr) + ";";

        if (projectid != null) {
            jsonString += "projectid=" + projectid + ";";
        }


        // Status is always 0, and Billable and corpcard are always written as 1 or 0 from their
        // checkboxes, so the receiver always gets both flags.
        jsonString += "Status=0;";
        if (cbBillable.isChecked()) {
            jsonString += "Billable=1;";
        } else {
            jsonString += "Billable=0;";
        }


        String exchrate = etExchangeRate.getText().toString();
        // The exchange rate is sent only when its field holds a valid string; otherwise the
        // exchrate key is omitted.
        if (NetworkUtil.isValidString(exchrate)) {
            jsonString += "exchrate=" + exchrate + ";";
        }


        if (cbCorporateCard.isChecked()) {
            jsonString += "corpcard=1;";
        } else {
            jsonString += "corpcard=0;";
        }

        // expenseid is appended only when the intent marks the item as being added to a returned
        // list and also carries a valid EXPENSE_ID.
        boolean addingInExpenseList = getActivity().getIntent().getBooleanExtra("ADDING_IN_RETURNED_ITEM", false);
        String expenseId = getActivity().getIntent().getStringExtra("EXPENSE_ID");
        if (addingInExpenseList && NetworkUtil.isValidString(expenseId)) {
            jsonString += "expenseid=" + expenseId + ";";
        }


        return jsonString;


    }

    @Override
    public void loadTaxiDetails(String receiptId) {
        // A successful response leads to onTaxiLoaded, and an error hides the trip button through
        // onTaxiLoadError.
        ZalviriaWebService.manager(getActivity())
                .getTaxiReceipt(receiptId)
                .subscribe(this::onTaxiLoaded, this::onTaxiLoadError);
    }

    private void onTaxiLoaded(WWWTaxiRecieptResponse wwwTaxiRecieptResponse) {
        // The response's data payload is parsed with Gson into a WWWTaxiReceipt before the trip
        // button is shown, so the click handler finds it filled.
        taxiReceipt = new Gson().fromJson(wwwTaxiRecieptResponse.getData(), WWWTaxiReceipt.class);
        btnTripView.setVisibility(View.VISIBLE);
    }

    private void onTaxiLoadError(Throwable throwable) {
        btnTripView.setVisibility(View.GONE);
    }


    /**
     * The y values are used as latitude and the x values as longitude, each falling back to 0.0
     * when unparseable. The two LatLng values travel as Parcelable extras under starting_point and
     * ending_point.
     */
    private void onTripViewClicked(View view) {
        Intent intent = new Intent(mContext, MapActivity.class);
        LatLng startingLatLng = new LatLng(
                Util.parseDouble(taxiReceipt.getStart_y(), 0.0),
                Util.parseDouble(taxiReceipt.getStart_x(), 0.0));
        LatLng endingLatLng = new LatLng(
                Util.parseDouble(taxiReceipt.getEnd_y(), 0.0),
                Util.parseDouble(taxiReceipt.getEnd_x(), 0.0));
        intent.putExtra("starting_point", startingLatLng);
        intent.putExtra("ending_point", endingLatLng);
        mContext.startActivity(intent);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the shared empty extras instead of the fragment's defaults, so ViewModel
        // factories reached through this fragment receive no creation extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
