package com.zalviria.networklib.models;

/**
 * POJO for the Travel Plus pmorhm flag
 *
 */
public class WWWTravelPlusApprovalInfo {
    /**
     * Kept as the raw string from the response.
     */
    private String pmorhm;

    public String getPmorhm() {
        return pmorhm;
    }

    public void setPmorhm(String pmorhm) {
        this.pmorhm = pmorhm;
    }
}
