/*
 * Holds the create and delete flags as strings; WWWUserPermissions treats "1" as granted and any
 * other value as not granted.
 */
package com.zalviria.networklib.models;

public class WWWUserPermissionsDocument {
    private String create;
    private String delete;

    public String getCreate() {
        return create;
    }

    public String getDelete() {
        return delete;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }
}
