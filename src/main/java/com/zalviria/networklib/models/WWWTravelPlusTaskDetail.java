/*
 * A plain holder for one travel task record, with every value stored as a String and read and
 * written only through matching getter and setter pairs. No method converts, validates or links
 * any value, so dates, amounts, day counts and flags stay as the text they arrived in, and turning
 * them into numbers or dates is up to the caller. The class declares no constructor, so Java
 * supplies the public no-argument one and every field starts as null until its setter runs. No
 * field carries @SerializedName, so a reflection-based mapper that binds by field name, such as
 * Gson, would use these exact spellings as keys.
 */
package com.zalviria.networklib.models;

public class WWWTravelPlusTaskDetail {
    /**
     * Field names keep their mixed spellings, airline_no and attachment_id with underscores and
     * branchid and employeeid without. Any by-name mapping depends on the exact text, so renaming
     * a field, or correcting updatetimpstamp or canceltasktransctionid, changes the key it binds
     * to.
     */
    private String airline_no;
    private String ao1;
    private String ao2;
    private String approvernotes;
    private String area;
    private String attachment_id;
    private String attachment_name;
    private String branchid;
    private String canceltaskcause;
    private String canceltaskid;
    private String canceltasktransctionid;
    /**
     * cashadvance is text, not a number or flag, so a caller testing it must compare strings; "1"
     * and "1.00" are different values here.
     */
    private String cashadvance;
    private String costcenter;
    /**
     * crtdate and crtuser are a pair of fields with no link in code; setting one leaves the other
     * unchanged.
     */
    private String crtdate;
    private String crtuser;
    private String currency;
    private String curstate;
    private String destination;
    private String dob;
    private String employeeid;
    /**
     * endapm is stored apart from enddate, and startapm apart from startdate; nothing here joins
     * or checks them, so a caller that needs both halves reads both getters.
     */
    private String endapm;
    private String enddate;
    /**
     * estcost, price and currency are unrelated strings as far as this class is concerned; no
     * currency is attached to an amount and no arithmetic is done, so "1500" stays "1500".
     */
    private String estcost;
    private String fileid;
    private String filename;
    private String fin;
    private String higher_reason;
    private String hr;
    private String issue_dateline;
    private String jobgrade;
    private String nation;
    private String nationalid;
    private String needfinance;
    private String notes;
    private String owner;
    private String passport_issuedate;
    private String passport_name;
    private String passportexpiry;
    private String price;
    private String projectid;
    private String projectname;
    private String quotenotes;
    private String startapm;
    private String startdate;
    /**
     * status, statusdate and statususer are independent fields; updating status does not stamp
     * statusdate or statususer, so a caller that wants all three current sets each one.
     */
    private String status;
    private String statusdate;
    private String statususer;
    private String taskid;
    private String transportation;
    private String travelborder;
    private String travelborderid;
    /**
     * traveldays is kept as text and is not derived from startdate and enddate, so it can disagree
     * with them; for example, start and end a day apart with traveldays "5" is stored as given.
     */
    private String traveldays;
    /**
     * travelid and travelno are separate strings, and neither is checked for uniqueness or format.
     */
    private String travelid;
    private String travelno;
    private String traveltype;
    private String traveltypeid;
    private String updatetimpstamp;
    private String workemail;
    private String workmobile;

    /**
     * Each getter returns the stored reference unchanged, with no default or copy, so a field
     * never set returns null and callers must handle that.
     */
    public String getAirline_no() {
        return airline_no;
    }

    public String getAo1() {
        return ao1;
    }

    public String getAo2() {
        return ao2;
    }

    public String getApprovernotes() {
        return approvernotes;
    }

    public String getArea() {
        return area;
    }

    public String getAttachment_id() {
        return attachment_id;
    }

    public String getAttachment_name() {
        return attachment_name;
    }

    public String getBranchid() {
        return branchid;
    }

    public String getCanceltaskcause() {
        return canceltaskcause;
    }

    public String getCanceltaskid() {
        return canceltaskid;
    }

    public String getCanceltasktransctionid() {
        return canceltasktransctionid;
    }

    public String getCashadvance() {
        return cashadvance;
    }

    public String getCostcenter() {
        return costcenter;
    }

    public String getCrtdate() {
        return crtdate;
    }

