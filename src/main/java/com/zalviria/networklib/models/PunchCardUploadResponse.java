/*
 * Holds the status, msgid and msg strings of a response, and prettyString joins them into one
 * line.
 */
package com.zalviria.networklib.models;

public class PunchCardUploadResponse {
	private String status;
	private String msgid;
	private String msg;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	/**
	 * For status "1", msgid "A01" and msg "ok" this returns "status : 1, msgid : A01, msg : ok";
	 * null values print as null.
	 */
	public String prettyString() {
		StringBuilder sb = new StringBuilder();
		sb.append("status").append(" : ").append(getStatus());
		sb.append(", ");
		sb.append("msgid").append(" : ").append(getMsgid());
		sb.append(", ");
		sb.append("msg").append(" : ").append(getMsg());
		return sb.toString();
	}
}
