/*
 * A form for creating a CRM opportunity under a company passed in through the fragment's
 * arguments. After the activity is created it sends five option requests: sales stage, owner,
 * currency, opportunity type and lost reason. Each response handler stores its list, lets its
 * field open a picker, and usually fills in a default. On ACTION_UP, onTouch builds a picker from
 * the list that matches the touched field. When the form is submitted, displayed names are turned
 * back into codes and posted as JSON. On success, attachments are uploaded against the returned
 * id, and the new opportunity is handed back to the host activity before the form closes.
 */
package com.zalviria.zalviria_android.crm;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import retrofit2.Response;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWGetOppoTypeOptionsResponse;
import com.zalviria.networklib.models.WWWGetOwnerOptionsResponse;
import com.zalviria.networklib.models.WWWLostReasonOptionResponse;
import com.zalviria.networklib.models.WWWOpportunityCurrencyResponse;
import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BaseFragmentListener;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.UIUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import net.kapati.widgets.DatePicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The option lists are shared by three kinds of code: the response handlers fill them, the picker
 * dialogs read names from them, and gatherFormData uses them to turn the chosen names back into
 * codes.
 */
public class CRMNewOpportunityFragment extends CRMBaseFragment {
    Button crmSubmitButton;
    protected EditText crmTotalHoursLabel;
    protected EditText crmExpectedUserLabel;

    protected EditText crmOpportunityName;
    protected EditText crmOpportunityOwner;
    protected EditText crmOpportunityType;
    protected EditText crmValue;
    protected EditText crmValueCurrency;
    protected EditText crmSalesStage;
    protected EditText crmWinLost;
    protected DatePicker crmCloseDate;
    protected DatePicker crmActualCloseDate;
    protected EditText crmDescription;
    protected EditText crmSource;
    protected TextInputLayout crmWinLostLayout;
    /**
     * Each option list is replaced with an empty list when its request starts, and then with the
     * server's list if the response is not empty. Until that happens, a picker would show no
     * entries.
     */
    protected ArrayList<CrmGeneralObject> crmOppoTypeList;
    protected ArrayList<CrmGeneralObject> crmCanEditResponses;
    protected ArrayList<CrmGeneralObject> crmOwnersList;
    protected ArrayList<CrmGeneralObject> crmSalesStageList;
    protected ArrayList<CrmGeneralObject> crmLostReasonList;
    protected ArrayList<CrmGeneralObject> crmCurrencyList;

    /**
     * Must be non-null before the form is submitted, because both gather methods call getCode on
     * it without a check. newInstance supplies it under "crm_company_code".
     */
    protected CrmGeneralObject selectedCompany;

