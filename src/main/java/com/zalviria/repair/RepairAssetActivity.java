package com.zalviria.repair;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.network.RepairNetworkManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Reports a repair of one asset (its id in repair_type_repair_asset): loads the asset's repair
 * type and location and opens the new-repair form prefilled with them and the asset.
 */
public class RepairAssetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The asset id is sent even if the extra is missing.
        String assetId = getIntent().getStringExtra(WorkDetailsFragment.REPAIR_TYPE_REPAIR_ASSET);
        RepairNetworkManager.manager(this).getRepairFormWithAsset(assetId)
                .subscribe(new SwitchedViewResponseAction(this, assetId, 1), new SwitchedErrorAction(this, 2));
    }

    public static void handleAssetLoaded(RepairAssetActivity target, String assetId, ResponseBody response) {
        try {
            JSONObject json = new JSONObject(response.string());
            Intent intent = new Intent(target, RepairActivity.class);
            intent.putExtra("repair_type_repair", "repair_type_repair");
            intent.putExtra("repair_username", target.getIntent().getStringExtra("repair_username"));
            // The first repair type and the first location are used; empty arrays throw and end in
            // the catch.
            intent.putExtra(RepairFragment.REPAIR_TYPE_ID, json.getJSONArray("repairtypes").getJSONObject(0).getString("repairtypeid"));
            intent.putExtra(RepairFragment.REPAIR_LOCATION_ID, json.getJSONArray("locations").getJSONObject(0).getString("locationid"));
            // Falls back to the asset id when the asset has no name.
            intent.putExtra(RepairFragment.REPAIR_ASSET_NAME, json.getJSONObject("asset").optString("name", assetId));
            target.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(target, "Unable to load Asset details", Toast.LENGTH_SHORT).show();
        }
        // The activity finishes on success and on failure; it has no screen of its own.
        target.finish();
    }

    public static void handleAssetError(RepairAssetActivity target, Throwable throwable) {
        // Every load error, network failures included, is reported as a missing asset.
        Toast.makeText(target, "Cannot find Asset", Toast.LENGTH_SHORT).show();
        target.finish();
    }
}
