/*
 * Lists past business-trip expenses, one row per response object, showing its expense number,
 * creation date, destination, total and currency. The adapter keeps the caller's list by
 * reference, so getCount and getView see any later changes made to it.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetPastBusinessTripExpenseResponse;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class PastBusinessTripExpenseAdapter extends BaseAdapter
{
    Context context;
    ArrayList<ZalviriaGetPastBusinessTripExpenseResponse> itemList;
    
    public PastBusinessTripExpenseAdapter(Context context, ArrayList<ZalviriaGetPastBusinessTripExpenseResponse> items)
    {
        this.context = context;
        this.itemList = items;
    }
    
    @Override
    public int getCount()
    {
        return itemList.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int index, View view, ViewGroup parent)
    {
        // A recycled row already has this layout, so inflation happens only for rows the list has
        // not yet created. Every field is then overwritten, so no text from the row's previous
        // item remains.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = view;
        
        if (rowView == null)
        {
            rowView = inflater.inflate(R.layout.view_past_busiess_tip_expense, null);
        }
        
        TextView expense_no = (TextView) rowView.findViewById(R.id.expense_no);
        // Each field looks the item up again by index, which runs from 0 to getCount() minus one.
        expense_no.setText(itemList.get(index).expenseno);
        
        TextView expense_date = (TextView) rowView.findViewById(R.id.expense_date);
        expense_date.setText(itemList.get(index).crtdate);
        
        TextView expense_destination = (TextView) rowView.findViewById(R.id.expense_destination);
        expense_destination.setText(itemList.get(index).destination);

        TextView expense_expense = (TextView) rowView.findViewById(R.id.expense_expense);
        expense_expense.setText(itemList.get(index).totalexpense);
        
        TextView expense_currency = (TextView) rowView.findViewById(R.id.expense_currency);
        expense_currency.setText(itemList.get(index).currency);
        
        return rowView;
    }
}
