/*
 * Holds a name and code pair plus three optional string fields, and can be passed between Android
 * components as a Parcelable or stored as Serializable. Instances come from the constructors, from
 * objectWithDictionary reading a JSON object, or from createCRMArrayList converting response
 * objects. Parcel writing and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel carries no field names.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalviria.networklib.util.NetworkUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class CrmGeneralObject implements Serializable, Parcelable {
    private String name;
    private String code;
    private String keyaccount;
    private String caution;
    private String orderid;

    public CrmGeneralObject() {
    }

    public CrmGeneralObject(String name) {
        this.name = name;
    }

    public CrmGeneralObject(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Maps each response to a new object, copying its opporid into code and its opporname into
     * name and leaving the other fields null. The list keeps the input order, an empty input gives
     * an empty list, and a null input throws NullPointerException.
     */
    public static ArrayList<CrmGeneralObject> createCRMArrayList(ArrayList<CRMCanEditResponse> responses) {
        ArrayList<CrmGeneralObject> list = new ArrayList<CrmGeneralObject>();
        for (CRMCanEditResponse response : responses) {
            CrmGeneralObject obj = new CrmGeneralObject();
            obj.setCode(response.getOpporid());
            obj.setName(response.getOpporname());
            list.add(obj);
        }
        return list;
    }

    /**
     * Returns null for a null JSON object; otherwise it reads the five fields by key and casts
     * each value to String, so a non-String value throws ClassCastException.
     */
    public static CrmGeneralObject objectWithDictionary(JSONObject json) {
        if (json == null) {
            return null;
        }
        CrmGeneralObject g = new CrmGeneralObject();
        g.setCode((String) NetworkUtil.getObject(json, "code", ""));
        g.setName((String) NetworkUtil.getObject(json, "name", ""));
        g.setKeyaccount((String) NetworkUtil.getObject(json, "keyaccount", ""));
        g.setCaution((String) NetworkUtil.getObject(json, "caution", ""));
        g.setOrderid((String) NetworkUtil.getObject(json, "orderid", ""));

        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCaution() {
        return caution;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyaccount() {
        return keyaccount;
    }

    public void setKeyaccount(String keyaccount) {
        this.keyaccount = keyaccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Writes code, name, keyaccount, caution and orderid in that order; the Parcel constructor
     * below reads them back in the same order, so any added field must sit at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(keyaccount);
        dest.writeString(caution);
        dest.writeString(orderid);
    }

    public CrmGeneralObject(Parcel parcelIn) {
        code = parcelIn.readString();
        name = parcelIn.readString();
        keyaccount = parcelIn.readString();
        caution = parcelIn.readString();
        orderid = parcelIn.readString();
    }

    /**
     * Required by the Parcelable contract; it rebuilds each instance through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CrmGeneralObject> CREATOR = new Parcelable.Creator<CrmGeneralObject>() {
        public CrmGeneralObject createFromParcel(Parcel in) {
            return new CrmGeneralObject(in);
        }

        public CrmGeneralObject[] newArray(int size) {
            return new CrmGeneralObject[size];
        }
    };
}
