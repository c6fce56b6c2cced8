/*
 * Lets the user fill in and submit a new repair request. Urgency, repair type and location choices
 * are first loaded from the network into lists. Each read-only field gets its touch handler only
 * after its list arrives. Picking a type or location reloads the maintenance and asset lists. On
 * submit the fragment checks that every lookup resolves, uploads the attached photos one request
 * each, and only after all upload callbacks return sends a semicolon-delimited parameter string,
 * finishing the activity on success.
 */
package com.zalviria.repair;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.quamevik.zalviria.AttachmentsLayout;
import com.quamevik.zalviria.PhotoData;
import com.zalviria.base.MultiLevelListener;
import com.zalviria.base.Util;
import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.WebServiceListener2;
import com.zalviria.networklib.models.Repair;
import com.zalviria.networklib.models.RepairMulti;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class RepairFragment extends RepairBaseFragment implements View.OnTouchListener {
    /**
     * Argument keys read in onCreate; callers put an asset name, a type id and a location id under
     * these to prefill the form once the choices load.
     */
    public static final String REPAIR_ASSET_NAME = "REPAIR_ASSET_NAME";
    public static final String REPAIR_TYPE_ID = "REPAIR_TYPE_ID";
    public static final String REPAIR_LOCATION_ID = "REPAIR_LOCATION_ID";

    /**
     * All of these except repairRoom and repairDescription get TYPE_NULL input in onCreateView and
     * act as pickers; room and description take free text.
     */
    private TextInputEditText repairUrgency;
    private TextInputEditText repairMaintenance;
    private TextInputEditText repairType;
    private TextInputEditText repairLocation;
    private TextInputEditText repairRoom;
    private TextInputEditText repairDescription;

    private TextInputEditText repairAsset;
    /**
     * Prefill values from the arguments; a non-null assetName is what makes populateWithAssetInfo
     * run after the choices load.
     */
    private String assetName;
    private String repairTypeId;
    private String locationId;
    /**
     * Choice lists behind the dialogs; a field's displayed text is looked up in its list to get
     * the value sent to the server. repairAssetList stays null until the first asset response
     * arrives.
     */
    private ArrayList<Repair> repairUrgencyList;
    private ArrayList<Repair> repairAssetList;
    private ArrayList<RepairMulti> repairTypeList;
    private ArrayList<RepairMulti> repairLocationList;
    private ArrayList<Repair> repairMaintenanceList;
    /**
     * Comes from the "repair_username" argument and is sent as Reported only when non-empty.
     */
    private String username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_repair_add, container, false);
        repairUrgency = (TextInputEditText) root.findViewById(R.id.repair_urgency_label);
        // TYPE_NULL keeps the soft keyboard from opening, so taps only open the picker that
        // onTouch wires up once the data loads.
        repairUrgency.setInputType(InputType.TYPE_NULL);
        repairType = (TextInputEditText) root.findViewById(R.id.repair_type_label);
        repairType.setInputType(InputType.TYPE_NULL);
        repairLocation = (TextInputEditText) root.findViewById(R.id.repair_location_label);
        repairLocation.setInputType(InputType.TYPE_NULL);
        repairRoom = (TextInputEditText) root.findViewById(R.id.repair_room_label);
        repairAsset = (TextInputEditText) root.findViewById(R.id.repair_asset_label);
        repairAsset.setInputType(InputType.TYPE_NULL);
        repairMaintenance = (TextInputEditText) root.findViewById(R.id.repair_maintenance_label);
        repairMaintenance.setInputType(InputType.TYPE_NULL);
        // The photo list of this layout is what uploadFile later reads.
        attachmentsLayout = root.findViewById(R.id.attachment_layout);
        attachmentsLayout.setAbleToAdd(true);
        repairDescription = (TextInputEditText) root.findViewById(R.id.crm_note_label);
        Button submitBtn = root.findViewById(R.id.crm_button_submit);
        submitBtn.setOnClickListener(this::onCreateViewClick);
        // Started after the views are bound because the response handler writes straight into
        // them.
        downloadRepairFields();

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them no field is prefilled and Reported is left out of
        // the request.
        if (getArguments() != null) {
            assetName = getArguments().getString(REPAIR_ASSET_NAME);
            repairTypeId = getArguments().getString(REPAIR_TYPE_ID);
            locationId = getArguments().getString(REPAIR_LOCATION_ID);
            username = getArguments().getString("repair_username");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Views are matched by id. A field only gets this listener after its list has been
            // filled, so the list read by the dialog is not null.
            if (v.getId() == repairUrgency.getId()) {
                showDialogueList(repairUrgency);
                return false;
            }
            if (v.getId() == repairAsset.getId()) {
                showDialogueList(repairAsset);
                return false;
            }
            if (v.getId() == repairMaintenance.getId()) {
                showDialogueList(repairMaintenance);
                return false;
            }
            if (v.getId() == repairType.getId()) {
                showDialogueMulti(repairType,repairTypeList);
                return false;
            }
            if (v.getId() == repairLocation.getId()) {
                showDialogueMulti(repairLocation,repairLocationList);
                return false;
            }
        }
        return false;
    }

    public void postRepair() {
        // Each field's text is mapped back through its list to the value the server expects. A
        // null or empty result from any of the five lookups stops the submit with a prompt; room
        // and remarks are not required.
        String repairId = getAttrForData(repairTypeList,repairType.getText().toString());
        String locationId = getAttrForData(repairLocationList,repairLocation.getText().toString());
        String repairUrgency__ = getCodeForName(repairUrgencyList,repairUrgency.getText().toString());
        // The value found in the maintenance list is held in repairAssetId and the one from the
        // asset list in maintenancecode; gatherFormData repeats these lookups and sends them as
        // MaintenanceCode and assetid.
        String repairAssetId = getCodeForName(repairMaintenanceList,repairMaintenance.getText().toString());
        String maintenancecode = getCodeForName(repairAssetList,repairAsset.getText().toString());
        if (!isStringValid(repairId) || !isStringValid(locationId) || !isStringValid(repairUrgency__) ||
                !isStringValid(repairAssetId) || !isStringValid(maintenancecode)) {
            Util.getDefaultAlertDialog(getContext(), 0, R.string.please_fill_message, R.string.ok,null).show();
            return;
        }
        // The loading dialog stays up until a submit response, a submit error or an upload
        // exception hides it.
        showLoadingDialogue(getResources().getString(R.string.fetching_general_message));
        uploadFile();
    }
    /**
     * True for any non-null string of length one or more, so whitespace alone passes.
     */
    public boolean isStringValid(String str){
        return str != null && str.length() > 0;
    }
    /**
     * Shared by all upload callbacks of one submit: how many have returned, and how many are
     * expected.
     */
    int currentUploadFileIndex =0;
    int totalUploadCount = 0;
    public void uploadFile(){
        // The last entry of the photo list is never uploaded, so a list with one entry or none
        // counts as no attachments and the form is sent at once. Example: three entries give
        // totalUploadCount 2, and indices 0 and 1 are uploaded.
        if (attachmentsLayout.getPhotoData() == null || attachmentsLayout.getPhotoData().size()<=1){
            submitForm();
        } else{
            totalUploadCount = attachmentsLayout.getPhotoData().size()-1;
            for (int i =0; i<totalUploadCount; ++i) {
                PhotoData photoData = (PhotoData) attachmentsLayout.getPhotoData().get(i);
                // One new GUID per file, passed as its file name and identifiers in the upload
                // call.
                final String filenameGUID = WebService.sharedInstance(getActivity()).newGUID();
                try {
                    // When the URI doesn't map to a file path, its content is saved to a file
                    // through Util.saveFile. A SecurityException there hides the loading dialog
                    // and ends the loop.
                    String photoRealPath = WebService.getRealPathFromURI(getActivity(), photoData.uri);
                    if (photoRealPath == null) {
                        try {
                            photoRealPath = Util.saveFile(getActivity(), photoData.uri);
                        } catch (SecurityException e) {
                            hideLoadingDialogue();
                            Toast.makeText(getActivity(), getResources().getString(R.string.error_upload_file_security), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    File file = new File(photoRealPath);
                    // Copied into a final local so each callback names its attachment by position;
                    // the second file becomes attachment1.jpg.
                    final int index = i;
                    WebService.sharedInstance(getActivity()).uploadFile(getActivity(), filenameGUID, filenameGUID, "repair", filenameGUID, null, file, NetworkUtil.getServerUrl(getActivity()), new WebServiceListener2<WWWGenericResponse>() {
                        @Override
                        public void onSuccess(WWWGenericResponse ret) {
                            // Only a procResult of "true" (any case) records the server file name
                            // and the attachment name. Any other result still counts toward the
                            // total, so the form is sent without that file.
                            if (ret.procResult.equalsIgnoreCase("true")) {
                                attachmentIds.add(ret.fileName);
                                attachmentNames.add("attachment" + index + ".jpg");
                            }
                            // The counter is shared by all callbacks. The form is sent once the
                            // counted finished uploads reach totalUploadCount, and the counter is reset
                            // so a later submit starts again from 0.
                            currentUploadFileIndex++;
                            if (currentUploadFileIndex >= totalUploadCount) {
                                currentUploadFileIndex = 0;
                                submitForm();
                            }
                        }

                        @Override
                        public void onFailure(Object error) {
                            // A failed upload counts as returned too, so the form still goes out
                            // once every callback is in, just without that attachment.
                            currentUploadFileIndex++;
                            if (currentUploadFileIndex >= totalUploadCount) {
                                currentUploadFileIndex = 0;
                                submitForm();
                            }
                        }

                    });
                } catch (Exception e) {
                    // Any other exception for one file dismisses the loading dialog and shows a
                    // toast, and the loop goes on with the next file.
                    if (getActivity()!=null) {
                        loadingDialog.dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.error_upload_file), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the parameter string from the current field text and attachment lists, then posts it.
     * The reply goes to onSubmitResponse, and a thrown error goes to onSubmitError.
     */
    public void submitForm() {
        String srtPostParam = gatherFormData(false);
        RepairNetworkManager.manager(getActivity()).postRepairDetails(srtPostParam).subscribe(this::onSubmitResponse, this::onSubmitError);
    }

    /**
     * A successful HTTP status counts as saved only when the JSON body's result is "true" in any
     * case. Any parse failure shows the generic failure text.
     */
    private void onSubmitResponse(Response<ResponseBody> dataHolder) {
        if (dataHolder.isSuccessful()) {
            hideLoadingDialogue();
            try {
                String jsonStr = dataHolder.body().string();
                JSONObject responseData = new JSONObject(jsonStr);
                String ret = responseData.getString("result");
                if (ret != null && ret.equalsIgnoreCase("true")) {

                    String msg = getResources().getString(R.string.success);

                    // The body is parsed again to read data.transactionid. If either the data
                    // object or the field is missing, the call throws, and the catch below reports
                    // a failed submit. Example: transaction "T1" gives "T1 " followed by the
                    // success text.
                    String transactionId = new JSONObject(jsonStr).getJSONObject("data").getString("transactionid");

                    if (transactionId != null && !transactionId.isEmpty()) {
                        msg = transactionId + " " + msg;
                    }
                    if (msg != null && !msg.isEmpty()) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Submitted successfully!", Toast.LENGTH_SHORT).show();
                    }
                    // Closing the host activity ends the flow once a repair is saved.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    // Any result other than true keeps the form open, so the user can submit
                    // again.
                    Toast.makeText(getActivity(), "Failed to submit new Repair", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Failed to submit new Repair", Toast.LENGTH_SHORT).show();
            }
        } else {
            hideLoadingDialogue();
            try {
                // For an error status, the server's errormsg field is shown. If the body can't be
                // read or the field is missing, the generic failure text is shown instead.
                String jsonStr = dataHolder.errorBody().string();
                String errormsg = new JSONObject(jsonStr).getString("errormsg");
                Toast.makeText(getActivity(), errormsg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Failed to submit new Repair", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Called when the request itself fails, so onSubmitResponse never runs.
     */
    private void onSubmitError(Throwable throwable) {
        hideLoadingDialogue();
        throwable.printStackTrace();
        Toast.makeText(getActivity(), "Failed to submit new Repair", Toast.LENGTH_SHORT).show();
    }

    /**
     * Collects the names of the list that belongs to the tapped field and shows them in a dialog.
     * The chosen name is written back into that field, and any other view is ignored.
     */
    public void showDialogueList(EditText view) {
        List<String> repairs = new ArrayList<>();
        int titleId = R.string.repair_urgency_prompt;
        if (view.getId() == repairUrgency.getId()) {
            for (Repair repair : repairUrgencyList) {
                repairs.add(repair.getName());
            }
            titleId = R.string.repair_urgency_prompt;
        } else if (view.getId() == repairAsset.getId()) {
            for (Repair repair : repairAssetList) {
                repairs.add(repair.getName());
            }
            titleId = R.string.repair_asset_prompt;
        } else if (view.getId() == repairMaintenance.getId()) {
            for (Repair repair : repairMaintenanceList) {
                repairs.add(repair.getName());
            }
            titleId = R.string.repair_maintenance_prompt;
        } else {
            return;
        }

        // Turns the Object array from toArray into the String[] that setItems takes.
        String[] repairsStrings = Arrays.copyOf(repairs.toArray(), repairs.toArray().length, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.repair_WF_AlertDialog);
        builder.setTitle(titleId);
        builder.setItems(repairsStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (view.getId() == repairUrgency.getId()) {
                    // The tapped index is also the list position, because the names were added in
                    // list order.
                    repairUrgency.setText(repairUrgencyList.get(which).getName());
                } else if (view.getId() == repairAsset.getId()) {
                    repairAsset.setText(repairAssetList.get(which).getName());
                } else if (view.getId() == repairMaintenance.getId()) {
                    repairMaintenance.setText(repairMaintenanceList.get(which).getName());
                }
            }
        });
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Puts the delimiter only between items, never at the ends, and null or empty input gives "".
     * Example: [a, b, c] with "|" gives "a|b|c".
     */
    public static String join(AbstractCollection<String> s, String delimiter) {
        if (s == null || s.isEmpty()) return "";
        Iterator<String> iter = s.iterator();
        StringBuilder builder = new StringBuilder(iter.next());
        while (iter.hasNext()) {
            builder.append(delimiter).append(iter.next());
        }
        return builder.toString();
    }
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no creation extras to view model factories for this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Resets four lists so they are empty rather than null while the request is in flight, then
     * loads urgency, types and locations in one call; errors are only logged.
     */
    private void downloadRepairFields() {
        repairUrgencyList = new ArrayList<>();
        repairMaintenanceList = new ArrayList<>();
        repairTypeList = new ArrayList<>();
        repairLocationList = new ArrayList<>();
        RepairNetworkManager.manager(getActivity()).getUrgency().subscribe(this::onRepairFieldsResponse, Throwable::printStackTrace);
    }

    /**
     * If reading the body fails, the error is only logged and no JSON section is parsed.
     */
    private void onRepairFieldsResponse(ResponseBody result) {
        String jsonStr = null;
        try {
            jsonStr = result.string();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Each section is parsed in its own try block, so a missing or malformed key skips
            // only that field and the rest still load.
            JSONArray json = new JSONObject(jsonStr).getJSONArray("urgency");
            repairUrgencyList = new ArrayList<Repair>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = (JSONObject) NetworkUtil.getObjectFromArray(json, i, null);
                Repair urgency = Repair.objectWithDictionary(object);
                repairUrgencyList.add(urgency);
            }
            // The listener is attached only after the loop, so the picker never opens on a partly
            // built list. The first urgency becomes the default choice.
            repairUrgency.setOnTouchListener(this);
            if (repairUrgencyList != null && !repairUrgencyList.isEmpty()) {
                repairUrgency.setText(repairUrgencyList.get(0).getName());
            } else {
                repairUrgency.setText("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray json = new JSONObject(jsonStr).getJSONArray("repairtypes");
            repairTypeList = new ArrayList<RepairMulti>();
            // The repair types come back as RepairMulti items whose children are reached level by
            // level in showDialogueMulti.
            repairTypeList.addAll(RepairMulti.objectWithDictionary(json));
            repairType.setOnTouchListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray json = new JSONObject(jsonStr).getJSONArray("locations");
            repairLocationList = new ArrayList<RepairMulti>();
            repairLocationList.addAll(RepairMulti.objectWithDictionary(json));
            repairLocation.setOnTouchListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prefill waits until all three sections are parsed, because it looks the argument ids up
        // in the type and location lists.
        if (assetName != null) {
            populateWithAssetInfo();
        }
    }

    private void onCreateViewClick(View view) {
        // The submit button's only action is to start validation through postRepair.
        postRepair();
    }

    /**
     * Builds the request as "key=value;" pairs. Example: "CreateDate=2000-01-01
     * 10:00:00;EffectiveDate=2000-01-01 10:00:00;urgency=U1;". A ';' typed into the room or the
     * remarks is sent escaped. Empty or null values are left out.
     */
    public String gatherFormData(boolean isUpdate) {
        String repairId = getAttrForData(repairTypeList,repairType.getText().toString());
        String locationId = getAttrForData(repairLocationList,repairLocation.getText().toString());
        String repairUrgency__ = getCodeForName(repairUrgencyList,repairUrgency.getText().toString());
        String repairAssetId = getCodeForName(repairMaintenanceList,repairMaintenance.getText().toString());
        String maintenancecode = getCodeForName(repairAssetList,repairAsset.getText().toString());
        String roomId = repairRoom.getText().toString();
        String remarks = repairDescription.getText().toString();
        // Both dates are the device's local time when the string is built, in 24-hour format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = format.format(new Date());
        String dateParams = "CreateDate=" + currentDate + ";EffectiveDate=" + currentDate + ";";
        String paramString = dateParams;
        if (locationId != null && !locationId.isEmpty()) {
            paramString += "locationid=" + locationId + ";";
        }
        if (repairId != null && !repairId.isEmpty()) {
            paramString += "RepairTypeID=" + repairId + ";";
        }
        if (repairUrgency__ != null && !repairUrgency__.isEmpty()) {
            paramString += "urgency=" + repairUrgency__ + ";";
        }
        // The asset-list value goes out as assetid and the maintenance-list value as
        // MaintenanceCode, the same pairing as the variables in postRepair.
        if (maintenancecode != null && !maintenancecode.isEmpty()) {
            paramString += "assetid=" + maintenancecode + ";";
        }
        if (repairAssetId != null && !repairAssetId.isEmpty()) {
            paramString += "MaintenanceCode=" + repairAssetId + ";";
        }

        if (!roomId.isEmpty()) {
            paramString += "RoomID=" + NetworkUtil.strDereplace(roomId) + ";";
        }
        if (username != null && username.length() > 0) {
            paramString += "Reported=" + username + ";";
        }
        if (!remarks.isEmpty()) {
            paramString += "Remarks=" + NetworkUtil.strDereplace(remarks) + ";";
        }

        // Ids and names are added in the same upload callback, so after joining with '|' the two
        // lists line up entry by entry. Example: ids g1 and g2 give "AttachmentId=g1|g2;".
        final String attachmentIdsStr = join(attachmentIds, "|");
        final String attachmentNamesStr = join(attachmentNames, "|");
        if (attachmentIdsStr.length() > 0) {
            paramString += "AttachmentId=" + attachmentIdsStr + ";";
        }
        if (attachmentNamesStr.length() > 0) {
            paramString += "AttachmentName=" + attachmentNamesStr + ";";
        }
        return paramString;
    }

    /**
     * Fills the type and location fields with the text found for the argument ids, leaves a field
     * unchanged when no text is found, then sets the asset field's text. Unlike a pick in the
     * dialog, this does not call downloadRepairAsset.
     */
    private void populateWithAssetInfo() {
        if (repairTypeId != null) {
            String s = getDataFromId(repairTypeList, repairTypeId);
            if (s != null) {
                repairType.setText(s);
            }
        }
        if (locationId != null) {
            String s = getDataFromId(repairLocationList, locationId);
            if (s != null) {
                repairLocation.setText(s);
            }
        }
        if (assetName != null) {
            repairAsset.setText(assetName);
        }


    }

    private void showNoCompanySelectedDialog(View parent) {
        AlertDialog dialog = new AlertDialog.Builder(parent.getContext(), R.style.repair_WF_AlertDialog)
                .setMessage("Please select or create a company").setCancelable(true).setNegativeButton("OK", null).create();
        dialog.show();
    }

    /**
     * Needs both a type and a location value; it runs after every pick in the drill-down dialog
     * and requests nothing while either lookup is null.
     */
    private void downloadRepairAsset() {
        String repairTypeStr = getAttrForData(repairTypeList,repairType.getText().toString());
        String locationStr = getAttrForData(repairLocationList,repairLocation.getText().toString());
        if (repairTypeStr != null && locationStr != null) {
            RepairNetworkManager.manager(getActivity()).getRepairAsset(repairTypeStr, locationStr).subscribe(this::onRepairAssetResponse, Throwable::printStackTrace);
        }
    }

    /**
     * Fills the maintenance and asset lists from the keys maintenancecode and assetid. Each
     * section sits in its own try block. Each field is set to its list's first entry, or cleared
     * when the list is empty.
     */
    private void onRepairAssetResponse(ResponseBody result) {
        String jsonStr = null;
        try {
            jsonStr = result.string();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            JSONArray json = new JSONObject(jsonStr).getJSONArray("maintenancecode");
            repairMaintenanceList = new ArrayList<Repair>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = (JSONObject) NetworkUtil.getObjectFromArray(json, i, null);
                Repair assetBroadcast = Repair.objectWithDictionary(object);
                repairMaintenanceList.add(assetBroadcast);
            }
            // The listener is attached only after the loop, so the picker reads a complete list.
            repairMaintenance.setOnTouchListener(this);
            if (repairMaintenanceList != null && !repairMaintenanceList.isEmpty()) {
                repairMaintenance.setText(repairMaintenanceList.get(0).getName());
            } else {
                repairMaintenance.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray json = new JSONObject(jsonStr).getJSONArray("assetid");
            repairAssetList = new ArrayList<Repair>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject object = (JSONObject) NetworkUtil.getObjectFromArray(json, i, null);
                Repair assetBroadcast = Repair.objectWithDictionary(object);
                repairAssetList.add(assetBroadcast);
            }
            repairAsset.setOnTouchListener(this);
            if (repairAssetList != null && !repairAssetList.isEmpty()) {
                repairAsset.setText(repairAssetList.get(0).getName());
            } else {
                repairAsset.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one level of a tree of choices. The adapter reports either a pick, which fills the
     * field, or a request to open an item. An item with children reopens this dialog on them and
     * closes the current one.
     */
    private void showDialogueMulti(EditText view, List<RepairMulti> repairs) {
        ArrayList<String> data = new ArrayList<>();
        int titleId = R.string.repair_type_prompt;

        if (view.getId() == repairType.getId()) {
            for (RepairMulti repair : repairs) {
                data.add(repair.getData());
            }
            titleId = R.string.repair_type_prompt;
        } else if (view.getId() == repairLocation.getId()) {
            for (RepairMulti repair : repairs) {
                data.add(repair.getData());
            }
            titleId = R.string.repair_location_prompt;
        }else {
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.repair_WF_AlertDialog)
                .setTitle(titleId)
                .setCancelable(true);
        // The adapter gets only the display strings, and its listener maps an index back into
        // repairs, so both must stay in the same order.
        MultiLevelAdapter multiLevelAdapter = new MultiLevelAdapter(data, null);
        // No click listener is set on the builder. Clicks go through the adapter's listener, which
        // is set after create() because it dismisses that dialog.
        builder.setAdapter(multiLevelAdapter, null);
        final AlertDialog alert = builder.create();
        multiLevelAdapter.setListener(new MultiLevelListener() {
            @Override
            public void selected(int index) {
                view.setText(repairs.get(index).getData());
                // Every selection refreshes the asset and maintenance choices for the new type and
                // location pair.
                downloadRepairAsset();
                if (alert!=null) {
                    alert.dismiss();
                }
            }

            @Override
            public void diveIn(int index) {
                // diveIn does nothing for an item with no children.
                if (repairs.get(index).getChildren()!=null && repairs.get(index).getChildren().size()>0){
                    showDialogueMulti(view, repairs.get(index).getChildren());
                    if (alert!=null) {
                        alert.dismiss();
                    }
                }
            }
        });
        alert.show();
    }

}
