/*
 * Holds one repair record's eighteen string fields, copied from a JSON object. The four workflow
 * fields (prc_id, prc_taskid, prc_procuser and bid_worker) sit among the accessors rather than
 * with the first fourteen fields. The status is kept as text and turned into a number only on
 * request, through prettyStatus.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * "status":"取消",//状态
						"assetname":"",//设备名称
						"assetid":"0022",//设备编号
						"attachmentid":"500355",//附件编号
						"repairdetailid":"10",//唯一repair编号
						"maintenancecode":"Lift",//草案代码
						"repairtype":"Lift",//草案名
						"locationid":"Office",//地址
						"locationname":"公司",
						"roomid":"000101",
						"reported":"系统拍摄",//报告人
						"urgency":"正常",//正常
						"remarks":"非共享",//具体内容
						"createdate":"2013-12-24",//校报时间
						prc_id:""/流程单号
 */
public class RepairDetails implements Serializable
{
    /**
     * These fourteen fields match the first keys of the sample record above. The JSON factory sets
     * them directly rather than through the setters below, so any logic added to a setter will not
     * run during parsing.
     */
    private String status;
    private String assetname;
    private String assetid;
    private String attachmentid;
    private String repairdetailid;
    private String maintenancecode;
    private String repairtype;
    private String locationid;
    private String locationname;
    private String roomid;
    private String reported;
    private String urgency;
    private String remarks;
    private String createdate;

	/**
	 * The accessors for prc_taskid come before its declaration. Java allows this, since field
	 * order within a class does not affect which members are visible.
	 */
	public String getPrc_taskid() {
		return prc_taskid;
	}

	public void setPrc_taskid(String prc_taskid) {
		this.prc_taskid = prc_taskid;
	}

	public String getPrc_id() {
		return prc_id;
	}

	public void setPrc_id(String prc_id) {
		this.prc_id = prc_id;
	}

	/**
	 * Read from the "prc_id" key, like every other field, with the same fallback argument.
	 */
	private String prc_id;

	public String getPrc_procuser() {
		return prc_procuser;
	}

	public void setPrc_procuser(String prc_procuser) {
		this.prc_procuser = prc_procuser;
	}

	/**
	 * Read from "prc_procuser"; it appears in the toString output.
	 */
	private String prc_procuser;

	/**
	 * Read from "prc_taskid".
	 */
	private String prc_taskid;

	public String getBid_worker() {
		return bid_worker;
	}

	public void setBid_worker(String bid_worker) {
		this.bid_worker = bid_worker;
	}

	/**
	 * Read from "bid_worker". Like the other fields, it has a public getter and setter.
	 */
	private String bid_worker;

