/*
 * Backs a list view of repair history entries; each row shows an entry's date, status, remarks and
 * name. Rows are recycled through a holder stored in the view's tag, so the text views are looked
 * up only when a row is first inflated.
 */
package com.zalviria.repair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.WWWRepairHistory;

import java.util.ArrayList;

public class RepairHistoryAdapter extends BaseAdapter {

    /**
     * Never null once constructed, because setRepairDetails replaces null with an empty list.
     */
    private ArrayList<WWWRepairHistory> repairDetails;

    public RepairHistoryAdapter(ArrayList<WWWRepairHistory> value) {
        this.setRepairDetails(value);
    }

    @Override
    public int getCount() {
        return repairDetails.size();
    }

    @Override
    public WWWRepairHistory getItem(int position) {
        return repairDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the repair detail id, so entries with equal detail ids share one
        // item id.
        return repairDetails.get(position).getRepairdetailid().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RepairHistoryAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repair_history, parent, false);
            holder = new RepairHistoryAdapter.ViewHolder();
            holder.tvDetails = (TextView) convertView.findViewById(R.id.dialog_crm_details);
            holder.tvType = (TextView) convertView.findViewById(R.id.dialog_crm_type);
            holder.tvDate = (TextView) convertView.findViewById(R.id.dialog_crm_date);
            holder.tvName = (TextView) convertView.findViewById(R.id.dialog_crm_name);
            convertView.setTag(holder);
        } else {
            holder = (RepairHistoryAdapter.ViewHolder) convertView.getTag();
        }
        WWWRepairHistory value = getItem(position);
        holder.tvDate.setText(value.getRepaireddate());
        holder.tvType.setText(value.getRepairstatus());
        holder.tvDetails.setText(value.getRepairedremarks());
        holder.tvName.setText(value.getFullname());
        return convertView;
    }

    /**
     * Swaps the data without notifying the list view; callers call notifyDataSetChanged to redraw.
     */
    public void setRepairDetails(ArrayList<WWWRepairHistory> repairDetails) {
        if (repairDetails == null) {
            repairDetails = new ArrayList<>();
        }
        this.repairDetails = repairDetails;
    }


    /**
     * Holds one row's text views so that a recycled row can be refilled directly.
     */
    public static class ViewHolder {
        TextView tvDate;
        TextView tvType;
        TextView tvDetails;
        TextView tvName;
    }
}