    public String getCrtuser() {
        return crtuser;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurstate() {
        return curstate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDob() {
        return dob;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public String getEndapm() {
        return endapm;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEstcost() {
        return estcost;
    }

    public String getFileid() {
        return fileid;
    }

    public String getFilename() {
        return filename;
    }

    public String getFin() {
        return fin;
    }

    public String getHigher_reason() {
        return higher_reason;
    }

    public String getHr() {
        return hr;
    }

    public String getIssue_dateline() {
        return issue_dateline;
    }

    public String getJobgrade() {
        return jobgrade;
    }

    public String getNation() {
        return nation;
    }

    public String getNationalid() {
        return nationalid;
    }

    public String getNeedfinance() {
        return needfinance;
    }

    public String getNotes() {
        return notes;
    }

    public String getOwner() {
        return owner;
    }

    public String getPassport_issuedate() {
        return passport_issuedate;
    }

    public String getPassport_name() {
        return passport_name;
    }

    public String getPassportexpiry() {
        return passportexpiry;
    }

    public String getPrice() {
        return price;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public String getQuotenotes() {
        return quotenotes;
    }

    public String getStartapm() {
        return startapm;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusdate() {
        return statusdate;
    }

    public String getStatususer() {
        return statususer;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTransportation() {
        return transportation;
    }

    public String getTravelborder() {
        return travelborder;
    }

    public String getTravelborderid() {
        return travelborderid;
    }

    public String getTraveldays() {
        return traveldays;
    }

    public String getTravelid() {
        return travelid;
    }

    public String getTravelno() {
        return travelno;
    }

    public String getTraveltype() {
        return traveltype;
    }

    public String getTraveltypeid() {
        return traveltypeid;
    }

    public String getUpdatetimpstamp() {
        return updatetimpstamp;
    }

    public String getWorkemail() {
        return workemail;
    }

    public String getWorkmobile() {
        return workmobile;
    }

    /**
     * Each setter stores its argument exactly as passed, including null or an empty string, with
     * no trimming or checks; the last call for a field wins.
     */
    public void setAirline_no(String airline_no) {
        this.airline_no = airline_no;
    }

    public void setAo1(String ao1) {
        this.ao1 = ao1;
    }

    public void setAo2(String ao2) {
        this.ao2 = ao2;
    }

    public void setApprovernotes(String approvernotes) {
        this.approvernotes = approvernotes;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public void setAttachment_name(String attachment_name) {
        this.attachment_name = attachment_name;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public void setCanceltaskcause(String canceltaskcause) {
        this.canceltaskcause = canceltaskcause;
    }

    public void setCanceltaskid(String canceltaskid) {
        this.canceltaskid = canceltaskid;
    }

    public void setCanceltasktransctionid(String canceltasktransctionid) {
        this.canceltasktransctionid = canceltasktransctionid;
    }

    public void setCashadvance(String cashadvance) {
        this.cashadvance = cashadvance;
    }

    public void setCostcenter(String costcenter) {
        this.costcenter = costcenter;
    }

    public void setCrtdate(String crtdate) {
        this.crtdate = crtdate;
    }

    public void setCrtuser(String crtuser) {
        this.crtuser = crtuser;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurstate(String curstate) {
        this.curstate = curstate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public void setEndapm(String endapm) {
        this.endapm = endapm;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEstcost(String estcost) {
        this.estcost = estcost;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public void setHigher_reason(String higher_reason) {
        this.higher_reason = higher_reason;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public void setIssue_dateline(String issue_dateline) {
        this.issue_dateline = issue_dateline;
    }

    public void setJobgrade(String jobgrade) {
        this.jobgrade = jobgrade;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationalid(String nationalid) {
        this.nationalid = nationalid;
    }

    public void setNeedfinance(String needfinance) {
        this.needfinance = needfinance;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPassport_issuedate(String passport_issuedate) {
        this.passport_issuedate = passport_issuedate;
    }

    public void setPassport_name(String passport_name) {
        this.passport_name = passport_name;
    }

    public void setPassportexpiry(String passportexpiry) {
        this.passportexpiry = passportexpiry;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public void setQuotenotes(String quotenotes) {
        this.quotenotes = quotenotes;
    }

    public void setStartapm(String startapm) {
        this.startapm = startapm;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusdate(String statusdate) {
        this.statusdate = statusdate;
    }

    public void setStatususer(String statususer) {
        this.statususer = statususer;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTransportation(String transportation) {
        this.transportation = transportation;
    }

    public void setTravelborder(String travelborder) {
        this.travelborder = travelborder;
    }

    public void setTravelborderid(String travelborderid) {
        this.travelborderid = travelborderid;
    }

    public void setTraveldays(String traveldays) {
        this.traveldays = traveldays;
    }

    public void setTravelid(String travelid) {
        this.travelid = travelid;
    }

    public void setTravelno(String travelno) {
        this.travelno = travelno;
    }

    public void setTraveltype(String traveltype) {
        this.traveltype = traveltype;
    }

    public void setTraveltypeid(String traveltypeid) {
        this.traveltypeid = traveltypeid;
    }

    public void setUpdatetimpstamp(String updatetimpstamp) {
        this.updatetimpstamp = updatetimpstamp;
    }

    public void setWorkemail(String workemail) {
        this.workemail = workemail;
    }

    public void setWorkmobile(String workmobile) {
        this.workmobile = workmobile;
    }
}
