/*
 * Feeds a sticky-header list of projects in two groups: the last-used projects first, then the
 * full project list. Positions below lastUsedProjects.size() read from the first list, and later
 * positions are shifted into the second. Each group gets its own header id and text, so the list
 * shows one header above each group.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.zalviria_android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The main list is copied into this adapter, while lastUsedProjects is kept as the caller's
     * own list object.
     */
    private List<String> projects = new ArrayList<>();
    private List<String> lastUsedProjects;
    private LayoutInflater inflater;

    public CompanySearchAdapter(Context context, List list, List LastUsedList) {
        inflater = LayoutInflater.from(context);
        projects.addAll(list);
        this.lastUsedProjects = LastUsedList;
    }

    /**
     * Only the main project list changes, and neither method notifies the list, so the caller has
     * to.
     */
    public void addAll(List list) {
        projects.addAll(list);
    }

    public void clear() {
        projects.clear();
    }

    @Override
    public int getCount() {
        return projects.size() + lastUsedProjects.size();
    }

    @Override
    public Object getItem(int position) {
        // With 2 last-used entries, position 1 gives lastUsedProjects.get(1) and position 3 gives
        // projects.get(1).
        return position < lastUsedProjects.size() ? lastUsedProjects.get(position) : projects.get(position- lastUsedProjects.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String project;
        if (convertView == null) {
            // The built-in simple_list_item_1 layout is used, so the holder finds its text at
            // android.R.id.text1.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        project = (String) getItem(position);
        holder.setText(project);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        //the first character of the header text serves as the header ID
        return position< lastUsedProjects.size() ? "Last Used Projects".charAt(0) : "Select Project".charAt(0);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        String text;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The first group's title is a fixed string, while the second comes from a string
        // resource.
        text= position< lastUsedProjects.size() ? "Last Used Projects" : convertView.getContext().getString(R.string.timetrack_select_project);
        holder.setText(text);

        return convertView;
    }

    /**
     * Requires the list_header layout to contain a TextView with the id android.R.id.text1.
     */
    public class HeaderViewHolder {

        private TextView textView;

        public HeaderViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }

        public void setText(String text) {
            textView.setText(text);
        }
    }

    public class ViewHolder {

        private final TextView textView;

        public ViewHolder(View viewHolder) {
            textView = (TextView) viewHolder.findViewById(android.R.id.text1);
        }

        public void setText(String text) {
            textView.setText(text);
        }
    }
}
