/*
 * A plain holder for one sector of a travel record, with every value stored as a String behind a
 * getter and setter pair. Dates, times and flags are kept as raw text and nothing here parses or
 * compares them. All fields start as null under the implicit no-argument constructor, and no field
 * has @SerializedName, so a name-based mapper would bind these exact spellings.
 */
package com.zalviria.networklib.models;

public class WWWTravelPlusTaskSectorDetail {
    private String accommodation;
    private String arrivaltime;
    /**
     * arrivaltime and arrivaltime1, like depaturetime and depaturetime1, are separate fields with
     * no tie between them; setting one leaves its partner as it was.
     */
    private String arrivaltime1;
    private String city;
    private String country;
    private String depaturetime;
    private String depaturetime1;
    private String enddate;
    /**
     * The fr_ prefixed fields stand beside city, country and location as separate values, and
     * nothing checks that the two sets differ.
     */
    private String fr_city;
    private String fr_country;
    private String fr_location;
    /**
     * iscarrental is a String rather than a boolean, so callers must compare text, and null means
     * it was never set.
     */
    private String iscarrental;
    private String location;
    private String medical;
    private String security;
    private String startdate;
    private String transport;
    /**
     * This class spells the id travel_id while WWWTravelPlusTaskDetail uses travelid, so code
     * comparing the two must call getTravel_id here and getTravelid there.
     */
    private String travel_id;
    private String travel_location_id;
    private String weblink;

    public String getAccommodation() {
        return accommodation;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public String getArrivaltime1() {
        return arrivaltime1;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDepaturetime() {
        return depaturetime;
    }

    public String getDepaturetime1() {
        return depaturetime1;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getFr_city() {
        return fr_city;
    }

    public String getFr_country() {
        return fr_country;
    }

    public String getFr_location() {
        return fr_location;
    }

    public String getIscarrental() {
        return iscarrental;
    }

    public String getLocation() {
        return location;
    }

    public String getMedical() {
        return medical;
    }

    public String getSecurity() {
        return security;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getTransport() {
        return transport;
    }

    public String getTravel_id() {
        return travel_id;
    }

    public String getTravel_location_id() {
        return travel_location_id;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setAccommodation(String accommodation) {
        this.accommodation = accommodation;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public void setArrivaltime1(String arrivaltime1) {
        this.arrivaltime1 = arrivaltime1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDepaturetime(String depaturetime) {
        this.depaturetime = depaturetime;
    }

    public void setDepaturetime1(String depaturetime1) {
        this.depaturetime1 = depaturetime1;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFr_city(String fr_city) {
        this.fr_city = fr_city;
    }

    public void setFr_country(String fr_country) {
        this.fr_country = fr_country;
    }

    public void setFr_location(String fr_location) {
        this.fr_location = fr_location;
    }

    public void setIscarrental(String iscarrental) {
        this.iscarrental = iscarrental;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedical(String medical) {
        this.medical = medical;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public void setTravel_id(String travel_id) {
        this.travel_id = travel_id;
    }

    public void setTravel_location_id(String travel_location_id) {
        this.travel_location_id = travel_location_id;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }
}
