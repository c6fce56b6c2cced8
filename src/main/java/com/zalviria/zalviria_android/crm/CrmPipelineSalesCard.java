/*
 * Binds a single sales-pipeline card into a multi-view-type RecyclerView adapter, showing one
 * pipeline total picked from a per-currency map. Callers push the map and the currency key through
 * the setters, and bindViewHolder reads both each time it runs. A tap on the card is forwarded to
 * the IViewHolderClick callback with the holder's position.
 */
package com.zalviria.zalviria_android.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBindAdapter;
import com.yqritc.recyclerviewmultipleviewtypesadapter.DataBinder;

import java.util.HashMap;

public class CrmPipelineSalesCard extends DataBinder<CrmPipelineSalesCard.ViewHolder> {

    public final String TAG = getClass().getSimpleName();

    /**
     * Pipeline totals keyed by currency string. It stays null until setPipelineHm is called, and
     * until then bindViewHolder skips the amount.
     */
    private HashMap<String, Double> pipelineHm;

    private String currencyString;
    private IViewHolderClick listener;

    public CrmPipelineSalesCard(DataBindAdapter dataBindAdapter, IViewHolderClick listener) {
        super(dataBindAdapter);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one card, whatever the map holds.
        return 1;
    }

    public void setCurrency(String currencyString) {
        this.currencyString = currencyString;
    }

    public void setPipelineHm(HashMap<String, Double> pipelineHm) {
        this.pipelineHm = pipelineHm;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        if (pipelineHm != null) {
            // The amount is the map entry for the current currency key, formatted and prefixed
            // with a fixed dollar sign. The currency key itself appears in the separate label
            // below.
            holder.salesPipline.setText("$" + Util.formatNumber(pipelineHm.get(currencyString).doubleValue()));
        }
        holder.salesPiplineCurrency.setText(currencyString);
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sales_pipeline, parent, false);
        final CrmPipelineSalesCard.ViewHolder viewHolder = new CrmPipelineSalesCard.ViewHolder(view);
        // Registered once per created holder. The position is read from the holder at click time,
        // so a recycled card reports where it sits now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardClick(view, viewHolder.getPosition(), viewHolder);
                }
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView salesPipline;
        private final TextView salesPiplineCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            this.salesPipline = (TextView) itemView.findViewById(R.id.card_crm_sales_pipeline);
            this.salesPiplineCurrency = (TextView) itemView.findViewById(R.id.card_crm_sales_pipeline_currency);
        }
    }

    public interface IViewHolderClick {
        void onCardClick(View cv, int position, ViewHolder cardViewHolder);
    }
}
