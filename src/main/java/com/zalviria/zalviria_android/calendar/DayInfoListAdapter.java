/*
 * Feeds a list with the rows for one day's WWWCalendarDayInfo. When the day has notes, the first
 * row is a single summary of all notes. After it come out-of-office entries and then CRM entries,
 * copied into one list in that order by the constructor. Each row is a DayInfoListCellView,
 * inflated once and then reused from convertView.
 */
package com.zalviria.zalviria_android.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalviria.networklib.models.WWWCalendarDayInfo;
import com.zalviria.networklib.models.WWWCalendarDisplayable;
import com.zalviria.networklib.models.WWWCalendarNote;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

public class DayInfoListAdapter extends BaseAdapter {

    private Context _context;
    private ArrayList<WWWCalendarDisplayable> _dataSource;
    private WWWCalendarDayInfo _dayInfo;


    /**
     * dayInfo must not be null. Out-of-office and CRM entries are copied here, so later changes to
     * those lists are not shown, but the notes list is read live from _dayInfo.
     */
    public DayInfoListAdapter(WWWCalendarDayInfo dayInfo, Context context) {

        _dayInfo = dayInfo;

        _dataSource = new ArrayList<WWWCalendarDisplayable>();

        if (dayInfo.outOfOfficeInfos != null) {
            _dataSource.addAll(dayInfo.outOfOfficeInfos);
        }

        if (dayInfo.crm != null) {
            _dataSource.addAll(dayInfo.crm);
        }

        _context = context;
    }

    /**
     * Example: 2 notes, 1 out-of-office entry and 3 CRM entries give 1 + 4 = 5 rows; any number of
     * notes adds at most one row.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (_dayInfo != null) {
            if (_dayInfo.notes != null && _dayInfo.notes.size() > 0) {
                count = 1;
            }
        }

        if (_dataSource != null) {
            return count + _dataSource.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayInfoListCellView cellView = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root of day_resource_cell must be a DayInfoListCellView for this cast to hold.
            cellView = (DayInfoListCellView) inflater.inflate(R.layout.day_resource_cell, null);
        } else {
            cellView = (DayInfoListCellView) convertView;
        }

        int pos = position;

        // Row 0 is the notes summary only when notes exist; otherwise it falls through to the
        // first entry.
        if (pos == 0) {
            if (_dayInfo.notes != null && _dayInfo.notes.size() > 0) {
                cellView.setupViewForNotes(_dayInfo.notes);
                return cellView;
            }
        }

        // Shifts past the notes row. Example: with notes, row 3 reads entry index 2.
        if (_dayInfo.notes != null && _dayInfo.notes.size() > 0) {
            pos = pos - 1;
        }

        WWWCalendarDisplayable displayable = _dataSource.get(pos);
        cellView.setupView(displayable);

        return cellView;
    }
}
