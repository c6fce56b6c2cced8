/*
 * Parses an update-check reply and compares the running version string with the minimum version it
 * reports.
 */
package com.zalviria.networklib.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaGetNewestVersionResponse  {

    /**
     * Defaults hold when keys are absent: not newest, empty link and file name, and a null
     * miniversion.
     */
    public boolean isnewest = false;
    public String applink = "";
    public String loginbgfile = "";
    public String miniversion;


    public static ZalviriaGetNewestVersionResponse zalviriaGetNewestVersionResponse(JSONObject obj)
    {
        // Created outside the try, so the result is never null.
        ZalviriaGetNewestVersionResponse resp = new  ZalviriaGetNewestVersionResponse();

        try {
            if(obj.has("applink")) { resp.applink = obj.getString("applink");}
            if(obj.has("isnewest")) { resp.isnewest = obj.getBoolean("isnewest");}
            if(obj.has("loginbgfile")) { resp.loginbgfile = obj.getString("loginbgfile");}
            if(obj.has("miniversion")) { resp.miniversion = obj.getString("miniversion");}

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }


    /**
     * Compares dot-separated numeric parts from left to right; "1.2.10" against "1.2.9" returns 1
     * because 10 > 9. Both curVersionName and miniversion must be non-null, and a non-numeric part
     * throws NumberFormatException, which is not caught here.
     */
    public int compareVersionNames(String curVersionName)
    {
        //if curVersionName < miniversion,  return -1
        //if curVersionName = miniversion,  return 0
        //if curVersionName > miniversion,  return 1
        String[] s1 = curVersionName.split("\\.");
        String[] s2 = this.miniversion.split("\\.");

        int iVersion = 0;

        int minLen = Math.min(s1.length, s2.length);
        for (int i = 0; i < minLen; i++) {

            int i1 = Integer.valueOf(s1[i]);
            int i2 = Integer.valueOf(s2[i]);

            if (i1 < i2) {
                iVersion = -1;
                break;
            } else if (i1 > i2) {
                iVersion = 1;
                break;
            }
        }

        // When the shared parts are equal the longer string wins, so "1.2.0" against "1.2" returns
        // 1.
        if ((iVersion == 0) && (s1.length != s2.length)) {
            if (s1.length > s2.length)
                iVersion = 1;
            else
                iVersion = -1;
        }
        return iVersion;

    }
}
