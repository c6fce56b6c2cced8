/*
 * Drives a CRM dashboard RecyclerView made of three card binders: the sales pipeline, sales
 * figures and sales activities. Each public method looks up a binder by its fixed index, casts it
 * to its card type, changes that card's data and then refreshes the whole adapter. The indexes 0,
 * 1 and 2 hold only because the constructor adds the cards in that order.
 */
package com.zalviria.zalviria_android.adapter;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.zalviria_android.crm.CrmPipelineSalesCard;
import com.zalviria.zalviria_android.crm.CrmSalesActivityCard;
import com.zalviria.zalviria_android.crm.CrmSalesCard;
import com.zalviria.zalviria_android.crm.CrmSalesModel;
import com.yqritc.recyclerviewmultipleviewtypesadapter.ListBindAdapter;

import java.util.HashMap;
import java.util.List;

public class CrmDashboardAdapter extends ListBindAdapter {
    public final String TAG = getClass().getSimpleName();


    /**
     * Only the pipeline card receives the click listener; the other two cards get just the
     * adapter.
     */
    public CrmDashboardAdapter(CrmPipelineSalesCard.IViewHolderClick onItemClickListener) {
        //the order of the binders matches the getDataBinder indexes used below
        addBinder(new CrmPipelineSalesCard(this, onItemClickListener));
        addBinder(new CrmSalesCard(this));
        addBinder(new CrmSalesActivityCard(this));


    }

    /**
     * Every setter ends with notifyDataSetChanged, so all cards rebind even when only one of them
     * changed.
     */
    public void setSalesPipeline(HashMap<String, Double> salesPipeline) {
        CrmPipelineSalesCard crmPipelineSalesCard = (CrmPipelineSalesCard) getDataBinder(0);
        crmPipelineSalesCard.setPipelineHm(salesPipeline);
        notifyDataSetChanged();
    }

    public void setSalesPipelineCurrency(String currency) {
        CrmPipelineSalesCard crmPipelineSalesCard = (CrmPipelineSalesCard) getDataBinder(0);
        crmPipelineSalesCard.setCurrency(currency);
        notifyDataSetChanged();
    }

    /**
     * Stages and activities both go to the activity card at index 2.
     */
    public void setSalesStages(List<CrmGeneralObject> crmGeneralObjects) {
        CrmSalesActivityCard crmSalesActivityCard = (CrmSalesActivityCard) getDataBinder(2);
        crmSalesActivityCard.setSalesStages(crmGeneralObjects);
        notifyDataSetChanged();
    }

    /**
     * Appends to the sales card instead of replacing it; call clearSalesTime first to show only
     * fresh data.
     */
    public void addSalesTime(CrmSalesModel crmSalesModel, String currency) {
        CrmSalesCard crmSalesCard = (CrmSalesCard) getDataBinder(1);
        crmSalesCard.addCrmSales(crmSalesModel, currency);
        notifyDataSetChanged();
    }

    public void addSalesActivites(List<CrmDetails> crmDetails) {
        CrmSalesActivityCard crmSalesActivityCard = (CrmSalesActivityCard) getDataBinder(2);
        crmSalesActivityCard.addCrmDetailsList(crmDetails);
        notifyDataSetChanged();
    }

    /**
     * Clearing pairs with addSalesTime, so a reload is clear then add.
     */
    public void clearSalesTime() {
        CrmSalesCard crmSalesCard = (CrmSalesCard) getDataBinder(1);
        crmSalesCard.clearCrmSales();
        notifyDataSetChanged();
    }

    public void clearSalesActivites() {
        CrmSalesActivityCard crmSalesActivityCard = (CrmSalesActivityCard) getDataBinder(2);
        crmSalesActivityCard.clearCrmDetailsList();
        notifyDataSetChanged();
    }

    public void setSalesTimeCurrency(String currency) {
        CrmSalesCard crmSalesCard = (CrmSalesCard) getDataBinder(1);
        crmSalesCard.setCurrency(currency);
        notifyDataSetChanged();
    }
}
