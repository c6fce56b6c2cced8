/*
 * Holds eight string settings, each with a getter and setter and no validation or defaults, so any
 * value that was never set is null.
 */
package com.zalviria.networklib.models;

public class NetworkManagerConfiguration {
    private String baseUrl;
    private String appId;
    private String versionNumber;
    private String applicationId;
    private String deviceNo;
    private String account;
    private String token;
    private String language;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Builds an identifier from applicationId and versionNumber. For example, applicationId
     * "com.example.app" with versionNumber "2.1" gives "android-com.example.app-2.1". A field that
     * was never set appears as the text null, as in "android-null-2.1".
     */
    public String getApplicationIdEnhanced() {
        return "android-" + applicationId + "-" + versionNumber;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
