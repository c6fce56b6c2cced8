/*
 * Shows one batch claim's items, which are overtime entries or expense details as batchData.isOT()
 * decides, and lets the user open, add, delete, select and submit them. The batch arrives as a
 * serialized extra in onCreate. onActivityCreated then reads the mode, task and submitter extras
 * and requests form settings, whose cash-advance entry decides whether the unused cash advance
 * block shows. refreshData loads the rows into itemList and rebuilds the adapter. toggleStatus and
 * onCheckBoxClicked fill selectedList, which calculateTotal sums in edit status and which
 * submitExpenseItems sends. The host must be a BatchClaimDetailActivity, because its status field
 * is read throughout to switch between viewing and selecting.
 */
package com.zalviria.zalviria_android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWPermission;
import com.zalviria.networklib.models.WWWUnusedCashAdvance;
import com.zalviria.networklib.models.ZalviriaGetBatchClaimListResponse2;
import com.zalviria.networklib.models.ZalviriaGetExpenseDetailListResponse;
import com.zalviria.networklib.models.ZalviriaGetOTDetailListResponse;
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimDetailActivity;
import com.zalviria.zalviria_android.activity.DailyExpenseActivity;
import com.zalviria.zalviria_android.activity.FlexiExpenseActivity;
import com.zalviria.zalviria_android.activity.FlexiExpensePlusActivity;
import com.zalviria.zalviria_android.activity.MedicalActivity;
import com.zalviria.zalviria_android.activity.OvertimeActivity;
import com.zalviria.zalviria_android.activity.TransportActivity;
import com.zalviria.zalviria_android.activity.TravelExpenseActivity;
import com.zalviria.zalviria_android.adapter.BatchClaimItemsAdapter;
import com.zalviria.zalviria_android.adapter.BatchClaimItemsAdapterListener;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.NumberTextWatcherForThousand;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * A pull-to-refresh list fragment that also acts as the submit button's click handler, the
 * adapter's checkbox listener and the touch handler for the cash advance picker button.
 */
