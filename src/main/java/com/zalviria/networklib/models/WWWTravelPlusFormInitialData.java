/*
 * Holds one user's initial form values as plain String fields with a getter and setter each and no
 * validation. It is the element type of the userinfo list in WWWTravelPlusFormInitialDataResponse.
 */
package com.zalviria.networklib.models;

/**
 * Definition of Travel Plus application form initial data response
 *
 */
public class WWWTravelPlusFormInitialData {

    private String airline_no;
    private String costcenter;
    private String departmentmanager;
    /**
     * dob and the passport dates stay unparsed strings, so ordering or expiry checks need them
     * converted first, and their format is whatever the response supplies.
     */
    private String dob;
    private String employeeid;
    private String jobgrade;
    private String nation;
    private String nationalid;
    private String passport_issuedate;
    private String passport_name;
    private String passportexpiry;
    /**
     * validemail and workemail are separate fields, and nothing here relates or checks them.
     */
    private String validemail;
    private String workemail;
    private String workmobile;

    public String getAirline_no() {
        return airline_no;
    }

    public String getCostcenter() {
        return costcenter;
    }

    public String getDepartmentmanager() {
        return departmentmanager;
    }

    public String getDob() {
        return dob;
    }

    public String getEmployeeid() {
        return employeeid;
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

    public String getPassport_issuedate() {
        return passport_issuedate;
    }

    public String getPassport_name() {
        return passport_name;
    }

    public String getPassportexpiry() {
        return passportexpiry;
    }

    public String getValidemail() {
        return validemail;
    }

    public String getWorkemail() {
        return workemail;
    }

    public String getWorkmobile() {
        return workmobile;
    }

    public void setAirline_no(String airline_no) {
        this.airline_no = airline_no;
    }

    public void setCostcenter(String costcenter) {
        this.costcenter = costcenter;
    }

    public void setDepartmentmanager(String departmentmanager) {
        this.departmentmanager = departmentmanager;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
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

    public void setPassport_issuedate(String passport_issuedate) {
        this.passport_issuedate = passport_issuedate;
    }

    public void setPassport_name(String passport_name) {
        this.passport_name = passport_name;
    }

    public void setPassportexpiry(String passportexpiry) {
        this.passportexpiry = passportexpiry;
    }

    public void setValidemail(String validemail) {
        this.validemail = validemail;
    }

    public void setWorkemail(String workemail) {
        this.workemail = workemail;
    }

    public void setWorkmobile(String workmobile) {
        this.workmobile = workmobile;
    }
}
