/*
 * Combines the CRM sales pipeline with day, week and month CrmSalesModel snapshots parsed from one
 * JSON result. newCRMSalesModelEnhanced reads the pipeline array as a currency-to-total map. It
 * then hands the day, week and month sub-objects to CrmSalesModel.newCRMSalesModel with the
 * matching CRMTimeType, whose name becomes each snapshot's period.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.enums.CRMTimeType;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CrmSalesModelEnhanced
{
    private CrmSalesModel dayValue;
    private CrmSalesModel weekValue;
    private CrmSalesModel monthValue;
    private HashMap<String, Double> pipelineHm;

    public CrmSalesModelEnhanced(HashMap<String, Double> pipelineHm, CrmSalesModel dayValue,
                                 CrmSalesModel weekValue, CrmSalesModel monthValue)
    {
        this.pipelineHm = pipelineHm;
        this.dayValue = dayValue;
        this.weekValue = weekValue;
        this.monthValue = monthValue;
    }

    public static CrmSalesModelEnhanced newCRMSalesModelEnhanced(JSONObject result) throws JSONException
    {
        // The pipeline has no time type, so it is kept as a bare currency map rather than as a
        // CrmSalesModel.
        HashMap<String, Double> pipelineHm = CrmSalesModel.getHashmapFromJson(result, "pipeline",
                "total");
        // Each sub-object must exist and hold all five arrays that newCRMSalesModel reads.
        // Otherwise the JSONException propagates and no model is built.
        CrmSalesModel dayValue = CrmSalesModel.newCRMSalesModel(CRMTimeType.WWWCRMTimeTypeDay,
                result.getJSONObject("day"));
        CrmSalesModel weekValue = CrmSalesModel.newCRMSalesModel(CRMTimeType.WWWCRMTimeTypeWeek,
                result.getJSONObject("week"));
        CrmSalesModel monthValue = CrmSalesModel.newCRMSalesModel(CRMTimeType
                .WWWCRMTimeTypeMonth, result.getJSONObject("month"));

        return new CrmSalesModelEnhanced(pipelineHm, dayValue, weekValue, monthValue);
    }

    public CrmSalesModel getDayValue()
    {
        return dayValue;
    }

    public CrmSalesModel getMonthValue()
    {
        return monthValue;
    }

    public HashMap<String, Double> getPipelineHm()
    {
        return pipelineHm;
    }

    public CrmSalesModel getWeekValue()
    {
        return weekValue;
    }

    public void setDayValue(CrmSalesModel dayValue)
    {
        this.dayValue = dayValue;
    }

    public void setMonthValue(CrmSalesModel monthValue)
    {
        this.monthValue = monthValue;
    }

    public void setPipelineHm(HashMap<String, Double> pipelineHm)
    {
        this.pipelineHm = pipelineHm;
    }

    public void setWeekValue(CrmSalesModel weekValue)
    {
        this.weekValue = weekValue;
    }
}
