/*
 * Holds three dashboard settings as strings. The class has no JSON factory, so every value is set
 * through its setter and stays null until then.
 */
package com.zalviria.networklib.models;

public class Settings
{
	private String dashboard;
    private String dashboard_bg;
	private String defaulthomepageindex;
	
	public String getDashboard() {
		return dashboard;
	}
	public void setDashboard(String dashboard) {
		this.dashboard = dashboard;
	}
	public String getDashboard_bg() {
		return dashboard_bg;
	}
	public void setDashboard_bg(String dashboard_bg) {
		this.dashboard_bg = dashboard_bg;
	}
	public String getDefaulthomepageindex() {
		return defaulthomepageindex;
	}
	public void setDefaulthomepageindex(String defaulthomepageindex) {
		this.defaulthomepageindex = defaulthomepageindex;
	}
	
}
