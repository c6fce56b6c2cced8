/*
 * Posts a RepairBid repair log for one work order when its bid button is tapped. A response goes
 * through BidResponseAction kind 0 to handleBidResult, and an error goes through
 * SwitchedResponseErrorAction kind 0 to handleBidError. The static entry points let those action
 * classes reach the private handlers.
 */
package com.zalviria.repair;

import android.view.View;
import android.widget.Toast;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.enums.RepairAction;
import com.zalviria.networklib.models.RepairDetails;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class WorkOrderBidClickListener implements View.OnClickListener {
   final WorkOrderAdapter adapter;
   final RepairDetails repair;

   public WorkOrderBidClickListener(final WorkOrderAdapter adapter, final RepairDetails repair) {
      this.adapter = adapter;
      this.repair = repair;
   }

   public static void handleBidResult(WorkOrderBidClickListener listener, View v, ResponseBody response) {
      listener.onBidResponse(v, response);
   }

   public static void handleBidError(WorkOrderBidClickListener listener, Throwable throwable) {
      listener.onBidError(throwable);
   }

   private void onBidResponse(View v, ResponseBody response) {
      try {
         // The body is parsed as JSON. If "result" is false, nothing is shown. A body that is not
         // JSON or has no "result" field throws into the catch below, which shows "Bid failed!".
         if (new JSONObject(response.string()).getBoolean("result")) {
            Toast.makeText(v.getContext(), "Bid successfully!", Toast.LENGTH_SHORT).show();
            if (this.adapter.fragment != null) {
               // On success, reloading the list shows the new bidder without a manual pull.
               this.adapter.fragment.onRefresh();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(v.getContext(), "Bid failed!", Toast.LENGTH_SHORT).show();
      }
   }

   private void onBidError(Throwable throwable) {
      // Errors are only logged, with no toast, so the user sees no feedback when the request
      // itself fails.
      android.util.Log.e(this.adapter.TAG, new StringBuilder("postRepairLog.bid FAILURE : ").append(throwable.getMessage()).toString());
   }

   @Override
   public void onClick(final View v) {
      // Passing this listener and the clicked View lets the callback show its toast from that
      // View's context.
      RepairNetworkManager.manager(v.getContext()).postRepairLog(this.repair, null, this.adapter.username, RepairAction.RepairBid, null).subscribe(new BidResponseAction(this, v, 0), new SwitchedResponseErrorAction(this, 0));
   }
}
