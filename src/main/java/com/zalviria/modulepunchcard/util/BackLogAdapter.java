/*
 * List adapter for the backlog screen. Each row shows one PunchCardItem's scan time, staff code
 * and upload status, with the status coloured green for UPLOADED and red for anything else.
 */
package com.zalviria.modulepunchcard.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalviria.modulepunchcard.R;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;

import java.util.Date;

public class BackLogAdapter extends ArrayAdapter<PunchCardItem> {
	private final Context context;
	/**
	 * Kept so getView can index items directly by position.
	 */
	private final PunchCardItem[] values;

	public BackLogAdapter(Context context, PunchCardItem[] values) {
		super(context, R.layout.modulepunchcard_view_backlogitem, values);
		this.context = context;
		this.values = values;
	}



	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.modulepunchcard_view_backlogitem, parent, false);
		TextView timeView = (TextView) rowView.findViewById(R.id.backlogtimevalue);
		TextView userView = (TextView) rowView.findViewById(R.id.backloguservalue);


        // getDateScan is in seconds; the long literal turns this into a long multiplication into
        // milliseconds, for example 90 seconds becomes 90,000 ms, so large values cannot overflow
        // int.
        long timeinmils = values[position].getDateScan()*1000L;
        Date dateUtc = new Date(timeinmils);


		// Date.toString formats in the device's default time zone.
		timeView.setText(dateUtc.toString());
		userView.setText(values[position].getStaffCode());
		TextView statisView = (TextView) rowView.findViewById(R.id.backlogstatisvalue);

        // upload value is "<status>;<extra>", only the status is shown
        String[] values2 = values[position].getUploadValue().split(";");
        // "UPLOADED;null" splits to UPLOADED and null and shows green; a value such as
        // "FAILED_NO_QR;null" shows red. A value with no semicolon yields the whole string as
        // element 0.
        if(values2[0].equals("UPLOADED"))
        {
            statisView.setText(values2[0]);
            statisView.setTextColor(context.getResources().getColor(R.color.modulepunchcard_green));
        }
        else
        {
            statisView.setText(values2[0]);
            statisView.setTextColor(context.getResources().getColor(R.color.modulepunchcard_red));
        }
		return rowView;
	}




}
