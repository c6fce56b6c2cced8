/*
 * Shows a fixed list of expense detail records in a ListView, one recycled view_expenseitemview
 * row per record. Each row's two labels are built from the record's fields, and the layout's
 * checkbox is hidden because these rows are display-only.
 */
package com.zalviria.zalviria_android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetExpenseDetailListResponse;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

/** The read-only rows of a task's expense items: date and type, then currency, amount and notes. */
public class ExpenseItemsAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Final and never replaced. It must be non-null, because getCount reads its size.
     */
    private final ArrayList<ZalviriaGetExpenseDetailListResponse> itemList;

    public ExpenseItemsAdapter(Activity activity, ArrayList<ZalviriaGetExpenseDetailListResponse> itemList) {
        this.activity = activity;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.view_expenseitemview, parent, false);
            // Hidden only when the row is inflated; recycled rows came from this same inflation
            // and so keep it hidden.
            view.findViewById(R.id.checkBox1).setVisibility(View.GONE);
        }
        // Both labels are built by string concatenation. For example, currency "EUR", expensed
        // 12.5 and notes "airport" give "EUR 12.5 - airport"; a null field prints as "null".
        ZalviriaGetExpenseDetailListResponse item = itemList.get(position);
        ((TextView) view.findViewById(R.id.expenseitem_label)).setText(item.detaildate + " - " + item.detailtypename);
        ((TextView) view.findViewById(R.id.expenseitem_detail_label)).setText(item.deftcurrency + " " + item.expensed + " - " + item.notes);
        return view;
    }
}
