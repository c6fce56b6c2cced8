/*
 * Runs as a dialog-styled activity that lets the user pick an asset and a location from lists
 * passed in the launching Intent, then posts a replace request for the given repair. onCreate
 * reads the extras, makes both text fields non-typeable and routes their touches to onTouch, which
 * opens a flat picker for assets or a level-by-level picker for the location tree; each pick
 * writes its display text into the field. On submit, that text is mapped back to an asset code and
 * a location attr id, sent through RepairNetworkManager, and the JSON "result" flag decides
 * between finishing with RESULT_OK and showing the server's error.
 */
package com.zalviria.repair;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.base.MultiLevelListener;
import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.models.Repair;
import com.zalviria.networklib.models.RepairDetails;
import com.zalviria.networklib.models.RepairMulti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RepairAssetReplaceDialog extends AppCompatActivity implements View.OnTouchListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * Intent extra keys under which the caller passes the serialized repair details, location tree
     * and asset list that onCreate reads back.
     */
    public static final String REPAIR_DETAILS = "repair_details";
    public static final String REPAIR_LOCATIONS = "repair_locations";
    public static final String REPAIR_ASSETS = "repair_assets";
    EditText etAsset, etLocation;
    String username;
    RepairDetails repairDetails;
    List<RepairMulti> locations;
    List<Repair> assets;
    /**
     * Builds a single-choice dialog from the asset names and acts only when called for etAsset;
     * because names are added in list order, the clicked index maps straight back into assets, so
     * item 2 writes assets.get(2)'s name.
     */
    private void showDialogueList(EditText editText) {
        List<String> listItems = new ArrayList<>();
        String DialogTitle = null;
        if(editText.getId() == etAsset.getId()) {
            for (Repair repair : assets) {
                listItems.add(repair.getName());
            }
            DialogTitle = RepairAssetReplaceDialog.this.getString(R.string.repair_asset_prompt);
            // setItems needs a String array, so the Object array from toArray is copied into one.
            final String[] items = Arrays.copyOf(listItems.toArray(), listItems.toArray().length, String[].class);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.repair_WF_AlertDialog);

            builder.setTitle(DialogTitle);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if(editText.getId() == RepairAssetReplaceDialog.this.etAsset.getId()) {
                        RepairAssetReplaceDialog.this.etAsset.setText(assets.get(item).getName());
                    }
                }
            });
            builder.setCancelable(true);
            builder.create().show();
        }
    }
    /**
     * Shows one level of the location tree; diving into a node opens a new dialog for its children
     * and closes this one, so each level is its own dialog. For example, diving into a node with
     * three children shows those three, and selecting position 1 writes child 1's data into the
     * field.
     */
    private void showDialogueMulti(EditText editText, final List<RepairMulti> repairList) {
        List<String> listItems = new ArrayList<>();
        String DialogTitle = null;
        if(editText.getId() == etLocation.getId()) {
            for (RepairMulti rm : repairList) {
                listItems.add(rm.getData());
            }
            DialogTitle = RepairAssetReplaceDialog.this.getString(R.string.repair_location_prompt);
            final AlertDialog.Builder builder = new AlertDialog.Builder(RepairAssetReplaceDialog.this, R.style.repair_WF_AlertDialog);
            builder.setTitle(DialogTitle);
            builder.setCancelable(true);
            final MultiLevelAdapter adapter = new MultiLevelAdapter((List<String>) listItems, null);
            // No click listener is given to the builder; picks and dives are reported through the
            // adapter's MultiLevelListener set below.
            builder.setAdapter(adapter, null);
            final AlertDialog alert = builder.create();
            // The listener is attached after create() so both callbacks can dismiss the built
            // alert.
            adapter.setListener(new MultiLevelListener() {
                @Override
                public void selected(int position) {
                    editText.setText(repairList.get(position).getData());

                    if (alert != null) {
                        alert.dismiss();
                    }
                }
                @Override
                public void diveIn(int position) {
                    // Only a node with a non-empty child list opens a deeper level; for a leaf,
                    // diveIn does nothing and the current dialog stays open.
                    if(repairList.get(position).getChildren() != null && repairList.get(position).getChildren().size() > 0) {
                        showDialogueMulti(editText, repairList.get(position).getChildren());
                        if (alert != null) {
                            alert.dismiss();
                        }
                    }
                }
            });
            alert.show();
        }
    }
    /**
     * Depth-first search that checks each node before its children and returns the attr id of the
     * first case-insensitive match on display data; returns null if the list or data is null or
     * nothing matches.
     */
    public String getAttrForData(List<RepairMulti> list, String data) {
        if(list != null && data != null) {
            for(RepairMulti rm : list) {
                if(data.equalsIgnoreCase(rm.getData())) {
                    return rm.getAttr().getId();
                }
                if(rm.getChildren() != null && rm.getChildren().size() > 0) {
                    String attr = getAttrForData(rm.getChildren(), data);
                    if(attr != null) {
                        return attr;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Linear scan returning the code of the first asset whose name matches case-insensitively, or
     * null when the list or name is null or nothing matches.
     */
    public String getCodeForName(List<Repair> list, String name) {
        if(list != null && name != null) {
            for(Repair r : list) {
                if(name.equalsIgnoreCase(r.getName())) {
                    return r.getCode();
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repair_asset_replace);
        // A tap outside the window finishes the activity without setting a result.
        setFinishOnTouchOutside(true);
        username = (String)getIntent().getExtras().getSerializable("repair_username");
        repairDetails = (RepairDetails)getIntent().getExtras().getSerializable(REPAIR_DETAILS);
        locations = (List<RepairMulti>) getIntent().getExtras().getSerializable(REPAIR_LOCATIONS);
        assets = (List<Repair>) getIntent().getExtras().getSerializable(REPAIR_ASSETS);
        etAsset = findViewById(R.id.repair_asset);
        // TYPE_NULL keeps the soft keyboard away, so these fields are filled only through the
        // pickers.
        etAsset.setInputType(InputType.TYPE_NULL);
        etAsset.setOnTouchListener(this);
        etLocation = findViewById(R.id.repair_location);
        etLocation.setInputType(InputType.TYPE_NULL);
        etLocation.setOnTouchListener(this);
        ((TextView)findViewById(R.id.dialog_repair_title)).setText("Replace Asset");
        Button bt = findViewById(R.id.list_repair_submit);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Display text is turned back into the ids the request needs; an empty field or
                // unmatched text gives null here.
                String location = getAttrForData(locations, etLocation.getText().toString());
                String asset = getCodeForName(assets, etAsset.getText().toString());
                RepairNetworkManager.manager(view.getContext())
                        .postRepairReplace(RepairAssetReplaceDialog.this.repairDetails, RepairAssetReplaceDialog.this.username, asset, location)
                        .subscribe(response -> {
                                try {
                                    // The body is read as a string and parsed; the boolean
                                    // "result" key chooses the success or error branch.
                                    JSONObject json = new JSONObject(response.string());
                                    boolean result = json.getBoolean("result");
                                    if (result) {
                                        Toast.makeText(view.getContext(), "Replaced successfully!", Toast.LENGTH_SHORT).show();
                                        RepairAssetReplaceDialog.this.setResult(RESULT_OK);
                                        RepairAssetReplaceDialog.this.finish();
                                    } else {
                                        // On a false result, only the first entry of the "error"
                                        // array is shown.
                                        JSONArray errors = json.getJSONArray("error");
                                        String message = errors.getString(0);
                                        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(view.getContext(), "Replacement failed!", Toast.LENGTH_SHORT).show();
                                }
                        }, throwable -> android.util.Log.e(TAG, new StringBuilder("postRepairLog.replace FAILURE : ").append(throwable.getMessage()).toString()));
            }
        });
        ImageView iv = (ImageView)findViewById(R.id.dialog_repair_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RepairAssetReplaceDialog.this.finish();
            }
        });
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens a picker, so one tap opens one dialog; returning false leaves the
        // event to the view's own handling as well.
        if(event.getActionMasked() == MotionEvent.ACTION_UP) {
            if(v.getId() == etAsset.getId()) {
                showDialogueList(etAsset);
            } else if(v.getId() == etLocation.getId()) {
                showDialogueMulti(etLocation, locations);
            }
        }
        return false;
    }
}
