/*
 * Carries the details of one CRM opportunity as plain strings whose names match the JSON keys, so
 * Gson can fill it without annotations. Values that are numbers, codes or dates stay as text, so
 * callers parse them themselves. A key the server leaves out leaves its field null.
 */
package com.zalviria.networklib.models;

public class WWWGetCRMOppoDetails {

    /**
     * actualclosedate :
     * currency : 1
     * expectedcloseddate : 2017-09-19
     * expectedusers : 1
     * expectedvalue : 0.00
     * fileid : OP00011
     * fullname : company 5
     * lostreason :
     * oppotype : 0
     * salestage : 0
     * source : 5
     * spenthours : 0.00
     */

    private String actualclosedate;
    /**
     * Holds a code in text form, for example "1", not a display label.
     */
    private String currency;
    /**
     * Date kept as text; nothing here parses or checks its format.
     */
    private String expectedcloseddate;
    private String expectedusers;
    /**
     * Decimal amount as text, for example "0.00", so any arithmetic needs a decimal parse by the
     * caller.
     */
    private String expectedvalue;
    private String fileid;
    private String fullname;
    private String lostreason;
    /**
     * Code in text form, for example "0"; it is a key, not a label.
     */
    private String oppotype;
    private String salestage;
    /**
     * Code in text form, for example "5", compared as a string unless the caller parses it.
     */
    private String source;
    /**
     * Hours as decimal text, for example "0.00".
     */
    private String spenthours;

    public String getActualclosedate() {
        return actualclosedate;
    }

    public void setActualclosedate(String actualclosedate) {
        this.actualclosedate = actualclosedate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpectedcloseddate() {
        return expectedcloseddate;
    }

    public void setExpectedcloseddate(String expectedcloseddate) {
        this.expectedcloseddate = expectedcloseddate;
    }

    public String getExpectedusers() {
        return expectedusers;
    }

    public void setExpectedusers(String expectedusers) {
        this.expectedusers = expectedusers;
    }

    public String getExpectedvalue() {
        return expectedvalue;
    }

    public void setExpectedvalue(String expectedvalue) {
        this.expectedvalue = expectedvalue;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getLostreason() {
        return lostreason;
    }

    public void setLostreason(String lostreason) {
        this.lostreason = lostreason;
    }

    public String getOppotype() {
        return oppotype;
    }

    public void setOppotype(String oppotype) {
        this.oppotype = oppotype;
    }

    public String getSalestage() {
        return salestage;
    }

    public void setSalestage(String salestage) {
        this.salestage = salestage;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSpenthours() {
        return spenthours;
    }

    public void setSpenthours(String spenthours) {
        this.spenthours = spenthours;
    }
}
