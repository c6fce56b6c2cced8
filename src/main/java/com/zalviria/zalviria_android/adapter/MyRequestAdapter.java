package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.ZalviriaUtil;

import java.util.ArrayList;

/**
 * The rows of the user's own requests (view_myrequestitem): the to-do rows with the request's
 * status in words in place of the submitter.
 */
public class MyRequestAdapter extends ToDoAdapter {

    public MyRequestAdapter(Context context, ArrayList<ZalviriaGetTodoItemResponse> itemList) {
        super(context, itemList);
    }

    /**
     * Replaces the inherited list without notifying; call notifyDataSetChanged afterwards for the
     * list to redraw.
     */
    public void setItemList(ArrayList<ZalviriaGetTodoItemResponse> itemList) {
        this.itemList = itemList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied.
        if (v == null)
            v = LayoutInflater.from(context).inflate(R.layout.view_myrequestitem, null);
        // status must be an integer string, such as "2" giving code 2; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        ZalviriaGetTodoItemResponse item = itemList.get(position);
        ((TextView) v.findViewById(R.id.todo_application_label)).setText(item.flowname);
        ((TextView) v.findViewById(R.id.todo_status_label)).setText(
                ZalviriaUtil.statusCodeToString(Integer.parseInt(item.status), item.getFlowNameEnum(), context));
        ((TextView) v.findViewById(R.id.todo_submitted_label)).setText(item.submitted);
        ((TextView) v.findViewById(R.id.todo_type_label)).setText(item.type + " / " + item.no);
        return v;
    }
}
