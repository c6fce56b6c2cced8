/*
 * Binds each to-do entry to a reused row view, filling in the submitter, department, flow name, a
 * type/number line and the submitted text. The submitted text turns red when the entry's status
 * equals the highlighted value for its flow.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

/**
 * Adapter class for ToDo List
 */
public class ToDoAdapter extends BaseAdapter{
	
	Context context = null;
	ArrayList<ZalviriaGetTodoItemResponse> itemList;
	
	public ToDoAdapter(Context context, ArrayList<ZalviriaGetTodoItemResponse> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

	@Override
	public int getCount() {
		return itemList.size();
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
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = convertView;
		
		// A recycled convertView is reused as is; every label below is overwritten, so no text
		// from the previous entry remains.
		if(v == null)
			v = mInflater.inflate(R.layout.view_todoitem, null);

        boolean isValidStatus = false;
        String status = itemList.get(position).status;
        ZalviriaGetTodoItemResponse.WWWFlownames flowNameSnum = itemList.get(position).getFlowNameEnum();
        boolean isNumberAsType = true;
		// Status "1" is highlighted for the expense, leave, business trip, overtime, OT
		// permission, travel and requisition flows, while time-track uses "3". Other flows are
		// never highlighted. Requisition also drops the type from the type label.
		switch (flowNameSnum) {
			case WWWFlownameExpense:
			case WWWFlownameLeave:
			case WWWFlownameBusinessTrip:
			case WWWFlownameOvertime:
			case WWWFlownameOTPermission:
			case WWWFlownameTravelPlus:
				isValidStatus = (status.equalsIgnoreCase("1"))? true: false;
				break;
			case WWWFlownameRequisition:
				isValidStatus = (status.equalsIgnoreCase("1"))? true: false;
				isNumberAsType = false;
				break;
			case WWWFlownameTimeTrack:
				isValidStatus = (status.equalsIgnoreCase("3"))? true: false;
				break;
			default:
				break;
		}
		TextView submitLabel = (TextView) v.findViewById(R.id.todo_submitted_label);
		submitLabel.setText(itemList.get(position).submitted);
		if (isValidStatus) {
			submitLabel.setTextColor(context.getResources().getColor(R.color.redColor));
		} else {
			submitLabel.setTextColor(context.getResources().getColor(R.color.black));
		}

		TextView todoUserLabel = (TextView) v.findViewById(R.id.todo_user_label);
		todoUserLabel.setText(itemList.get(position).fullname);
		TextView descLabel = (TextView) v.findViewById(R.id.todo_department_label);
		descLabel.setText(itemList.get(position).department);
		TextView flowLabel = (TextView) v.findViewById(R.id.todo_application_label);
		flowLabel.setText(itemList.get(position).flowname);
		TextView todoTypeLabel = (TextView) v.findViewById(R.id.todo_type_label);
		// For example, type "A" and number "12" give "A / 12", while a requisition row shows only
		// "12".
		String typeText = (isNumberAsType)? itemList.get(position).type + " / " + itemList.get(position).no:
				itemList.get(position).no;
		todoTypeLabel.setText(typeText);
		return v;
	}
	
}
