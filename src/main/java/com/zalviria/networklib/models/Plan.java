/*
 * Holds a record with an id, a name, a package id and two date strings read from JSON, and exposes
 * planid and planname to pick lists through DialogListable. objectWithDictionary returns null for
 * null input; otherwise it reads six keys and casts each value to String, so a non-String value
 * throws ClassCastException.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Plan implements Serializable, DialogListable {
  private String recid;       // 序號
  private String planid;      // 主旨代碼
  private String planname;    // 主旨名稱
  private String packageid;   // 簽核流程代碼
  private String stimestamp;  // 現在日期時間
  private String startdate;   // 今天日期

  public static Plan objectWithDictionary(JSONObject json) {
    if (json == null) {
      return null;
    }
    Plan u = new Plan();
    u.setRecid((String) NetworkUtil.getObject(json, "recid", ""));
    u.setPackageid((String) NetworkUtil.getObject(json, "packageid", ""));
    u.setPlanid((String) NetworkUtil.getObject(json, "planid", ""));
    u.setPlanname((String) NetworkUtil.getObject(json, "planname", ""));
    u.setStartdate((String) NetworkUtil.getObject(json, "startdate", ""));
    u.setStimestamp((String) NetworkUtil.getObject(json, "stimestamp", ""));
    return u;
  }

  public String getPackageid() {
    return packageid;
  }

  public void setPackageid(String packageid) {
    this.packageid = packageid;
  }

  public String getPlanid() {
    return planid;
  }

  public void setPlanid(String planid) {
    this.planid = planid;
  }

  public String getPlanname() {
    return planname;
  }

  public void setPlanname(String planname) {
    this.planname = planname;
  }

  public String getRecid() {
    return recid;
  }

  public void setRecid(String recid) {
    this.recid = recid;
  }

  public String getStartdate() {
    return startdate;
  }

  public void setStartdate(String startdate) {
    this.startdate = startdate;
  }

  public String getStimestamp() {
    return stimestamp;
  }

  public void setStimestamp(String stimestamp) {
    this.stimestamp = stimestamp;
  }

  /**
   * Each value is quoted, so a null field prints as 'null' and an empty one as ''.
   */
  @Override
  public String toString() {
    return "Plan{" +
        "recid='" + recid + '\'' +
        ", planid='" + planid + '\'' +
        ", planname='" + planname + '\'' +
        ", packageid='" + packageid + '\'' +
        ", stimestamp='" + stimestamp + '\'' +
        ", startdate='" + startdate + '\'' +
        '}';
  }

  /** DialogListable **/

  @Override
  public String dialogString() {
    // The display text and the id come from different fields: planname is what is shown, and
    // planid identifies the choice.
    return planname;
  }

  @Override
  public String id() {
    return planid;
  }
}
