/*
 * Holds one record read from a JSON object as a flat set of string fields, with a getter and
 * setter for each. The static factory objectWithDictionary is the entry point: it creates an empty
 * instance and copies values out of the JSON by key through NetworkUtil.getObject, casting each
 * one to String. No value is parsed into a number, date or boolean, so callers that need typed
 * values must convert the strings themselves. The class is Serializable, so its field set makes up
 * the default serialized form.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Every field is a String, including those named like dates, hours, flags and identifiers, and
 * none has an initial value, so a field that is never set stays null.
 */
public class CrmDetails implements Serializable {
    private String activityid;
    private String activitytype;
    private String personname;
    private String companyname;
    private String opporname;
    private String salestage;
    private String activitydate;
    private String totalhours;
    private String cedate;
    private String attachname;
    private String personincharge;
    private String activitydetails;
    private String attachid;
    private String filename;
    private String reminderdate;
    private String createdate;
    private String isdeleted;
    private String deleteddate;
    private String reminder;
    private String opporid;
    private String userid;
    private String contacts;
    private String contactsname;
    private String owner;
    private String fileid;
    private String editdate;
    private String keyaccount;
    private String opportunitycreatedate;
    private String confidence_level;
    private String caution;
    private String oppo_owner;
    private String oppoowner_name;

    /**
     * Leaves every field null; objectWithDictionary or the setters fill them in afterwards.
     */
    public CrmDetails() {
    }

    /**
     * Returns null when the JSON object itself is null, so callers can pass an absent sub-object
     * straight through. Each lookup uses a key spelled exactly like the field name, including the
     * underscores in confidence_level and oppo_owner. Renaming a field or accessor does not change
     * which key is read, because the key strings are written out separately.
     */
    public static CrmDetails objectWithDictionary(JSONObject json) {
        if (json == null) {
            return null;
        }
        CrmDetails f = new CrmDetails();

        // Each value is cast to String; if a lookup yields a non-String such as a number or a
        // nested object, the cast throws ClassCastException and no instance is returned.
        f.setActivityid((String) NetworkUtil.getObject(json, "activityid", ""));
        f.setActivitytype((String) NetworkUtil.getObject(json, "activitytype", ""));
        f.setPersonname((String) NetworkUtil.getObject(json, "personname", ""));
        f.setCompanyname((String) NetworkUtil.getObject(json, "companyname", ""));
        f.setOpporname((String) NetworkUtil.getObject(json, "opporname", ""));
        f.setSalestage((String) NetworkUtil.getObject(json, "salestage", ""));
        f.setActivitydate((String) NetworkUtil.getObject(json, "activitydate", ""));
        f.setTotalhours((String) NetworkUtil.getObject(json, "totalhours", ""));
        f.setCedate((String) NetworkUtil.getObject(json, "cedate", ""));
        f.setAttachname((String) NetworkUtil.getObject(json, "attachname", ""));
        f.setPersonincharge((String) NetworkUtil.getObject(json, "personincharge", ""));
        f.setActivitydetails((String) NetworkUtil.getObject(json, "activitydetails", ""));
        f.setAttachid((String) NetworkUtil.getObject(json, "attachid", ""));
        f.setAttachname((String) NetworkUtil.getObject(json, "attachname", ""));
        f.setReminderdate((String) NetworkUtil.getObject(json, "reminderdate", ""));
        f.setCreatedate((String) NetworkUtil.getObject(json, "createdate", ""));
        f.setIsdeleted((String) NetworkUtil.getObject(json, "isdeleted", ""));
        f.setDeleteddate((String) NetworkUtil.getObject(json, "deleteddate", ""));
        f.setReminder((String) NetworkUtil.getObject(json, "reminder", ""));
        f.setOpporid((String) NetworkUtil.getObject(json, "opporid", ""));
        f.setUserid((String) NetworkUtil.getObject(json, "userid", ""));
        f.setContacts((String) NetworkUtil.getObject(json, "contacts", ""));
        f.setContactsname((String) NetworkUtil.getObject(json, "contactsname", ""));
        f.setOwner((String) NetworkUtil.getObject(json, "owner", ""));
        f.setFileid((String) NetworkUtil.getObject(json, "fileid", ""));
        f.setEditdate((String) NetworkUtil.getObject(json, "editdate", ""));
        f.setKeyaccount((String) NetworkUtil.getObject(json, "keyaccount", ""));
        f.setOpportunitycreatedate((String) NetworkUtil.getObject(json, "opportunitycreatedate", ""));
        f.setConfidence_level((String) NetworkUtil.getObject(json, "confidence_level", ""));
        f.setCaution((String) NetworkUtil.getObject(json, "caution", ""));
        f.setOppo_owner((String) NetworkUtil.getObject(json, "oppo_owner", ""));

        // No value is checked or validated before the instance is handed back.
        return f;
    }

