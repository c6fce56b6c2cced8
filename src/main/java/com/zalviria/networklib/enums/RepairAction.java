/*
 * Repair steps, each carrying the lowercase code returned by getAction, for example "notfix" for
 * RepairNotFixed.
 */
package com.zalviria.networklib.enums;

public enum RepairAction {
    RepairBid("bid"), RepairCheckIn("checkin"), RepairFixed("fixed"), RepairNotFixed("notfix"), RepairReplace("replace");

    private String action;

    private RepairAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
