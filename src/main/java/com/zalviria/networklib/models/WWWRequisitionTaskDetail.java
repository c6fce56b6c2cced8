/*
 * Describes one requisition task with text fields for the request and its contact, plus a list of
 * WWWRequisitionTaskItem. Each of those items carries its own list of
 * WWWRequisitionTaskItemAttribute, forming a three-level tree. Every field, the list included, is
 * null until set.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class WWWRequisitionTaskDetail {
    private String taskid;
    private String applyid;
    private String applyno;
    private String createddt;
    private String location;
    private String mobile;
    private String memo;
    /**
     * Preferred and expected times are plain strings; no format or ordering between them is
     * checked.
     */
    private String prefertime;
    private String expecteddt;
    private String person;
    private String userid;
    /**
     * Holds whatever list reference the setter or mapper supplied, so it may be null and callers
     * should check before iterating.
     */
    private ArrayList<WWWRequisitionTaskItem> items;

    public String getApplyid() {
        return applyid;
    }

    public String getApplyno() {
        return applyno;
    }

    public String getCreateddt() {
        return createddt;
    }

    public String getExpecteddt() {
        return expecteddt;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this task.
     */
    public ArrayList<WWWRequisitionTaskItem> getItems() {
        return items;
    }

    public String getLocation() {
        return location;
    }

    public String getMemo() {
        return memo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPerson() {
        return person;
    }

    public String getPrefertime() {
        return prefertime;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getUserid() {
        return userid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setApplyno(String applyno) {
        this.applyno = applyno;
    }

    public void setCreateddt(String createddt) {
        this.createddt = createddt;
    }

    public void setExpecteddt(String expecteddt) {
        this.expecteddt = expecteddt;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through this object.
     */
    public void setItems(ArrayList<WWWRequisitionTaskItem> items) {
        this.items = items;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPrefertime(String prefertime) {
        this.prefertime = prefertime;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
