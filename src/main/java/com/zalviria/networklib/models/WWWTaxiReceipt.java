/*
 * Holds one taxi receipt as plain mutable fields with a getter and setter each and no logic of its
 * own. Every amount, date and position value is kept as a String exactly as supplied, so any
 * arithmetic or formatting is left to callers, and a field reads null until its setter runs. The
 * only non-string member is the surcharge list.
 */
package com.zalviria.networklib.models;

import java.util.List;

/**
 * A simple POJO for a taxi receipt response
 *
 */
public class WWWTaxiReceipt {

    private String admincharge;
    private String amountpaid;
    private String balancedue;
    private String companyname;
    private String discount;
    private String distancerun;
    /**
     * Each position is stored as two separate strings (end_x with end_y, start_x with start_y),
     * and setting one of a pair leaves the other unchanged.
     */
    private String end_x;
    private String end_y;
    /**
     * enddate and startdate are never parsed, so their format is whatever the source supplied.
     */
    private String enddate;
    private String footer;
    private String gst;
    private String gstcompanyname;
    private String gstregistration;
    private String message;
    private String meterfare;
    private String paymenttype;
    private String promoamt;
    private String start_x;
    private String start_y;
    private String startdate;
    private String status;
    private String taxinumber;
    private String totalfare;
    private String tripnumber;
    private String voucher;
    /**
     * Surcharges come as a list of strings rather than a single value, and the list stays null if
     * never set.
     */
    private List<String> surcharge;

    public String getAdmincharge() {
        return admincharge;
    }

    public String getAmountpaid() {
        return amountpaid;
    }

    public String getBalancedue() {
        return balancedue;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDistancerun() {
        return distancerun;
    }

    public String getEnd_x() {
        return end_x;
    }

    public String getEnd_y() {
        return end_y;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getFooter() {
        return footer;
    }

    public String getGst() {
        return gst;
    }

    public String getGstcompanyname() {
        return gstcompanyname;
    }

    public String getGstregistration() {
        return gstregistration;
    }

    public String getMessage() {
        return message;
    }

    public String getMeterfare() {
        return meterfare;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public String getPromoamt() {
        return promoamt;
    }

    public String getStart_x() {
        return start_x;
    }

    public String getStart_y() {
        return start_y;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this receipt.
     */
    public List<String> getSurcharge() {
        return surcharge;
    }

    public String getTaxinumber() {
        return taxinumber;
    }

    public String getTotalfare() {
        return totalfare;
    }

    public String getTripnumber() {
        return tripnumber;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public void setAmountpaid(String amountpaid) {
        this.amountpaid = amountpaid;
    }

    public void setBalancedue(String balancedue) {
        this.balancedue = balancedue;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDistancerun(String distancerun) {
        this.distancerun = distancerun;
    }

    public void setEnd_x(String end_x) {
        this.end_x = end_x;
    }

    public void setEnd_y(String end_y) {
        this.end_y = end_y;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setGstcompanyname(String gstcompanyname) {
        this.gstcompanyname = gstcompanyname;
    }

    public void setGstregistration(String gstregistration) {
        this.gstregistration = gstregistration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeterfare(String meterfare) {
        this.meterfare = meterfare;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public void setPromoamt(String promoamt) {
        this.promoamt = promoamt;
    }

    public void setStart_x(String start_x) {
        this.start_x = start_x;
    }

    public void setStart_y(String start_y) {
        this.start_y = start_y;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getSurcharge.
     */
    public void setSurcharge(List<String> surcharge) {
        this.surcharge = surcharge;
    }

    public void setTaxinumber(String taxinumber) {
        this.taxinumber = taxinumber;
    }

    public void setTotalfare(String totalfare) {
        this.totalfare = totalfare;
    }

    public void setTripnumber(String tripnumber) {
        this.tripnumber = tripnumber;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
