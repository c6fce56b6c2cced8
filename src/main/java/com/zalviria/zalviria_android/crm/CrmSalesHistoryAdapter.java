/*
 * Backs a ListView of CRM activity history rows, each showing a CrmDetails entry's date, type,
 * total hours and details. The list is held by reference and is never null, because
 * setCrmHistories swaps a null argument for an empty list, so getCount returns 0 rather than
 * throwing. getView reuses recycled rows through a ViewHolder stored in the view's tag.
 */
package com.zalviria.zalviria_android.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class CrmSalesHistoryAdapter extends BaseAdapter
{
    private ArrayList<CrmDetails> crmHistories;

    public CrmSalesHistoryAdapter(ArrayList<CrmDetails> crmHistories)
    {
        this.setCrmHistories(crmHistories);
    }

    @Override
    public int getCount()
    {
        return crmHistories.size();
    }

    @Override
    public CrmDetails getItem(int position)
    {
        return this.crmHistories.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Derived from the activity id's hashCode, so rows with equal activity ids get equal item
        // ids.
        return crmHistories.get(position).getActivityid().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        // Only a freshly inflated row has its TextViews looked up. The holder is kept as the
        // view's tag, so recycled rows skip findViewById.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .row_crm_sales_history, parent, false);
            holder = new ViewHolder();
            holder.tvDetails = convertView.findViewById(R.id.dialog_crm_details);
            holder.tvType = convertView.findViewById(R.id.dialog_crm_type);
            holder.tvDate = convertView.findViewById(R.id.dialog_crm_date);
            holder.tvHours = convertView.findViewById(R.id.dialog_crm_hours);

            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text is rebound on every call, since a recycled row still shows the previous item's
        // values.
        CrmDetails item = this.getItem(position);
        holder.tvDate.setText(item.getActivitydate());
        holder.tvType.setText(item.getActivitytype());
        holder.tvHours.setText(item.getTotalhours());
        holder.tvDetails.setText(item.getActivitydetails());

        return convertView;
    }

    public void setCrmHistories(ArrayList<CrmDetails> crmHistories)
    {
        if (crmHistories != null)
        {
            this.crmHistories = crmHistories;
        } else
        {
            this.crmHistories = new ArrayList<CrmDetails>();
        }
    }

    public static class ViewHolder
    {
        TextView tvType;
        TextView tvDate;
        TextView tvDetails;
        TextView tvHours;
    }
}
