/*
 * Holds one requisition contact as seven String fields with plain getters and setters; nothing is
 * validated and every field starts null.
 */
package com.zalviria.networklib.models;

public class WWWRequisitionContact {
    private String contactid;
    /**
     * A single String, not a collection, even though the name is plural.
     */
    private String users;
    private String contactname;
    private String mobile;
    private String location;
    /**
     * Kept as text instead of a boolean, so deciding whether this contact is the default is a
     * string comparison left to the caller.
     */
    private String isdefault;
    private String createdate;

    public String getContactid() {
        return contactid;
    }

    public String getContactname() {
        return contactname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsers() {
        return users;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