    /**
     * The date is returned exactly as the text received, with no format enforced, so sorting or
     * comparing dates requires parsing them first.
     */
    public String getActivitydate() {
        return activitydate;
    }

    /**
     * Setters store the given reference as is and accept null or empty text without any check.
     */
    public void setActivitydate(String activitydate) {
        this.activitydate = activitydate;
    }

    public String getActivitydetails() {
        return activitydetails;
    }

    public void setActivitydetails(String activitydetails) {
        this.activitydetails = activitydetails;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    public String getAttachid() {
        return attachid;
    }

    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }

    public String getAttachname() {
        return attachname;
    }

    public void setAttachname(String attachname) {
        this.attachname = attachname;
    }

    public String getCaution() {
        return caution;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public String getCedate() {
        return cedate;
    }

    public void setCedate(String cedate) {
        this.cedate = cedate;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getConfidence_level() {
        return confidence_level;
    }

    public void setConfidence_level(String confidence_level) {
        this.confidence_level = confidence_level;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsname() {
        return contactsname;
    }

    public void setContactsname(String contactsname) {
        this.contactsname = contactsname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getDeleteddate() {
        return deleteddate;
    }

    public void setDeleteddate(String deleteddate) {
        this.deleteddate = deleteddate;
    }

    public String getEditdate() {
        return editdate;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The deleted flag is a String rather than a boolean, so any test on it must compare text.
     */
    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getKeyaccount() {
        return keyaccount;
    }

    public void setKeyaccount(String keyaccount) {
        this.keyaccount = keyaccount;
    }

    public String getOppo_owner() {
        return oppo_owner;
    }

    public void setOppo_owner(String oppo_owner) {
        this.oppo_owner = oppo_owner;
    }

    public String getOppoowner_name() {
        return oppoowner_name;
    }

    public void setOppoowner_name(String oppoowner_name) {
        this.oppoowner_name = oppoowner_name;
    }

    public String getOpporid() {
        return opporid;
    }

    public void setOpporid(String opporid) {
        this.opporid = opporid;
    }

    public String getOpporname() {
        return opporname;
    }

    public void setOpporname(String opporname) {
        this.opporname = opporname;
    }

    public String getOpportunitycreatedate() {
        return opportunitycreatedate;
    }

    public void setOpportunitycreatedate(String opportunitycreatedate) {
        this.opportunitycreatedate = opportunitycreatedate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPersonincharge() {
        return personincharge;
    }

    public void setPersonincharge(String personincharge) {
        this.personincharge = personincharge;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getReminderdate() {
        return reminderdate;
    }

    public void setReminderdate(String reminderdate) {
        this.reminderdate = reminderdate;
    }

    public String getSalestage() {
        return salestage;
    }

    public void setSalestage(String salestage) {
        this.salestage = salestage;
    }

    /**
     * Hours are kept as text; parse them before doing arithmetic, and expect whatever string the
     * source sent.
     */
    public String getTotalhours() {
        return totalhours;
    }

    public void setTotalhours(String totalhours) {
        this.totalhours = totalhours;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
