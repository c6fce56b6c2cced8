package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * Definition of Travel Plus application form initial data wrapper
 *
 */
public class WWWTravelPlusFormInitialDataResponse {

    /**
     * Field name matches the "userinfo" key; the setter's parameter name has no effect on mapping.
     */
    private ArrayList<WWWTravelPlusFormInitialData> userinfo;

    /**
     * May be null or empty when the response has no user info.
     */
    public ArrayList<WWWTravelPlusFormInitialData> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(ArrayList<WWWTravelPlusFormInitialData> userInfo) {
        this.userinfo = userInfo;
    }
}
