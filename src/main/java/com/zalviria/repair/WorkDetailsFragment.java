/*
 * Lets a technician close out one repair job. The fragment arguments supply the job, the user name
 * and the asset info; the view shows the job's attachments; and two buttons post a fixed or
 * not-fixed log with the chosen resolution and the remarks. On each resume, when the job has an
 * asset, the asset's form is fetched, and its first repair type and location drive two more
 * downloads: the resolution list, which enables the resolution picker, and the replacement assets,
 * which are passed to the replace dialog. Results land in fields shared between the network
 * callbacks and the click handlers, so what a handler sends depends on which downloads have
 * finished.
 */
package com.zalviria.repair;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.snackbar.Snackbar;
import com.quamevik.zalviria.AttachmentsLayout;
import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.enums.RepairAction;
import com.zalviria.networklib.models.Repair;
import com.zalviria.networklib.models.RepairDetails;
import com.zalviria.networklib.models.RepairMulti;
import com.zalviria.networklib.models.WWWRepairFixBaseInfoResponse;
import com.zalviria.networklib.util.NetworkUtil;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class WorkDetailsFragment extends RepairBaseFragment implements View.OnTouchListener {
    /**
     * Request code for the replace dialog; the dialog is started through the host activity, so the
     * activity, not this fragment, receives its result with this code.
     */
    public static final int REQUEST_REPLACE_DIALOG = 8721;

    public static final String REPAIR_WORK_ITEM = "repair_work_item";
    public static final String REPAIR_TYPE_REPAIR_ASSET = "repair_type_repair_asset";

    /**
     * Read-only field filled only by picking from the resolution dialog; its text is matched back
     * to a Repair by name on submit.
     */
    EditText tvResolution;
    EditText tvRemarks;
    Button btnFixed;
    Button btnNotFixed;
    private Button btnReplace;
    RepairDetails item;
    String username;
    private String assetInfo;
    /**
     * Set when the fix base info arrives and null until then, which getResolutionFromName treats
     * as no match.
     */
    private List<Repair> resolutionList;
    /**
     * This location list and the replacement asset list below are filled by the RX callbacks and
     * handed unchanged to the replace dialog; each stays null until its download succeeds.
     */
    private ArrayList<RepairMulti> repairLocationList;
    private ArrayList<Repair> repairAssetList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, item stays null and onCreateView then fails when it reads the
        // attachment ids, so the host must supply the REPAIR_WORK_ITEM argument.
        if (getArguments() != null) {
            assetInfo = getArguments().getString(REPAIR_TYPE_REPAIR_ASSET);
            item = (RepairDetails) getArguments().getSerializable(REPAIR_WORK_ITEM);

            // A String is Serializable, so getSerializable returns the value stored under this key
            // as a plain string.
            username = (String) getArguments().getSerializable("repair_username");
        }
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view models created through the default factory receive none of
        // the fragment's defaults, such as its arguments or its saved-state owner.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair_details, container, false);
        tvResolution = view.findViewById(R.id.repair_resolution);
        // TYPE_NULL stops the soft keyboard from opening, so the field can only be filled through
        // the picker that onTouch opens once resolutions have loaded.
        tvResolution.setInputType(android.text.InputType.TYPE_NULL);
        tvRemarks = view.findViewById(R.id.repair_remarks);

        btnFixed = view.findViewById(R.id.list_repair_fixed);
        btnFixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The resolution text is mapped back to a Repair by name. An empty or unmatched
                // text, or a list that hasn't loaded yet, yields null, and that null is passed to
                // postRepairLog.
                final String location = tvResolution.getText().toString();

                Repair repair = getResolutionFromName(location);

                RepairNetworkManager.manager(v.getContext())
                        .postRepairLog(item, repair, username, RepairAction.RepairFixed, tvRemarks.getText().toString())
                        .subscribe(
                                response -> {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.string());

                                        // The server replies with JSON holding a boolean result.
                                        // On true the host activity closes; on false the first
                                        // message of the error array is shown.
                                        if (jsonObject.getBoolean("result")) {
                                            Toast.makeText(v.getContext(), "Resolution submitted successfully!", Toast.LENGTH_SHORT).show();
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        } else {
                                            JSONArray errors = jsonObject.getJSONArray("error");
                                            String error = errors.getString(0);
                                            Toast.makeText(v.getContext(), error, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Any parse failure ends here, including unreadable JSON,
                                        // a missing result key or an empty error array, and it
                                        // shows a generic failure toast.
                                        e.printStackTrace();
                                        Toast.makeText(v.getContext(), "Resolution submission failed!", Toast.LENGTH_SHORT).show();
                                    }
                                }, error -> {
                                    Log.e(TAG, "postRepairLog.fixed FAILURE : " + error.getMessage());

                                    // getView() is null once the fragment's view is gone, for
                                    // example if it was destroyed while the request ran, and then
                                    // no snackbar is shown.
                                    if (getView() != null) {
                                        Snackbar.make(getView(), "Resolution failed", Snackbar.LENGTH_LONG)
                                                .setAction("Retry", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Retry reruns the whole click handler, so it
                                                        // re-reads the current resolution and remarks rather
                                                        // than reusing the values first sent.
                                                        btnFixed.callOnClick();
                                                    }
                                                })
                                                .show();
                                    }
                                });


            }
        });

        btnNotFixed = view.findViewById(R.id.list_repair_not_fixed);
        btnNotFixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the fixed button, not fixed requires remarks; an empty field stops here
                // before any request is made, and a retry is checked the same way.
                if (tvRemarks != null && tvRemarks.getText().toString().isEmpty()) {
                    Toast.makeText(v.getContext(), "Please put in your remarks!", Toast.LENGTH_SHORT).show();
                    return;
                }

                final String location = tvResolution.getText().toString();

                Repair repair = getResolutionFromName(location);

                // The request and the response handling match the fixed button; only the action
                // sent and the messages shown differ.
                RepairNetworkManager.manager(v.getContext())
                        .postRepairLog(item, repair, username, RepairAction.RepairNotFixed, tvRemarks.getText().toString())
                        .subscribe(response -> {

                                    try {
                                        JSONObject jsonObject = new JSONObject(response.string());

                                        if (jsonObject.getBoolean("result")) {
                                            Toast.makeText(v.getContext(), "Remarks submitted successfully!", Toast.LENGTH_SHORT).show();
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        } else {
                                            JSONArray errors = jsonObject.getJSONArray("error");
                                            String error = errors.getString(0);
                                            Toast.makeText(v.getContext(), error, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(v.getContext(), "Remarks submission failed!", Toast.LENGTH_SHORT).show();
                                    }


                                }, error -> {
                                    Log.e(TAG, "postRepairLog.notfixed FAILURE : " + error.getMessage());

                                    if (getView() != null) {
                                        Snackbar.make(getView(), "Remarks failed", Snackbar.LENGTH_LONG)
                                                .setAction("Retry", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        btnNotFixed.callOnClick();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                        );

            }
        });

        btnReplace = view.findViewById(R.id.list_repair_replace);
        btnReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog receives the user, the job and both downloaded lists through extras;
                // because the lists are passed as Serializable extras, their elements must be
                // serializable too.
                Intent intent = new Intent(v.getContext(), RepairAssetReplaceDialog.class);
                intent.putExtra("repair_username", username);
                intent.putExtra("repair_details", item);
                intent.putExtra("repair_locations", repairLocationList);
                intent.putExtra("repair_assets", repairAssetList);

                getActivity().startActivityForResult(intent, REQUEST_REPLACE_DIALOG);

            }
        });

        // Stays hidden until onTaskDetailsLoaded has parsed a repair type and a location;
        // INVISIBLE keeps the button's space in the layout.
        btnReplace.setVisibility(View.INVISIBLE);

        attachmentsLayout = view.findViewById(R.id.attachment_layout);

        //Set attachments to layout
        if (item.getAttachmentid() != null && !item.getAttachmentid().isEmpty()) {
            String value = item.getAttachmentid();
            String [] attachmentList = value.split("\\|");

            for(String attachmentName : attachmentList) {
                // split keeps empty pieces that sit between or before pipes, though it drops
                // trailing ones, so empty names are skipped here.
                if (attachmentName.length() > 0) {
                    // Each file URL is built from the "repair" folder, the attachment name and the
                    // server URL taken from NetworkUtil.
                    final String url = WebService.sharedInstance(getActivity()).getFileURL("repair", attachmentName, NetworkUtil.getServerUrl(getActivity()));
                    Uri uri = Uri.parse(url);
                    if (!attachmentName.toLowerCase().contains("mp4") &&
                            !attachmentName.toLowerCase().contains("mov")) {
                        attachmentsLayout.addPhoto(uri, attachmentName,true);
                    } else {
                        attachmentsLayout.addVideo(uri, attachmentName,true);
                    }
                }
            }
        }

        // Adding attachments is enabled whether or not the job already had any.
        attachmentsLayout.setAbleToAdd(true); // able to add

        return view;
    }

    /**
     * Loads the solutions for a repair type. Success stores them and enables the picker; failure
     * offers a retry that calls this method again with the same id.
     */
    private void downloadRepairFixBaseInfo(String repairTypeID) {
        RepairNetworkManager.manager(getActivity())
                .getRepairFixBaseInfo(repairTypeID)
                .subscribe(this::onRepairFixBaseInfoLoaded,
                        error -> {
                            Log.e(TAG, "downloadRepairFixBaseInfo failed");
                            if (getView() != null) {
                                Snackbar.make(getView(), "Error loading resolution list", Snackbar.LENGTH_LONG)
                                        .setAction("Retry", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downloadRepairFixBaseInfo(repairTypeID);
                                            }
                                        })
                                        .show();
                            }
                        });
    }

    /**
     * The getUrgency response is parsed by onRepairInfoLoaded for its locations array, which fills
     * repairLocationList.
     */
    private void downloadRepairInfo() {
        RepairNetworkManager.manager(getActivity())
                .getUrgency()
                .subscribe(this::onRepairInfoLoaded,
                        error -> {
                            Log.e(TAG, "downloadRepairInfo failed");
                            if (getView() != null) {
                                Snackbar.make(getView(), "Error loading asset", Snackbar.LENGTH_LONG)
                                        .setAction("Retry", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downloadRepairInfo();
                                            }
                                        })
                                        .show();
                            }
                        });
    }

    private void downloadReplacementList(String repairTypeID, String locid) {
        // Does nothing if either id is null, so the asset list then keeps whatever value it had
        // before.
        if (repairTypeID != null && locid != null) {
            RepairNetworkManager.manager(getActivity())
                    .getRepairAsset(repairTypeID, locid)
                    .subscribe(this::onReplacementListLoaded,
                            error -> {
                                if (getView() != null) {
                                    Snackbar.make(getView(), "Replacement asset not found", Snackbar.LENGTH_LONG)
                                            .setAction("Retry", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    downloadReplacementList(repairTypeID, locid);
                                                }
                                            })
                                            .show();
                                }
                            });
        }
    }

    /**
     * Fetches the asset's repair form; onTaskDetailsLoaded continues the chain, and a network
     * error offers a retry of this fetch only.
     */
    private void downloadTaskDetailsWithAssetID(String assetid) {

        RepairNetworkManager.manager(getActivity())
                .getRepairFormWithAsset(assetid)
                .subscribe(this::onTaskDetailsLoaded,
                        error -> {
                            Log.e(TAG, "downloadTaskDetailsWithAssetID failed");

                            if (getView() != null) {
                                Snackbar.make(getView(), "Error loading asset", Snackbar.LENGTH_LONG)
                                        .setAction("Retry", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downloadTaskDetailsWithAssetID(assetid);
                                            }
                                        })
                                        .show();
                            }
                        });
    }

    private void populateWithAssetInfo(String assetID) {

        RepairNetworkManager.manager(getActivity())
                .getRepairFormWithAsset(assetID)
                .subscribe(
                        WorkDetailsFragment::onAssetInfoLoaded, error -> {
                            Log.e(TAG, "downloadRepairFormWithAsset failed");
                        });
    }

    /**
     * Parses the asset object and reads its status without storing it; bad JSON or a missing key
     * is only printed.
     */
    private static void onAssetInfoLoaded(ResponseBody response) {
        try {
            String jsonString = response.string();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject assetList = jsonObject.getJSONObject("asset");
            assetList.getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only for the resolution field. The dialog lists the names in resolutionList order, so
     * the clicked index maps straight back to the same list entry.
     */
    private void showDialogueList(final EditText editText) {
        ArrayList<String> numbers = new ArrayList<>();

        if (editText.getId() == tvResolution.getId()) {
            // resolutionList is non-null here because the touch listener that leads here is set
            // only after the list has been assigned.
            for (Repair resolution : resolutionList) {
                numbers.add(resolution.getName());
            }
            CharSequence title = getResources().getString(R.string.repair_resolution_prompt);
            // Copies the Object array returned by toArray into a String array so it can be passed
            // to setItems.
            final String[] values = Arrays.copyOf(numbers.toArray(), numbers.toArray().length, String[].class);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.repair_WF_AlertDialog);
            builder.setTitle(title);
            builder.setItems(values, new DialogInterface.OnClickListener(){ // Click Event

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (editText.getId() == tvResolution.getId()) {
                        tvResolution.setText(resolutionList.get(arg1).getName());
                    }
                }
            });
            builder.setCancelable(true);
            builder.create().show();
        }
    }

    /**
     * Returns the first resolution whose name matches ignoring case, so with duplicate names the
     * earlier one wins; for example, "Replaced Part" matches "replaced part". A null name, an
     * unloaded list or no match gives null.
     */
    public Repair getResolutionFromName(String name) {
        if (name != null && resolutionList != null) {
            for (Repair resolution : resolutionList) {
                if (resolution.getName().equalsIgnoreCase(name)) {
                    return resolution;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the replace dialog fetches the asset form again
        // and restarts the downloads that follow from it.
        if (item != null && item.getAssetid() != null) {
            downloadTaskDetailsWithAssetID(item.getAssetid());
        }

        if (repairLocationList == null || repairLocationList.isEmpty()) {
            downloadRepairInfo();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens the picker on finger up and returns false, so the view still handles the touch
        // itself.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (v.getId() == tvResolution.getId()) {
                showDialogueList(tvResolution);
            }
        }
        return false;
    }

//--------------------------------------- RX --------------------------------------------------

    private void onReplacementListLoaded(ResponseBody response) {
        try {
            String jsonString = response.string();
            JSONObject jsonObj = new JSONObject(jsonString);
            // A fresh list is assigned before the loop, so a failure in getJSONArray keeps the old
            // list, while a failure inside the loop leaves a partial one.
            JSONArray locaArray = jsonObj.getJSONArray("assetid");
            repairAssetList = new ArrayList<>();
            for (int i = 0; i < locaArray.length(); i++) {
                JSONObject dictionary = (JSONObject) NetworkUtil.getObjectFromArray(locaArray, i, null);
                Repair repair = Repair.objectWithDictionary(dictionary);
                repairAssetList.add(repair);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTaskDetailsLoaded(ResponseBody response) {
        try {
            JSONObject jsonObject = new JSONObject(response.string());
            // Only the first repair type and the first location are used. An empty array throws
            // from getJSONObject(0) and ends in the toast below, which leaves the replace button
            // hidden.
            JSONArray repairtypes = jsonObject.getJSONArray("repairtypes");
            JSONObject firstType = repairtypes.getJSONObject(0);
            String repairtypeid = firstType.getString("repairtypeid");
            JSONArray locations = jsonObject.getJSONArray("locations");
            JSONObject firstLoc = locations.getJSONObject(0);
            String locid = firstLoc.getString("locationid");

            btnReplace.setVisibility(View.VISIBLE);

            // Both requests are started here without waiting for each other; their callbacks fill
            // resolutionList and repairAssetList independently.
            downloadRepairFixBaseInfo(repairtypeid);

            downloadReplacementList(repairtypeid, locid);

        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Unable to load Asset details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onRepairFixBaseInfoLoaded(WWWRepairFixBaseInfoResponse baseInfoResponse) {
        // This is the only place the touch listener is registered, so the picker can't open before
        // resolutionList is set.
        resolutionList = baseInfoResponse.getSolutions();
        tvResolution.setOnTouchListener(this);
    }

    private void onRepairInfoLoaded(ResponseBody response) {
        try {
            String jsonString = response.string();
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONArray locaArray = jsonObj.getJSONArray("locations");
            // A new list replaces the old one before parsing, so a failure inside
            // objectWithDictionary leaves it empty, and the next resume downloads it again.
            repairLocationList = new ArrayList<>();
            repairLocationList.addAll(RepairMulti.objectWithDictionary(locaArray));

        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Cannot find Asset", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
