/*
 * Feeds a list of Task objects to a ListView, one row_task_global row per task. setGlobalTasks
 * swaps the list and notifies the view, so it redraws. A null list is reported as zero rows.
 */
package com.zalviria.zalviria_android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.networklib.models.Task;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;

/**
 * The checked care tasks of a location: name, time checked, comments, and a paperclip on a task
 * with attachments. A null list shows no rows.
 */
public class GlobalTasksAdapter extends BaseAdapter {

    /**
     * Nullable. The ListView only asks for positions below getCount, so a null list is never
     * indexed.
     */
    private ArrayList<Task> globalTasks;

    public GlobalTasksAdapter(ArrayList<Task> globalTasks) {
        this.globalTasks = globalTasks;
    }

    public void setGlobalTasks(ArrayList<Task> globalTasks) {
        this.globalTasks = globalTasks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return globalTasks != null ? globalTasks.size() : 0;
    }

    @Override
    public Task getItem(int position) {
        return globalTasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_global, parent, false);
        // getAttachfile must be non-null, and an empty string means no attachment. Resource id 0
        // clears the icon, so a recycled row does not keep a paperclip from the previous task.
        Task task = getItem(position);
        ((TextView) v.findViewById(R.id.row_task_global_name)).setText(task.getItemname());
        ((TextView) v.findViewById(R.id.row_task_global_cleared)).setText(task.getCheckedTime());
        ((TextView) v.findViewById(R.id.row_task_global_comments)).setText(task.getComments());
        ((ImageView) v.findViewById(R.id.row_task_global_attachment))
                .setImageResource(task.getAttachfile().isEmpty() ? 0 : R.drawable.paperclip);
        return v;
    }
}
