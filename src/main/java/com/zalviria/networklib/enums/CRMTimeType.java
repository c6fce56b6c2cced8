/*
 * Time ranges, each with a display label. getTimeTypes returns only the three calendar ranges,
 * month first. getTimeTypeForAll maps each calendar range to its rolling counterpart, which
 * carries the same label.
 */
package com.zalviria.networklib.enums;

import java.util.ArrayList;
import java.util.List;

public enum CRMTimeType {

    WWWCRMTimeTypeDay("Today"), WWWCRMTimeTypeWeek("This Week"), WWWCRMTimeTypeMonth("This Month"),
    WWWCRMTimeTypeLast24("Today"), WWWCRMTimeTypeLast7("This Week"), WWWCRMTimeTypeLast30("This Month");

    private String name;

    private CRMTimeType(String name) {
        this.name = name;
    }

    public static List<CRMTimeType> getTimeTypes() {
        ArrayList<CRMTimeType> list = new ArrayList<>();
        list.add(WWWCRMTimeTypeMonth);
        list.add(WWWCRMTimeTypeWeek);
        list.add(WWWCRMTimeTypeDay);
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Day maps to Last24 and Week maps to Last7. Every other constant, including Last24 and Last7
     * themselves, falls through to Last30.
     */
    public CRMTimeType getTimeTypeForAll() {
        if (this == WWWCRMTimeTypeDay) {
            return WWWCRMTimeTypeLast24;
        } else if (this == WWWCRMTimeTypeWeek) {
            return WWWCRMTimeTypeLast7;
        }
        return WWWCRMTimeTypeLast30;
    }
}
