// Stand-in for com.yqritc.recyclerviewmultipleviewtypesadapter.ListBindAdapter (not on Maven
// Central): a DataBindAdapter over a list of binders shown one after the other; the view type of
// a row is the index of its binder in that list.
package com.yqritc.recyclerviewmultipleviewtypesadapter;

import java.util.ArrayList;
import java.util.List;

public class ListBindAdapter extends DataBindAdapter {

    private final List<DataBinder> binders = new ArrayList<>();

    public void addBinder(DataBinder binder) {
        binders.add(binder);
    }

    public List<DataBinder> getBinderList() {
        return binders;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (DataBinder binder : binders) count += binder.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int rest = position;
        for (int type = 0; type < binders.size(); type++) {
            rest -= binders.get(type).getItemCount();
            if (rest < 0) return type;
        }
        throw new IndexOutOfBoundsException("no binder holds row " + position);
    }

    @Override
    public DataBinder getDataBinder(int viewType) {
        return binders.get(viewType);
    }

    @Override
    protected int getBinderPosition(int position) {
        int type = getItemViewType(position);
        for (int i = 0; i < type; i++) position -= binders.get(i).getItemCount();
        return position;
    }
}
