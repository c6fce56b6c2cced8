/*
 * Holds one CRM activity shown on a calendar day, built from a JSON object whose lower-case keys
 * map onto the camel-case fields. Every value, including revenue and the dates, stays a string
 * read with an empty-string fallback, so no number or date parsing happens here. Implementing
 * WWWCalendarDisplayable lets WWWCalendarDayInfo store it in its crm list, which is typed by that
 * interface.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWCalendarCrm implements WWWCalendarDisplayable {
    private String activityType; // 任务类型
    /**
     * Read from the reminderdate key and, like activityDate, kept as unparsed text.
     */
    private String reminderDate;
    private String activityId; // 任务Id
    private String companyName; // 公司名称
    private String activityDate; // 任务日期
    private String opporName; // 机会名称
    private String revenue; // 任务金额

    /**
     * A null dict returns null, and WWWCalendarDayInfo's null check then leaves that array entry
     * out of its crm list.
     */
    public static WWWCalendarCrm objectWithDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        WWWCalendarCrm crm = new WWWCalendarCrm();
        crm.setActivityType((String) NetworkUtil.getObject(dict, "activitytype", ""));
        crm.setReminderDate((String) NetworkUtil.getObject(dict, "reminderdate", ""));
        crm.setActivityId((String) NetworkUtil.getObject(dict, "activityid", ""));
        crm.setCompanyName((String) NetworkUtil.getObject(dict, "companyname", ""));
        crm.setActivityDate((String) NetworkUtil.getObject(dict, "activitydate", ""));
        crm.setOpporName((String) NetworkUtil.getObject(dict, "opporname", ""));
        crm.setRevenue((String) NetworkUtil.getObject(dict, "revenue", ""));
        return crm;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOpporName() {
        return opporName;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOpporName(String opporName) {
        this.opporName = opporName;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }
}
