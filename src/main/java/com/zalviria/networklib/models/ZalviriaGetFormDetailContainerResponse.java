/*
 * Wraps a list of ZalviriaGetFormDetailsResponse under formdata. The getter returns the stored
 * list itself, which is null until setFormdata is called.
 */
package com.zalviria.networklib.models;

import java.util.ArrayList;

public class ZalviriaGetFormDetailContainerResponse {
    private ArrayList<ZalviriaGetFormDetailsResponse> formdata;

    public ArrayList<ZalviriaGetFormDetailsResponse> getFormdata() {
        return formdata;
    }

    public void setFormdata(ArrayList<ZalviriaGetFormDetailsResponse> formdata) {
        this.formdata = formdata;
    }
}
