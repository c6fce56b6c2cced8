/*
 * Holds one punch-card scan record as a plain mutable bean, plus two lookups that fetch the full
 * picture and QR data for that record from either the main database or the backlog database, keyed
 * by the record's guid. The guid must be set before those lookups, since both pass getGuid() to
 * the helper. A static helper extracts the last ';'-separated field of a scanned QR string.
 */
package com.zalviria.modulepunchcard.database.model;

import android.content.Context;

import com.zalviria.modulepunchcard.database.DatabaseBackLogHelper;
import com.zalviria.modulepunchcard.database.DatabaseHelper;

import java.util.Arrays;
import java.util.List;

public class PunchCardItem {
    private int dateScan;
    private String deviceNo, staffId, staffCode, qrCode, picData, uploadValue, loginAccount, guid;

    // QR code content is a ';'-separated list of fields
    // we only get the last field
    public static String getRawQRCode(String qrCode) {
        // Example: "A;B;C" gives "C" and "ABC" gives "ABC"; a string of only separators such as
        // ";;" splits to an empty array because trailing empty strings are dropped, so null is
        // returned. A null qrCode throws NullPointerException.
        List<String> strList = Arrays.asList(qrCode.split(";"));
        if (strList.size() > 0) {
            return strList.get(strList.size() - 1);
        } else return null;
    }

    public int getDateScan() {
        return dateScan;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getGuid() {
        return guid;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getPicData() {
        return picData;
    }

    /**
     * Opens a new helper on each call and reads the picture by guid; isFromBacklog picks the
     * backlog database instead of the main one. Whatever the helper returns, including null, is
     * passed straight through.
     */
    public String getPicDataFromDatabase(Context context, boolean isFromBacklog) {
        String picData;
        if (isFromBacklog) {
            picData = new DatabaseBackLogHelper(context).getPunchCardPicData(getGuid());
        } else {
            picData = new DatabaseHelper(context).getPunchCardPicData(getGuid());
        }
        return picData;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Same routing as getPicDataFromDatabase but for the QR content; ScanUploadTask treats a null
     * result from here as a record it cannot upload.
     */
    public String getQrDataFromDatabase(Context context, boolean isFromBacklog) {
        String qrData;
        if (isFromBacklog) {
            qrData = new DatabaseBackLogHelper(context).getPunchCardQrData(getGuid());
        } else {
            qrData = new DatabaseHelper(context).getPunchCardQrData(getGuid());
        }
        return qrData;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getUploadValue() {
        return uploadValue;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setDateScan(int dateScan) {
        this.dateScan = dateScan;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setPicData(String picData) {
        this.picData = picData;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setUploadValue(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    /**
     * Upload flag read by isUploaded() and written by setUploaded(); it starts as false.
     */
    private boolean isUploaded;



}
