/*
 * Holds one task record read from a JSON object and turns its stored time strings into Date
 * values. objectWithDictionary fills all 22 fields from JSON keys with the same lower-case names,
 * passing an empty string as the fallback for text and 0 for lat and lon. The inspection fields
 * (recid, checkedtime, logtime, comments, attachfile, lat, lon) can come from JSON, from setters,
 * or be copied in one step from another Task by updateCheckedFields. setCheckedTime writes
 * checkedtime in the dashed form that getCheckedDateTime tries first, so a time set locally parses
 * back to the same second.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Task implements Serializable {
    private String createdate; // 任务创建时间
    private String createuserid; // 任务创建用户
    private String createusername; // 任务创建用户
    private String itemcode; // 事件编码
    private String itemid; // 事件ID
    private String itemname; // 任务名称
    private String itemtype; // 事件类型
    private String itemtypename; // 事件类型名称
    private String priority; // 优先级
    private String priorityname; // 优先级名称
    private String rangetype; // service的作用范围属性
    private String rangetypename; // service的作用范围属性名称
    private String remarks; // 备注
    /**
     * Read by getPresetDateTime as a time of day: a value under seven characters is parsed as
     * HH:mm, and a longer one as HH:mm:ss.
     */
    private String presettime; // 预估执行时间
    private String packageitemid; // 任务包ID
    private String recid;
    /**
     * An empty value means not checked (see isChecked); otherwise it holds a short time of day or
     * a full dashed or ISO-style timestamp, the forms getCheckedDateTime accepts.
     */
    private String checkedtime; // 巡查签到时间
    private String logtime; // 巡查日志时间
    private String comments;
    private String attachfile;
    private double lat;
    private double lon;

    /**
     * Returns null for a null dict. A task read without a checkedtime key gets an empty string
     * there, so isChecked reports it as unchecked.
     */
    public static Task objectWithDictionary(JSONObject dict) {
        if (dict == null)
            return null;
        Task task = new Task();
        task.createdate = (String)NetworkUtil.getObject(dict, "createdate", "");
        task.createuserid = (String) NetworkUtil.getObject(dict, "createuserid", "");
        task.createusername =  (String)NetworkUtil.getObject(dict, "createusername", "");
        task.itemcode =  (String)NetworkUtil.getObject(dict, "itemcode", "");
        task.itemid = (String)NetworkUtil.getObject(dict, "itemid", "");
        task.itemname = (String)NetworkUtil.getObject(dict, "itemname", "");
        task.itemtype =  (String)NetworkUtil.getObject(dict, "itemtype", "");
        task.itemtypename = (String)NetworkUtil.getObject(dict, "itemtypename", "");
        task.priority = (String)NetworkUtil.getObject(dict, "priority", "");
        task.priorityname = (String)NetworkUtil.getObject(dict, "priorityname", "");
        task.rangetype =  (String)NetworkUtil.getObject(dict, "rangetype", "");
        task.rangetypename = (String)NetworkUtil.getObject(dict, "rangetypename", "");
        task.remarks = (String)NetworkUtil.getObject(dict, "remarks", "");
        task.presettime = (String)NetworkUtil.getObject(dict, "presettime", "");
        task.packageitemid = (String)NetworkUtil.getObject(dict, "packageitemid", "");
        task.recid = (String)NetworkUtil.getObject(dict, "recid", "");
        task.checkedtime = (String)NetworkUtil.getObject(dict, "checkedtime", "");
        task.logtime = (String)NetworkUtil.getObject(dict, "logtime", "");
        task.comments = (String)NetworkUtil.getObject(dict, "comments", "");
        task.attachfile = (String)NetworkUtil.getObject(dict, "attachfile", "");
        // String.valueOf lets the key hold either a JSON number or numeric text before parsing; 0
        // is passed as the fallback, so a missing coordinate becomes 0.
        task.lat = NetworkUtil.parseDouble(String.valueOf(NetworkUtil.getObject(dict, "lat", "")), 0);
        task.lon = NetworkUtil.parseDouble(String.valueOf(NetworkUtil.getObject(dict, "lon", "")), 0);
        return task;
    }

    /**
     * Returns null whenever none of the patterns fits. Values shorter than seven characters get
     * today's date in front; longer ones are tried as dashed and then as ISO-style timestamps.
     */
    public Date getCheckedDateTime() {
        Date c = new Date();
        SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // This string is built on every call but used only in the short-value branch.
        String dateStr = d.format(c);
        SimpleDateFormat t = null;
        Date date = null;
        try {
            // short values carry only the time of day, so today's date is prepended
            if (checkedtime.length() < 7) {
                // For example, "09:30" becomes today's yyyyMMdd string followed by "09:30", which
                // matches this pattern and gives today at 09:30.
                t = new SimpleDateFormat("yyyyMMddHH:mm", Locale.getDefault());
                date = t.parse(dateStr + checkedtime);
            }
            else {
                try {
                    // This pattern is tried first because setCheckedTime writes it, and a match
                    // returns at once.
                    t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    return  t.parse(checkedtime);
                } catch (ParseException e) {
                    // fall back to the ISO form below
                }
                // Second attempt for values with a literal T between date and time; a failure here
                // goes to the outer catch.
                t = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                date = t.parse(checkedtime);
            }
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAttachfile() {
        return attachfile == null ? "" : attachfile;
    }

    public String getCheckedTime() {
        return checkedtime;
    }

    public String getComments() {
        return comments;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getCreateuserid() {
        return createuserid;
    }

    public String getCreateusername() {
        return createusername;
    }

    /**
     * Passes 0 as the fallback for an itemtype that does not parse as an integer, such as the
     * empty string objectWithDictionary stores for a missing key.
     */
    public int getIntItemtype() {
        return NetworkUtil.parseInt(itemtype, 0);
    }

    public int getIntPriority() {
        return NetworkUtil.parseInt(priority, 0);
    }

    public String getItemcode() {
        return itemcode;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemname() {
        return itemname;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getItemtypename() {
        return itemtypename;
    }

    public double getLat() {
        return lat;
    }

    public String getLogtime() {
        return logtime;
    }

    public double getLon() {
        return lon;
    }

    public String getPackageitemid() {
        return packageitemid;
    }

    /**
     * Always anchors presettime to today's date. "08:15" (5 characters) is parsed as
     * yyyyMMddHH:mm, and "08:15:00" (8 characters) as yyyyMMddHH:mm:ss. Unlike getCheckedDateTime,
     * no full timestamp is accepted, and a parse failure logs the trace and returns null.
     */
    public Date getPresetDateTime() {
        Date c = new Date();
        SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateStr = d.format(c);
        SimpleDateFormat t;
        if (presettime.length() < 7) {
            t = new SimpleDateFormat("yyyyMMddHH:mm", Locale.getDefault());
        } else {
            t = new SimpleDateFormat("yyyyMMddHH:mm:ss", Locale.getDefault());
        }
        Date date = null;
        try {
            date = t.parse(dateStr + presettime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getPresettime() {
        return presettime;
    }

    public String getPriority() {
        return priority;
    }

    public String getPriorityname() {
        return priorityname;
    }

    public String getRangetype() {
        return rangetype;
    }

    public String getRangetypename() {
        return rangetypename;
    }

    public String getRecid() {
        return recid;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Only the text is checked here, so any non-empty string counts as checked, even one
     * getCheckedDateTime cannot parse.
     */
    public boolean isChecked() {
        return checkedtime != null && checkedtime.length() > 0;
    }

    public void setAttachfile(String attachfile) {
        this.attachfile = attachfile;
    }

    /**
     * Stores the Date as yyyy-MM-dd HH:mm:ss, which is the first pattern getCheckedDateTime tries
     * when reading it back.
     */
    public void setCheckedTime(Date checkedTime) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateStr = d.format(checkedTime);
        this.checkedtime = dateStr;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public void setCreateusername(String createusername) {
        this.createusername = createusername;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setItemtypename(String itemtypename) {
        this.itemtypename = itemtypename;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPackageitemid(String packageitemid) {
        this.packageitemid = packageitemid;
    }

    public void setPresettime(String presettime) {
        this.presettime = presettime;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityname(String priorityname) {
        this.priorityname = priorityname;
    }

    public void setRangetype(String rangetype) {
        this.rangetype = rangetype;
    }

    public void setRangetypename(String rangetypename) {
        this.rangetypename = rangetypename;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Prints itemtype, priority and rangetype without quotes and every other text field with
     * quotes.
     */
    @Override
    public String toString() {
        return "Task{" +
                "checkedTime='" + checkedtime + '\'' +
                ", attachfile='" + attachfile + '\'' +
                ", comments='" + comments + '\'' +
                ", logtime='" + logtime + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", createdate='" + createdate + '\'' +
                ", createuserid='" + createuserid + '\'' +
                ", createusername='" + createusername + '\'' +
                ", itemcode='" + itemcode + '\'' +
                ", itemid='" + itemid + '\'' +
                ", itemname='" + itemname + '\'' +
                ", itemtype=" + itemtype +
                ", itemtypename='" + itemtypename + '\'' +
                ", priority=" + priority +
                ", priorityname='" + priorityname + '\'' +
                ", rangetype=" + rangetype +
                ", rangetypename='" + rangetypename + '\'' +
                ", remarks='" + remarks + '\'' +
                ", presettime='" + presettime + '\'' +
                ", packageitemid='" + packageitemid + '\'' +
                '}';
    }

    /**
     * Copies only the inspection results from the given task and leaves its identity and
     * description fields such as itemid, itemname and presettime as they were.
     */
    public void updateCheckedFields(Task task) {
        recid = task.getRecid();
        checkedtime = task.getCheckedTime();
        logtime = task.getLogtime();
        comments = task.getComments();
        // getAttachfile turns null into an empty string, so attachfile is never null after this
        // copy.
        attachfile = task.getAttachfile();
        lat = task.getLat();
        lon = task.getLon();
    }
}
