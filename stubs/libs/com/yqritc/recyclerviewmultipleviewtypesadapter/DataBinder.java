// Stand-in for com.yqritc.recyclerviewmultipleviewtypesadapter.DataBinder (not on Maven Central):
// one view type of a DataBindAdapter; it owns getItemCount() consecutive rows, which it creates
// and binds with binder-local positions (0 = its first row).
package com.yqritc.recyclerviewmultipleviewtypesadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor ignores its adapter in this stub, unlike the library, which keeps it.
 */
public abstract class DataBinder<T extends RecyclerView.ViewHolder> {

    /** dataBindAdapter: the adapter that shows this binder's rows */
    public DataBinder(DataBindAdapter dataBindAdapter) {
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();
}
