/*
 * Holds one report's id, title and whether access is granted. It is built from JSON by
 * objectWithJSON and exposed through plain getters and setters.
 */
package com.zalviria.networklib.models;

import org.json.JSONObject;

public class ZalviriaReportPermission {
	private String reportId;
	private String title;
	private boolean granted;
	
	/**
	 * Any exception, including a missing key or a null argument, makes this factory return null
	 * instead of a partial object.
	 */
	public static ZalviriaReportPermission objectWithJSON(JSONObject jsonObject) {
		try {
			ZalviriaReportPermission permission = new ZalviriaReportPermission();
			permission.setReportId(jsonObject.getString("reportid"));
			permission.setTitle(jsonObject.getString("title"));
			// Only the text "true" in any letter case grants access; values such as "1" or "yes"
			// give false.
			permission.setGranted(jsonObject.getString("granted").equalsIgnoreCase("true"));
			return permission;
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getReportId() {
		return reportId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isGranted() {
		return granted;
	}
	public void setGranted(boolean granted) {
		this.granted = granted;
	}

}