public class BatchClaimsDetailFragment extends BaseListFragment implements View.OnClickListener,
    BatchClaimItemsAdapterListener, View.OnTouchListener{

    TextView submitText;
    Button submitButton;
    BatchClaimItemsAdapter listAdapter;
    /**
     * Rows picked for submission, keyed by list position as a decimal string, so checking the same
     * row twice overwrites its entry rather than counting it twice. refreshData replaces it with
     * an empty map on every reload.
     */
    HashMap<String, Object> selectedList;
    /**
     * Taken from the TASK_INITIATOR extra and forwarded unchanged to the expense detail screen
     * opened by onItemClicked.
     */
    String taskInitiator;
    ZalviriaGetBatchClaimListResponse2 batchData;
    /**
     * The rows last loaded: overtime detail responses when batchData.isOT() is true, expense
     * detail responses otherwise. Every cast on its elements in this class depends on that split.
     */
    ArrayList<?> itemList;
    /**
     * Set in onCreate only for non-overtime batches, and read again from batchData just before
     * each navigation switch, so it always matches the batch when used there.
     */
    WebService.ExpenseTypes expenseType;
    /**
     * Starts empty. onActivityCreated fills it from SUBMITTER_ID_KEY or, failing that, from the
     * login account, before it is sent with the form settings request and passed to opened
     * screens.
     */
    private String submitterID = "";
    private String stringTaskID = "";
    /**
     * Derived from TASK_ID_KEY in onActivityCreated; stays empty when that extra is absent.
     */
    private String taskIDPrefix =  "";
    private FrameLayout expenseUnusedCashAdvanceLayout;
    /**
     * Intent extra key read by onAddClicked. When true, a new item is flagged as added to a
     * returned item even outside return mode.
     */
    public static final String IS_USE_EXISTING_EXPENSE_ID_KEY = "IS_USE_EXISTING_EXPENSE_ID";
    // Unused Cash Advance
    private Button expenseUnusedCashAdvanceButton;
    public TextInputEditText expenseUnusedCashAdvanceIdField;
    public TextInputEditText expenseUnusedCashAdvanceAmountField;
    public TextView expenseUnusedCashAdvanceCurrencyField;
    /**
     * Starts empty and is replaced whole by each successful fetch. The picker dialog shows
     * whatever it holds when opened, so it shows no rows until a fetch has arrived.
     */
    private ArrayList<WWWUnusedCashAdvance> unusedCashAdvanceList = new ArrayList<WWWUnusedCashAdvance>();
    /**
     * Null until form settings arrive from the server; checkFormWithServer does nothing while it
     * is null.
     */
    private ArrayList<WWWFormInitialSetting> requiredFields;
    /**
     * Takes taskIDPrefix only in read-only and approve modes; in other modes it stays empty.
     */
    private String trxID = "",userid;
    /**
     * Read from INTERFACE_MODE_KEY. It stays null when the extra is absent, and then none of the
     * mode comparisons match.
     */
    private BaseFragment.WWWInterfaceMode interfaceMode;

    /**
     * Reads the batch before any view exists, because onCreateView and every loader read
     * batchData. Overtime batches leave expenseType unset here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity().getIntent().getExtras() != null){
            batchData = (ZalviriaGetBatchClaimListResponse2)
                    getActivity().getIntent().getExtras().getSerializable("BATCH_CLAIM_DATA");
            if(batchData != null && !batchData.isOT()){
                expenseType = batchData.getExpenseType();
            }
            // The title is set only when the launching intent carries extras.
            getActivity().setTitle(getResources().getString(R.string.label_batch_claim_detail_title));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_batchclaimexpense, container, false);
        submitText = (TextView)view.findViewById(R.id.totalTextLabel);
        submitButton = (Button)view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);

        // The cash advance views are looked up here whatever the batch type; checkFormWithServer
        // later decides whether their container is shown.
        expenseUnusedCashAdvanceLayout = (FrameLayout)view.findViewById(R.id.unused_cash_advance_layout);
        expenseUnusedCashAdvanceButton = (Button)view.findViewById(R.id.unused_cash_advance_button);
        expenseUnusedCashAdvanceIdField = (TextInputEditText) view.findViewById(R.id.unused_cash_advance_id_field);
        expenseUnusedCashAdvanceAmountField = (TextInputEditText)view.findViewById(R.id.unused_cash_advance_amount_field);
        expenseUnusedCashAdvanceCurrencyField = (TextView)view.findViewById(R.id.unused_cash_advance_currency_field);
        // Relies on batchData having been set in onCreate. The label starts as the batch's local
        // currency and may be replaced by a prefilled extra or by a picked advance.
        expenseUnusedCashAdvanceCurrencyField.setText(batchData.localcurrency);

        listView = (PullAndLoadListView) view.findViewById(R.id.listView);
        emptyText = (TextView) view.findViewById(R.id.empty_text);

        listView.setLongClickable(true);
        // Long press deletes a row. Position 0 is the pull-to-refresh header, so the row index is
        // one less than the list position. Deletion is offered only while more than one item is
        // loaded, so the last remaining item cannot be removed this way. Returning true consumes
        // the long press, so no ordinary click follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int index, long arg3) {
                if((itemList != null) && (itemList.size() > 1)){
                    deleteItemAtIndex(index - 1);
                }
                return true;
            }
        });
        // Taps pass the raw list position; onItemClicked applies the header offset itself.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
               onItemClicked(pos);
            }
        });
        // In view status a pull reloads from the server. toggleStatus swaps this listener when the
        // screen enters or leaves edit status.
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    /**
     * Asks for confirmation, then deletes through the service that matches the batch kind:
     * overtime through the Rx manager keyed by otadid, expenses through the callback API keyed by
     * expensedetailid. A loading dialog covers the request and is dismissed on every outcome.
     * After a success, pressing OK calls refreshData, so the list and total match the server
     * again. A refusal shows the server's procmsg and leaves the list as it was.
     */
    public void deleteItemAtIndex(final int index){
        Util.showDialog(mContext, "", getResources().getString(R.string.prompt_delete),
                getResources().getString(R.string.yes), getResources().getString(R.string.no),
                new DialogNotificationListener() {
                    @Override
                    public void onOk() {
                        showLoadingDialogue(getResources().getString(R.string.delete_message));
                        // index must address itemList directly. The long-press handler has already
                        // shifted it past the header row.
                        if(batchData.isOT()){
                            ZalviriaGetOTDetailListResponse detail = (ZalviriaGetOTDetailListResponse)itemList.get(index);
                            ZalviriaWebService.manager(mContext).deleteOvertimeDetail(detail.otadid)
                                    .subscribe(result -> {
                                        loadingDialog.dismiss();
                                        ZalviriaProcessTaskResponse r = (ZalviriaProcessTaskResponse)result;
                                        // procresult is compared as text and case-insensitively,
                                        // so "TRUE" and "true" both count as success.
                                        if((r.procresult).equalsIgnoreCase("true")){
                                            Util.showDialog(mContext, "", getResources().getString(R.string.success),
                                                    getResources().getString(R.string.ok),null,
                                                    new DialogNotificationListener() {
                                                        @Override
                                                        public void onOk() {
                                                            refreshData();
                                                        }
                                                        @Override
                                                        public void onCancel() {}
                                                    },false);
                                        } else {
                                            // A refusal shows the server's own message instead of
                                            // the fixed failure text.
                                            Util.showDialog(mContext, "", r.procmsg, getResources().getString(R.string.ok),
                                                    null,null,true);
                                        }

                                    }, error -> {
                                        // Network or parsing errors show the generic failure text
                                        // and leave itemList untouched.
                                        loadingDialog.dismiss();
                                        String message = getResources().getString(R.string.batchclaim_submit_failed);
                                        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                                                null,null, true);
                                    });
                        } else {
                            ZalviriaGetExpenseDetailListResponse detail = (ZalviriaGetExpenseDetailListResponse) itemList.get(index);
                            ZalviriaWebService.sharedInstance(mContext).deleteBatchClaimItemWithId(detail.expensedetailid, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    loadingDialog.dismiss();
                                    ZalviriaProcessTaskResponse r = (ZalviriaProcessTaskResponse) result;
                                    if((r.procresult).equalsIgnoreCase("true")){
                                        // The expense path shows the server's procinfo as the
                                        // success message, while the overtime path shows a fixed
                                        // success string.
                                        Util.showDialog(mContext, "", r.procinfo, getResources().getString(R.string.ok),
                                                null,
                                                new DialogNotificationListener() {
                                                    @Override
                                                    public void onOk() {
                                                        refreshData();
                                                    }
                                                    @Override
                                                    public void onCancel() {}
                                                },
                                                false);
                                    } else {
                                        Util.showDialog(mContext, "", r.procmsg,
                                                getResources().getString(R.string.ok),
                                                null,null,true);
                                    }
                                }
                                @Override
                                public void onFailure(Object failure) {
                                    loadingDialog.dismiss();
                                    String message = getResources().getString(R.string.batchclaim_submit_failed);
                                    Util.showDialog(mContext, "", message,
                                            getResources().getString(R.string.ok),
                                            null,null,true);
                                }
                            });
                        }
                    }
                    @Override
                    public void onCancel() {}
                }, true);
    }

    /**
     * Applies the server's form settings to the unused cash advance block. Only the cashadvance
     * setting is considered. The block shows only when that setting is both visible and displayed
     * and the batch is daily or transport; otherwise it is hidden. When shown, values passed in as
     * BATCH_UNUSED_CASH_ADVANCE_* extras prefill the three fields, keyed on the amount extra being
     * present. Submit and return modes fetch the advance list and let the button open the picker.
     * Other modes clear the touch listener, so the prefilled values cannot be changed.
     */
    private void checkFormWithServer() {
        if (this.requiredFields != null) {
            for (int i = 0; i < this.requiredFields.size(); i++) {
                WWWFormInitialSetting formFieldObject = this.requiredFields.get(i);
                boolean visible = formFieldObject.isVisible() && formFieldObject.isDisplay();
                if (formFieldObject.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.cashadvance) {
                    if(batchData.getExpenseType() == WebService.ExpenseTypes.WWWExpenseDaily || batchData.getExpenseType() == WebService.ExpenseTypes.WWWExpenseTransport) {
                        if (visible) {
                            this.expenseUnusedCashAdvanceLayout.setVisibility(View.VISIBLE);
                            if (getActivity().getIntent().getExtras() != null) {
                                // Only the amount extra is checked. The id and currency extras are
                                // read alongside it and may be null if they were not passed.
                                if (getActivity().getIntent().hasExtra("BATCH_UNUSED_CASH_ADVANCE_AMOUNT")) {
                                    String unusedCashadvanceId = getActivity().getIntent().getExtras().getString("BATCH_UNUSED_CASH_ADVANCE_ID");
                                    String unusedCashadvanceAmount = getActivity().getIntent().getExtras().getString("BATCH_UNUSED_CASH_ADVANCE_AMOUNT");
                                    String unusedCashadvanceCurrency = getActivity().getIntent().getExtras().getString("BATCH_UNUSED_CASH_ADVANCE_CURRENCY");

                                    expenseUnusedCashAdvanceIdField.setText(unusedCashadvanceId);
                                    expenseUnusedCashAdvanceAmountField.setText(unusedCashadvanceAmount);
                                    expenseUnusedCashAdvanceCurrencyField.setText(unusedCashadvanceCurrency);
                                }
                            }
                            // Only modes where the claim can still be changed fetch the list and
                            // attach the picker.
                            if (interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn) {
                                getUnusedCashAdvanceList();
                                expenseUnusedCashAdvanceButton.setOnTouchListener(this);
                            } else {
                                expenseUnusedCashAdvanceButton.setOnTouchListener(null);
                            }
                        } else {
                            this.expenseUnusedCashAdvanceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // only daily and transport expenses display the unused cash advance field.
                        this.expenseUnusedCashAdvanceLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reads the launch extras in a fixed order. The mode comes first, so the submit button is
     * hidden before anything loads. Task, user, initiator and submitter ids follow.
     * getRequiredFields runs last because its request sends submitterID, which must already be
     * resolved.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity().getIntent().getExtras() != null){
            if(getActivity().getIntent().hasExtra("INTERFACE_MODE_KEY")){
                interfaceMode = (BaseFragment.WWWInterfaceMode)getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");

                // Return, approve and read-only modes hide the submit button, so in those modes
                // the button cannot switch the screen into selection status.
                if (interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn ||
                        interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove ||
                        interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly) {
                    this.submitButton.setVisibility(View.GONE);
                }
            }
        }

        if(getActivity().getIntent().getExtras() != null){

            if(getActivity().getIntent().hasExtra("TASK_ID_KEY")) {

                stringTaskID = getActivity().getIntent().getExtras().getString("TASK_ID_KEY");
                // check if the stringTaskID has next level stringTaskID
                if (StringUtils.countMatches(stringTaskID, "|") > 1) {
                    taskIDPrefix = StringUtils.substringAfterLast(stringTaskID, "|");
                } else {
                    taskIDPrefix = StringUtils.substringBefore(stringTaskID, "|");
                }
            }
        }

        // In read-only and approve modes the transaction id is the prefix taken from the task id.
        if(interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReadOnly || interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeApprove)
            trxID = taskIDPrefix;

        if(getActivity().getIntent().getExtras() != null){
            if(getActivity().getIntent().hasExtra("USERID")) {
                userid = getActivity().getIntent().getStringExtra("USERID");
            }
        }

        if(getActivity().getIntent().getExtras() != null){
            if(getActivity().getIntent().hasExtra("TASK_INITIATOR")){
                taskInitiator = getActivity().getIntent().getStringExtra("TASK_INITIATOR");
            }
        }

        if(getActivity().getIntent().getExtras() != null){
            if(getActivity().getIntent().hasExtra("SUBMITTER_ID_KEY")){
                submitterID = getActivity().getIntent().getStringExtra("SUBMITTER_ID_KEY");
            }
        }

        // Set submitter ID as currentLoginAccount
        if(submitterID.equalsIgnoreCase("")) {
            submitterID = ZalviriaWebService.sharedInstance(getActivity()).getLoginAccount();
        }

        getRequiredFields();
    }

    /**
     * Maps the batch's expense type to the home permission for that form, then asks the server for
     * that permission's form settings. The result goes to storeRequiredFields and errors go to
     * logFormSettingsError. No request is made when permissions have not been loaded or no
     * permission matches, and the cash advance block then keeps its layout state. Any exception
     * thrown while building the request is printed and swallowed.
     */
    public void getRequiredFields() {
        try {
            if (LoginManager.sharedInstance().get_userPermissions() == null) {
                return;
            }
            ArrayList<WWWPermission> availablePermissions = LoginManager.sharedInstance().get_userPermissions().getHomePermissions();
            // Types without a case below keep this default, which is the daily expense permission.
            HomeModel.HomeModelType type = HomeModel.HomeModelType.kHomeExpense;
            switch (batchData.getExpenseType()) {
                case WWWExpenseDaily:
                    type = HomeModel.HomeModelType.kHomeExpense;
                    break;
                case WWWExpenseTravel:
                    type = HomeModel.HomeModelType.kHomeTravelExpense;
                    break;
                case WWWExpensePetty:
                    type = HomeModel.HomeModelType.kHomePettyCash;
                    break;
                case WWWExpenseFlexiPlus:
                    type = HomeModel.HomeModelType.kHomeFlexiExpensePlus;
                    break;
                case WWWExpenseFlexi:
                    type = HomeModel.HomeModelType.kHomeFlexiExpense;
                    break;
                case WWWExpenseTransport:
                    type = HomeModel.HomeModelType.kHomeTransport;
                    break;
                case WWWExpenseMedical:
                    type = HomeModel.HomeModelType.kHomeMedical;
                    break;
                default:
            }
            // A null permission means the user has no access to this form type, and no settings
            // are requested.
            WWWPermission permission = HomeModel.getPermissionInArray(availablePermissions, type);
            if (permission != null) {
                ZalviriaWebService.manager(this.mContext).formInitialSettings(permission.permissionId(),submitterID).subscribe(
                        list -> {
                            storeRequiredFields(list);
                        },
                        error -> {
                            logFormSettingsError(error);
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The failure is only logged at verbose level; requiredFields keeps its previous value.
     */
    private static void logFormSettingsError(Throwable error) {
        String errorString = "onFailure: " + error.getMessage();
        Log.v("getFormInitialSettings", errorString);
    }

    /**
     * Stores the settings and applies them at once, because they arrive after the view has been
     * built.
     */
    private void storeRequiredFields(ArrayList<WWWFormInitialSetting> requiredFields) {
        this.requiredFields = requiredFields;
        checkFormWithServer();
    }

    /**
     * A failed request is only logged. The previous list, empty at first, stays in place if
     * the request fails.
     */
    public void getUnusedCashAdvanceList() {
        // Called from checkFormWithServer each time the settings are applied in submit or return
        // mode.
        ZalviriaWebService.manager(mContext).getUnusedCashAdvanceList()
                .subscribe(
                        this::storeUnusedCashAdvanceList,
                        error -> Log.v("getUnusedCashAdvanceList", "onFailure: " + error.getMessage())
                );
    }

    /**
     * Replaces the field with the new list object rather than merging into the old one.
     */
    private void storeUnusedCashAdvanceList(ArrayList<WWWUnusedCashAdvance> unusedCashAdvanceList) {
        this.unusedCashAdvanceList = unusedCashAdvanceList;
    }

    /**
     * Acts on ACTION_DOWN so the picker opens as soon as the button is pressed, and returns true
     * to consume the gesture. Every other event or view returns false and gets normal handling. It
     * is attached only in submit and return modes.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            if(expenseUnusedCashAdvanceLayout != null ){
                if(v.getId() == expenseUnusedCashAdvanceButton.getId()){
                    showDialogueListForView(expenseUnusedCashAdvanceButton);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lists every unused cash advance in a two-line row and shows it in a selection dialog.
     * Picking a row copies that advance into the form fields.
     */
    public void showDialogueListForView(View view){
        ArrayAdapter<WWWUnusedCashAdvance> arr = new ArrayAdapter<WWWUnusedCashAdvance>(mContext,  android.R.layout.simple_list_item_2, android.R.id.text1, unusedCashAdvanceList)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v.findViewById(android.R.id.text1);
                TextView tv2 = (TextView)v.findViewById(android.R.id.text2);
                // Rows are read from the field by position, so each row shows the matching entry
                // of unusedCashAdvanceList.
                WWWUnusedCashAdvance item = unusedCashAdvanceList.get(position);
                tv.setText(item.getIdentifier());
                // Example: currency "SGD", amount string "1,000.00" and purpose "Taxi" give "SGD
                // 1,000.00" on one line and "Taxi" below it.
                tv2.setText(String.format("%s %s\n%s", item.getCurrency(), item.getAmountString(), item.getPurpose()));
                return v;
            }
        };
        // Function to show the dialog
        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        b.setTitle("Select Unused Cash Advance");
        // which is the tapped row's index in unusedCashAdvanceList, passed straight to
        // selectUnusedCashAdvanceAt.
        b.setAdapter(arr,  (DialogInterface.OnClickListener) (dialog, which) -> {
            selectUnusedCashAdvanceAt(dialog, which);
        });
        b.create().show();
    }

    /**
     * Copies the chosen advance's identifier, amount and currency into the three fields.
     * submitExpenseItems later reads the id and amount back from those fields, not from the list.
     */
    private void selectUnusedCashAdvanceAt(DialogInterface dialog, int which){
        WWWUnusedCashAdvance unusedCashAdvance = unusedCashAdvanceList.get(which);
        expenseUnusedCashAdvanceIdField.setText(unusedCashAdvance.getIdentifier());
        expenseUnusedCashAdvanceAmountField.setText(unusedCashAdvance.getAmountString());
        expenseUnusedCashAdvanceCurrencyField.setText(unusedCashAdvance.getCurrency());
    }

    /**
     * Opens the tapped row's own screen in update mode, but only while the host is in view status.
     * In edit status taps do nothing here, and selection goes through onCheckBoxClicked instead.
     * This local mode defaults to return when the extra is missing, unlike the interfaceMode
     * field, which stays null.
     */
    public void onItemClicked(int pos) {

        // Removes the header offset: position 1 is the first row, index 0.
        int selectIndex = pos - 1;
        BaseFragment.WWWInterfaceMode interfaceMode = BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn;

        if(getActivity().getIntent().getExtras() != null){
            if(getActivity().getIntent().hasExtra("INTERFACE_MODE_KEY")){
                interfaceMode = (BaseFragment.WWWInterfaceMode)getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");
            }
        }

        if (((BatchClaimDetailActivity)getActivity()).status == BatchClaimDetailActivity.EditStatus.VIEW) {

            if (!batchData.isOT()) {
                // This guards against the header row and against an index past the end.
                if(selectIndex < 0 || itemList.size() <= selectIndex) return;
                ZalviriaGetExpenseDetailListResponse expense = (ZalviriaGetExpenseDetailListResponse) itemList.get(selectIndex);
                String expenseId = expense.expensedetailid;
                // Navigate to expense detail
                Intent intent;
                expenseType = batchData.getExpenseType();
                // Petty cash has no case here and falls to the default daily expense screen.
                switch (expenseType) {
                    case WWWExpenseTransport:
                        intent = new Intent(mContext, TransportActivity.class);
                        // Only the transport screen receives an expense type key.
                        intent.putExtra("EXPENSE_TYPE_KEY","TRANSPORTATION_EXPENSE");
                        break;
                    case WWWExpenseMedical:
                        intent = new Intent(mContext, MedicalActivity.class);
                        break;
                    case WWWExpenseFlexiPlus:
                        intent = new Intent(mContext, FlexiExpensePlusActivity.class);
                        break;
                    case WWWExpenseTravel:
                        intent = new Intent(mContext, TravelExpenseActivity.class);
                        break;
                    case WWWExpenseDaily:
                        intent = new Intent(mContext, DailyExpenseActivity.class);
                        break;
                    case WWWExpenseFlexi:
                        intent = new Intent(mContext, FlexiExpenseActivity.class);
                        break;
                    default:
                        intent = new Intent(mContext, DailyExpenseActivity.class);
                        break;
                }
                // BATCH_UPDATE, together with the detail id, tells the opened screen to edit an
                // existing item within this batch.
                intent.putExtra("BATCH_UPDATE", true);
                intent.putExtra("EXPENSE_DETAIL_ID",expenseId);
                intent.putExtra("TASK_INITIATOR",taskInitiator);
                intent.putExtra("SUBMITTER_ID_KEY",submitterID);
                intent.putExtra("USERID", userid);
                intent.putExtra("INTERFACE_MODE_KEY",interfaceMode);
                intent.putExtra("DETAIL_TYPE_NAME",expense.detailtypename);
                intent.putExtra("PROMPTBEFOREGOBACK",false);

                Activity activity = (Activity)mContext;
                activity.startActivity(intent);

            }  else {
                if(selectIndex < 0 || itemList.size() <= selectIndex) return;
                ZalviriaGetOTDetailListResponse ot = (ZalviriaGetOTDetailListResponse)itemList.get(selectIndex);
                // The overtime screen receives only the mode, the submitter and the row's otadid.
                Intent intent = new Intent(mContext, OvertimeActivity.class);
                intent.putExtra("BATCH_UPDATE", true);
                intent.putExtra("INTERFACE_MODE_KEY", interfaceMode);
                intent.putExtra("SUBMITTER_ID_KEY", submitterID);
                intent.putExtra("OTADID", ot.otadid);

                Activity activity = (Activity)mContext;
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens a blank form for the batch's kind, with BATCH_ADD set. Travel and overtime batches
     * also pass a number derived from batchData.no. Petty cash and unmatched types use the daily
     * expense screen.
     */
    public void onAddClicked()
    {
        Intent intent;
        if (!batchData.isOT()) {
            expenseType = batchData.getExpenseType();
            switch (expenseType) {
                case WWWExpenseDaily:
                    intent = new Intent(mContext, DailyExpenseActivity.class);
                    break;
                case WWWExpenseTravel:
                    intent = new Intent(mContext, TravelExpenseActivity.class);
                    // Example: "TE12" gives TRAVEL_NO "12", because every character other than a
                    // digit or dot is removed, and TRAVEL_NO_FULL "T12", because only the letter E
                    // is removed.
                    intent.putExtra("TRAVEL_NO", batchData.no.replaceAll("[^\\d.]", ""));
                    intent.putExtra("TRAVEL_NO_FULL", batchData.no.replace("E", ""));
                    break;
                case WWWExpensePetty:
                    intent = new Intent(mContext, DailyExpenseActivity.class);
                    break;
                case WWWExpenseFlexiPlus:
                    intent = new Intent(mContext, FlexiExpensePlusActivity.class);
                    break;
                case WWWExpenseFlexi:
                    intent = new Intent(mContext, FlexiExpenseActivity.class);
                    break;
                case WWWExpenseTransport:
                    intent = new Intent(mContext, TransportActivity.class);
                    intent.putExtra("EXPENSE_TYPE_KEY", "TRANSPORTATION_EXPENSE");
                    break;
                case WWWExpenseMedical:
                    intent = new Intent(mContext, MedicalActivity.class);
                    break;
                default:
                    intent = new Intent(mContext, DailyExpenseActivity.class);
                    break;
            }
        } else {
            intent = new Intent(mContext, OvertimeActivity.class);
            // The overtime number keeps only digits and dots, in the same way as TRAVEL_NO.
            intent.putExtra("OTNO", batchData.no.replaceAll("[^\\d.]", ""));
        }
        intent.putExtra("BATCH_ADD", true);

        // Read straight from the intent. It is null when the extra is absent, and then it fails
        // the return comparison below.
        BaseFragment.WWWInterfaceMode interfaceMode = (BaseFragment.WWWInterfaceMode)getActivity().getIntent().getSerializableExtra("INTERFACE_MODE_KEY");
        boolean isUsingExistingExpenseIdInReturnItem = getActivity().getIntent().getBooleanExtra(IS_USE_EXISTING_EXPENSE_ID_KEY, false);

        // In return mode, or when the launcher asked for the existing id, the new item is tied to
        // this batch through EXPENSE_ID, but only when the batch carries an id.
        if (interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn ||
                isUsingExistingExpenseIdInReturnItem) {

            intent.putExtra("ADDING_IN_RETURNED_ITEM", true);

            if(batchData!=null){
                if(batchData.id!=null)
                    intent.putExtra("EXPENSE_ID",batchData.id);
            }
        }
        startActivity(intent);
    }

    /**
     * Requires at least one selected row; otherwise it shows a no-data message and sends nothing.
     * Overtime ids are joined with "','", so "7" and "9" become "7','9", and are sent with a fixed
     * first argument "1" and the batch id. Expense ids go as a list with the batch id and type,
     * plus any cash advance values. On success, pressing OK closes the activity.
     */
    public void submitExpenseItems(){
        if (selectedList.isEmpty()) {
            String message = getResources().getString(R.string.batchclaim_submit_no_data);
            Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                    null,null,true);
            return;
        }
        showLoadingDialogue(getResources().getString(R.string.fetching_expense_message));

        if(batchData.isOT()) {
            ArrayList<String> selectedItems = new ArrayList<String>();
            // The ids follow HashMap iteration order, not list position.
            ArrayList<?> items = new ArrayList<>(selectedList.values());
            for (Object item : items) {
                ZalviriaGetOTDetailListResponse detail = (ZalviriaGetOTDetailListResponse)item;
                selectedItems.add(detail.otadid);
            }
            String idString = TextUtils.join("','", selectedItems);
            // Call API
            ZalviriaWebService.manager(getActivity()).submitOvertimeWithOvertimeType("1",
                    batchData.id,idString).subscribe(
                    result -> {
                        showSubmitResponse(result);
                    },
                    error -> {
                        showSubmitError(error);
                    });

        } else {
            ArrayList<String> selectedItems = new ArrayList<>();
            ArrayList<?> items = new ArrayList<>(selectedList.values());
            for (Object item : items) {
                ZalviriaGetExpenseDetailListResponse detail = (ZalviriaGetExpenseDetailListResponse) item;
                selectedItems.add(detail.expensedetailid);
            }

            String unusedCashadvanceAmount = null;
            String unusedCashadvanceId = null;
            // Cash advance values are sent only while the block is visible. A hidden block sends
            // null for both. A visible block with an empty id field sends "" for the id.
            if (expenseUnusedCashAdvanceLayout.getVisibility() == View.VISIBLE) {
                // The amount is sent as the field's text after NumberTextWatcherForThousand's
                // trimCommaOfString.
                unusedCashadvanceAmount = NumberTextWatcherForThousand.Companion.trimCommaOfString(this.expenseUnusedCashAdvanceAmountField.getText().toString());
                if (!this.expenseUnusedCashAdvanceIdField.getText().toString().isEmpty()) {
                    unusedCashadvanceId = this.expenseUnusedCashAdvanceIdField.getText().toString();
                } else {
                    unusedCashadvanceId = "";
                }
            }

            ZalviriaWebService.sharedInstance(getActivity()).submitBatchClaimItems(batchData.id,batchData.type,selectedItems,unusedCashadvanceId, unusedCashadvanceAmount,NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                @Override
                public void onSuccess(Object result) {
                    loadingDialog.dismiss();
                    ZalviriaProcessTaskResponse r = (ZalviriaProcessTaskResponse)result;
                    if((r.procresult).equalsIgnoreCase("true")){
                        // The server's tranid becomes the dialog title and procinfo the message,
                        // in both the success and the refusal case.
                        Util.showDialog(mContext, r.tranid, r.procinfo,
                                getResources().getString(R.string.ok), null,
                                new DialogNotificationListener() {
                                    @Override
                                    public void onOk() {
                                        getActivity().finish();
                                    }
                                    @Override
                                    public void onCancel() {}
                                },false);
                    } else {
                        Util.showDialog(mContext, r.tranid, r.procinfo,
                                getResources().getString(R.string.ok),
                                null,null,true);
                    }
                }

                @Override
                public void onFailure(Object failure) {
                    loadingDialog.dismiss();
                    String issue = getResources().getString(R.string.batchclaim_submit_failed);
                    Util.showDialog(mContext, "", issue, getResources().getString(R.string.ok),
                            null,null,true);
                }
            });
        }
    }

    /**
     * Installs a loaded overtime list. It dismisses the loading dialog, ends the pull animation,
     * rebuilds the adapter with the host's current status so the rows match the mode, toggles the
     * empty text, and recomputes the total.
     */
    private void showItemList(ArrayList<?> list) {
        itemList = list;
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        listAdapter = new BatchClaimItemsAdapter(((BatchClaimDetailActivity)getActivity()).status, getActivity(), itemList);
        listAdapter.listener = this;
        listView.setAdapter(listAdapter);

        // An empty list hides the list view and shows the empty text; a later refresh with items
        // shows the list again.
        if (itemList.isEmpty()) {
            // An empty list hides the list view and shows the empty text instead.
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        calculateTotal();
    }

    /**
     * Used on expense reload failure. The previous itemList and adapter stay in place; only the
     * loading and refresh indicators are cleared before the message shows.
     */
    private void showRefreshError(Throwable t) {
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        String message = getResources().getString(R.string.failed_expense_item);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                null,
                null,
                true);
    }

    /**
     * Resets selectedList before the request, so every reload starts with nothing selected.
     * Overtime and expense batches use different endpoints and different result handlers. Without
     * a batch it only dismisses the loading dialog.
     */
    @Override
    public void refreshData() {
        if (batchData == null) {
            loadingDialog.dismiss();
            return;
        }
        // populate arraylist with expense detail items
        selectedList = new HashMap<String, Object>();

        if(batchData.isOT()) {
            ZalviriaWebService.manager(mContext).getOTDetail(batchData.id).subscribe(
                    result -> {
                        showItemList((ArrayList<ZalviriaGetOTDetailListResponse>)result);
                    },
                    error -> {
                        showRefreshErrorDialog(error);
                    });
        } else {
            ZalviriaWebService.manager(mContext).downloadExpenseItems(batchData.id).subscribe(
                    result -> {
                        showRefreshedItemList((ArrayList<ZalviriaGetExpenseDetailListResponse>)result);
                    }
                    ,
                    error -> {
                        showRefreshError(error);
                    });
        }
    }

    /**
     * The expense counterpart of showItemList. A null list closes the host activity instead of
     * showing anything.
     */
    private void showRefreshedItemList(ArrayList<?> list) {
        if (list == null && getActivity()!=null) {
            getActivity().finish();
            return;
        }
        itemList = list;
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        listAdapter = new BatchClaimItemsAdapter(((BatchClaimDetailActivity)getActivity()).status, getActivity(), itemList);
        listAdapter.listener = this;
        listView.setAdapter(listAdapter);

        if (itemList.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        calculateTotal();
    }

    /**
     * The overtime counterpart of showRefreshError, with the same effect.
     */
    private void showRefreshErrorDialog(Throwable t) {
        loadingDialog.dismiss();
        listView.onRefreshComplete();
        String message = getResources().getString(R.string.failed_expense_item);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                null,
                null,
                true);
    }

    /**
     * On success the dialog's OK closes the activity. On refusal the dialog can simply be
     * dismissed, and the screen stays so the selection can be changed and sent again.
     */
    void showSubmitResponse(ZalviriaProcessTaskResponse r) {
        loadingDialog.dismiss();
        if((r.procresult).equalsIgnoreCase("true")){
            String message = r.procinfo;
            Util.showDialog(mContext, r.tranid, message, getResources().getString(R.string.ok),
                    null,
                    new DialogNotificationListener() {
                        @Override
                        public void onOk() {
                            getActivity().finish();
                        }
                        @Override
                        public void onCancel() {}
                    },false);
        } else {
            Util.showDialog(mContext, r.tranid, r.procinfo, getResources().getString(R.string.ok),
                    null,null,true);
        }
    }

    /**
     * Any Rx error from the overtime submit ends the loading dialog and shows the generic submit
     * failure text.
     */
    void showSubmitError(Throwable t) {
        loadingDialog.dismiss();
        String message = getResources().getString(R.string.batchclaim_submit_failed);
        Util.showDialog(mContext, "", message, getResources().getString(R.string.ok),
                null,
                null,
                true);
    }

    /**
     * Entering edit selects every row, keyed by index, so three rows give keys "0", "1" and "2"
     * and the total first covers all items. In edit status a pull only ends the refresh animation,
     * because refreshData would replace selectedList with an empty map. Leaving edit restores
     * reloading on pull. Both branches rebuild the adapter with the new status, so the rows match
     * the mode.
     */
    public void toggleStatus(BatchClaimDetailActivity.EditStatus status) {
        if (status == BatchClaimDetailActivity.EditStatus.EDIT) {
            submitButton.setText(getResources().getString(R.string.batchclaim_button_submit));
            selectedList = new HashMap<String, Object>();
            for (int i = 0; i < itemList.size(); i++) {
                Object item = itemList.get(i);
                String key = i + "";
                selectedList.put(key, item);
            }
            listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listView.onRefreshComplete();
                }
            });
        } else {
            submitButton.setText(getResources().getString(R.string.batchclaim_button_select));
            listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }
        listAdapter = new BatchClaimItemsAdapter(status, getActivity(), itemList);
        listAdapter.listener = this;
        listView.setAdapter(listAdapter);
        calculateTotal();
    }

    /**
     * Sums the selected rows in edit status and all rows otherwise. Overtime sums the hours in
     * othrs, skipping values that fail to parse, and ends the text with the hours string. Expenses
     * sum expensed and add the batch's local currency. The format pattern yields two decimals with
     * grouping, so 1234.5 becomes "1,234.50" and 0 becomes "0.00".
     */
    public void calculateTotal() {
        double total = 0;

        if(batchData.isOT()) {
            if (((BatchClaimDetailActivity)getActivity()).status == BatchClaimDetailActivity.EditStatus.EDIT) {
                ArrayList<?> items = new ArrayList<>(selectedList.values());
                for (Object item : items) {
                    ZalviriaGetOTDetailListResponse detail = (ZalviriaGetOTDetailListResponse)item;
                    try {
                        total += Double.parseDouble(detail.othrs);
                    } catch (Exception e) {

                    }
                }
            } else {
                for (Object item : itemList) {
                    ZalviriaGetOTDetailListResponse detail = (ZalviriaGetOTDetailListResponse)item;
                    try {
                        total += Double.parseDouble(detail.othrs);
                    } catch (Exception e) {

                    }
                }
            }
            // View status uses the select label, edit status the submit label, matching the
            // button's role in each status.
            String t = ((BatchClaimDetailActivity)getActivity()).status ==
                BatchClaimDetailActivity.EditStatus.VIEW ? getResources().getString(R.string.batchclaim_text_select) :
                getResources().getString(R.string.batchclaim_text_submit);

            NumberFormat formatter = new DecimalFormat("###,###,##0.00");
            String value = formatter.format(total);
            String text = t + " " + value + " " + getResources().getString(R.string.hours);
            submitText.setText(text);

        } else {
            if (((BatchClaimDetailActivity)getActivity()).status == BatchClaimDetailActivity.EditStatus.EDIT) {
                ArrayList<?> items = new ArrayList<>(selectedList.values());
                for (Object item : items) {
                    ZalviriaGetExpenseDetailListResponse detail = (ZalviriaGetExpenseDetailListResponse)item;
                    String amountString = detail.expensed;
                    total = total + Double.parseDouble(amountString);
                }
            } else {
                for (Object item : itemList) {
                    ZalviriaGetExpenseDetailListResponse detail = (ZalviriaGetExpenseDetailListResponse)item;
                    String amountString = detail.expensed;
                    total = total + Double.parseDouble(amountString);
                }
            }
            String t = ((BatchClaimDetailActivity)getActivity()).status ==
                    BatchClaimDetailActivity.EditStatus.VIEW ? getResources().getString(R.string.batchclaim_text_select) :
                    getResources().getString(R.string.batchclaim_text_submit);
            String localCurrency = batchData.localcurrency;
            // The expense text is the label, the currency, then the value, with two spaces before
            // the value: a label, "SGD" and 12.5 give "<label> SGD  12.50".
            t = t + " " + localCurrency + " ";
            NumberFormat formatter = new DecimalFormat("###,###,##0.00");
            String value = formatter.format(total);
            String text = t + " " + value;
            submitText.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // The submit button switches modes in view status: the host toggles its status and the
        // fragment applies the new status. In edit status the same button sends the selection.
        switch (view.getId()) {
            case R.id.submitButton:
                if (((BatchClaimDetailActivity)getActivity()).status == BatchClaimDetailActivity.EditStatus.VIEW) {
                    BatchClaimDetailActivity.EditStatus newStatus = ((BatchClaimDetailActivity)getActivity()).toggleEditStatus();
                    toggleStatus(newStatus);
                    calculateTotal();

                } else { // submit the selected items
                    submitExpenseItems();
                }
                break;
        }
    }

    /**
     * position indexes itemList directly, without the header offset. Checking stores the row under
     * its position key and unchecking removes that key, and the total is recomputed at once.
     */
    public void onCheckBoxClicked(int position, boolean checked) {
        if (checked) {
            selectedList.put(position + "", itemList.get(position));
        } else {
            selectedList.remove(position + "");
        }
        calculateTotal();
    }

    /**
     * Fetches the batch's report as PDF bytes, saves them under the expense id and hands the file
     * to a viewer. From Android N onward a file path cannot be shared in an intent, so the saved
     * file is exposed through FileProvider with the authority "<package>.provider". Older versions
     * use the Uri that saveFile returns. For expense id "X1" the file is "<external dir>/X1.pdf".
     */
    public void onDownloadExpenseReport(){
        String expenseId = batchData.id;
        showLoadingDialogue("Downloading Expense Report");
        ZalviriaWebService.sharedInstance(getActivity()).getExpensePdf(expenseId, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
            @Override
            public void onSuccess(Object result) {
                byte[] pdfBytes = (byte[]) result;
                Log.d("AAA","lets see");
                loadingDialog.dismiss();
                Uri path = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Util.saveFile(getContext(),pdfBytes,expenseId);
                    File file = new File(Util.getExternalDirectory(getContext()).getPath() + File.separatorChar + expenseId + ".pdf");
                    path = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".provider" , file);
                } else {
                    path = Util.saveFile(getContext(),pdfBytes,expenseId);
                }
                openPdf(path);
            }
            @Override
            public void onFailure(Object failure) {
                loadingDialog.dismiss();
                Util.showDialog(mContext, "", "Failed to download expense report",
                        getResources().getString(R.string.ok), null, null, true);
            }
        });
    }
    /**
     * Opens the file with any app that handles the PDF type. The read-permission flag lets that
     * app open a content Uri, and NEW_TASK starts it in its own task. When no app can open PDFs, a
     * dialog says so instead of crashing.
     */
    public void openPdf(Uri path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            loadingDialog.dismiss();
        } catch (ActivityNotFoundException e) {
            Util.showDialog(getActivity(), "Cannot Open File", "There is no app registered to handle the type of file specified. Please install an Application which can open this file.", "OK", null, null, true);
        }
    }

    /**
     * Returns empty extras, so view models built through this fragment's default factory receive
     * no arguments or saved state from it.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