	/**
	 * Builds a one-line debug string listing the fields by their JSON key names. The status is
	 * printed without quotes, and every other listed value is quoted.
	 */
	@Override
	public String toString() {
		return "RepairDetails{" +
				"status=" + status +
				", assetname='" + assetname + '\'' +
				", assetid='" + assetid + '\'' +
				", attachmentid='" + attachmentid + '\'' +
				", repairdetailid='" + repairdetailid + '\'' +
				", maintenancecode='" + maintenancecode + '\'' +
				", repairtype='" + repairtype + '\'' +
				", locationid='" + locationid + '\'' +
				", locationname='" + locationname + '\'' +
				", roomid='" + roomid + '\'' +
				", reported='" + reported + '\'' +
				", urgency='" + urgency + '\'' +
				", remarks='" + remarks + '\'' +
				", createdate='" + createdate + '\'' +
				", prc_id='" + prc_id + '\'' +
				", prc_procuser='" + prc_procuser + '\'' +
				", prc_taskid='" + prc_taskid + '\'' +
				'}';
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAssetname() {
		return assetname;
	}

	public void setAssetname(String assetname) {
		this.assetname = assetname;
	}

	public String getAssetid() {
		return assetid;
	}

	public void setAssetid(String assetid) {
		this.assetid = assetid;
	}

	public String getAttachmentid() {
		return attachmentid;
	}

	public void setAttachmentid(String attachmentid) {
		this.attachmentid = attachmentid;
	}

	public String getRepairdetailid() {
		return repairdetailid;
	}

	public void setRepairdetailid(String repairdetailid) {
		this.repairdetailid = repairdetailid;
	}

	public String getMaintenancecode() {
		return maintenancecode;
	}

	public void setMaintenancecode(String maintenancecode) {
		this.maintenancecode = maintenancecode;
	}

	public String getRepairtype() {
		return repairtype;
	}

	public void setRepairtype(String repairtype) {
		this.repairtype = repairtype;
	}

	public String getLocationid() {
		return locationid;
	}

	public void setLocationid(String locationid) {
		this.locationid = locationid;
	}

	public String getLocationname() {
		return locationname;
	}

	public void setLocationname(String locationname) {
		this.locationname = locationname;
	}

	public String getRoomid() {
		return roomid;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public String getReported() {
		return reported;
	}

	public void setReported(String reported) {
		this.reported = reported;
	}

	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}


	/**
	 * Copies each of the eighteen keys by name. Callers can rely on a non-null result for any
	 * non-null input, since nothing in the method throws a checked exception.
	 */
	public static RepairDetails objectWithDictionary(JSONObject nsDictionary)
	{
		// A null JSON object yields a null record instead of an exception.
		if(nsDictionary == null)
      	  return null;
		RepairDetails object = new RepairDetails();

        // The casts assume NetworkUtil.getObject returns a String for these keys. A non-string
        // value under any key would fail here with a ClassCastException, which is not caught.
        object.status = ((String) NetworkUtil.getObject(nsDictionary, "status", ""));
        object.assetname = ((String) NetworkUtil.getObject(nsDictionary, "assetname", ""));
		object.assetid = ((String) NetworkUtil.getObject(nsDictionary, "assetid", ""));
		object.attachmentid = ((String) NetworkUtil.getObject(nsDictionary, "attachmentid", ""));
		object.repairdetailid = ((String) NetworkUtil.getObject(nsDictionary, "repairdetailid", ""));
		object.maintenancecode = ((String) NetworkUtil.getObject(nsDictionary, "maintenancecode", ""));
		object.repairtype = ((String) NetworkUtil.getObject(nsDictionary, "repairtype", ""));
		object.locationid = ((String) NetworkUtil.getObject(nsDictionary, "locationid", ""));
		object.locationname = ((String) NetworkUtil.getObject(nsDictionary, "locationname", ""));
		object.roomid = ((String) NetworkUtil.getObject(nsDictionary, "roomid", ""));
		object.reported = ((String) NetworkUtil.getObject(nsDictionary, "reported", ""));
		object.urgency = ((String) NetworkUtil.getObject(nsDictionary, "urgency", ""));
		object.remarks = ((String) NetworkUtil.getObject(nsDictionary, "remarks", ""));
		object.createdate = ((String) NetworkUtil.getObject(nsDictionary, "createdate", ""));
		object.prc_id = ((String) NetworkUtil.getObject(nsDictionary, "prc_id", ""));
		object.prc_taskid = ((String) NetworkUtil.getObject(nsDictionary, "prc_taskid", ""));
		object.prc_procuser = ((String) NetworkUtil.getObject(nsDictionary, "prc_procuser", ""));
		// bid_worker is the last key read, and it is set even though toString leaves it out.
		object.bid_worker = ((String) NetworkUtil.getObject(nsDictionary, "bid_worker", ""));
		
		return object;
	}

	/**
	 * Status as an integer, with 0 when it cannot be parsed.
	 */
	public int prettyStatus()
	{
		// The parse runs on every call because status stays text. A status of "3" gives 3, and a
		// non-numeric status gives 0, per the comment above.
		return NetworkUtil.parseInt(status, 0);
	}
	
}
