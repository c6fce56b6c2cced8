/*
 * Runs the taxi pay form. onCreateView wires the scan button to the barcode scanner, subscribes to
 * edits of the registration field and loads the server's declaration text. submitForm sends the
 * trimmed registration number, project and reason while a wait dialog shows. The static helpers
 * take the fragment as an argument, so code elsewhere in this package can reach its private
 * binding, show results and close the form. The scanner's answer comes back through
 * onActivityResult under SCAN_TAXI_CODE.
 */
package com.zalviria.zalviria_android.taxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWGetTaxiDeclarationResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.databinding.FragmentTaxiPayBinding;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.stocktake.BarcodeScannerActivity;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import retrofit2.Response;

/**
 * Taxi pay: declares a taxi ride. Shows the server's taxi declaration, takes the taxi's
 * registration number (typed, or scanned from its code), the project and the reason, and submits
 * them; submit is enabled only while a registration number is entered. The result closes the
 * form once its message is dismissed.
 */
public class TaxiPayFragment extends BaseFragment {

    /**
     * The request code for the scanner, matched in onActivityResult so that other results are
     * ignored.
     */
    private static final int SCAN_TAXI_CODE = 3455;

    /**
     * Set in onCreateView. The click lambda, the text subscription and the static helpers all read
     * views through it, so it must be bound before any of them are wired.
     */
    private FragmentTaxiPayBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_pay, container, false);
        ButterKnife.bind(this, view);
        binding = FragmentTaxiPayBinding.bind(view);
        globalView = view;
        moduleName = "taxi";
        getActivity().setTitle(R.string.ITEM_TAXI_PAY);

        applyInterfaceMode();
        submitButton.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        binding.btnScan.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), BarcodeScannerActivity.class), SCAN_TAXI_CODE));

        // The handler is built with 1 for registration-field edits and 0 for the declaration reply
        // below, so one handler type serves both streams.
        RxTextView.textChangeEvents(binding.etRegistrationNo).subscribe(new TaxiPayActionHandler(this, 1));
        ZalviriaWebService.manager(getActivity()).getTaxiDeclaration()
                .subscribe(new TaxiPayActionHandler(this, 0), throwable -> binding.txtDeclaration.setText(""));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the scanner's own request code, a RESULT_OK and a non-null intent. A
        // cancelled scan leaves the typed number as it is.
        if (requestCode == SCAN_TAXI_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Setting the text fires the text-change subscription from onCreateView, just as
            // typing would.
            binding.etRegistrationNo.setText(data.getStringExtra("TAXI_QR_CODE"));
        }
    }

    @Override
    public void submitForm() {
        super.submitForm();
        showLoadingDialogue(getResources().getString(R.string.please_wait));
        // Only the registration number is trimmed. Project and reason are sent exactly as typed.
        ZalviriaWebService.manager(getActivity())
                .submitTaxiDeclaration(binding.etRegistrationNo.getText().toString().trim(),
                        binding.etProject.getText().toString(), binding.etReason.getText().toString())
                .subscribe(new TaxiPayOperationListener(this), new TaxiPayErrorListener(this));
    }

    static void showTaxiDeclaration(TaxiPayFragment fragment, WWWGetTaxiDeclarationResponse response) {
        fragment.binding.txtDeclaration.setText(response.getData());
    }

    static void onRegistrationNoChanged(TaxiPayFragment fragment, TextViewTextChangeEvent event) {
        // The check runs on the trimmed text, so a field holding only spaces is judged as if it
        // were empty.
        fragment.submitButton.setEnabled(NetworkUtil.isValidString(event.text().toString().trim()));
    }

    /** The server's message on success; otherwise its error, or the failure code. */
    static void showSubmitResult(TaxiPayFragment fragment, Response<WWWGenericResponse> response) {
        fragment.hideLoadingDialogue();
        WWWGenericResponse body = response.body();
        // Success needs all three: an HTTP success, a parsed body and procresult set. Otherwise
        // the code falls to the error branch.
        if (response.isSuccessful() && body != null && body.procresult) {
            DialogUtil.getDefaultAlertDialog(fragment.getActivity(), null, body.procinfo, R.string.general_close,
                    false, new TaxiPayOperationListener(fragment)).show();
        } else {
            // For example, a 500 reply with no body shows "Error 500". A 200 reply whose
            // procresult is false and whose procMsg is null shows "Error 200".
            String message = body != null && body.procMsg != null ? body.procMsg : "Error " + response.code();
            DialogUtil.getDefaultAlertDialog(fragment.getActivity(), null, message, R.string.general_close, null).show();
        }
    }

    static void showSubmitError(TaxiPayFragment fragment, Throwable throwable) {
        fragment.hideLoadingDialogue();
        // String.valueOf turns a throwable with no message into the text "null" rather than
        // failing.
        DialogUtil.getDefaultAlertDialog(fragment.getActivity(), null, String.valueOf(throwable.getMessage()),
                R.string.general_close, new TaxiPayErrorListener(fragment)).show();
    }

    static void closeAfterSubmit(TaxiPayFragment fragment) {
        // Closes the form through the base fragment's listener.
        fragment.baseFragmentListener.closeFragment();
    }

    static void closeAfterDismiss(TaxiPayFragment fragment) {
        // Closes the form the same way, through the base fragment's listener.
        fragment.baseFragmentListener.closeFragment();
    }
}
