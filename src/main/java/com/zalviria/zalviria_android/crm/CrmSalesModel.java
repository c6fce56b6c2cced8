/*
 * Holds one period's CRM sales figures as currency-keyed maps of revenue, won and lost deal
 * counts, and won and lost sums, together with a CRMTimeType and a period label. newCRMSalesModel
 * builds it from one JSON object by calling getHashmapFromJson once per figure; each call reads a
 * named array and keeps one double per currency. getValueForHashmap lets callers read any of these
 * maps, returning 0.0 when a map or currency is missing.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.enums.CRMTimeType;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.util.Util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrmSalesModel
{
    private HashMap<String, Double> revenueHm;
    private HashMap<String, Double> lostDealsHm;
    private HashMap<String, Double> winDealsHm;

    private HashMap<String, Double> winSumHm;
    private HashMap<String, Double> lostSumHm;

    private String period;
    private CRMTimeType crmTimeType;

    public CrmSalesModel(CRMTimeType crmTimeType, String period, HashMap<String, Double>
            revenueHm, HashMap<String, Double> winDealsHm, HashMap<String, Double> lostDealsHm,
                         HashMap<String, Double> winSumHm, HashMap<String, Double > lostSumHm)
    {
        this.crmTimeType = crmTimeType;
        this.period = period;
        this.revenueHm = revenueHm;
        this.winDealsHm = winDealsHm;
        this.lostDealsHm = lostDealsHm;
        this.winSumHm = winSumHm;
        this.lostSumHm = lostSumHm;

    }

    /**
     * Reads the array under countName, sorts it by currency through Util.sortJSONArray, and maps
     * each entry's currency to the double under countTwo. Entries whose currency
     * NetworkUtil.isValidString rejects are skipped, and a currency that appears twice keeps
     * whichever entry comes later in the sorted array. Example: [{currency:"EUR",count:3}] with
     * countTwo "count" gives {EUR=3.0}. A missing array or value field throws JSONException.
     */
    public static HashMap<String, Double> getHashmapFromJson(JSONObject jsonObject, String countName,
                                               String countTwo) throws JSONException
    {
        JSONArray countList = jsonObject.getJSONArray(countName);
        countList = Util.sortJSONArray(countList, "currency");

        HashMap<String, Double> resultCountHm = new HashMap<>();
        for (int i = 0; i < countList.length(); i++)
        {
            JSONObject currentCountBlock = countList.getJSONObject(i);
            String currency = (String) NetworkUtil.getObject(currentCountBlock, "currency", "");

            if (NetworkUtil.isValidString(currency))
            {
                resultCountHm.put(currency, currentCountBlock.getDouble(countTwo));
            }
        }

        return resultCountHm;
    }

    /**
     * Each figure lives under its own array key and value field, for example lost_count read
     * through count2. A missing array or field aborts the whole build with JSONException. The
     * period label is taken from crmTimeType.getName().
     */
    public static CrmSalesModel newCRMSalesModel(CRMTimeType crmTimeType, JSONObject result) throws JSONException
    {
        HashMap<String, Double> revenueHm = getHashmapFromJson(result, "revenue", "revenue");
        HashMap<String, Double> winDealsHm = getHashmapFromJson(result, "won_count", "count");
        HashMap<String, Double> lostDealsHm = getHashmapFromJson(result, "lost_count", "count2");
        HashMap<String, Double> winSumHm = getHashmapFromJson(result, "won_sum", "sum");
        HashMap<String, Double> lostSumHm = getHashmapFromJson(result, "lost_sum", "sum2");

        return new CrmSalesModel(crmTimeType, crmTimeType.getName(), revenueHm, winDealsHm,
                lostDealsHm, winSumHm, lostSumHm);
    }

    public HashMap<String, Double> getRevenueHm()
    {
        return revenueHm;
    }

    /**
     * Returns 0.0 when the map is null, the key is absent, or the key maps to null, so callers can
     * show zero for a currency with no data. Example: {USD=5.0} with key EUR gives 0.0.
     */
    public Double getValueForHashmap(HashMap<String, Double> hm, String key)
    {
        Double value = null;
        if (hm != null)
        {
            value = hm.get(key);
        }

        if (value == null)
        {
            value = 0.0;
        }

        return value;
    }

    public HashMap<String, Double> getWinDealsHm()
    {
        return winDealsHm;
    }

    public HashMap<String, Double> getLostDealsHm()
    {
        return lostDealsHm;
    }

    public HashMap<String, Double> getWinSumHm()
    {
        return winSumHm;
    }

    public HashMap<String, Double> getLostSumHm()
    {
        return lostSumHm;
    }

    public String getPeriod()
    {
        return period;
    }

    public void setRevenueHm(HashMap<String, Double> revenueHm)
    {
        this.revenueHm = revenueHm;
    }

    public void setWinDealsHm(HashMap<String, Double> winDealsHm)
    {
        this.winDealsHm = winDealsHm;
    }

    public void setLostDealsHm(HashMap<String, Double> lostDealsHm)
    {
        this.lostDealsHm = lostDealsHm;
    }

    public void setWinSumHm(HashMap<String, Double> winSumHm)
    {
        this.winSumHm = winSumHm;
    }

    public void setLostSumHm(HashMap<String, Double> lostSumHm)
    {
        this.lostSumHm = lostSumHm;
    }

    public void setPeriod(String period)
    {
        this.period = period;
    }

    public CRMTimeType getCrmTimeType()
    {
        return crmTimeType;
    }

    public void setCrmTimeType(CRMTimeType crmTimeType)
    {
        this.crmTimeType = crmTimeType;
    }
}
