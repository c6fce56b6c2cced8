/*
 * Presents recently used projects followed by the full project list as one sectioned list for
 * StickyListHeadersListView. Positions below lastUsedProjects.size() come from the recent list,
 * and the rest come from projects, shifted by that size. getItem, getHeaderId and getHeaderView
 * all split on that same boundary. The constructor copies projects into its own list but keeps the
 * recent list by reference. addAll and clear change only the copied list and do not notify the
 * view, so callers call notifyDataSetChanged for the list to redraw.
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

public class ProjectSearchAdapter extends BaseAdapter implements StickyListHeadersAdapter
{
    private List<String> projects = new ArrayList<String>();
    private List<String> lastUsedProjects;

    private LayoutInflater inflater;

    public ProjectSearchAdapter(Context context, List<String> projects, List<String> lastUsedProjects)
    {
        inflater = LayoutInflater.from(context);
        this.projects.addAll(projects);
        this.lastUsedProjects = lastUsedProjects;
    }
    
    public void addAll(List<String> items)
    {
        projects.addAll(items);
    }
    
    public void clear()
    {
        projects.clear();
    }

    @Override
    public int getCount()
    {
        int itemsTotal = projects.size();
        itemsTotal += lastUsedProjects.size();
        return itemsTotal;
    }
    
    /**
     * Rows that share a header id share one sticky header. The id is the first character of the
     * group label, so recent rows get 'L' (76) and all other rows get 'S' (83).
     */
    @Override
    public long getHeaderId(int headerPos)
    {
        String headerValue = "Select Project";
        if (headerPos < lastUsedProjects.size())
            headerValue = "Last Used Projects";
        
        return headerValue.charAt(0);
    }
    
    @Override
    public View getHeaderView(int headerPos, View header, ViewGroup parent)
    {
        HeaderViewHolder holder;
        if (header == null)
        {
            header = inflater.inflate(R.layout.list_header, parent, false);
            holder = new HeaderViewHolder(header);
            header.setTag(holder);
        }
        else
        {
            holder = (HeaderViewHolder) header.getTag();
        }
        
        String headerValue;
        if (headerPos < lastUsedProjects.size())
            headerValue = "Last Used Projects";
        else
            headerValue = header.getContext().getString(R.string.timetrack_select_project);
        
        holder.setText(headerValue);
        return header;
    }
    
    @Override
    public Object getItem(int position)
    {
        if (position < lastUsedProjects.size())
        {
            return lastUsedProjects.get(position);
        }
        // With two recent projects, position 3 maps to projects.get(1).
        return projects.get(position-lastUsedProjects.size());
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder;
        if (view == null)
        {
            // The platform layout simple_list_item_1 provides the android.R.id.text1 view that
            // ViewHolder looks up. The holder is stored as the tag so that recycled rows skip
            // findViewById.
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        String projectName = (String) getItem(position);
        holder.setText(projectName);
        return view;
    }

    public class HeaderViewHolder
    {
        private TextView textView;

        public HeaderViewHolder(View itemView)
        {
            // The list_header layout is looked up for a view with id android.R.id.text1, the same
            // id the row ViewHolder uses.
            textView = (TextView) itemView.findViewById(android.R.id.text1);
        }

        public void setText(String text)
        {
            textView.setText(text);
        }
    }

    public class ViewHolder
    {
        private final TextView textView;

        public ViewHolder(View itemView)
        {
            textView = (TextView) itemView.findViewById(android.R.id.text1);
        }

        public void setText(String text)
        {
            textView.setText(text);
        }
    }
}
