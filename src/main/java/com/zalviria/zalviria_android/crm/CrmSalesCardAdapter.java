/*
 * Builds the pages of the sales pager, one per CrmSalesModel. Each page shows a period title, won
 * and lost sums, deal counts and the pipeline revenue for a single currency. Every figure is
 * looked up in the model's per-currency maps, using the currency given at construction or through
 * setCrmSales.
 */
package com.zalviria.zalviria_android.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalviria.networklib.enums.CRMTimeType;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.common.ViewPagerAdapter;
import com.zalviria.zalviria_android.util.Util;

import java.util.ArrayList;
import java.util.List;

class CrmSalesCardAdapter extends ViewPagerAdapter {

    public static final String VIEW_TAG = "view_tag";
    private List<CrmSalesModel> crmSales;
    private String currency;

    public CrmSalesCardAdapter(List<CrmSalesModel> crmSales, String currency) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        setCrmSales(crmSales, currency);
    }

    @Override
    public int getCount() {
        return crmSales.size();
    }

    @Override
    public View getView(int position, ViewPager container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_sales_view, container, false);
        // Tags each page with its position, e.g. page 2 gets "view_tag2", so it can be told apart
        // from the other pages.
        view.setTag(VIEW_TAG + position);
        CrmSalesModel crmSalesModel = crmSales.get(position);

        TextView tvTitle = (TextView) view.findViewById(R.id.card_sales_view_title);
        // Day, week and month types get fixed labels; any other type shows the model's own period
        // text.
        if (crmSalesModel.getCrmTimeType() == CRMTimeType.WWWCRMTimeTypeDay) {
            tvTitle.setText(container.getContext().getString(R.string.crm_day_string));
        } else if (crmSalesModel.getCrmTimeType() == CRMTimeType.WWWCRMTimeTypeWeek) {

            tvTitle.setText(container.getContext().getString(R.string.crm_week_string));
        } else if (crmSalesModel.getCrmTimeType() == CRMTimeType.WWWCRMTimeTypeMonth) {
            tvTitle.setText(container.getContext().getString(R.string.crm_month_string));
        } else {
            tvTitle.setText(crmSalesModel.getPeriod());
        }

        TextView tvWin = (TextView) view.findViewById(R.id.card_sales_view_won);
        // Money values are formatted by Util.formatNumber behind a fixed dollar sign, whatever the
        // currency key.
        tvWin.setText("$" + Util.formatNumber(crmSalesModel.getValueForHashmap(crmSalesModel.getWinSumHm(), currency).doubleValue()));

        TextView tvWinDeals = (TextView) view.findViewById(R.id.card_sales_view_won_deals);
        // Deal counts come from the same kind of map but are cut to int, e.g. 4.0 shows as 4
        // followed by the localized suffix.
        tvWinDeals.setText(crmSalesModel.getValueForHashmap(crmSalesModel.getWinDealsHm(), currency).intValue() + " " + container.getContext().getString(R.string.crm_windeals));

        TextView tvLost = (TextView) view.findViewById(R.id.card_sales_view_lost);
        tvLost.setText("$" + Util.formatNumber(crmSalesModel.getValueForHashmap(crmSalesModel.getLostSumHm(), currency).doubleValue()));

        TextView tvLostDeals = (TextView) view.findViewById(R.id.card_sales_view_lost_deals);
        tvLostDeals.setText(crmSalesModel.getValueForHashmap(crmSalesModel.getLostDealsHm(), currency).intValue() + " " + container.getContext().getString(R.string.crm_lostdeals));

        TextView tvPipeline = (TextView) view.findViewById(R.id.card_sales_view_pipeline);
        tvPipeline.setText("$" + Util.formatNumber(crmSalesModel.getValueForHashmap(crmSalesModel.getRevenueHm(), currency).doubleValue()));

        return view;
    }

    public void setCrmSales(List<CrmSalesModel> crmSales, String currency) {
        if (crmSales != null) {
            this.crmSales = crmSales;
        } else {
            this.crmSales = new ArrayList<>();
        }
        this.currency = currency;
        // Tells the pager to redraw its pages with the new list and currency.
        notifyDataSetChanged();
    }
}
