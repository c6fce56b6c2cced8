/*
 * Groups four lists of WWWTuple entries named country, fr_country, medical and security, each with
 * a getter and setter.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * Definition of Travel Plus application screen/location data response
 *
 */
public class WWWTravelPlusLocationData {

    /**
     * Getters return the stored lists themselves and setters keep the caller's references, so
     * edits on either side are shared; a list never set stays null.
     */
    private ArrayList<WWWTuple> country;
    private ArrayList<WWWTuple> fr_country;
    private ArrayList<WWWTuple> medical;
    private ArrayList<WWWTuple> security;

    public ArrayList<WWWTuple> getCountry() {
        return country;
    }

    public ArrayList<WWWTuple> getFr_country() {
        return fr_country;
    }

    public ArrayList<WWWTuple> getMedical() {
        return medical;
    }

    public ArrayList<WWWTuple> getSecurity() {
        return security;
    }

    public void setCountry(ArrayList<WWWTuple> country) {
        this.country = country;
    }

    public void setFr_country(ArrayList<WWWTuple> fr_country) {
        this.fr_country = fr_country;
    }

    public void setMedical(ArrayList<WWWTuple> medical) {
        this.medical = medical;
    }

    public void setSecurity(ArrayList<WWWTuple> security) {
        this.security = security;
    }
}