    /**
     * The company is stored as a Parcelable under "crm_company_code", which is the key onCreate
     * reads back into selectedCompany.
     */
    public static CRMNewOpportunityFragment newInstance(CrmGeneralObject selectedCompany){
        CRMNewOpportunityFragment fragment = new CRMNewOpportunityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("crm_company_code", selectedCompany);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null) {
            selectedCompany = getArguments().getParcelable("crm_company_code");
        }
        moduleName = "CRM";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The requests are started here rather than in onCreate, so the views from initView exist
        // by the time handlers write to them. The order of these calls says nothing about the
        // order in which the responses arrive.
        getSaleStageOptions();
        getOwnerOptions();
        getCurrency();
        getOpportunityTypes();
        getCrmLostReason();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crm_new_opportunity, container, false);

        initView(view);

        return view;
    }


    public void initView(View view){
        crmOpportunityName = (EditText)(view.findViewById(R.id.crm_opportunity_name));
        // The cast assumes each input sits one layer inside its TextInputLayout. addAsteriskAfter
        // then marks the field as required.
        TextInputLayout t = (TextInputLayout) crmOpportunityName.getParent().getParent();
        UIUtil.addAsteriskAfter(t);

        crmCloseDate = (DatePicker)(view.findViewById(R.id.crm_opportunity_close_date));
        crmCloseDate.setDateFormat(DateUtil.dateFormatForPresentation);
        // The date starts blank so that the required close-date check in gatherFormData fails
        // until the user picks a date.
        crmCloseDate.setText("");
        t = (TextInputLayout) crmCloseDate.getParent().getParent();
        UIUtil.addAsteriskAfter(t);

        crmTotalHoursLabel = (EditText)(view.findViewById(R.id.crm_time_spent_label));
        crmActualCloseDate = (DatePicker) (view.findViewById(R.id.crm_opportunity_actual_close_date));
        crmActualCloseDate.setDateFormat(DateUtil.dateFormatForPresentation);
        crmActualCloseDate.setText("");

        crmValueCurrency = (EditText)(view.findViewById(R.id.crm_opportunity_currency));
        // TYPE_NULL keeps the keyboard from opening. Fields set up this way only receive values
        // from the picker dialogs that onTouch opens.
        crmValueCurrency.setInputType(InputType.TYPE_NULL);

        crmOpportunityType = (EditText) (view.findViewById(R.id.crm_opportunity_type));
        crmOpportunityType.setInputType(InputType.TYPE_NULL);
        t = (TextInputLayout) crmOpportunityType.getParent().getParent();
        UIUtil.addAsteriskAfter(t);

        crmValue = (EditText) (view.findViewById(R.id.crm_opportunity_value));
        t = (TextInputLayout) crmValue.getParent().getParent();
        UIUtil.addAsteriskAfter(t);

        crmSource = (EditText) (view.findViewById(R.id.crm_opportunity_source));
        crmExpectedUserLabel = (EditText)(view.findViewById(R.id.crm_expected_user));
        crmOpportunityOwner = (EditText) (view.findViewById(R.id.crm_opportunity_owner));
        crmOpportunityOwner.setInputType(InputType.TYPE_NULL);
        crmSalesStage = (EditText) (view.findViewById(R.id.crm_opportunity_stage));
        crmSalesStage.setInputType(InputType.TYPE_NULL);
        t = (TextInputLayout) crmSalesStage.getParent().getParent();
        UIUtil.addAsteriskAfter(t);

        // Its visibility is switched by the chosen sales stage, in selectStageAtIndex and in the
        // stage picker callback.
        crmWinLostLayout = view.findViewById(R.id.crm_lostreason_layout);
        crmWinLost = (EditText) (view.findViewById(R.id.crm_lostreason));
        crmWinLost.setInputType(InputType.TYPE_NULL);
        crmDescription = (EditText) (view.findViewById(R.id.crm_opportunity_description));

        attachmentPhoto = (HorizontalGridView) view.findViewById(R.id.attachement_filename);
        attachButton = (ImageButton) view.findViewById(R.id.attach_button);

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attachments are capped at five. Once photoDatas holds five items, the user sees
                // the limit prompt, formatted with 5, in place of the image selector.
                if (photoDatas != null && photoDatas.size() >= 5){
                    String message = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
                    Util.showDialog(mContext,"", message, getResources().getString(R.string.ok),null,null, true);
                }else{
                    openImageSelector();
                }
            }
        });

        crmSubmitButton = (Button) view.findViewById(R.id.crm_button_submit);
        crmSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is checked here; gatherFormData checks the remaining required
                // fields.
                if (crmOpportunityName == null || crmOpportunityName.getText().toString().isEmpty()){
                    Toast.makeText(view.getContext(), "Please fill in the Opportunity Name", Toast.LENGTH_SHORT).show();
                }else{
                    postCrmSubmit();
                }

            }
        });

    }

    @Override
    public String moduleName(){
        return "crm_opportunity";
    }

    @Override
    public void submitForm() {

        super.submitForm();


        // A null or empty result means validation or JSON building failed, and gatherFormData has
        // already shown any dialog. This method only hides the loading dialog and stops.
        String gatherFormData = gatherFormData(false);
        if (gatherFormData == null || gatherFormData.isEmpty()){
            hideLoadingDialogue();
            return;
        }

        // Submit errors from the stream are reported through onError. Server-side failures arrive through
        // handleSubmitResult instead, via rawResponse.successful or procresult.
        ZalviriaWebService.manager(mContext).postCrmOpportunity(gatherFormData, gatherEmailFormData())
                .subscribe(this::handleSubmitResult, throwable -> onError(null));

    }

    @Override
    public String gatherFormData(boolean fetchMode) {
        String opportunity = crmOpportunityName.getText().toString();
        // Picker fields hold display names, so getCodeForName looks each one up in its option list
        // to get the code the server expects.
        String oppotype = getCodeForName(crmOppoTypeList,crmOpportunityType.getText().toString()) ;
        String owner = getCodeForName(crmOwnersList,crmOpportunityOwner.getText().toString());
        String company = selectedCompany.getCode();
        String salestage = getCodeForName(crmSalesStageList,crmSalesStage.getText().toString());
        String closedate = crmCloseDate.getText().toString();
        String actual_close_date = crmActualCloseDate.getText().toString();
        String currency = getCodeForName(crmCurrencyList,crmValueCurrency.getText().toString());
        String value = crmValue.getText().toString();
        String desc = crmDescription.getText().toString();
        String source = crmSource.getText().toString();
        String lostreason = crmWinLost.getText().toString();
        String time_spent = crmTotalHoursLabel.getText().toString();
        String expected_users = crmExpectedUserLabel.getText().toString();

        String oppoid = "";



        // When crmCanEditResponses is set and a name was typed, that name is matched against it to
        // find an existing opportunity id. Otherwise OpporID goes out as an empty string.
        if (crmCanEditResponses != null && !opportunity.isEmpty()) {
            oppoid = getCodeForName(crmCanEditResponses, crmOpportunityName.getText().toString());
        }

        // The map is keyed by the on-screen label, so emptyTextFieldCheck's non-null result can be
        // added straight onto the prompt. For example, a name and company but a blank close date
        // produce the prompt plus the close-date information, and the method returns null.
        HashMap<String, String> notNullMap = new HashMap<String,String>();
        notNullMap.put(getResources().getString(R.string.crm_opportunity_name),opportunity );
        notNullMap.put(getResources().getString(R.string.crm_company_name),company );
        notNullMap.put(getString(R.string.crm_opportunity_close_date),closedate );

        if (emptyTextFieldCheck(notNullMap) != null){
            String message = getResources().getString(R.string.please_fill_message_compile) + "\n" + emptyTextFieldCheck(notNullMap);
            String ok = getResources().getString(R.string.ok);
            Util.showDialog(mContext, "", message, ok, null,null, true);
            return null;
        }

        try {

            JSONObject main = new JSONObject();
            // Optional keys are only added when their value is non-empty, so the server sees those
            // keys missing rather than set to empty strings.
            if (opportunity != null && !opportunity.isEmpty()){
                main.put("opporname", opportunity);
            }
            if (oppotype != null && !oppotype.isEmpty()){
                main.put("oppotype",oppotype);
            }
            if (owner != null && !owner.isEmpty()){
                main.put("owner",owner);
            }
            if (company != null && !company.isEmpty()){
                main.put("companyid",company);
            }
            if (salestage != null && !salestage.isEmpty()){
                main.put("salestage", salestage);
            }
            if (closedate != null && !closedate.isEmpty()){
                main.put("expectedcloseddate", closedate);
            }
            if (actual_close_date != null && !actual_close_date.isEmpty()){
                main.put("actualclosedate", actual_close_date);
            }
            if (currency != null && !currency.isEmpty()){
                main.put("currency",currency);
            }
            if (value != null && !value.isEmpty()){
                main.put("expectedvalue",value);
            }
            if (desc != null && !desc.isEmpty()) {
                main.put("descr", desc);
            }
            if (source != null && !source.isEmpty()){
                main.put("source",source);
            }
            if (lostreason != null && !lostreason.isEmpty()){
                main.put("lostreason",lostreason);
            }
            if (time_spent != null && !time_spent.isEmpty()){
                main.put("spenthours",time_spent);
            }
            if (expected_users != null && !expected_users.isEmpty()){
                main.put("expectedusers",expected_users);
            }
            // These three keys are written on every submit: OpporID and actualclosedate even when
            // empty, and fileid as an empty string when no file id is set.
            main.put("actualclosedate", actual_close_date);
            main.put("OpporID", oppoid);
            main.put("fileid", fileid == null? "" : fileid);
            // The payload is wrapped as {"main": {...}}. gatherEmailFormData builds the same
            // shape.
            JSONObject object = new JSONObject();
            object.put("main", main);
            return object.toString();
        } catch (JSONException e) {
            // A JSONException falls through to return null, which submitForm handles the same way
            // as failed validation.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the email payload from display text rather than codes for owner, sales stage and
     * currency. It leaves out the type, lost reason, hours and expected users. It performs no
     * required-field check and always includes descr.
     */
    public String gatherEmailFormData() {
        String opportunity = crmOpportunityName.getText().toString();
        String owner = crmOpportunityOwner.getText().toString();
        String company = selectedCompany.getCode();
        String salestage = crmSalesStage.getText().toString();
        String actual_close_date = crmActualCloseDate.getText().toString();
        String closedate = crmCloseDate.getText().toString();
        String currency = crmValueCurrency.getText().toString();
        String value = crmValue.getText().toString();
        String desc = crmDescription.getText().toString();
        String source = crmSource.getText().toString();




        try {

            JSONObject main = new JSONObject();
            if (opportunity != null && !opportunity.isEmpty()){
                main.put("opporname", opportunity);
            }
            if (owner != null && !owner.isEmpty()){
                main.put("owner",owner);
            }
            if (company != null && !company.isEmpty()){
                main.put("companyid",company);
            }
            if (salestage != null && !salestage.isEmpty()){
                main.put("salestage", salestage);
            }
            if (closedate != null && !closedate.isEmpty()){
                main.put("expectedcloseddate", closedate);
            }
            if (currency != null && !currency.isEmpty()){
                main.put("currency",currency);
            }
            if (value != null && !value.isEmpty()){
                main.put("expectedvalue",value);
            }
            if (source != null && !source.isEmpty()){
                main.put("source",source);
            }
            main.put("descr", desc);
            main.put("fileid", fileid == null? "" : fileid);
            main.put("actualclosedate", actual_close_date);
            JSONObject object = new JSONObject();
            object.put("main", main);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



    public void getOwnerOptions(){
        // Resetting the list first means a picker opened before the response arrives shows no
        // entries.
        crmOwnersList = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getOwnerOptions()
                .subscribe(this::handleOwnerOptionsResponse, this::handleOwnerOptionsError);

    }


    private void handleOwnerOptionsError(Throwable throwable) {
        if (isAdded()) {
            crmOpportunityOwner.setText("No Owners");
        }
    }




    private void handleOwnerOptionsResponse(WWWGetOwnerOptionsResponse wwwGetOwnerOptionsResponse) {
        // A null response and an empty owner list are handled the same way: the field shows "No
        // Owners", the list stays empty and no touch listener is attached.
        ArrayList<CrmGeneralObject> owner = wwwGetOwnerOptionsResponse != null? wwwGetOwnerOptionsResponse.getOwner() : null;
        if (owner == null || owner.size() ==0) {
            if(isAdded()){
                crmOpportunityOwner.setText("No Owners");
            }
            return;
        }
        // The list is stored before the isAdded check, so the data is kept even when the fragment
        // has already been detached.
        crmOwnersList = owner;

        if (!isAdded()) {return; }

        crmOpportunityOwner.setOnTouchListener(this);
        // The default owner is the logged-in user's display name. It is only filled in when the
        // field is blank, so an existing choice is kept.
        if (crmOpportunityOwner.getText().toString().isEmpty()){
            crmOpportunityOwner.setText(LoginManager.sharedInstance().loginDSPname);
        }
    }

    public void selectOwnerAtIndex(int index){
        // Indexes outside the list are ignored, and the field keeps its current text.
        if (index >= 0 && index < crmOwnersList.size()) {
            crmOpportunityOwner.setText(crmOwnersList.get(index).getName());
        }

    }

    public void selectOpportunityAtIndex(int index){
        if (index >= 0 && index < crmOppoTypeList.size()) {
            crmOpportunityType.setText(crmOppoTypeList.get(index).getName());
        }

    }

    public void selectStageAtIndex(int index){
        if (index >= 0 && index < crmSalesStageList.size()) {
            crmSalesStage.setText(crmSalesStageList.get(index).getName());
        }
        // A stage whose code contains "75" reveals the lost-reason field, and any other stage
        // hides it. The touch selector below applies the same rule.
        if (crmSalesStageList.get(index).getCode().contains("75")) {
            crmWinLostLayout.setVisibility(View.VISIBLE);
        } else {
            crmWinLostLayout.setVisibility(View.GONE);
        }

    }

    public void selectCurrencyAtIndex(int index){
        if (index >= 0 && index < crmCurrencyList.size()) {
            crmValueCurrency.setText(crmCurrencyList.get(index).getName());

        }

    }




    public void getSaleStageOptions(){
        crmSalesStageList = new ArrayList<>();

            ZalviriaWebService.manager(mContext).getSaleSateOptions()
                    .subscribe(this::handleSaleStageResponse, this::handleSaleStageError);

    }

    private void handleSaleStageError(Throwable throwable) {
        if (isAdded()) {
            crmSalesStage.setText("No Sales Stage");
        }
    }


    private void handleSaleStageResponse(WWWSaleStageOptionsResponse wwwSaleStageOptionsResponse) {
        // Same empty-response rule as for owners, with "No Sales Stage" as the placeholder text.
        ArrayList<CrmGeneralObject> sales_stage = wwwSaleStageOptionsResponse != null? wwwSaleStageOptionsResponse.getSalestage() : null;
        if (sales_stage == null || sales_stage.size() ==0) {
            if (isAdded()) {
                crmSalesStage.setText("No Sales Stage");
            }
            return;
        }
        crmSalesStageList = sales_stage;

        if (!isAdded()) {return; }

        crmSalesStage.setOnTouchListener(this);
        if (crmSalesStage.getText().toString().isEmpty()){
            // The first stage becomes the default through selectStageAtIndex, so the lost-reason
            // layout's visibility is set to match that stage.
            selectStageAtIndex(0);
        }
    }

    public void getCurrency(){
        crmCurrencyList = new ArrayList<>();
            ZalviriaWebService.manager(mContext).getCrmCurrencyOption()
                    .subscribe(this::handleCurrencyResponse, this::handleCurrencyError);
    }

    private void handleCurrencyError(Throwable throwable) {
        crmValueCurrency.setText("No Currency");
    }

    private void handleCurrencyResponse(WWWOpportunityCurrencyResponse wwwOpportunityCurrencyResponse) {
        ArrayList<CrmGeneralObject> currency = wwwOpportunityCurrencyResponse!=null? wwwOpportunityCurrencyResponse.getCurrency() : null;
        if (currency == null || currency.size() ==0) {
            if(isAdded()){
                crmValueCurrency.setText("No Currency");
            }
            return;
        }
        crmCurrencyList = currency;

        // Currencies are sorted with String.compareTo, which is case-sensitive and lexicographic.
        // For example, ["USD","EUR","GBP"] becomes ["EUR","GBP","USD"]. The sort happens before
        // the isAdded check, so the stored order is always sorted.
        Collections.sort(crmCurrencyList, new Comparator<CrmGeneralObject>() {
            @Override
            public int compare(CrmGeneralObject a, CrmGeneralObject b)
            {
                return a.getName().compareTo(b.getName());
            }
        });

        if (!isAdded()) {return; }
        crmValueCurrency.setOnTouchListener(this);


        if (crmValueCurrency.getText().toString().isEmpty()){

            // The default is the first currency whose name equals the login's currency, searched
            // in sorted order. If the login currency is "GBP" in the example above, index 1 is
            // chosen. Without a match, index 0 is used.
            for (int i = 0; i < crmCurrencyList.size(); ++i){
                if (crmCurrencyList.get(i).getName().equals(LoginManager.sharedInstance().currency)){
                    selectCurrencyAtIndex(i);
                    return;
                }
            }

            selectCurrencyAtIndex(0);
        }
    }

    public void getOpportunityTypes(){
        crmOppoTypeList = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getOppoTypeOptions(null)
                .subscribe(this::handleOpportunityTypesResponse, this::handleOpportunityTypesError);
    }

    private void handleOpportunityTypesError(Throwable throwable) {
        if (isAdded()) {
            crmOpportunityType.setText("No Type");
        }
    }

    private void handleOpportunityTypesResponse(WWWGetOppoTypeOptionsResponse wwwGetOppoTypeOptionsResponse) {
        // Passing null to getOppoTypeOptions requests types without a filter argument. When the
        // list is empty, the field shows "No Type".
        ArrayList<CrmGeneralObject> types = wwwGetOppoTypeOptionsResponse!=null? wwwGetOppoTypeOptionsResponse.getOppotype() : null;
        if (types == null || types.size() ==0) {
            if (isAdded()) {
                crmOpportunityType.setText("No Type");
            }
            return;
        }
        crmOppoTypeList = types;

        if (!isAdded()) {return; }
        crmOpportunityType.setOnTouchListener(this);
        // Only a blank field gets the first type as its default.
        if (crmOpportunityType.getText().toString().isEmpty()){
            selectOpportunityAtIndex(0);
        }
    }

    public void getCrmLostReason(){
        crmLostReasonList = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getLostReasonOptions()
                .subscribe(this::handleLostReasonResponse, this::handleLostReasonError);
    }

    private void handleLostReasonResponse(WWWLostReasonOptionResponse wwwLostReasonOptionResponse) {
        ArrayList<CrmGeneralObject> lost = wwwLostReasonOptionResponse!= null ? wwwLostReasonOptionResponse.getLostreason() : null;
        // An empty or missing list leaves crmLostReasonList empty and attaches no touch listener,
        // so the lost-reason field cannot open a picker. The error handler below does nothing
        // either.
        if (lost == null || lost.size() ==0) {
            return;
        }
        crmLostReasonList = lost;

        if (!isAdded()) {return; }
        crmWinLost.setOnTouchListener(this);

    }

    private void handleLostReasonError(Throwable throwable) {
    }


    /**
     * When the response succeeds with procresult true, media are uploaded against the new oppoid
     * before the screen closes. A failed HTTP response is parsed for "errormsg", and if that
     * parsing throws, a generic failure message is shown.
     */
    private void handleSubmitResult(Response<WWWGenericResponse> data){
        if (data.isSuccessful()){
            WWWGenericResponse response = data.body();

            if (response.procresult){
                uploadMedia(response.oppoid, success -> handleSubmitSuccess(response, success));
            }else{
                onError(response.errormsg);
            }

        }else{
            try {

                // The error body is expected to be JSON with an "errormsg" string. A missing body,
                // invalid JSON or a missing key lands in the catch block and produces the generic
                // message.
                String jsonString = data.errorBody().string();
                JSONObject jsonObject = new JSONObject(jsonString);

                String errormsg = jsonObject.getString("errormsg");
                onError(errormsg);

            } catch (Exception e) {
                e.printStackTrace();
                onError(null);
            }

        }

    }

    private void handleSubmitSuccess(WWWGenericResponse wwwGenericResponse, Boolean uploadSuccess){
        // The toast only appears when the upload succeeded. The result is still set and the screen
        // still closes after a failed upload.
        hideLoadingDialogue();
        if (uploadSuccess) {
            String procinfo = wwwGenericResponse.procinfo;
            Toast.makeText(mContext, procinfo,  Toast.LENGTH_SHORT).show();
        }
        if (getActivity() == null) {
            return;
        }
        // The activity's own intent is reused as the result, carrying a CrmGeneralObject built
        // from the trimmed name and the returned oppoid.
        final Intent i = getActivity().getIntent();
        String oppoCode = wwwGenericResponse.oppoid;
        i.putExtra("activity_new_opportunity_key ", (Parcelable) new CrmGeneralObject(crmOpportunityName.getText().toString().trim(),oppoCode));
        getActivity().setResult(Activity.RESULT_OK,i);
        // If a fragment listener is present it closes the fragment; otherwise the host activity is
        // finished.
        if (baseFragmentListener != null) {
            baseFragmentListener.closeFragment();
        }
        else if (getActivity() != null){
            getActivity().finish();
        }
    }

    public void onError(String errorMessage){
        hideLoadingDialogue();
        // A null message, which comes from stream errors and unparseable error bodies, is replaced
        // with a fixed failure text.
        if (errorMessage != null){
            Toast.makeText(mContext, errorMessage,  Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(mContext,"Failed to create opportunity",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Acting only on ACTION_UP opens one picker per tap. The method returns false so the touch
        // still reaches the view's normal handling.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {

            // Names are added in list order, so a picker position maps directly back to the same
            // index in the option list.
            ArrayList<String> values = new ArrayList<String>();

            if (crmSalesStage != null && view.getId() == crmSalesStage.getId()) {
                // handle opening selector for sales stage
                for (CrmGeneralObject obj : crmSalesStageList) {
                    values.add(obj.getName());
                }

                // The stage picker uses the callback form so it can both set the text and switch
                // the lost-reason layout. The other pickers pass the target field itself to
                // showDialogSelector.
                Util.showDialogSelector(mContext ,values, getResources().getString(R.string.crm_select_stage), new Util.DialogSelectorInterface() {
                    @Override
                    public void selectedItem(String value, int position) {
                        crmSalesStage.setText(value);
                        // This checks the chosen stage code, as selectStageAtIndex does.
                        if (crmSalesStageList.get(position).getCode().contains("75")){
                            crmWinLostLayout.setVisibility(View.VISIBLE);
                        } else {
                            crmWinLostLayout.setVisibility(View.GONE);
                        }
                    }
                });

            } else if (crmValueCurrency != null && view.getId() == crmValueCurrency.getId()) {
                // handle opening selector for currency
                for (CrmGeneralObject obj : crmCurrencyList) {
                    values.add(obj.getName());
                }

                // The currency picker follows the sorted order set in handleCurrencyResponse.
                Util.showDialogSelector(mContext , crmValueCurrency, values, getResources().getString(R.string.select_currency));

            } else if (crmOpportunityType != null && view.getId() == crmOpportunityType.getId()) {
                // handle opening selector for Opportunity type
                for (CrmGeneralObject obj : crmOppoTypeList) {
                    values.add(obj.getName());
                }

                Util.showDialogSelector(mContext , crmOpportunityType, values, getResources().getString(R.string.crm_select_opportunity_type));

            } else if (crmWinLost != null && view.getId() == crmWinLost.getId()) {
                // handle opening selector for Win/Lost
                for (CrmGeneralObject obj : crmLostReasonList) {
                    values.add(obj.getName());
                }

                // Lost reasons are shown and submitted as plain text; gatherFormData sends this
                // field's text with no code lookup.
                Util.showDialogSelector(mContext , crmWinLost, values, getResources().getString(R.string.select_type));

            }
        }

        return false;
    }

    private void showTimePicker(final EditText anchor) {
        // Opens a 24-hour picker starting at 0:00 and writes the chosen time into anchor.
        TimePickerDialog time = new TimePickerDialog(mContext, R.style.WF_AlertDialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {

                String h = String.valueOf(i);
                String m = String.valueOf(i1);

                String dateString = h + ":";
                // Minutes are padded to two digits but the hour is not: 9 and 5 give "9:05", and
                // 14 and 30 give "14:30".
                if (i1 < 10) {
                    dateString = dateString + "0" + m;
                } else {

                    dateString = dateString + m;
                }

                anchor.setText(dateString);
            }
        }, 0, 0, true);

        time.setCancelable(true);
        time.setTitle(R.string.timetrack_totalhours_header);
        time.show();
    }


}
