/*
 * Runs a travel request form. It fills the passport, project, cost and sector fields from the
 * user's profile for a new request, or from a downloaded task for an existing one, then checks
 * them and hands the values to the host activity through OnFragmentInteractionListener. For a new
 * request, three loads start side by side (profile data, approval criteria, risk advisory link),
 * and checkForUserEligibility acts only once the profile and the approval criteria have both
 * arrived. For an existing task, downloadTask feeds applyTaskDetail, which builds the sectors,
 * starts the attachment download and then fetches quotations for updateQuotationsView to draw. The
 * sector list belongs to the host: this fragment reports sector actions and redraws whatever list
 * it is given.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;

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
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWFormInitialSettingValidate;
import com.zalviria.networklib.models.WWWTravelPlusApprovalInfo;
import com.zalviria.networklib.models.WWWTravelPlusFormInitialData;
import com.zalviria.networklib.models.WWWTravelPlusFormInitialDataResponse;
import com.zalviria.networklib.models.WWWTravelPlusProjectManager;
import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.networklib.models.WWWTravelPlusQuotationResponse;
import com.zalviria.networklib.models.WWWTravelPlusRiskUrl;
import com.zalviria.networklib.models.WWWTravelPlusTask;
import com.zalviria.networklib.models.WWWTravelPlusTaskDetail;
import com.zalviria.networklib.models.WWWTravelPlusTaskSectorDetail;
import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.datamodel.PhotoData;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.ProjectSearchFragment;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import net.kapati.widgets.DatePicker;

import rx.Subscription;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Response;

/**
 * Form fragment that reads state inherited from BaseFragment (interfaceMode, requiredFields,
 * stringTaskID, the action buttons, the attachment lists). It is also the target of
 * ProjectSearchFragment, so a chosen project comes back through onSelectProjectWith. The host
 * activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class TravelPlusActivityFragment extends BaseFragment implements ProjectSearchFragment.ProjectSearchFragmentListener {

    @BindView(R.id.et_type)
    TextInputEditText etType;
    @BindView(R.id.et_name_on_passport)
    TextInputEditText etNameOnPassport;
    @BindView(R.id.et_passport_number)
    TextInputEditText etPassportNumber;
    @BindView(R.id.et_passport_expiry)
    DatePicker etPassportExpiry;
    @BindView(R.id.et_passport_issue)
    DatePicker etPassportIssue;
    @BindView(R.id.et_dob)
    DatePicker etDob;
    @BindView(R.id.et_nationality)
    TextInputEditText etNationality;
    @BindView(R.id.et_air_carrier)
    TextInputEditText etAirlineAllianceNo;
    @BindView(R.id.et_project)
    TextInputEditText etProject;
    @BindView(R.id.et_estimated_cost)
    TextInputEditText etEstimatedCost;
    @BindView(R.id.et_cash_advance)
    TextInputEditText etCashAdvance;
    @BindView(R.id.et_reason)
    TextInputEditText etReason;

    @BindView(R.id.container_sectors)
    LinearLayout containerSectors;

    @BindView(R.id.txt_add_sector_placeholder)
    TextView txtAddSectorPlaceholder;
    /**
     * Project rows from the last search, kept in step by position with expenseProjectIdString,
     * which holds their display text.
     */
    ArrayList<ExpenseProjectID> expenseProjectIDs;
    ArrayList<String> expenseProjectIdString;
    /**
     * Server value (valcol) of the chosen project, or the task's project id once a task is
     * applied. It is cleared to null when the project has no manager, and it is sent to the
     * listener as projectId.
     */
    String selectedProjectId;
    /**
     * Travel id from the TRAVEL_ID_KEY intent extra. When it is set and stringTaskID is not,
     * downloadTask loads the task by this id.
     */
    public String existingTravelId;

    @BindView(R.id.buttons_container)
    RelativeLayout buttonsContainer;

    @BindView(R.id.container_agree_info)
    RelativeLayout containerAgreeInfo;

    @BindView(R.id.cb_agree_risk_advisory)
    AppCompatCheckBox cbAgreeRiskAdvisory;

    @BindView(R.id.container_quotation)
    RelativeLayout containerQuotation;

    @BindView(R.id.container_quotation_button)
    RelativeLayout containerQuotationButton;

    @BindView(R.id.txt_quotation_price)
    TextView txtQuotationPrice;

    @BindView(R.id.txt_waiting_agent)
    TextView txtWaitingAgent;

    @BindView(R.id.bt_select_quotation)
    TextView btSelectQuotation;

    @BindView(R.id.txt_higher_reason_title)
    TextView txtHigherReasonTitle;

    @BindView(R.id.txt_higher_reason_value)
    TextView txtHigherReasonValue;

    /**
     * Task shown on screen, set only by applyTaskDetail. While it is null the form is a new
     * request: submitForm sends an empty task id, gatherFormData sends null, and getQuotations
     * does nothing.
     */
    private WWWTravelPlusTask appliedTask;
    /**
     * Quotation picked in this session. In updateQuotationsView it takes priority over the price
     * stored on the task.
     */
    private WWWTravelPlusQuotation selectedQuotation;
    private WWWTravelPlusProjectManager projectManager;
    private WWWTravelPlusQuotationResponse quotationResponse;
    private WWWTravelPlusApprovalInfo approvalInfo;
    /**
     * First profile row from the initial form data. It is the source of the prefilled passport
     * fields and of the employee fields sent for a new request.
     */
    private WWWTravelPlusFormInitialData existingUserInfo;
    /**
     * Handle of the running task download, kept so onDetach can unsubscribe it.
     */
    private Subscription taskDownload;
    private WWWTravelPlusRiskUrl riskUrlInfo;
    /**
     * Reason given for a higher-priced quotation. When it is non-empty, it is shown in place of
     * the task's stored reason.
     */
    private String higherReason;
    /**
     * True when the activity was opened with isFromHistory. It makes the form view-only: action
     * buttons hidden, sector swipe turned off, quotation list opened read-only. It also makes the
     * task id come from the first part of stringTaskID.
     */
    private boolean isFromHistory;

    private ArrayList<SectorInfo> sectors;

    /**
     * Host activity, set in onAttach and nulled in onDetach. Every save, submit and sector action
     * passes through it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Save path: runs the shared validation and ends in saveItem on the listener rather than
     * submitItem.
     */
    @Override
    public void submitForm() {
        super.submitForm();
        submitForm(false);
    }

    /**
     * Direct-submit path: the same validation as saving, ending in submitItem.
     */
    @Override
    public void directSubmitForm() {
        super.directSubmitForm();
        submitForm(true);
    }

    /**
     * Reads every field and converts the three dates from presentation format to the server
     * format. It then checks, in order, the server's required settings, the risk advisory box, and
     * the type and project fields. Each failed check shows one dialog and returns, so the user
     * only ever sees the first problem found.
     */
    public void submitForm(boolean isDirectSubmit) {
        super.submitForm();
        String passportName = etNameOnPassport.getText().toString();
        String passportNumber = etPassportNumber.getText().toString();
        String passportExpiry = etPassportExpiry.getText().toString();
        String passportIssue = etPassportIssue.getText().toString();
        String dob = etDob.getText().toString();
        String nationality = etNationality.getText().toString();
        String airLineNo = etAirlineAllianceNo.getText().toString();
        String estimatedCost = etEstimatedCost.getText().toString();

        passportExpiry = DateUtil.convertDateFormatFromPresentationToServer(passportExpiry, DateUtil.serverDateFormatForTravelPlus);
        passportIssue = DateUtil.convertDateFormatFromPresentationToServer(passportIssue, DateUtil.serverDateFormatForTravelPlus);
        dob = DateUtil.convertDateFormatFromPresentationToServer(dob, DateUtil.serverDateFormatForTravelPlus);

        // checking required fields
        boolean canSubmit = true;
        // Required-field rules apply only when the intent carries no TASK_ID_KEY extra and the
        // form is in Submit or Return mode. Otherwise only the advisory, type and project checks
        // run. Settings are walked in server order, so the first required empty field met is the
        // one reported.
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                for (int i = 0; i < requiredFields.size(); i++) {
                    WWWFormInitialSetting setting = requiredFields.get(i);
                    WWWFormInitialSettingValidate validate = setting.getValidate();
                    if (validate != null && validate.isRequired()) {

                        // Each setting type maps to one input. The visa type is checked against
                        // the passport number field. Setting types not listed in this chain pass
                        // without any check.
                        if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passport_name) {
                            if (passportName.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_name_on_passport);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.visa) {
                            if (passportNumber.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_number);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passportexpiry) {
                            // The three date checks test the converted string, so their outcome
                            // depends on what DateUtil returns for an empty or unparsable date.
                            if (passportExpiry.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_expiry);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passport_issuedate) {
                            if (passportIssue.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_issue);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.dob) {
                            if (dob.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_dob);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.nation) {
                            if (nationality.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_nationality);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.airline_no) {
                            if (airLineNo.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_airline_alliance_no);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.EstCost) {
                            if (estimatedCost.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_estimated_cost);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return;
                            }
                        }
                        canSubmit = true;
                    }
                }
            }
        }

        // The advisory box is shown only in Return mode (see applyTaskDetail). While it is
        // visible, it must be ticked before anything is sent.
        if (containerAgreeInfo.getVisibility() == View.VISIBLE && !cbAgreeRiskAdvisory.isChecked()) {
            Dialog dlg = DialogUtil.getDefaultAlertDialog(getActivity(), null, "Please read our Risk Advisory prior travelling.", R.string.general_close, null);
            dlg.show();
            return;
        }

        // Type and project are checked even when there are no server settings. validateField shows
        // its own dialog, and the && stops at the first failure, so at most one dialog appears.
        if (validateField(etType) && validateField(etProject)) {

            String type = etType.getText().toString();
            String project = etProject.getText().toString();
            String cashAdvanceCost = etCashAdvance.getText().toString();

            // An empty cash advance field turns into N/A when it loses focus (see onCreateView),
            // and the server gets 0 in its place. Example: left blank, shown as N/A, sent as "0".
            if (cashAdvanceCost.equalsIgnoreCase("N/A"))
                cashAdvanceCost = "0";

            String remark = etReason.getText().toString();

            if (canSubmit) {
                String taskId = "";
                if (appliedTask != null)
                    taskId = appliedTask.main().getTravelid();

                String travelNo = "";
                String employeeId;
                String workMobile;
                String workEmail;
                String costcenter;
                String jobgrage;

                // For a loaded task, the employee data and travel number come from the task
                // itself, not from the current profile. For a new request the travel number stays
                // empty.
                if (appliedTask != null && appliedTask.main() != null) {
                    WWWTravelPlusTaskDetail taskDetail = appliedTask.main();
                    travelNo = taskDetail.getTravelno();
                    employeeId = taskDetail.getEmployeeid();
                    workMobile = taskDetail.getWorkmobile();
                    workEmail = taskDetail.getWorkemail();
                    costcenter = taskDetail.getCostcenter();
                    jobgrage = taskDetail.getJobgrade();
                } else {
                    // Without the user info (its load failed or sent none), the employee data
                    // goes empty.
                    WWWTravelPlusFormInitialData userInfo = existingUserInfo != null ? existingUserInfo : new WWWTravelPlusFormInitialData();
                    employeeId = userInfo.getEmployeeid();
                    workMobile = userInfo.getWorkmobile();
                    workEmail = userInfo.getWorkemail();
                    costcenter = userInfo.getCostcenter();
                    jobgrage = userInfo.getJobgrade();
                }

                // Both calls pass the same values plus the attachments in photoDatas; only the
                // listener method differs.
                if (isDirectSubmit)
                    mListener.submitItem(taskId, travelNo, employeeId, workMobile, workEmail, costcenter, jobgrage,
                            type, passportName, passportNumber, passportExpiry, passportIssue, nationality, dob,
                            airLineNo, project, selectedProjectId, estimatedCost, cashAdvanceCost, remark, photoDatas);
                else
                    mListener.saveItem(taskId, travelNo, employeeId, workMobile, workEmail, costcenter, jobgrage,
                            type, passportName, passportNumber, passportExpiry, passportIssue, nationality, dob,
                            airLineNo, project, selectedProjectId, estimatedCost, cashAdvanceCost, remark, photoDatas);
            }
        }
    }

    /**
     * Does the same reading, date conversion and required-field checks as submitForm(boolean), but
     * returns the listener's result instead of saving. It returns null after showing a dialog when
     * a field check fails. Unlike submitForm, it skips the risk advisory check, passes no
     * attachments, and uses a null task id for a new request.
     */
    @Override
    public String gatherFormData(boolean isDirectSubmit) {
        String passportName = etNameOnPassport.getText().toString();
        String passportNumber = etPassportNumber.getText().toString();
        String passportExpiry = etPassportExpiry.getText().toString();
        String passportIssue = etPassportIssue.getText().toString();
        String dob = etDob.getText().toString();
        String nationality = etNationality.getText().toString();
        String airLineNo = etAirlineAllianceNo.getText().toString();
        String estimatedCost = etEstimatedCost.getText().toString();

        passportExpiry = DateUtil.convertDateFormatFromPresentationToServer(passportExpiry, DateUtil.serverDateFormatForTravelPlus);
        passportIssue = DateUtil.convertDateFormatFromPresentationToServer(passportIssue, DateUtil.serverDateFormatForTravelPlus);
        dob = DateUtil.convertDateFormatFromPresentationToServer(dob, DateUtil.serverDateFormatForTravelPlus);

        // checking required fields
        boolean canSubmit = true;
        if (requiredFields != null && !getActivity().getIntent().hasExtra("TASK_ID_KEY")) {
            if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit || interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
                canSubmit = false;
                for (int i = 0; i < requiredFields.size(); i++) {
                    WWWFormInitialSetting setting = requiredFields.get(i);
                    WWWFormInitialSettingValidate validate = setting.getValidate();
                    if (validate != null && validate.isRequired()) {

                        if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passport_name) {
                            if (passportName.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_name_on_passport);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.visa) {
                            if (passportNumber.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_number);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passportexpiry) {
                            if (passportExpiry.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_expiry);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.passport_issuedate) {
                            if (passportIssue.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_passport_issue);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.dob) {
                            if (dob.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_dob);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.nation) {
                            if (nationality.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_nationality);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.airline_no) {
                            if (airLineNo.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_airline_alliance_no);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        } else if (setting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.EstCost) {
                            if (estimatedCost.length() <= 0) {
                                String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(R.string.travelplus_estimated_cost);
                                Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
                                return null;
                            }
                        }
                        canSubmit = true;
                    }
                }
            }
        }

        if (validateField(etType) && validateField(etProject) && canSubmit) {

            String type = etType.getText().toString();
            String project = etProject.getText().toString();
            String cashAdvanceCost = etCashAdvance.getText().toString();

            if (cashAdvanceCost.equalsIgnoreCase("N/A"))
                cashAdvanceCost = "0";

            String remark = etReason.getText().toString();

            // Stays null for a new request, where submitForm sends an empty string instead.
            String taskId = null;
            if (appliedTask != null)
                taskId = appliedTask.main().getTravelid();

            String travelNo;
            String employeeId;
            String workMobile;
            String workEmail;
            String costcenter;
            String jobgrage;

            if (appliedTask != null && appliedTask.main() != null) {
                WWWTravelPlusTaskDetail taskDetail = appliedTask.main();
                travelNo = taskDetail.getTravelno();
                employeeId = taskDetail.getEmployeeid();
                workMobile = taskDetail.getWorkmobile();
                workEmail = taskDetail.getWorkemail();
                costcenter = taskDetail.getCostcenter();
                jobgrage = taskDetail.getJobgrade();
            } else {
                WWWTravelPlusFormInitialData userInfo = existingUserInfo != null ? existingUserInfo : new WWWTravelPlusFormInitialData();
                employeeId = userInfo.getEmployeeid();
                workMobile = userInfo.getWorkmobile();
                workEmail = userInfo.getWorkemail();
                costcenter = userInfo.getCostcenter();
                jobgrage = userInfo.getJobgrade();
                travelNo = "";
            }

            // The listener builds the form data; its result is returned to the caller unchanged.
            return mListener.gatherFormData(taskId, travelNo, employeeId, workMobile, workEmail, costcenter, jobgrage,
                    type, passportName, passportNumber, passportExpiry, passportIssue, nationality, dob,
                    airLineNo, project, selectedProjectId, estimatedCost, cashAdvanceCost, remark);
        }
        return null;
    }

    /**
     * Callback from ProjectSearchFragment. It rebuilds the display list from showcol, using an
     * empty string where showcol is missing so positions still match expenseProjectIDs. It then
     * shows the entry at projectIndex, takes that row's valcol as selectedProjectId, asks the
     * server about the project's manager, and closes the search with a back press. Example:
     * showcol values A, null, C with index 2 give the display list "A", "", "C"; the field shows C
     * and the id comes from the third row.
     */
    @Override
    public void onSelectProjectWith(WebService.WWWTimeTrackProjectType type, ExpenseProjectID selectedProjectID, ArrayList<ExpenseProjectID> expenseProjectIDs, int projectIndex) {
        this.expenseProjectIDs = expenseProjectIDs;
        this.expenseProjectIdString = new ArrayList<String>();

        for (ExpenseProjectID expenseProject : this.expenseProjectIDs) {
            if (expenseProject.showcol != null && expenseProject.showcol.length() > 0)
                expenseProjectIdString.add(expenseProject.showcol);
            else
                expenseProjectIdString.add("");
        }

        selectProjectAtIndex(null, projectIndex);
        if (expenseProjectIDs != null)
            selectedProjectId = this.expenseProjectIDs.get(this.projectIndex).valcol;

        // The manager check answers asynchronously. If the project has no manager,
        // onProjectManagerLoaded clears the choice again.
        checkProjectManager(selectedProjectId);
        getActivity().onBackPressed();
    }

    /**
     * Position of the chosen project in expenseProjectIDs. Set by selectProjectAtIndex and reset
     * to 0 when the project is rejected.
     */
    int projectIndex;

    /**
     * Shows the fill-in dialog and returns false when the field's text fails
     * NetworkUtil.isValidString. The dialog names the field as Type or Project; any other field
     * passed in is labelled as Type.
     */
    public boolean validateField(EditText field) {
        int fieldNameId = R.string.travelplus_type;
        if (field == etType) {
            fieldNameId = R.string.travelplus_type;
        } else if (field == etProject) {
            fieldNameId = R.string.travelplus_project;
        }

        String nameOfField = field.getText().toString();
        if (!NetworkUtil.isValidString(nameOfField)) {
            String fillmsg = getResources().getString(R.string.please_fill_message_compile) + "\n" + getResources().getString(fieldNameId);
            Util.showDialog(mContext, "", fillmsg, getResources().getString(R.string.ok), null, null, true);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Static form of the type picker for callers holding a fragment reference; it forwards their
     * view and touch event unchanged.
     */
    public static boolean onTypeFieldTouch(TravelPlusActivityFragment fragment, View v, MotionEvent event) {
        return fragment.showTypeList(v, event);
    }

    /**
     * Opens the type picker on finger lift only. Returning false leaves every event to the text
     * field's own handling. The four choices are fixed here, and showDialogueList may still
     * decline to open.
     */
    private boolean showTypeList(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<String> dataList = new ArrayList<>();
            dataList.add("Domestic");
            dataList.add("International");
            dataList.add("Flight Crew");
            dataList.add("Other");
            showDialogueList(etType, dataList, R.string.travelplus_select_type);
        }
        return false;
    }


    /**
     * On finger lift, adds the project search over the activity content with this fragment as its
     * target (request code 1). It goes on the back stack so onSelectProjectWith can close it with
     * a back press. Returns true for the lift to consume it; other events pass through.
     */
    private boolean showProjectSearch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Fragment searchFragment = ProjectSearchFragment.newInstance(getString(R.string.timetrack_select_project), WebService.WWWTimeTrackProjectType.TravelPlus, null, submitterID, null);
            searchFragment.setTargetFragment(this, 1);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(android.R.id.content, searchFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            return true;
        }
        return false;
    }

    /**
     * Actions on an existing task (the button id says which) get the same risk advisory, type and
     * project checks as a new submit before BaseFragment handles them.
     */
    @Override
    public void processExistingTask(int buttonId) {
        if (containerAgreeInfo.getVisibility() == View.VISIBLE && !cbAgreeRiskAdvisory.isChecked()) {
            Dialog dlg = DialogUtil.getDefaultAlertDialog(getActivity(), null, "Please read our Risk Advisory prior travelling.", R.string.general_close, null);
            dlg.show();
            return;
        }
        if (validateField(etType) && validateField(etProject))
            super.processExistingTask(buttonId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        moduleName = "travel";
        try {
            isFromHistory = getActivity().getIntent().getBooleanExtra("isFromHistory", false);
        } catch (Exception e) {
            isFromHistory = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_travel_plus, menu);
        // Hides the add-sector action for an existing task unless it is in Return mode, the same
        // rule that makes showDialogueList read-only.
        if (stringTaskID != null && interfaceMode != WWWInterfaceMode.WWWInterfaceModeReturn) {
            MenuItem item = menu.findItem(R.id.action_add);

            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Adding a sector only notifies the host, which owns the sector list.
        if (id == R.id.action_add) {
            // add Item
            mListener.addSectorClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void applyInterfaceMode() {
        super.applyInterfaceMode();

    }

    /**
     * Binds the views and routes BaseFragment's buttons to this fragment's click handling. It then
     * sets field defaults and starts loading the request or task. Submit stays disabled until
     * updateSectorView receives at least one sector.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_travel_plus, container, false);
        ButterKnife.bind(this, view);

        globalView = view;

        applyInterfaceMode();

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        noteInfoButton.setOnClickListener(this);
        notesButton.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        directSubmitButton.setOnClickListener(this);

        submitButton.setEnabled(false);

        // check if its submit
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeSubmit) {
            directSubmitButton.setVisibility(View.VISIBLE);
        }

        // Date setup
        etPassportExpiry.setDateFormat(DateUtil.dateFormatForPresentationNew);
        etPassportIssue.setDateFormat(DateUtil.dateFormatForPresentationNew);
        etDob.setDateFormat(DateUtil.dateFormatForPresentationNew);
        // Passport expiry defaults to six months ahead. Joda clamps the day, so opening on the
        // 31st of a month lands on the last day of a shorter target month.
        DateTime now = DateTime.now();
        now = now.plusMonths(6);
        etPassportExpiry.setDate(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());

        etType.setOnTouchListener(this::showTypeList);
        etProject.setOnTouchListener(this::showProjectSearch);
        // An emptied estimated cost becomes 0.0 when the field loses focus, so it then passes the
        // required-field check.
        etEstimatedCost.setOnFocusChangeListener((View view1, boolean hasFocus) -> {
            if (!hasFocus) {
                String value = ((TextInputEditText) view1).getText().toString();
                if (value == null || value.length() <= 0) {
                    etEstimatedCost.setText("0.0");
                }
            }
        });

        // An emptied cash advance shows N/A when the field loses focus; submitForm and
        // gatherFormData send 0 for it.
        etCashAdvance.setOnFocusChangeListener((View view1, boolean hasFocus) -> {
            if (!hasFocus) {
                String value = ((TextInputEditText) view1).getText().toString();
                if (value == null || value.length() <= 0) {
                    etCashAdvance.setText("N/A");
                }
            }
        });


        // The extra is read only when present. Without it, existingTravelId keeps its current
        // value, which is null on a new fragment.
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra("TRAVEL_ID_KEY"))
            existingTravelId = getActivity().getIntent().getExtras().getString("TRAVEL_ID_KEY");


        // loading initial task info
        if (this.stringTaskID == null && existingTravelId == null) {
            loadInitialFormData();
            loadApprovalInfo();
            loadRiskUrl();
        } else {
            downloadTask();
        }

        // Type defaults to International; applyTaskDetail writes the task's own type when it runs.
        etType.setText("International");

        return view;
    }


    @Override
    public void downloadTask() {
        showLoadingDialogue("Loading, Please Wait...");
        if (this.stringTaskID != null) {
            String[] taskComponents = this.stringTaskID.split("\\|");
            // A string made only of separators splits into an empty array, and then no request is
            // made.
            if (taskComponents != null && taskComponents.length > 0) {
                String taskId = taskComponents[taskComponents.length - 1];
                if (isFromHistory)
                    taskId = taskComponents[0];
                taskDownload = ZalviriaWebService.manager(getActivity())
                        .getTravelPlusFormDataByTaskId(taskId)
                        .subscribe(this::onTaskByIdFetched, this::onTaskByIdError);
            }
        } else {
            taskDownload = ZalviriaWebService.manager(getActivity())
                    .getTravelPlusFormDataByTravelId(this.existingTravelId)
                    .subscribe(this::onTaskByTravelIdFetched, this::onTaskByTravelIdError);
        }
    }

    /**
     * Both fetch paths close the dialog and apply the task. Their error handlers only close the
     * dialog and leave the form as it was.
     */
    public void onTaskByTravelIdFetched(WWWTravelPlusTask travelTask) {
        loadingDialog.dismiss();
        applyTaskDetail(travelTask);
    }

    public void onTaskByTravelIdError(Throwable throwable) {
        loadingDialog.dismiss();
    }

    public void onTaskByIdFetched(WWWTravelPlusTask selectedTask) {
        loadingDialog.dismiss();
        applyTaskDetail(selectedTask);
    }

    public void onTaskByIdError(Throwable throwable) {
        loadingDialog.dismiss();
    }

    /**
     * Asks the server for the project's manager. The answer goes to onProjectManagerLoaded; a
     * failure is ignored, so the current choice stands.
     */
    public void checkProjectManager(String projectId) {
        ZalviriaWebService.manager(getActivity())
                .getTravelPlusProjectManager(projectId)
                .subscribe(this::onProjectManagerLoaded, this::onProjectManagerError);
    }

    /**
     * A blank manager name rejects the project. The field, selectedProjectId and projectIndex are
     * cleared, so validateField(etProject) fails on the next submit until another project is
     * picked.
     */
    public void onProjectManagerLoaded(WWWTravelPlusProjectManager projectManager) {
        this.projectManager = projectManager;
        if (this.projectManager.getProjectmanager() == null || !NetworkUtil.isValidString(this.projectManager.getProjectmanager())) {
            Dialog dlg = DialogUtil.getDefaultAlertDialog(getActivity(), null, "The selected project does not have a project manager. Please select another project.", R.string.general_close, null);
            dlg.show();
            etProject.setText("");
            selectedProjectId = null;
            projectIndex = 0;
        }
    }

    public void onProjectManagerError(Throwable throwable) {

    }

    public void loadInitialFormData() {
        ZalviriaWebService.manager(getActivity())
                .getTravelPlusFormInitialData()
                .subscribe(this::onInitialFormDataLoaded, this::onInitialFormDataError);
    }

    /**
     * Only the first profile row is used. An empty or missing list leaves the form unfilled and
     * skips the eligibility check; load errors are ignored.
     */
    void onInitialFormDataLoaded(WWWTravelPlusFormInitialDataResponse response) {
        if (response != null && response.getUserinfo() != null && response.getUserinfo().size() > 0) {
            this.existingUserInfo = response.getUserinfo().get(0);
            applyInitalUserData();
            checkForUserEligibility();
        }
    }

    void onInitialFormDataError(Throwable throwable) {

    }

    public void loadApprovalInfo() {
        ZalviriaWebService.manager(getActivity())
                .approveTravelPlusByHodManagerOrProjectManager()
                .subscribe(this::onApprovalInfoLoaded, this::onApprovalInfoError);
    }

    /**
     * Each of the two loads calls the eligibility check, and it acts only when both results are
     * present, so their arrival order does not matter.
     */
    void onApprovalInfoLoaded(WWWTravelPlusApprovalInfo approvalInfo) {
        this.approvalInfo = approvalInfo;
        checkForUserEligibility();
    }

    void onApprovalInfoError(Throwable throwable) {

    }

    public void loadRiskUrl() {
        ZalviriaWebService.manager(getActivity())
                .getTravelPlusURL()
                .subscribe(this::onRiskUrlLoaded, this::onRiskUrlError);
    }

    /**
     * Keeps the risk advisory response; a load failure leaves riskUrlInfo null.
     */
    public void onRiskUrlLoaded(WWWTravelPlusRiskUrl urlResponse) {
        riskUrlInfo = urlResponse;
    }

    public void onRiskUrlError(Throwable throwable) {
    }

    /**
     * Runs only once a task is applied. Results go to updateQuotationsView; failures are ignored
     * and leave quotationResponse unchanged.
     */
    public void getQuotations() {
        if (appliedTask != null) {
            String taskId = appliedTask.main().getTravelid();
            ZalviriaWebService.manager(getActivity())
                    .getTravelPlusQuatation(taskId)
                    .subscribe(this::onQuotationsLoaded, this::onQuotationsError);
        }
    }

    public void onQuotationsLoaded(WWWTravelPlusQuotationResponse quotationResponse) {
        this.quotationResponse = quotationResponse;
        updateQuotationsView();
    }

    public void onQuotationsError(Throwable throwable) {
    }

    /**
     * Does nothing until both the profile and the approval criteria are loaded. A blank criteria
     * value shows a dialog tied to finishOnApprovalDenied. Value "hm" needs a non-empty department
     * manager in the profile, "pm" is always eligible, and any other value is not. Case is
     * ignored: "HM" with a blank manager shows the HOD dialog, while "Pm" shows nothing.
     */
    public void checkForUserEligibility() {
        if (existingUserInfo != null && approvalInfo != null) {
            // checking if user has company criteria
            if (!NetworkUtil.isValidString(approvalInfo.getPmorhm())) {
                Dialog dlg = DialogUtil.getDefaultAlertDialog(getActivity(), null, "Your company's approval criteria is not defined. You cannot submit a travel plus request.", R.string.general_close,
                        this::finishOnApprovalDenied);
                dlg.show();
                return;
            }

            String hmorpm = approvalInfo.getPmorhm();

            boolean isEligible = (hmorpm.equalsIgnoreCase("hm") && NetworkUtil.isValidString(existingUserInfo.getDepartmentmanager()));
            isEligible = isEligible || hmorpm.equalsIgnoreCase("pm");


            if (!isEligible) {
                Dialog dlg = DialogUtil.getDefaultAlertDialog(getActivity(), null, "You do not have a Department Manager (HOD) assigned in your user settings. You cannot submit a travel plus request.", R.string.general_close,
                        this::finishOnHodDenied);
                dlg.show();
            }

        }
    }

    /**
     * Prefills the passport data from the profile, converting dates from the server format to
     * presentation format. The passport number field takes the profile's nationalid, the same
     * mapping applyTaskDetail uses.
     */
    public void applyInitalUserData() {
        if (existingUserInfo != null) {
            String passportExpiry = DateUtil.presentationDateStringFromOtherString(existingUserInfo.getPassportexpiry(), DateUtil.serverDateFormatForTravelPlus);
            String passportIssue = DateUtil.presentationDateStringFromOtherString(existingUserInfo.getPassport_issuedate(), DateUtil.serverDateFormatForTravelPlus);
            String dob = DateUtil.presentationDateStringFromOtherString(existingUserInfo.getDob(), DateUtil.serverDateFormatForTravelPlus);

            etPassportNumber.setText(existingUserInfo.getNationalid());
            etNameOnPassport.setText(existingUserInfo.getPassport_name());
            etPassportExpiry.setText(passportExpiry);
            etPassportIssue.setText(passportIssue);
            etNationality.setText(existingUserInfo.getNation());
            etDob.setText(dob);
            etAirlineAllianceNo.setText(existingUserInfo.getAirline_no());
        }
    }

    /**
     * Loads a task into the form, and the order matters. appliedTask is set before anything reads
     * it. The sectors go to the host and are then drawn. stringTransactionID is set before the
     * attachment download uses it. Quotations are fetched last.
     */
    public void applyTaskDetail(WWWTravelPlusTask applyTask) {
        // agree info
        if (interfaceMode == WWWInterfaceMode.WWWInterfaceModeReturn) {
            containerAgreeInfo.setVisibility(View.VISIBLE);
            cbAgreeRiskAdvisory.setChecked(true);
        } else {
            containerAgreeInfo.setVisibility(View.GONE);
        }

        // apply the task data
        this.appliedTask = applyTask;
        WWWTravelPlusTaskDetail taskMain = appliedTask.main();
        getActivity().setTitle(taskMain.getTravelno());

        etType.setText(taskMain.getTraveltype());
        etNameOnPassport.setText(taskMain.getPassport_name());
        etPassportNumber.setText(taskMain.getNationalid());
        etNationality.setText(taskMain.getNation());

        String passportExpiry = DateUtil.presentationDateStringFromOtherString(taskMain.getPassportexpiry(), DateUtil.serverDateFormatForTravelPlus);
        String passportIssue = DateUtil.presentationDateStringFromOtherString(taskMain.getPassport_issuedate(), DateUtil.serverDateFormatForTravelPlus);
        String dob = DateUtil.presentationDateStringFromOtherString(taskMain.getDob(), DateUtil.serverDateFormatForTravelPlus);

        etPassportExpiry.setText(passportExpiry);
        etPassportIssue.setText(passportIssue);
        etDob.setText(dob);
        etAirlineAllianceNo.setText(taskMain.getAirline_no());
        etProject.setText(taskMain.getProjectname());
        etEstimatedCost.setText(taskMain.getEstcost());
        etCashAdvance.setText(taskMain.getCashadvance());
        etReason.setText(taskMain.getNotes());
        selectedProjectId = taskMain.getProjectid();

        // parsing sectors
        ArrayList<SectorInfo> taskSectors = new ArrayList<>();

        // Turns each server sector into a SectorInfo. The departure side joins enddate with
        // depaturetime, and the arrival side joins startdate with arrivaltime; each pair is parsed
        // as yyyy-MM-dd HH:mm, and Joda throws if the text does not match. Car rental is true only
        // for "1", ignoring case. Each sector gets a fresh random UUID, so ids differ every time a
        // task is applied.
        for (WWWTravelPlusTaskSectorDetail sectorDetails : appliedTask.getDetail()) {
            String location = sectorDetails.getTravel_location_id();
            String accomodation = sectorDetails.getAccommodation();
            boolean isCarRental = sectorDetails.getIscarrental().equalsIgnoreCase("1");
            String medical = sectorDetails.getMedical();
            String security = sectorDetails.getSecurity();
            String transport = sectorDetails.getTransport();
            String date = sectorDetails.getEnddate() + " " + sectorDetails.getDepaturetime();
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
            DateTime activeDate = dtf.parseDateTime(date);

            SectorWayInfo fromInfo = new SectorWayInfo(SectorWayInfo.InfoType.DEPARTURE, sectorDetails.getFr_country(), sectorDetails.getFr_city(),
                    sectorDetails.getFr_location(), sectorDetails.getEnddate(), sectorDetails.getDepaturetime(), activeDate);


            date = sectorDetails.getStartdate() + " " + sectorDetails.getArrivaltime();
            activeDate = dtf.parseDateTime(date);

            SectorWayInfo toInfo = new SectorWayInfo(SectorWayInfo.InfoType.ARRIVAL, sectorDetails.getCountry(), sectorDetails.getCity(),
                    sectorDetails.getLocation(), sectorDetails.getStartdate(), sectorDetails.getArrivaltime(), activeDate);

            String id = UUID.randomUUID().toString();
            SectorInfo sectorInfo = new SectorInfo(fromInfo, toInfo, accomodation, isCarRental, medical, security, transport, id, location);
            taskSectors.add(sectorInfo);
        }

        // The host receives the new list, and the view is then drawn from that same list.
        mListener.updateSectors(taskSectors);
        updateSectorView(taskSectors);

        stringTransactionID = taskMain.getTravelid();

        getActivity().setTitle(taskMain.getTravelno());

        // Attachment names are fetched for moduleName and this travel id. Either callback closes
        // the loading dialog.
        ZalviriaWebService.manager(mContext)
                .downloadPhotoNamesForModule(moduleName, stringTransactionID)
                .subscribe(this::loadTaskPhotos, this::onTaskPhotosError);

        getQuotations();
    }

    void onTaskPhotosError(Throwable throwable) {
        loadingDialog.dismiss();
    }

    /**
     * Records every name in downloadedPhoto and picks a loader by extension: .pdf goes straight to
     * setPdf, .mp4 fetches a URL for setVideo, and anything else loads as an image. endsWith is
     * case-sensitive, so a name ending in .PDF takes the image path. Each list element is cast to
     * ZalviriaGetPhotoNameResponse.
     */
    void loadTaskPhotos(ArrayList photoNames) {
        loadingDialog.dismiss();
        downloadedPhoto = new ArrayList<>();

        if (photoNames == null || photoNames.isEmpty()) {
            loadingDialog.dismiss();
            imageProgressBar1.setVisibility(View.GONE);
            return;
        } else {
            for (int i = 0; i < photoNames.size(); i++) {
                ZalviriaGetPhotoNameResponse photo = (ZalviriaGetPhotoNameResponse) photoNames.get(i);
                String photoName = photo.photoname;
                downloadedPhoto.add(photoName);
                if (photoName.endsWith(".pdf")) {
                    setPdf(photoName);
                } else if (photoName.endsWith(".mp4")) {
                    // A failure to get a video URL is ignored; a null URL result shows nothing.
                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoName, false,
                            NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onFailure(@Nullable Object error) {

                                }

                                @Override
                                public void onSuccess(@Nullable Object result) {
                                    if (result != null) {
                                        String urlString = (String) result;
                                        Uri uri = Uri.parse(urlString);
                                        setVideo(uri);
                                    }
                                }
                            });

                } else {
                    // Image URL failures close the loading dialog and hide the progress bar.
                    ZalviriaWebService.sharedInstance(mContext).getIMPhotoUrlForModule(moduleName, photoName, true,
                            NetworkUtil.getServerUrl(getActivity()), new WebServiceListener() {
                                @Override
                                public void onFailure(@Nullable Object error) {
                                    loadingDialog.dismiss();
                                    imageProgressBar1.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSuccess(@Nullable Object result) {

                                    // Glide loads the URL as a bitmap. onResourceReady saves it as
                                    // a PNG named after the attachment in the external directory,
                                    // then passes the local file, the bitmap, the remote URL and
                                    // the name to setImage.
                                    Glide.with((Context) mContext).asBitmap().load((String) result).into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            try {
                                                Bitmap bitmap = resource;
                                                String path = Util.getExternalDirectory(getContext()).toString();
                                                File imageFile = new File(path, photoName);
                                                String basePath = new File(path).getCanonicalPath();
                                                // The saved file must resolve inside that directory.
                                                // A name such as "../x.png" canonicalizes outside it
                                                // and is skipped, neither saved nor shown. Appending
                                                // the separator stops a sibling directory whose name
                                                // merely starts with the same text from matching.
                                                if (!imageFile.getCanonicalPath().startsWith(basePath + File.separator)) {
                                                    return;
                                                }
                                                FileOutputStream stream = new FileOutputStream(imageFile);
                                                // PNG is lossless, so Bitmap.compress ignores the
                                                // quality value of 90.
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                                                Uri localURI = Uri.fromFile(imageFile);
                                                setImage(localURI, bitmap, (String) result, photoName);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                }
            }
        }
    }

    /**
     * Only closes the dialog. The quotation chosen in updateQuotation stays set locally and stays
     * on screen.
     */
    public void onUpdateQuotationError(Throwable throwable) {
        hideLoadingDialogue();
    }

    /**
     * Passed as the dialog action in checkForUserEligibility; closes the activity.
     */
    private void finishOnHodDenied() {
        getActivity().finish();
    }

    private void finishOnApprovalDenied() {
        getActivity().finish();
    }

    /**
     * Bound by ButterKnife to two views. It opens the picker with the loaded quotations, read-only
     * from history. Because it is started through the activity with request code 434, the result
     * arrives in the activity's onActivityResult, not in this fragment. quotationResponse must
     * already be loaded.
     */
    @OnClick({2131427555, 2131427527})
    public void selectQuotation() {

        ArrayList<WWWTravelPlusQuotation> quotations = quotationResponse.getMain();
        Intent intent = new Intent(getActivity(), TravelPlusSelectionQuotationActivity.class);

        intent.putParcelableArrayListExtra("quotations", quotations);

        if (isFromHistory)
            intent.putExtra("isReadOnly", true);

        getActivity().startActivityForResult(intent, 434);
    }

    /**
     * Runs once the server accepts the choice and continues as an approve action.
     * processExistingTask repeats its checks, so it can still stop with a dialog.
     */
    private void applyQuotationUpdate(Response dataHolder) {
        hideLoadingDialogue();
        // process approve
        this.processExistingTask(R.id.approve_button);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @OnClick(2131427553)
    public void downloadQuotation() {

    }

    /**
     * Does nothing when no host is attached.
     */
    @OnClick(2131428847)
    public void onClickAddSector() {
        if (mListener != null)
            mListener.addSectorClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFromHistory) {
            buttonsContainer.setVisibility(View.GONE);
            containerAgreeInfo.setVisibility(View.GONE);
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the choice and the reason, then redraws at once so the price shows before the server
     * replies. It then sends the travel id, the quotation's suggestprice_id and the reason.
     * appliedTask must be set.
     */
    public void updateQuotation(WWWTravelPlusQuotation quotation, String higherReason) {
        this.selectedQuotation = quotation;
        this.higherReason = higherReason;

        WWWTravelPlusTaskDetail taskMain = appliedTask.main();
        updateQuotationsView();

        showLoadingDialogue("Updating Quotation...");

        ZalviriaWebService.manager(getActivity())
                .chooseTravelPlusQuatation(taskMain.getTravelid(), quotation.getSuggestprice_id(), higherReason)
                .subscribe(this::applyQuotationUpdate, this::onUpdateQuotationError);

    }

    /**
     * Draws the higher-price reason, the action buttons and the quotation area. The reason from
     * this session wins over the task's stored reason. curstate "2" leaves Cancel as the only
     * action button, and "0" hides Return.
     */
    public void updateQuotationsView() {
        WWWTravelPlusTaskDetail taskMain = appliedTask.main();
        // show higher reason only when one is set
        if (NetworkUtil.isValidString(this.higherReason) || NetworkUtil.isValidString(taskMain.getHigher_reason())) {
            txtHigherReasonTitle.setVisibility(View.VISIBLE);
            txtHigherReasonValue.setVisibility(View.VISIBLE);
            String reason = NetworkUtil.isValidString(this.higherReason) ? this.higherReason : taskMain.getHigher_reason();
            txtHigherReasonValue.setText(reason);
        } else {
            txtHigherReasonTitle.setVisibility(View.GONE);
            txtHigherReasonValue.setVisibility(View.GONE);
        }
        // hide buttons and show cancel
        if (taskMain.getCurstate().equalsIgnoreCase("2")) {
            submitButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            approveButton.setVisibility(View.GONE);
            returnButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
        }

        if (taskMain.getCurstate().equalsIgnoreCase("0")) {
            returnButton.setVisibility(View.GONE);
        }

        // The price area is filled by the first case that applies: the selected quotation, then
        // the task's stored price, then a select button when quotations exist, and otherwise the
        // waiting-for-agent text. In state "1" that waiting text is hidden as well. Example:
        // nothing selected, no stored price and two quotations gives a hidden price panel and a
        // visible select button.
        ArrayList<WWWTravelPlusQuotation> quotations = quotationResponse.getMain();
        if (selectedQuotation != null) {
            containerQuotationButton.setVisibility(View.GONE);
            containerQuotation.setVisibility(View.VISIBLE);
            txtQuotationPrice.setText(Util.prettyCurrency(Util.parseDouble(selectedQuotation.getPrice(), 0.0)));

        } else if (NetworkUtil.isValidString(taskMain.getPrice())) {
            containerQuotationButton.setVisibility(View.GONE);
            containerQuotation.setVisibility(View.VISIBLE);
            txtQuotationPrice.setText(Util.prettyCurrency(Util.parseDouble(taskMain.getPrice(), 0.0)));
        } else if (quotations != null && quotations.size() > 0) {
            containerQuotationButton.setVisibility(View.GONE);
            containerQuotation.setVisibility(View.GONE);
            txtWaitingAgent.setVisibility(View.INVISIBLE);
            btSelectQuotation.setVisibility(View.VISIBLE);
        } else {
            containerQuotationButton.setVisibility(View.VISIBLE);
            txtWaitingAgent.setVisibility(View.VISIBLE);
            containerQuotation.setVisibility(View.GONE);
            btSelectQuotation.setVisibility(View.GONE);

            if (taskMain.getCurstate().equalsIgnoreCase("1")) {
                containerQuotationButton.setVisibility(View.GONE);
                txtWaitingAgent.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Redraws the sector list from scratch each time. Submit is enabled only when at least one
     * sector exists. Each cell reports its actions through sectorInfoOperation, swiping is off
     * from history, and a spacer layout follows every cell.
     */
    public void updateSectorView(ArrayList<SectorInfo> taskSectors) {
        if (taskSectors != null && taskSectors.size() > 0) {
            txtAddSectorPlaceholder.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        } else {
            txtAddSectorPlaceholder.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        }
        containerSectors.removeAllViews();

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        for (SectorInfo sectorInfo : taskSectors) {

            SectorInfoCellView sectorCell = (SectorInfoCellView) layoutInflater.inflate(R.layout.view_sector_info_cell, containerSectors, false);
            sectorCell.setupView(sectorInfo, this::sectorInfoOperation);
            sectorCell.setSwipeEnabled(!isFromHistory);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerSectors.addView(sectorCell, layoutParams);

            // dummy layout
            LinearLayout dummyLayout = (LinearLayout) layoutInflater.inflate(R.layout.dummy_layout, containerSectors, false);
            containerSectors.addView(dummyLayout);
        }

        containerSectors.invalidate();
    }


    /**
     * Does nothing for an existing task outside Return mode, which keeps the type field read-only
     * there. Tapping an item writes that string into the given field.
     */
    public void showDialogueList(EditText e, ArrayList<String> dataList, int title) {

        if (this.stringTaskID != null && interfaceMode != WWWInterfaceMode.WWWInterfaceModeReturn) {
            return;
        }

        // Arrays.copyOf with String[].class turns the list's Object[] into the String[] the dialog
        // builder needs.
        String[] strArr = Arrays.copyOf(dataList.toArray(), dataList.toArray().length, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.WF_AlertDialog);
        builder.setTitle(title);
        builder.setItems(strArr, (dialog, index) -> e.setText(dataList.get(index)));
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Forwards a sector cell's action to the host unchanged.
     */
    public void sectorInfoOperation(String operation, SectorInfo sectorInfo) {
        mListener.operationPerformed(operation, sectorInfo);
    }

    /**
     * With a name, shows that name and finds its position by text: indexOf gives the first match,
     * or -1 if the name is absent. With a null name, the second argument is used as an index into
     * the display list. Example: with the list "A", "", "C", calling (null, 2) shows C with index
     * 2, and ("C", anything) also gives index 2.
     */
    public void selectProjectAtIndex(String projectName, int projectId) {
        if (projectName != null) {
            etProject.setText(projectName);
            this.projectIndex = expenseProjectIdString.indexOf(projectName);

        } else {
            etProject.setText(expenseProjectIdString.get(projectId));
            this.projectIndex = projectId;
        }
    }

    /**
     * The host activity must implement the listener; any other context throws at once, before the
     * fragment is used.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared on detach, and the task download still running is dropped with
        // it, as its callback reaches mListener.
        mListener = null;
        if (taskDownload != null) taskDownload.unsubscribe();
    }

    /**
     * Contract the host activity fulfils. The fragment sends raw field text except for the three
     * dates, which are already in the server format, and cash advance, where N/A becomes 0.
     */
    public interface OnFragmentInteractionListener {
        void addSectorClicked();

        /**
         * Builds the form data from the values; the fragment returns its result unchanged from
         * gatherFormData.
         */
        String gatherFormData(String taskId, String travelNo, String employeeId,
                              String workMobile, String workEmail, String costcenter, String jobgrage,
                              String travelType, String nameOfPassport, String passportNum, String passportExpiry,
                              String passportIssueDate, String nation, String dob, String airline,
                              String projectName, String projectId, String estCost, String cashAdvCost,
                              String remark);

        /**
         * Stores the request without submitting it; called on the save path.
         */
        void saveItem(String taskId, String travelNo, String employeeId,
                      String workMobile, String workEmail, String costcenter, String jobgrage,
                      String travelType, String nameOfPassport, String passportNum, String passportExpiry,
                      String passportIssueDate, String nation, String dob, String airline,
                      String projectName, String projectId, String estCost, String cashAdvCost,
                      String remark, ArrayList<PhotoData> photoDatas);


        /**
         * Submits the request; called on the direct-submit path with the same values as saveItem.
         */
        void submitItem(String taskId, String travelNo, String employeeId,
                        String workMobile, String workEmail, String costcenter, String jobgrage,
                        String travelType, String nameOfPassport, String passportNum, String passportExpiry,
                        String passportIssueDate, String nation, String dob, String airline,
                        String projectName, String projectId, String estCost, String cashAdvCost,
                        String remark, ArrayList<PhotoData> photoDatas);

        /**
         * Receives the operation name and sector from a sector cell, passed through unchanged.
         */
        void operationPerformed(String operation, SectorInfo sector);

        /**
         * Receives the sectors built from a loaded task, replacing what the host held.
         */
        void updateSectors(ArrayList<SectorInfo> taskSectors);
    }
}
