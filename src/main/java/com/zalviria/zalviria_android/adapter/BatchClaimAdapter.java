/*
 * Binds a list of batch claim summaries to rows of a ListView-style BaseAdapter. Each row shows
 * the claim number as the title, a content line made from the creation date, currency and total,
 * and the detail count. Overtime claims show the total as given, followed by " hours". Other
 * claims format the total as a money amount.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetBatchClaimListResponse2;
import com.zalviria.zalviria_android.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BatchClaimAdapter extends BaseAdapter {
    Context context;
    ArrayList<ZalviriaGetBatchClaimListResponse2> itemList;

    public BatchClaimAdapter(Context context, ArrayList<ZalviriaGetBatchClaimListResponse2> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return this.itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        TextView itemNumberLabel;
        String detailCounts;
        // The inflater is looked up on every bind; only the row view itself is reused.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied; a recycled view skips this and keeps its earlier text until overwritten
            // below.
            view = layoutInflater.inflate(R.layout.view_batchclaimitem, null);
        }
        // For overtime claims the total is shown unparsed, e.g. total "7.5" gives "<date> -
        // <currency> 7.5 hours".
        if (this.itemList.get(index).isOT()) {
            ((TextView) view.findViewById(R.id.batchClaimTitleLabel)).setText(this.itemList.get(index).no);
            ((TextView) view.findViewById(R.id.batchClaimContentLabel)).setText(this.itemList.get(index).crtdate + " - " + this.itemList.get(index).localcurrency + " " + this.itemList.get(index).total + " hours");
            itemNumberLabel = (TextView) view.findViewById(R.id.batchClaimItemNumberLabel);
            detailCounts = this.itemList.get(index).detailcounts;
        } else {
            ((TextView) view.findViewById(R.id.batchClaimTitleLabel)).setText(this.itemList.get(index).no);
            TextView contentLabel = (TextView) view.findViewById(R.id.batchClaimContentLabel);
            // Falls back to the raw total when it cannot be formatted.
            String total = this.itemList.get(index).total;
            try {
                // Parsing through double keeps totals with up to about fifteen significant digits
                // before formatting.
                double amount = Double.parseDouble(this.itemList.get(index).total);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                // Locale.US fixes the comma as grouping separator and the dot as decimal point
                // whatever the device locale; e.g. "1234.5" becomes "1,234.50" and "0.5" becomes
                // ".50", because the pattern has no required integer digit.
                decimalFormat.applyPattern("###,###.00");
                total = decimalFormat.format(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentLabel.setText(this.itemList.get(index).crtdate + " - " + this.itemList.get(index).localcurrency + " " + total);
            itemNumberLabel = (TextView) view.findViewById(R.id.batchClaimItemNumberLabel);
            detailCounts = this.itemList.get(index).detailcounts;
        }
        // Both branches put the detail count into the same label, which is why the view and text
        // are chosen inside the branches and set once here.
        itemNumberLabel.setText(detailCounts);
        return view;
    }
}
