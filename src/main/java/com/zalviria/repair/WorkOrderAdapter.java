/*
 * Supplies repair work orders as rows of a swipe-capable list. generateView inflates a row and
 * stores a TaskViewHolder as its tag, and fillValues later reads that tag back to bind one
 * RepairDetails. Binding fills the text fields and toggles an attachment icon. It also attaches
 * click handlers that open history, place a bid, check in, or open the work details screen. The
 * bid and check-in listeners read fragment, username and TAG from this adapter, and call
 * fragment.onRefresh after success so that a fresh list comes back through setWorkOrders.
 */
package com.zalviria.repair;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.zalviria.networklib.models.RepairDetails;

import java.util.ArrayList;

public class WorkOrderAdapter extends BaseSwipeAdapter {

    /**
     * Used as the log tag by the bid and check-in listeners when a request fails.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Refreshed by the listeners after a successful bid or check-in; they skip the refresh when it
     * is null.
     */
    final WorkOrderFragment fragment;
    /**
     * Sent with every bid and check-in post as the acting user.
     */
    final String username;
    /**
     * Never null once constructed, because setWorkOrders replaces null with an empty list;
     * getCount and getItem depend on that.
     */
    private ArrayList<RepairDetails> workOrders;

    public WorkOrderAdapter(WorkOrderFragment fragment, final String username, final ArrayList<RepairDetails> workOrders) {
        this.fragment = fragment;
        this.username = username;
        setWorkOrders(workOrders);
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // This is the SwipeLayout id inside each row, the same id TaskViewHolder looks up.
        return R.id.list_repair_container;
    }

    @Override
    public void fillValues(int position, final View v) {

        // Relies on generateView having set this tag; a row view created any other way would have
        // no holder and throw here.
        final TaskViewHolder taskViewHolder = (TaskViewHolder) v.getTag();
        final RepairDetails repair = getItem(position);

        taskViewHolder.date.setText(repair.getCreatedate());
        taskViewHolder.maintenancecode.setText(repair.getMaintenancecode());
        taskViewHolder.repairType.setText(repair.getRepairtype());
        taskViewHolder.location.setText(repair.getLocationname());
        taskViewHolder.roomid.setText(repair.getRoomid());
        taskViewHolder.reported.setText(repair.getReported());
        taskViewHolder.urgency.setText(repair.getUrgency());
        taskViewHolder.remarks.setText(repair.getRemarks());
        taskViewHolder.bidby.setText(repair.getBid_worker());

        // The paperclip appears only for a non-null, non-empty attachment id. The else branch
        // clears it because a row view reused for another position would otherwise keep the
        // earlier icon.
        if (repair.getAttachmentid() != null && !repair.getAttachmentid().isEmpty()) {
            taskViewHolder.urgency.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.repair_paperclip, 0);
        } else {
            taskViewHolder.urgency.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Listeners are reattached on every bind so that each captures the repair at this
        // position, not one bound earlier to the same reused view.
        taskViewHolder.repairHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), RepairHistoryDialog.class);
                intent.putExtra("repair_details", repair);
                v.getContext().startActivity(intent);
            }
        });

        // A new listener per bind holds this adapter and the repair, so its result can refresh
        // this adapter's fragment.
        taskViewHolder.bidButton.setOnClickListener(new WorkOrderBidClickListener(this, repair));

        // The check-in button can be missing from the inflated layout, in which case findViewById
        // returned null.
        if (taskViewHolder.checkInButton != null) {
            taskViewHolder.checkInButton.setOnClickListener(new WorkOrderCheckInClickListener(this, repair));
        }

        taskViewHolder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens RepairActivity with the marker extra "repair_type_work_details" and the
                // repair itself under "repair_work_item".
                Intent intent = new Intent(taskViewHolder.swipeLayout.getContext(), RepairActivity.class);
                intent.putExtra("repair_type_work_details", "repair_type_work_details");
                intent.putExtra("repair_work_item", repair);
                taskViewHolder.swipeLayout.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public View generateView(int i, ViewGroup parent) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_repair_workorder, parent, false);
        final TaskViewHolder taskViewHolder = new TaskViewHolder(v);
        v.setTag(taskViewHolder);
        // Swiping is disabled, so the row behaves as a plain clickable row; the show mode and drag
        // edges only take effect if swiping is enabled later.
        taskViewHolder.swipeLayout.setSwipeEnabled(false);
        taskViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        taskViewHolder.swipeLayout.setDragEdges(SwipeLayout.DragEdge.Left, SwipeLayout.DragEdge.Right);
        return v;
    }

    @Override
    public int getCount() {
        return workOrders.size();
    }

    @Override
    public RepairDetails getItem(final int position) {
        return workOrders.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id comes from the repair's detail id hashCode, so a row keeps its id across
        // refreshes; this requires getRepairdetailid to be non-null.
        return getItem(position).getRepairdetailid().hashCode();
    }

    /**
     * Keeps the given list itself rather than a copy. Null becomes an empty list, and
     * notifyDataSetChanged then redraws the rows.
     */
    public void setWorkOrders(ArrayList<RepairDetails> fragmentResponse) {
        if (fragmentResponse != null) {
            workOrders = fragmentResponse;
        } else {
            workOrders = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Caches each row's child views once at inflation so that binding avoids repeated findViewById
     * calls.
     */
    public static class TaskViewHolder {
        TextView date;
        TextView maintenancecode;
        TextView repairType;
        TextView location;
        TextView roomid;
        TextView reported;
        TextView urgency;
        TextView remarks;
        TextView bidby;
        Button repairHistoryButton;
        Button bidButton;
        Button checkInButton;
        SwipeLayout swipeLayout;
        LinearLayout bottomLayer;

        public TaskViewHolder(View v) {
            swipeLayout = (SwipeLayout) v.findViewById(R.id.list_repair_container);
            repairHistoryButton = (Button) v.findViewById(R.id.list_repair_history);
            bidButton = (Button) v.findViewById(R.id.list_repair_bid_button);
            checkInButton = (Button) v.findViewById(R.id.list_repair_checkin_button);
            date = (TextView) v.findViewById(R.id.list_repair_date);
            repairType = (TextView) v.findViewById(R.id.list_repair_type);
            maintenancecode = (TextView) v.findViewById(R.id.list_repair_maintenancecode);
            location = (TextView) v.findViewById(R.id.list_repair_location);
            roomid = (TextView) v.findViewById(R.id.list_repair_roomid);
            reported = (TextView) v.findViewById(R.id.list_repair_reported);
            urgency = (TextView) v.findViewById(R.id.list_repair_urgency);
            remarks = (TextView) v.findViewById(R.id.list_repair_remarks);
            bidby = (TextView) v.findViewById(R.id.list_repair_bid);
            bottomLayer = (LinearLayout) v.findViewById(R.id.bottom_wrapper);
        }
    }
}
