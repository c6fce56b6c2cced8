/*
 * Shows the overtime or expense detail lines of one batch claim as rows with an optional checkbox.
 * The edit status fixed at construction decides whether checkboxes appear and whether they all
 * start checked. The checked state lives in an array indexed by position, not in the recycled
 * views. A click updates that array and then notifies the optional listener with the position and
 * its new state.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetExpenseDetailListResponse;
import com.zalviria.networklib.models.ZalviriaGetOTDetailListResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BatchClaimDetailActivity;

import java.util.ArrayList;

public class BatchClaimItemsAdapter extends BaseAdapter {
    /**
     * May stay null; clicks still update checkBoxState but nobody is told.
     */
    public BatchClaimItemsAdapterListener listener;
    Context context;
    ArrayList<?> itemList;
    BatchClaimDetailActivity.EditStatus status;
    /**
     * Holds one flag per list position, sized from the list length at construction, so a row's
     * state survives its view being recycled for another position.
     */
    boolean[] checkBoxState;

    /**
     * Holds a row's three child views in the view tag, so rebinding a recycled row needs no
     * findViewById lookups.
     */
    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView expenseDetailItem;
        public TextView expenseItem;
    }

    public BatchClaimItemsAdapter(BatchClaimDetailActivity.EditStatus editStatus, Context context, ArrayList<?> arrayList) {
        this.context = context;
        this.itemList = arrayList;
        this.status = editStatus;
        this.checkBoxState = new boolean[arrayList.size()];
        // In edit mode every item starts out checked.
        if (editStatus == BatchClaimDetailActivity.EditStatus.EDIT) {
            // Outside edit mode the array keeps Java's default of false for every position.
            int i = 0;
            while (true) {
                boolean[] states = this.checkBoxState;
                if (i >= states.length) {
                    return;
                }
                states[i] = true;
                i++;
            }
        }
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = layoutInflater.inflate(R.layout.view_expenseitemview, null);
            viewHolder = new ViewHolder();
            viewHolder.expenseItem = (TextView) view.findViewById(R.id.expenseitem_label);
            viewHolder.expenseDetailItem = (TextView) view.findViewById(R.id.expenseitem_detail_label);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The listener is set again on every bind so that it captures the current position i; a
        // recycled row keeping its old listener would write to the wrong slot.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // By the time onClick runs the CheckBox has already toggled itself, so isChecked()
                // is the new state.
                BatchClaimItemsAdapter.this.checkBoxState[i] = ((CheckBox) clicked).isChecked();
                if (BatchClaimItemsAdapter.this.listener != null) {
                    BatchClaimItemsAdapter.this.listener.onCheckBoxClicked(i, BatchClaimItemsAdapter.this.checkBoxState[i]);
                }
            }
        });
        if (this.status == BatchClaimDetailActivity.EditStatus.EDIT) {
            // Hidden checkboxes are GONE, so they take no space.
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // setChecked does not fire the OnClickListener, so restoring the stored state here sends
        // no spurious notification.
        viewHolder.checkBox.setChecked(this.checkBoxState[i]);
        Object item = this.itemList.get(i);
        // Any row that is not an overtime detail is cast to an expense detail, so a list holding
        // some other type throws ClassCastException here.
        if (item instanceof ZalviriaGetOTDetailListResponse) {
            ZalviriaGetOTDetailListResponse zalviriaGetOTDetailListResponse = (ZalviriaGetOTDetailListResponse) item;
            viewHolder.expenseItem.setText(zalviriaGetOTDetailListResponse.startdate + " - " + zalviriaGetOTDetailListResponse.fullname);
            // e.g. othrs "2", otrate "1.5", reason "Deadline" give "2 hours - 1.5 - Deadline".
            viewHolder.expenseDetailItem.setText(zalviriaGetOTDetailListResponse.othrs + " hours - " + zalviriaGetOTDetailListResponse.otrate + " - " + zalviriaGetOTDetailListResponse.reason);
        } else {
            ZalviriaGetExpenseDetailListResponse zalviriaGetExpenseDetailListResponse = (ZalviriaGetExpenseDetailListResponse) item;
            viewHolder.expenseItem.setText(zalviriaGetExpenseDetailListResponse.detaildate + " - " + zalviriaGetExpenseDetailListResponse.detailtypename);
            viewHolder.expenseDetailItem.setText(zalviriaGetExpenseDetailListResponse.deftcurrency + " " + zalviriaGetExpenseDetailListResponse.expensed + " - " + zalviriaGetExpenseDetailListResponse.notes);
        }
        return view;
    }
}
