/*
 * Wraps a horizontal pager of sales summaries in a single RecyclerView card. Callers add
 * CrmSalesModel pages together with a currency code. Each bind builds a fresh CrmSalesCardAdapter
 * over the current list and currency and attaches it to the pager.
 */
package com.zalviria.zalviria_android.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.WrapContentViewPager;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBindAdapter;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class CrmSalesCard extends DataBinder<CrmSalesCard.ViewHolder> {
    public final String TAG = getClass().getSimpleName();

    private String currency;

    /**
     * Shared by reference with the pager adapter built at bind time, not copied.
     */
    private List<CrmSalesModel> crmSales;

    public CrmSalesCard(DataBindAdapter dataBindAdapter) {
        super(dataBindAdapter);
        crmSales = new ArrayList<>();
    }

    public void addCrmSales(CrmSalesModel crmSalesModel, String currency) {
        crmSales.add(crmSalesModel);
        // Each add overwrites the currency, so the last call decides it for all pages.
        this.currency = currency;
    }

    public void clearCrmSales() {
        // Replaces rather than empties the list, so an adapter made at an earlier bind keeps
        // showing its old pages until the next bind.
        crmSales = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        CrmSalesCardAdapter adapter = new CrmSalesCardAdapter(crmSales, currency);
        holder.viewPager.setAdapter(adapter);
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sales, parent, false);
        CrmSalesCard.ViewHolder viewHolder = new CrmSalesCard.ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final WrapContentViewPager viewPager;

        public ViewHolder(View itemView) {
            super(itemView);
            this.viewPager = (WrapContentViewPager) itemView.findViewById(R.id.card_sales_viewpager);
        }
    }
}
