/*
 * Builds one calendar-displayable leave record from an org.json object, copying text fields and
 * deriving an approval flag and an apm marker. Only objectWithDictionary creates instances, since
 * the constructor is private. The nested LeaveType maps the numeric apm code to AM, PM or AMPM,
 * and falls back to AMPM for any unknown code.
 */
package com.zalviria.networklib.models;

import com.zalviria.networklib.util.NetworkUtil;

import org.json.JSONObject;

public class WWWOutOfOfficeInfo implements WWWCalendarDisplayable {
    public enum LeaveType {
        AM(1),
        PM(2),

        AMPM(0);

        /**
         * Holds the wire code for each constant; fromInteger switches on literals rather than
         * reading this field, so both must change together.
         */
        int _value;

        LeaveType(int value) {
            _value = value;
        }

        public static LeaveType fromInteger(int value) {
            switch (value) {
                case 0:
                    return AMPM;
                case 1:
                    return AM;
                case 2:
                    return PM;
            }

            // Any code other than 1 or 2, for example 7 or a negative value, is treated as AMPM,
            // the same as 0.
            return AMPM;
        }
    }

    public String flowType;
    public String bdType;
    public String taskId;
    public String detailTypeName;
    public String destination;

    // flag to indicate if this record is approved.
    public boolean approved;

    // flag to indicate if this leave is in am or pm.
    public LeaveType apm;

    // status of leave
    public String status;

    // staff id
    public String staffId;

    // staff full name
    public String staffName;

    public String staffUserId;

    public static WWWOutOfOfficeInfo objectWithDictionary(JSONObject dictionary) {
        if (dictionary == null) {
            return null;
        }

        WWWOutOfOfficeInfo leave = new WWWOutOfOfficeInfo();
        leave.staffId = NetworkUtil.getObject(dictionary, "staffid", "");
        leave.staffUserId = NetworkUtil.getObject(dictionary, "staff_userid", "");
        leave.staffName = NetworkUtil.getObject(dictionary, "staff_name", "");
        leave.flowType = NetworkUtil.getObject(dictionary, "flowtype", "");
        leave.bdType = NetworkUtil.getObject(dictionary, "bdtype", "");
        leave.taskId = NetworkUtil.getObject(dictionary, "taskid", "");
        leave.detailTypeName = NetworkUtil.getObject(dictionary, "detailtypename", "");
        leave.destination = NetworkUtil.getObject(dictionary, "destination", "");

        // Only the text "true", in any letter case, sets the flag; a missing key defaults to
        // "false", and values such as "1" or "yes" also count as not approved.
        boolean isApproved = NetworkUtil.getObject(dictionary, "approved", "false").equalsIgnoreCase("true");
        if (isApproved) {
            leave.approved = true;
        } else {
            leave.approved = false;
        }

        int type = NetworkUtil.parseInt(NetworkUtil.getObject(dictionary, "apm", "0"), 0);
        leave.apm = LeaveType.fromInteger(type);

        leave.status = NetworkUtil.getObject(dictionary, "status", "");
        return leave;
    }

    private WWWOutOfOfficeInfo() {

    }
}
