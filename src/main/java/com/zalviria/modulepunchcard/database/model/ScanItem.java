/*
 * Plain mutable bean for one scan record, with the same fields as PunchCardItem minus the upload
 * value and plus a retry counter; it has no database access of its own. Its static getRawQRCode
 * returns the last ';'-separated field of a QR string.
 */
package com.zalviria.modulepunchcard.database.model;

import java.util.Arrays;
import java.util.List;

public class ScanItem {
	private int dateScan;
	private boolean isUploaded;
	private String deviceNo, staffId, staffCode, qrCode, picData, loginAccount, guid;
	/**
	 * Starts at 0 and changes only through setRetryCount, so any counting is left to the caller.
	 */
	private int retryCount;

    // QR code content is a ';'-separated list of fields
    // we only get the last field
    public static String getRawQRCode(String qrCode) {
        // Same splitting as PunchCardItem.getRawQRCode: "X;Y" gives "Y", a separator-only string
        // gives null, and null input throws.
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

	public String getQrCode() {
		return qrCode;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getStaffCode() {
		return staffCode;
	}

	public String getStaffId() {
		return staffId;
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

	public void setIsUploaded(boolean isUploaded) {
		this.isUploaded = isUploaded;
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

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setStaffCode(String staffCode) {
		this.staffCode = staffCode;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}


}
