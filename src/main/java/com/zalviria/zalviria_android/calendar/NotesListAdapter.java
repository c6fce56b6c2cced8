/*
 * Feeds a list of calendar notes to a ListView, one NotesListCellView per note. Each row is
 * inflated from notes_cell or reused when the ListView passes back a recycled view, and a null
 * list counts as empty.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalviria.networklib.models.WWWCalendarNote;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class NotesListAdapter extends BaseAdapter {
    private Context _context;
    private ArrayList<WWWCalendarNote> _notes;

    public NotesListAdapter(Context _context, ArrayList<WWWCalendarNote> _notes) {
        this._notes = _notes;
        this._context = _context;
    }

    @Override
    public int getCount() {

        if (_notes != null) {
            return _notes.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NotesListCellView cellView;
        // Recycled views are cast back to NotesListCellView, which holds only as long as this
        // adapter's rows all come from notes_cell.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row's layout params from notes_cell are not
            // applied against the ListView.
            cellView = (NotesListCellView) inflater.inflate(R.layout.notes_cell, null);
        } else {
            cellView = (NotesListCellView) view;
        }
        if (_notes != null) {
            // Position i stays below getCount, so get cannot go past the list's end.
            cellView.setupView(_notes.get(i));
        }
        return cellView;
    }
}
