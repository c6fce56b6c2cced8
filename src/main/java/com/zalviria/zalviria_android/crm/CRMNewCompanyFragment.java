/*
 * Builds the new-company form and loads the type, industry and country lists from the server;
 * those fields, and the parent company, can be filled only through pickers. Submitting checks the
 * name, maps the picked names back to codes and posts the JSON. Once the server returns a company
 * id, the attached photos are uploaded under it, and then a CrmGeneralObject for the new company
 * goes back to the calling activity. The wait dialog shown by postCrmSubmit is hidden on each
 * path: a failed check, an error reply, or the end of the upload.
 */
package com.zalviria.zalviria_android.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;
import android.widget.Toast;

import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWCompanyCountryResponse;
import com.zalviria.networklib.models.WWWCompanyIndustryResponse;
import com.zalviria.networklib.models.WWWCompanyTypeResponse;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.CompanySearchFragment;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Form for a new CRM company: name, key-account and caution flags, type, industry and country
 * picked from the server's lists, parent company, address, website and attachments. On success
 * the new company goes back to the caller under CRMNewActivityFragment.ACTIVITY_NEW_COMPANY_KEY.
 */
public class CRMNewCompanyFragment extends CRMBaseFragment implements CompanySearchFragment.CompanySearchFragmentListener {

    private EditText companyName, companyType, companyIndustry, companyCountry, companyAddress, companyWebsite, companyParent;
    private ToggleButton keyAccount, caution;
    /**
     * Each list starts empty and is replaced when its server reply arrives; at submit, the picked
     * names are turned back into codes against these lists.
     */
    private ArrayList<CrmGeneralObject> industries = new ArrayList<>();
    private ArrayList<CrmGeneralObject> types = new ArrayList<>();
    private ArrayList<CrmGeneralObject> countries = new ArrayList<>();
    /**
     * Set only by the company search callback; its code is sent as parentid, or an empty string
     * when no parent was picked.
     */
    private CrmGeneralObject parentCompany;

    /**
     * Passes no text, so a failed post shows the generic company-failed message.
     */
    public static void onSubmitError(CRMNewCompanyFragment fragment, Throwable error) {
        fragment.onError(null);
    }

    public static void onIndustriesLoaded(CRMNewCompanyFragment fragment, WWWCompanyIndustryResponse response) {
        // A non-empty list becomes the industry picker's data; an empty or missing one leaves the
        // list empty and puts "-" in the field.
        fragment.industries = fragment.optionsOf(response.getIndustry(), fragment.companyIndustry);
    }

    public static void onIndustriesError(CRMNewCompanyFragment fragment, Throwable error) {
        // The return value is dropped here, so the list keeps whatever it held.
        fragment.optionsOf(null, fragment.companyIndustry);
    }

    public static void onTypesLoaded(CRMNewCompanyFragment fragment, WWWCompanyTypeResponse response) {
        fragment.types = fragment.optionsOf(response.getCompanytype(), fragment.companyType);
    }

    public static void onTypesError(CRMNewCompanyFragment fragment, Throwable error) {
        fragment.optionsOf(null, fragment.companyType);
    }

    public static void onCountriesLoaded(CRMNewCompanyFragment fragment, WWWCompanyCountryResponse response) {
        fragment.countries = fragment.optionsOf(response.getCountry(), fragment.companyCountry);
    }

