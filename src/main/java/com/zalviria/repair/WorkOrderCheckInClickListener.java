/*
 * Posts a RepairCheckIn repair log for one work order when its check-in button is tapped. A lambda
 * handles the response directly, while errors go through CheckInErrorAction kind 0 to
 * handleCheckInError and are logged under the adapter's TAG.
 */
package com.zalviria.repair;

import android.view.View;
import android.widget.Toast;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.enums.RepairAction;
import com.zalviria.networklib.models.RepairDetails;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class WorkOrderCheckInClickListener implements View.OnClickListener {
   final WorkOrderAdapter adapter;
   final RepairDetails repair;

   public WorkOrderCheckInClickListener(final WorkOrderAdapter adapter, final RepairDetails repair) {
      this.adapter = adapter;
      this.repair = repair;
   }

   public static void handleCheckInError(WorkOrderCheckInClickListener listener, Throwable throwable) {
      listener.onCheckInError(throwable);
   }

   private void onCheckInResponse(View v, ResponseBody response) {
      try {
         // A true "result" shows a toast and refreshes the fragment, and false shows nothing.
         // Unparseable JSON or a missing "result" field falls into the catch and shows "Check In
         // failed!".
         if (new JSONObject(response.string()).getBoolean("result")) {
            Toast.makeText(v.getContext(), "Checked In successfully!", Toast.LENGTH_SHORT).show();
            if (this.adapter.fragment != null) {
               this.adapter.fragment.onRefresh();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(v.getContext(), "Check In failed!", Toast.LENGTH_SHORT).show();
      }
   }

   private void onCheckInError(Throwable throwable) {
      android.util.Log.e(this.adapter.TAG, new StringBuilder("postRepairLog.bid FAILURE : ").append(throwable.getMessage()).toString());
   }

   @Override
   public void onClick(final View v) {
      // The lambda captures v so the toast can use the tapped button's context once the response
      // arrives.
      RepairNetworkManager.manager(v.getContext()).postRepairLog(this.repair, null, this.adapter.username, RepairAction.RepairCheckIn, null).subscribe(response -> onCheckInResponse(v, response), new CheckInErrorAction(this, 0));
   }
}
