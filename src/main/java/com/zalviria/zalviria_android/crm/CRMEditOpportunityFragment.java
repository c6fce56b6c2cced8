/*
 * Lets the user edit an existing CRM opportunity, reusing the form fields and state inherited from
 * CRMNewOpportunityFragment. Picking a company in the search screen calls onSelectCompanyWith,
 * which loads that company's editable opportunities into crmCanEditResponses. Choosing one,
 * directly or through the name field's text watcher, runs getCRMOppo: it fills the form, loads the
 * attachment and replaces the owner list. crmOpportunityOwners is shared by that load, the
 * add-owner picker, the per-owner rate dialog and submitForm, and createOpportunityOwer redraws
 * the owner rows from it after each change. Submitting checks that owner rates total 100, posts
 * the opportunity, then posts the owners, then closes.
 */
package com.zalviria.zalviria_android.crm;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.CRMOpportunityOwner;
import com.zalviria.networklib.models.CRMSelectableOpportunityOwner;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWGetCRMOppoDetails;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BaseFragmentListener;
import com.zalviria.zalviria_android.fragment.CompanySearchFragment;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.UIUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Handles company selection from CompanySearchFragment through the listener it implements, and
 * overrides the parent's form hooks for the edit layout.
 */
public class CRMEditOpportunityFragment extends CRMNewOpportunityFragment
        implements CompanySearchFragment.CompanySearchFragmentListener {
    private TextInputEditText crmCompanyLabel;
    private LinearLayout crmOpportunityOwnerList;
    /**
     * Owners as currently edited; each entry has one row in crmOpportunityOwnerList and carries
     * its rate as a string.
     */
    private ArrayList<CRMOpportunityOwner> crmOpportunityOwners;
    /**
     * Owners the user may add; null before the download starts and an empty list while it runs or
     * after it fails.
     */
    private ArrayList<CRMSelectableOpportunityOwner> crmSelectableOpportunityOwner;

    public static CRMEditOpportunityFragment newInstance(){
        return new CRMEditOpportunityFragment();
    }

    @Override
    public void submitForm() {
        // Rates are parsed as floats and summed, and only an exact total of 100 passes: for
        // example 60 and 40 give 100 and continue, while 50 and 40 give 90 and show the ownership
        // dialog.
        float aggregatedOwnership = 0;
        for(CRMOpportunityOwner item: crmOpportunityOwners){
            aggregatedOwnership+= Float.parseFloat(item.getRate());
        }
        if(aggregatedOwnership != 100){
            Util.showDialog(mContext, "", getString(R.string.aggregated_ownership), getResources().getString(R.string.ok),null,null, true);
            hideLoadingDialogue();
            return;
        }
        // A null or empty result from the parent's form gathering ends the submit, and only the
        // loading dialog is hidden.
        String formData = gatherFormData(false);
        if(formData == null || formData.isEmpty()){
            hideLoadingDialogue();
            return;
        }
        // The form and email data are posted first; the owners go out only after that post
        // succeeds.
        ZalviriaWebService.manager(mContext).postCrmOpportunity(formData, gatherEmailFormData()).subscribe(resp -> {
            Response<WWWGenericResponse> fragheader = resp;
            if(fragheader.isSuccessful()){
                WWWGenericResponse genericResponse = fragheader.body();
                // procresult decides success even on an HTTP 2xx reply; false reports the server's
                // errormsg.
                if(genericResponse.procresult){
                    hideLoadingDialogue();
                    Toast.makeText(mContext, genericResponse.procinfo, Toast.LENGTH_SHORT).show();
                    // Owners are keyed by the code of the opportunity name in the field, so they
                    // are saved against the opportunity the form was filled from. The loading
                    // dialog is already hidden before this second request.
                    ZalviriaWebService.manager(mContext).postEditCrmOpportunityOwner(getCodeForName(crmCanEditResponses, crmOpportunityName.getText().toString()), CRMOpportunityOwner.getJSONFromList(crmOpportunityOwners))
                    .subscribe(json -> {
                        // After the owners are saved, a registered fragment listener closes the
                        // screen; without one the hosting activity is finished.
                        BaseFragmentListener baseFragmentListener = this.baseFragmentListener;
                        if (baseFragmentListener != null) {
                            baseFragmentListener.closeFragment();
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }, error -> onError(genericResponse.errormsg));
                }else{
                    onError(genericResponse.errormsg);
                }
            }else{
                // For a non-2xx reply the error body is read as JSON and its "errormsg" shown. If
                // there is no body, it is not JSON or the key is missing, onError gets null.
                try {
                    String errorBody = fragheader.errorBody().string();
                    JSONObject json = new JSONObject(errorBody);
                    onError(json.getString("errormsg"));
                }catch (Exception e){
                    e.printStackTrace();
                    onError(null);
                }
            }

        }, error -> {
            // Network or stream errors also hide the loading dialog before reporting the exception
            // message.
            hideLoadingDialogue();
            onError(error.getMessage());
        });

    }

    @Override
    public void initView(View view) {
        // The parent's setup runs first; the listeners below use inherited fields such as
        // crmOpportunityName.
        super.initView(view);
        crmOpportunityOwnerList = (LinearLayout) view.findViewById(R.id.crm_opportunity_owner_list);
        crmCompanyLabel = (TextInputEditText) view.findViewById(R.id.crm_company_parent);
        // The edit text's grandparent is cast to TextInputLayout, so the layout must nest the
        // field inside one for the asterisk to be added.
        UIUtil.addAsteriskAfter((TextInputLayout) crmCompanyLabel.getParent().getParent());
        // Tapping the company field opens the search screen instead of editing text. Only
        // ACTION_UP is consumed, so the keyboard path is never reached.
        crmCompanyLabel.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                Fragment f = CompanySearchFragment.newInstance(null);
                // The search fragment gets this fragment as its target with request code 1; its
                // choice comes back through onSelectCompanyWith.
                f.setTargetFragment(CRMEditOpportunityFragment.this,1);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Added over the activity content and put on the back stack, so Back returns to
                // this form with its state intact.
                transaction.add(android.R.id.content,f,null);
                transaction.addToBackStack(null);
                transaction.commit();
                return true;
            }
            return false;
        });

        crmOpportunityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Details load only when the typed or selected text is non-empty and matches an
                // editable opportunity with a code, so free text never fires a request.
                if(!editable.toString().isEmpty() && crmCanEditResponses != null && !crmCanEditResponses.isEmpty()
                        && getCodeForName(crmCanEditResponses, editable.toString())!=null){
                    getCRMOppo();
                }
            }
        });

        // If the selectable owners list is still null the tap does nothing; an empty list shows a
        // picker with no names.
        view.findViewById(R.id.crm_add_opportunity_owner).setOnClickListener(view1 -> {
            ArrayList<String> names = new ArrayList<>();
            if(crmSelectableOpportunityOwner != null){
                for(CRMSelectableOpportunityOwner item: crmSelectableOpportunityOwner){
                    names.add(item.getFullname());
                }

                Util.showDialogSelector(mContext, names, getResources().getString(R.string.crm_select_owner) ,new Util.DialogSelectorInterface() {
                    @Override
                    public void selectedItem(String name, int index) {
                        // The picked name is matched by full name; if two owners share a name, the
                        // last one in the list wins.
                        CRMSelectableOpportunityOwner owner = null;
                        for (CRMSelectableOpportunityOwner item : crmSelectableOpportunityOwner) {
                            if (name.equals(item.getFullname())) {
                                owner = item;
                            }
                        }
                        if (owner != null) {
                            CRMOpportunityOwner opportunityOwner = CRMOpportunityOwner.objectFromSelectableOwners(owner);
                            if (crmOpportunityOwners == null) {
                                crmOpportunityOwners = new ArrayList<>();
                            }
                            // Adding does not check for duplicates, so picking the same owner
                            // twice adds two rows, and both count toward the 100 total.
                            crmOpportunityOwners.add(opportunityOwner);
                            createOpportunityOwer();
                        }
                    }
                });
            }

        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the edit layout rather than the parent's, then binds it through the overridden
        // initView.
        View itemView = inflater.inflate(R.layout.fragment_crm_edit_opportunity,container,false);
        initView(itemView);
        return itemView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // moduleName is passed to the attachment URL lookups in getCRMOppo.
        moduleName = "CRM";
    }

    /**
     * Rebuilds every owner row from crmOpportunityOwners; it runs after loading, adding and
     * deleting owners, so the rows always match the list.
     */
    private void createOpportunityOwer() {
        removeAllOpportunityOwner();
        for(CRMOpportunityOwner item : crmOpportunityOwners) {
            LinearLayout view = createOpportunityOwnerItem(item);
            crmOpportunityOwnerList.addView(view);
        }
        crmOpportunityOwnerList.invalidate();
    }

    /**
     * The row is inflated with no parent, which is why explicit LayoutParams are set. The rate
     * TextView is passed to the dialog so an edit updates this row without a rebuild.
     */
    private LinearLayout createOpportunityOwnerItem(CRMOpportunityOwner item) {
        LinearLayout view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_opportunity_owner, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = (TextView) view.findViewById(R.id.opportunity_owner_name);
        TextView rate = (TextView) view.findViewById(R.id.opportunity_owner_rate);
        name.setText(item.getOwnername());
        rate.setText(item.getRate());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputDialog(item, rate);
            }
        });

        return view;
    }

    private void removeAllOpportunityOwner() {
        crmOpportunityOwnerList.removeAllViews();
    }

    private void getCRMOppo() {
        
            // Both requests below use the same code and run independently, so the form fields and
            // the owner rows can arrive in either order.
            String code = getCodeForName(crmCanEditResponses, crmOpportunityName.getText().toString());
            ZalviriaWebService.manager(mContext).getCRMOppo(code).subscribe(response -> {
                if(response == null){
                    response = null;
                }
                if(response != null){
                    ArrayList<WWWGetCRMOppoDetails> main = response.getMain();
                    if (main != null && main.size() > 0 ) {
                        // Only the first entry of main is used to fill the form.
                        crmSalesStage.setText(main.get(0).getSalestage());
                        // A sales stage whose code contains "75" reveals the win/lost section.
                        // Any other stage hides it.
                        String stageCode = getCodeForName(crmSalesStageList, crmSalesStage.getText().toString());
                        if(stageCode != null && stageCode.contains("75")){
                            crmWinLostLayout.setVisibility(View.VISIBLE);
                        }else{
                            crmWinLostLayout.setVisibility(View.GONE);
                        }
                        // A date the server parser cannot read is shown as the raw server string
                        // rather than left blank.
                        Date dateclosed = DateUtil.getDateFromServer(main.get(0).getExpectedcloseddate());
                        if(dateclosed != null){
                            crmCloseDate.setText(DateUtil.prettyDateForPresentation(dateclosed));
                        }else{
                            crmCloseDate.setText(main.get(0).getExpectedcloseddate());
                        }
                        Date actualDateclosed = DateUtil.getDateFromServer(main.get(0).getActualclosedate());
                        if(actualDateclosed != null){
                            crmActualCloseDate.setText(DateUtil.prettyDateForPresentation(actualDateclosed));
                        }else{
                            crmActualCloseDate.setText(main.get(0).getActualclosedate());
                        }
                        crmOpportunityOwner.setText(main.get(0).getFullname());
                        crmValueCurrency.setText(main.get(0).getCurrency());
                        crmValue.setText(main.get(0).getExpectedvalue());
                        crmOpportunityType.setText(main.get(0).getOppotype());
                        crmSource.setText(main.get(0).getSource());
                        crmWinLost.setText(main.get(0).getLostreason());
                        crmExpectedUserLabel.setText(main.get(0).getExpectedusers());
                        crmTotalHoursLabel.setText(main.get(0).getSpenthours());
                        // The previous attachment is cleared first, so switching opportunities
                        // never leaves the old file shown.
                        clearAttachement();
                        String photoname = main.get(0).getFileid();
                        // The attachment kind is chosen by file extension: ".pdf" goes to setPdf
                        // by name, ".mp4" resolves a URL for setVideo, and any other name, such as
                        // "a.png", is treated as an image.
                        if (photoname.endsWith(".pdf")) {
                            setPdf(photoname);
                        } else if (photoname.endsWith(".mp4")) {
                            ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoname, true, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    // A null URL leaves the video area empty; failures are ignored
                                    // in this branch.
                                    if (data != null) {
                                        setVideo(Uri.parse((String) data));
                                    }
                                }

                                @Override
                                public void onFailure(Object data) {

                                }
                            });
                        }else{
                            ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoname, true, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The resolved URL is downloaded as a bitmap so it can be
                                    // saved locally and shown.
                                    Glide.with((Context) mContext)
                                            .asBitmap()
                                            .load((String) data)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                                    try {

                                                        // The bitmap is written as PNG to the app's external
                                                        // directory under the server file name, then handed
                                                        // to setImage with the local URI, the bitmap, the
                                                        // remote URL and the name. PNG is lossless, so the
                                                        // quality value 90 has no effect.
                                                        String path = Util.getExternalDirectory(getContext()).toString();
                                                        File image = new File(path, photoname);
                                                        FileOutputStream fos = new FileOutputStream(image);
                                                        resource.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                                        setImage(Uri.fromFile(image), resource, (String)data, photoname);
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                   
                                }

                                @Override
                                public void onFailure(Object data) {
                                    // When no image URL is obtained, the loading dialog is
                                    // dismissed and the image progress bar hidden.
                                    CRMEditOpportunityFragment.this.loadingDialog.dismiss();
                                    imageProgressBar1.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            }, error -> {

            });

            ZalviriaWebService.manager(mContext).getOppoOwners(code).subscribe(response -> {
                // The server's owner list replaces the local one completely, discarding unsaved
                // owner edits; the rows are then redrawn.
                crmOpportunityOwners = response == null ? null : response;
                createOpportunityOwer();
            }, error -> {});
            
        }

    /**
     * Builds a dialog in code with a title, the owner's name and a numeric field. The three
     * buttons update the rate, cancel, or delete the owner.
     */
    private void showInputDialog(CRMOpportunityOwner item, TextView rate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LinearLayout core = new LinearLayout(mContext);
        core.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(50, 10, 10, 10);
        title.setLayoutParams(params);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(getString(R.string.percent_ownership));
        TextView owerName = new TextView(mContext);
        LinearLayout.LayoutParams paramsOwnerName = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(50, 10, 10, 10);
        owerName.setLayoutParams(params);
        owerName.setText(item.getOwnername());
        final EditText input = new EditText(mContext);
        // Number input limits the keyboard to digits, which keeps the later float parse in
        // submitForm workable.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        core.addView(title);
        core.addView(owerName);
        core.addView(input);
        builder.setView(core);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String num = input.getText().toString();
                // An empty entry leaves the rate unchanged.
                if (num.isEmpty()) {
                    return;
                }
                // The row text and the model are both updated, so submitForm sums the new value
                // without a redraw.
                rate.setText(num);
                item.setRate(num);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setNeutralButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removal goes by the item object, then all rows are redrawn so the deleted row
                // disappears.
                crmOpportunityOwners.remove(item);
                createOpportunityOwer();
            }
        });
        builder.show();
    }

    private void getEditableOpportunity() {

        // Runs only after a company with a non-empty code is chosen, so selectedCompany is set
        // here.
        String code = selectedCompany.getCode();
        ZalviriaWebService.manager(mContext).getEditableOpportunity(code).subscribe(jllcrmform -> {
            crmCanEditResponses = CrmGeneralObject.createCRMArrayList(jllcrmform);
            // A non-empty list enables submit and makes the name field open the opportunity
            // picker; an empty list disables submit and shows the no-opportunities text.
            if (crmCanEditResponses != null && crmCanEditResponses.size() != 0) {
                crmSubmitButton.setEnabled(true);
                // isAdded guards against touching views after the fragment has been detached while
                // the request was in flight.
                if (isAdded()) {
                    crmOpportunityName.setOnTouchListener(this);
                    if(crmCanEditResponses != null){
                        // A blank entry is put at index 0, so the picker offers an empty choice
                        // first and the field starts out showing it.
                        crmCanEditResponses.add(0, new CrmGeneralObject(""));
                    }
                    selectOpportunityLabeAtIndex(0);
                }
            } else {
                if (isAdded()) {
                    crmOpportunityName.setText(getString(R.string.no_opportunities));
                    crmSubmitButton.setEnabled(false);
                }
            }
        }, error -> {
        });
    }

    private void selectOpportunityLabeAtIndex(int index) {
        // An index outside the list is ignored, so nothing is loaded.
        if (index >= 0 && index < crmCanEditResponses.size()) {
            crmOpportunityName.setText(crmCanEditResponses.get(index).getName());
            getCRMOppo();
        }
    }

    @Override
    public void deletePicture(String fileName) {
        // After the parent removes the file, fileid is cleared if it names the same file, compared
        // case-insensitively, so it no longer points at the deleted attachment.
        super.deletePicture(fileName);
        if (fileName.equalsIgnoreCase(fileid)) {
            fileid = "";
        }
    }


    @Override
    public void onSelectCompanyWith(CrmGeneralObject crmGeneralObject, ArrayList<CrmGeneralObject> path, int level) {
            // The label and selectedCompany are updated even for a blank code, but opportunities
            // are fetched only when the code is non-empty.
            crmCompanyLabel.setText(crmGeneralObject.getName());
            selectedCompany = crmGeneralObject;
            if (!selectedCompany.getCode().isEmpty()) {
                getEditableOpportunity();
            }
    }

    private void downloadCrmSelectableOpportunityOwner() {
        // The field is reset to an empty list before the request; it is replaced on success and
        // stays empty on error.
        crmSelectableOpportunityOwner = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getSelectableOppoOwners().subscribe(response -> {
            crmSelectableOpportunityOwner = response;
        }, error -> {
            if(isAdded()){
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The owner download starts here, once each time the activity is created, before the user
        // can reach the add-owner button.
        downloadCrmSelectableOpportunityOwner();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The parent's touch handling runs first. On ACTION_UP on the name field, the picker lists
        // every editable opportunity name, including the blank first entry.
        super.onTouch(v, event);
        if(event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<String> names = new ArrayList<>();
            if (crmOpportunityName != null && v.getId() == crmOpportunityName.getId() && crmCanEditResponses.size() > 0) {
                for (CrmGeneralObject item : crmCanEditResponses) {
                    names.add(item.getName());
                }
                Util.showDialogSelector(mContext, crmOpportunityName, names, getResources().getString(R.string.crm_select_opportunity));
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