    /** The parent company field opens the company search on finger release. */
    public static boolean onSearchTouch(CRMNewCompanyFragment fragment, View view, MotionEvent event) {
        // Acting only on ACTION_UP opens one search per tap rather than one per touch event of the
        // gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            CompanySearchFragment search = CompanySearchFragment.newInstance(null);
            // The target fragment lets the search hand its pick back to onSelectCompanyWith.
            search.setTargetFragment(fragment, 1);
            // The search is put on the back stack, so Back closes it and returns to this form.
            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, search).addToBackStack(null).commit();
            return true;
        }
        return false;
    }

    /** A field with options opens its selector on touch; with none it says so. */
    private ArrayList<CrmGeneralObject> optionsOf(ArrayList<CrmGeneralObject> options, EditText field) {
        if (options == null || options.isEmpty()) {
            // isAdded guards a reply that arrives after the fragment has left its activity. The
            // "-" placeholder matches no option, so codeOrEmpty later sends an empty code for it.
            if (isAdded()) field.setText("-");
            return new ArrayList<>();
        }
        // Only a field with options gets the touch listener, so a field whose list failed or came
        // back empty ignores taps.
        field.setOnTouchListener(this);
        return options;
    }

    @Override
    public String moduleName() {
        return "crm_company";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_new_company, container, false);
        companyName = view.findViewById(R.id.crm_company_name);
        keyAccount = view.findViewById(R.id.crm_company_name_key);
        caution = view.findViewById(R.id.crm_company_name_caution);
        companyType = view.findViewById(R.id.crm_company_type);
        companyIndustry = view.findViewById(R.id.crm_company_industry);
        companyCountry = view.findViewById(R.id.crm_company_country);
        companyAddress = view.findViewById(R.id.crm_company_address);
        companyWebsite = view.findViewById(R.id.crm_company_website);
        companyParent = view.findViewById(R.id.crm_company_parent);
        for (EditText picked : new EditText[]{companyType, companyIndustry, companyCountry, companyParent}) {
            // TYPE_NULL keeps the soft keyboard away, so these four fields change only through
            // their pickers or the company search.
            picked.setInputType(InputType.TYPE_NULL);
        }
        companyParent.setOnTouchListener((v, event) -> onSearchTouch(this, v, event));

        attachmentPhoto = view.findViewById(R.id.attachement_filename);
        attachButton = view.findViewById(R.id.attach_button);
        attachButton.setOnClickListener(v -> {
            // Attachments are capped at five; once five are attached, the button shows the limit
            // message instead of opening the selector.
            if (photoDatas != null && photoDatas.size() >= 5) {
                String message = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
                Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
            } else {
                openImageSelector();
            }
        });
        view.findViewById(R.id.crm_button_submit).setOnClickListener(v -> postCrmSubmit());

        // The three lists load in parallel and may arrive in any order.
        ZalviriaWebService.manager(mContext).getCompanyIndustries().subscribe(new CrmNewCompanyAction1(this, 1), new CrmNewCompanyAction2(this, 1));
        ZalviriaWebService.manager(mContext).getCompanyTypes().subscribe(new CrmNewCompanyAction2(this, 0), new CrmNewCompanyAction3(this, 0));
        ZalviriaWebService.manager(mContext).getCompanyCountries().subscribe(new CrmNewCompanyAction3(this, 1), error -> optionsOf(null, companyCountry));
        return view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<CrmGeneralObject> options = view == companyType ? types : view == companyIndustry ? industries : countries;
            ArrayList<String> names = new ArrayList<>();
            for (CrmGeneralObject option : options) {
                names.add(option.getName());
            }
            String title = getString(view == companyType ? R.string.select_type
                    : view == companyIndustry ? R.string.crm_select_industry : R.string.crm_select_country);
            // The selector writes the chosen name into the field; the code is looked up from that
            // name only at submit.
            Util.showDialogSelector(mContext, (EditText) view, names, title);
        }
        // Returning false lets the EditText handle the touch as well.
        return false;
    }

    @Override
    public void onSelectCompanyWith(CrmGeneralObject company, ArrayList<CrmGeneralObject> allData, int index) {
        parentCompany = company;
        companyParent.setText(company.getName());
    }

    @Override
    public void submitForm() {
        super.submitForm();
        String form = gatherFormData(true);
        // A null form means the name check failed or the JSON could not be built; no request goes
        // out, so the dialog must be hidden here.
        if (form == null) {
            hideLoadingDialogue();
            return;
        }
        ZalviriaWebService.manager(mContext).postCrmCompany(form).subscribe(this::handleSubmitResponse, new CrmNewCompanyAction1(this, 0));
    }

    @Override
    public String gatherFormData(boolean checkMandatory) {
        String name = companyName.getText().toString().trim();
        HashMap<String, String> required = new HashMap<>();
        required.put(getString(R.string.crm_company_name), name);
        String fault = emptyTextFieldCheck(required);
        // emptyTextFieldCheck names the empty required field; with checkMandatory false the form
        // is built even when the name is empty.
        if (checkMandatory && fault != null) {
            Util.showDialog(mContext, "", getString(R.string.please_fill_message_compile) + "\n" + fault, getString(R.string.ok), null, null, true);
            return null;
        }
        try {
            JSONObject main = new JSONObject();
            main.put("companyname", name);
            // The flags go to the server as the strings "1" and "0", not as booleans.
            main.put("keyaccount", keyAccount.isChecked() ? "1" : "0");
            main.put("caution", caution.isChecked() ? "1" : "0");
            main.put("companytype", codeOrEmpty(types, companyType));
            main.put("industry", codeOrEmpty(industries, companyIndustry));
            main.put("country", codeOrEmpty(countries, companyCountry));
            main.put("parentid", parentCompany != null ? parentCompany.getCode() : "");
            main.put("address", companyAddress.getText().toString());
            main.put("website", companyWebsite.getText().toString());
            main.put("fileid", fileid);
            main.put("CompanyID", "");
            // The fields are nested under "main", as in
            // {"main":{"companyname":...,"CompanyID":""}}; CompanyID stays empty for a new
            // company.
            return new JSONObject().put("main", main).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String codeOrEmpty(ArrayList<CrmGeneralObject> options, EditText field) {
        // With industries holding Retail with code 7, a field reading "retail" sends "7", while
        // "-" or an unknown name sends "".
        String code = getCodeForName(options, field.getText().toString());
        return code != null ? code : "";
    }

    private void handleSubmitResponse(Response<WWWGenericResponse> response) {
        if (!response.isSuccessful()) {
            try {
                // An HTTP error shows errormsg from the error body; a missing body, non-JSON text
                // or a missing key falls back to the generic message.
                onError(new JSONObject(response.errorBody().string()).getString("errormsg"));
            } catch (Exception e) {
                onError(null);
            }
            return;
        }
        WWWGenericResponse result = response.body();
        // procresult false is a refusal that comes with a successful HTTP status, and it is
        // reported with the server's errormsg.
        if (result.procresult) {
            // The form closes only after the upload under the new company id ends, whether or not
            // it succeeded.
            uploadMedia(result.companyid, uploaded -> finishWithCompany(result, uploaded));
        } else {
            onError(result.errormsg);
        }
    }

    private void finishWithCompany(WWWGenericResponse result, Boolean uploaded) {
        hideLoadingDialogue();
        // A failed upload skips the server's success toast but still returns the company, since
        // the record already exists.
        if (uploaded) {
            Toast.makeText(mContext, result.procinfo, Toast.LENGTH_SHORT).show();
        }
        CrmGeneralObject company = new CrmGeneralObject(companyName.getText().toString().trim(), result.companyid);
        company.setKeyaccount(keyAccount.isChecked() ? "1" : "0");
        company.setCaution(caution.isChecked() ? "1" : "0");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The result reuses the activity's own starting intent, so its original extras go back
        // along with the new company.
        Intent intent = activity.getIntent();
        intent.putExtra(CRMNewActivityFragment.ACTIVITY_NEW_COMPANY_KEY, (java.io.Serializable) company);
        activity.setResult(Activity.RESULT_OK, intent);
        // With a listening host only this fragment closes; otherwise the whole activity finishes
        // with the result set above.
        if (baseFragmentListener != null) {
            baseFragmentListener.closeFragment();
        } else {
            activity.finish();
        }
    }

    private void onError(String message) {
        hideLoadingDialogue();
        // A null message falls back to the generic company-failed text.
        Toast.makeText(mContext, message != null ? message : getString(R.string.crm_company_failed), Toast.LENGTH_SHORT).show();
    }
}
