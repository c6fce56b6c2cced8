/*
 * Shows an audit trail as one list with two headed sections: a status heading, one row per process
 * step, a note heading, then one row per note. The constructor flattens both response lists into
 * mData and records the two heading positions in mSeparatorsSet. getItemViewType,
 * getSectionNumber, getProcs and getNote all work from those positions, so the response lists must
 * not change size after construction. getView picks the layout by row type and fills it from the
 * process or note that the position maps to.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetAuditNoteResponse;
import com.zalviria.networklib.models.ZalviriaGetAuditProcsResponse;
import com.zalviria.networklib.models.ZalviriaGetAuditTrailResponse;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class NoteAdapter extends BaseAdapter
{
    /**
     * Row type values also serve as recycle-pool indices for ListView, so they must stay between 0
     * and getViewTypeCount() minus one.
     */
    public static final int TYPE_ITEM      = 0;
    public static final int TYPE_SEPARATOR = 1;
    
    private ArrayList<Object>  mData          = new ArrayList<Object>();
    /**
     * Positions of the two heading rows, which are 0 and procs.size() + 1. With three procs that
     * is 0 and 4.
     */
    private ArrayList<Integer> mSeparatorsSet = new ArrayList<Integer>();
    private LayoutInflater mInflater;
    private ZalviriaGetAuditTrailResponse finalResponse;
    Context context;
                
    public NoteAdapter(Context context, ZalviriaGetAuditTrailResponse finalResponse)
    {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.finalResponse = finalResponse;
        // The order heading, procs, heading, notes matters, because the offsets of 1 and 2 used in
        // getProcs and getNote rely on exactly this layout.
        mData.add(context.getResources().getString(R.string.status));
        mData.addAll(finalResponse.procs);
        mData.add(context.getResources().getString(R.string.note));
        mData.addAll(finalResponse.noteinfo);
        mSeparatorsSet.add(0);
        mSeparatorsSet.add(finalResponse.procs.size() + 1);
        
    }
    
    @Override
    public int getItemViewType(int position)
    {
        return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }
    
    @Override
    public int getViewTypeCount()
    {
        // Must equal the number of distinct values getItemViewType returns, so ListView keeps
        // separate recycle pools for headings and entries.
        return 2;
    }
    
    @Override
    public int getCount()
    {
        return mData.size();
    }
    
    @Override
    public String getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    public ZalviriaGetAuditProcsResponse getProcs(int position)
    {
        // The status heading sits at position 0, so list position 1 is procs index 0.
        return finalResponse.procs.get(position-1);
    }
    
    public ZalviriaGetAuditNoteResponse getNote(int position)
    {
        // Skips both headings and all procs. With three procs, position 5 gives 5 - 2 - 3 = 0, the
        // first note.
        return finalResponse.noteinfo.get(position-2-finalResponse.procs.size());
    }
    
    /**
     * Walks the heading positions in order. A heading returns its own index, and a position before
     * heading i returns i - 1. With headings at 0 and 4, position 2 returns 0 and position 4
     * returns 1. Positions past the last heading match neither test and return -1, which getView
     * treats the same way as section 1.
     */
    public int getSectionNumber(int position)
    {
        int section = -1;
        for (int i = 0; i < mSeparatorsSet.size(); i++)
        {
            if (position < mSeparatorsSet.get(i))
            {
                section = i - 1;
                break;
            }
            else if (position == mSeparatorsSet.get(i))
            {
                section = i;
                break;
            }
        }
        return section;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        int rowType = getItemViewType(position);
        mData.get(position);
        int itemSection = getSectionNumber(position);
        
        // A recycled convertView already has the layout for this rowType, because ListView only
        // hands back views from the pool of the same view type.
        if (view == null)
        {
            switch (rowType)
            {
                case TYPE_ITEM:
                    view = mInflater.inflate(R.layout.view_expenselistitemstatus, null);
                    break;
                case TYPE_SEPARATOR:
                    view = mInflater.inflate(R.layout.view_expenselistitemseparator, null);
                    break;
            }
        }
        
        switch(rowType)
        {
            case TYPE_ITEM:
                TextView userLabel = (TextView) view.findViewById(R.id.expenseListUserLabel);
                TextView dateLabel = (TextView) view.findViewById(R.id.expenseListDateLabel);
                TextView statusLabel = (TextView) view.findViewById(R.id.expenseListStatusLabel);
                
                if (itemSection == 0)
                {
                    userLabel.setText(getProcs(position).prc_dspname);
                    dateLabel.setText(getProcs(position).prc_proctime);
                    // The action name is matched case-insensitively against six known values. A
                    // name matching none of them sets nothing here, so the label keeps the text
                    // and color it already had.
                    if (getProcs(position).prc_actionname.equalsIgnoreCase("moreinfo"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.returned_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.redColor));
                    }
                    else if (getProcs(position).prc_actionname.equalsIgnoreCase("reject"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.rejected_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.redColor));
                    }
                    else if (getProcs(position).prc_actionname.equalsIgnoreCase("submit"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.submitted_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.grayColor));
                    }
                    else if (getProcs(position).prc_actionname.equalsIgnoreCase("agree"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.approved_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.greenColor));
                    }
                    else if (getProcs(position).prc_actionname.equalsIgnoreCase("cancel"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.cancelled_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.grayColor));
                    }
                    else if (getProcs(position).prc_actionname.equalsIgnoreCase("paid"))
                    {
                        statusLabel.setText(context.getResources().getString(R.string.paid_status));
                        statusLabel.setTextColor(context.getResources().getColor(R.color.cal_poly_pomona_green));
                    }
                } else
                {
                    // Reached for sections 1 and -1, that is, every entry after the note heading.
                    userLabel.setText(getNote(position).crtusername);
                    dateLabel.setText(getNote(position).crtdate);
                    statusLabel.setText(getNote(position).note);
                }
                
                break;
                
            case TYPE_SEPARATOR:
                TextView separator = (TextView) view.findViewById(R.id.expenseListNameLabel);
                // Section 0 is the heading at position 0, and the other heading gets the note
                // title.
                if (itemSection == 0)
                    separator.setText(context.getResources().getString(R.string.status));
                else
                    separator.setText(context.getResources().getString(R.string.note));
                break;
        }
        
        return view;
    }
}
