/*
 * Holds one repair record as seventeen String fields, each with a plain getter and setter and no
 * checks, conversions or defaults, so every field is null until set. Dates, coordinates and the
 * repaired percentage stay as text, and parsing or validation falls to whoever reads them. With no
 * annotations, a reflection mapper such as Gson binds these fields by their exact lowercase names,
 * so renaming a field changes the key it reads and writes.
 */
package com.zalviria.networklib.models;

public class WWWRepairHistory {
    private String assetid;
    private String assetname;
    private String branchid;
    private String fullname;
    /**
     * Latitude is kept as text, so no range or number check happens here; callers convert it
     * before doing any arithmetic.
     */
    private String lat;
    private String lon;
    private String prcid;
    /**
     * Stored as received, with no date format enforced by this class.
     */
    private String repaireddate;
    private String repaireduserid;
    private String repairdetailid;
    /**
     * The attachment name and the id in the next field are set independently; nothing here keeps
     * them in step.
     */
    private String repairedattachmentname;
    private String repairedattachmentid;
    /**
     * A String rather than a number, so a value such as "50" must be parsed before it can be
     * compared or summed.
     */
    private String repairedpercent;
    private String repairedremarks;
    /**
     * Free text; this class does not restrict it to any set of values.
     */
    private String repairstatus;
    private String repairedlogid;
    private String solutionid;

    public String getAssetid() {
        return assetid;
    }

    public String getAssetname() {
        return assetname;
    }

    public String getBranchid() {
        return branchid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPrcid() {
        return prcid;
    }

    public String getRepairdetailid() {
        return repairdetailid;
    }

    public String getRepairedattachmentid() {
        return repairedattachmentid;
    }

    public String getRepairedattachmentname() {
        return repairedattachmentname;
    }

    public String getRepaireddate() {
        return repaireddate;
    }

    public String getRepairedlogid() {
        return repairedlogid;
    }

    public String getRepairedpercent() {
        return repairedpercent;
    }

    public String getRepairedremarks() {
        return repairedremarks;
    }

    public String getRepaireduserid() {
        return repaireduserid;
    }

    public String getRepairstatus() {
        return repairstatus;
    }

    public String getSolutionid() {
        return solutionid;
    }

    public void setAssetid(String assetid) {
        this.assetid = assetid;
    }

    public void setAssetname(String assetname) {
        this.assetname = assetname;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPrcid(String prcid) {
        this.prcid = prcid;
    }

    public void setRepairdetailid(String repairdetailid) {
        this.repairdetailid = repairdetailid;
    }

    public void setRepairedattachmentid(String repairedattachmentid) {
        this.repairedattachmentid = repairedattachmentid;
    }

    public void setRepairedattachmentname(String repairedattachmentname) {
        this.repairedattachmentname = repairedattachmentname;
    }

    public void setRepaireddate(String repaireddate) {
        this.repaireddate = repaireddate;
    }

    public void setRepairedlogid(String repairedlogid) {
        this.repairedlogid = repairedlogid;
    }

    public void setRepairedpercent(String repairedpercent) {
        this.repairedpercent = repairedpercent;
    }

    public void setRepairedremarks(String repairedremarks) {
        this.repairedremarks = repairedremarks;
    }

    public void setRepaireduserid(String repaireduserid) {
        this.repaireduserid = repaireduserid;
    }

    public void setRepairstatus(String repairstatus) {
        this.repairstatus = repairstatus;
    }

    public void setSolutionid(String solutionid) {
        this.solutionid = solutionid;
    }
}
