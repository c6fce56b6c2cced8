// Stand-in for com.yqritc.recyclerviewmultipleviewtypesadapter.DataBindAdapter (not on Maven
// Central): a RecyclerView adapter whose rows come from several DataBinders, one view type each.
package com.yqritc.recyclerviewmultipleviewtypesadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataBindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The binder of a view type. */
    public abstract DataBinder getDataBinder(int viewType);

    /** The binder-local position of an adapter position. */
    protected abstract int getBinderPosition(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDataBinder(viewType).newViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getDataBinder(holder.getItemViewType()).bindViewHolder(holder, getBinderPosition(position));
    }
}
