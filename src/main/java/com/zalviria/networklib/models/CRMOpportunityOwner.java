/*
 * Opportunity owner with a user id, display name and rate, all stored as strings.
 * objectFromSelectableOwners builds one from a selectable owner, and getJSONFromList serializes a
 * list of owners into the JSON string form.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CRMOpportunityOwner {
    private String ownername;
    private String rate;
    private String userid;

    /**
     * Produces a string such as {"detail":[{"userid":"7","ownername":"Ann","rate":"0"}]}. An empty
     * list gives {"detail":[]}. With org.json, putting a null value removes the key, so an owner
     * with a null field gets an entry without that key.
     */
    public static String getJSONFromList(ArrayList<CRMOpportunityOwner> owners) {
        JSONArray details = new JSONArray();
        for (CRMOpportunityOwner owner: owners) {
            JSONObject detail = new JSONObject();
            try {
                detail.put("userid", owner.getUserid());
                detail.put("ownername", owner.getOwnername());
                detail.put("rate", owner.getRate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The entry is appended even if a put failed partway, so it may lack later keys.
            details.put(detail);
        }
        JSONObject response = new JSONObject();
        try {
            response.put("detail", details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    /**
     * The selectable owner's recid becomes userid and its fullname becomes ownername. rate starts
     * as the string "0".
     */
    public static CRMOpportunityOwner objectFromSelectableOwners(CRMSelectableOpportunityOwner selectableOwner) {
        CRMOpportunityOwner owner = new CRMOpportunityOwner();
        owner.setUserid(selectableOwner.getRecid());
        owner.setOwnername(selectableOwner.getFullname());
        owner.setRate("0");
        return owner;
    }

    public String getOwnername() {
        return ownername;
    }

    public String getRate() {
        return rate;
    }

    public String getUserid() {
        return userid;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
