/*
 * Groups a user's permission lists under the JSON keys home, reports and settings, plus one
 * document object with create and delete flags. Gson binds the lists by the @SerializedName keys,
 * and document by its field name. The has methods read the document flags, and allSeverTypes
 * filters the home list.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WWWUserPermissions {
    @SerializedName("home")
    private ArrayList<WWWPermission> homePermissions;
    @SerializedName("reports")
    private ArrayList<WWWPermission> reportPermissions;
    @SerializedName("settings")
    private ArrayList<WWWPermission> settingPermissions;
    private WWWUserPermissionsDocument document;

    public void setHomePermissions(ArrayList<WWWPermission> homePermissions) {
        this.homePermissions = homePermissions;
    }

    public void setReportPermissions(ArrayList<WWWPermission> reportPermissions) {
        this.reportPermissions = reportPermissions;
    }

    public void setSettingPermissions(ArrayList<WWWPermission> settingPermissions) {
        this.settingPermissions = settingPermissions;
    }
    
    public void setDocument(WWWUserPermissionsDocument document) {
        this.document = document;
    }

    public ArrayList<WWWPermission> getHomePermissions() {
        return homePermissions;
    }

    public ArrayList<WWWPermission> getReportPermissions() {
        return reportPermissions;
    }

    public ArrayList<WWWPermission> getSettingPermissions() {
        return settingPermissions;
    }
    public WWWUserPermissionsDocument getDocument() {
        return document;
    }

    /**
     * True only when the document's create value equals "1", ignoring case. Both document and its
     * create value must be set first, because the call is made on them directly.
     */
    public boolean hasCreatePermission() {
        return document.getCreate().equalsIgnoreCase("1");
    }

    /**
     * Same rule as hasCreatePermission, but for the delete value.
     */
    public boolean hasDeletePermission() {
        return document.getDelete().equalsIgnoreCase("1");
    }
    /**
     * Returns a new list holding only the homePermissions entries whose isServerType is true, in
     * their original order; reportPermissions and settingPermissions are not searched.
     * homePermissions must be non-null, and an empty list gives an empty result.
     */
    public ArrayList<WWWPermission> allSeverTypes() {
        ArrayList<WWWPermission> out = new ArrayList<WWWPermission>();

        for (WWWPermission perm : homePermissions) {
            if (perm.isServerType()) {
                out.add(perm);
            }

        }
        return out;
    }
}
