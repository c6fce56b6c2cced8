/*
 * Builds a repair-detail record from a JSON object, filling the inherited RepairDetails fields
 * through their setters and adding a task id of its own. Every key is read with an empty-string
 * fallback, and a null dict returns null rather than an empty object.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class UnassignedRepairDetails extends RepairDetails{
    /**
     * The only field added on top of RepairDetails; objectWithDictionary fills it from the taskid
     * key.
     */
    private String taskid;

    /**
     * Each JSON key is the lower-case form of its setter's name; for example, prc_taskid feeds
     * setPrc_taskid and urgency feeds setUrgency.
     */
    public static UnassignedRepairDetails objectWithDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        UnassignedRepairDetails detail = new UnassignedRepairDetails();
        detail.setAssetname((String) NetworkUtil.getObject(dict, "assetname", ""));
        detail.setAssetid((String) NetworkUtil.getObject(dict, "assetid", ""));
        detail.setAttachmentid((String) NetworkUtil.getObject(dict, "attachmentid", ""));
        detail.setRepairdetailid((String) NetworkUtil.getObject(dict, "repairdetailid", ""));
        detail.setMaintenancecode((String) NetworkUtil.getObject(dict, "maintenancecode", ""));
        detail.setRepairtype((String) NetworkUtil.getObject(dict, "repairtype", ""));
        detail.setLocationid((String) NetworkUtil.getObject(dict, "locationid", ""));
        detail.setLocationname((String) NetworkUtil.getObject(dict, "locationname", ""));
        detail.setRoomid((String) NetworkUtil.getObject(dict, "roomid", ""));
        detail.setReported((String) NetworkUtil.getObject(dict, "reported", ""));
        detail.setUrgency((String) NetworkUtil.getObject(dict, "urgency", ""));
        detail.setRemarks((String) NetworkUtil.getObject(dict, "remarks", ""));
        detail.setCreatedate((String) NetworkUtil.getObject(dict, "createdate", ""));
        detail.setPrc_id((String) NetworkUtil.getObject(dict, "prc_id", ""));
        detail.setPrc_taskid((String) NetworkUtil.getObject(dict, "prc_taskid", ""));
        detail.setPrc_procuser((String) NetworkUtil.getObject(dict, "prc_procuser", ""));
        detail.setTaskid((String) NetworkUtil.getObject(dict, "taskid", ""));
        detail.setPrc_id((String) NetworkUtil.getObject(dict, "prc_id", ""));
        return detail;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
