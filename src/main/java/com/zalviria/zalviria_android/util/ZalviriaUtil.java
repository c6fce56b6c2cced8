package com.zalviria.zalviria_android.util;

import android.content.Context;

import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse.WWWActionType;
import com.zalviria.zalviria_android.R;

public class ZalviriaUtil {
    public static ZalviriaGetTodoItemResponse.WWWActionType actionFromStatus(int status, ZalviriaGetTodoItemResponse.WWWFlownames flowname) {
        // A null flowname makes the switch throw NullPointerException, and a flow without a case
        // here, such as repair, goes straight to the invalid result.
        switch (flowname) {
            case WWWFlownameTimeTrack:
                // Time tracking has no code 1 and no reject, and 3 means returned, so status 1 or
                // 5 yields invalid.
                if (status == 0) {
                    return WWWActionType.WWWActionPending;
                } else if (status == 2) {
                    return WWWActionType.WWWActionApprove;
                } else if (status == 3) {
                    return WWWActionType.WWWActionReturn;
                } else if (status == 4) {
                    return WWWActionType.WWWActionCancel;
                } else if (status == 6) {
                    return WWWActionType.WWWActionPaid;
                }
                break;

            case WWWFlownameExpense:
                // Expense uses 5 for reject and 3 for approve, and status 2 has no meaning here,
                // so it ends as invalid.
                if (status == 0) {
                    return WWWActionType.WWWActionPending;
                } else if (status == 1) {
                    return WWWActionType.WWWActionReturn;
                } else if (status == 5) {
                    return WWWActionType.WWWActionReject;
                } else if (status == 3) {
                    return WWWActionType.WWWActionApprove;
                } else if (status == 4) {
                    return WWWActionType.WWWActionCancel;
                } else if (status == 6) {
                    return WWWActionType.WWWActionPaid;
                }
                break;

            // These six flows share one table in which 3 is cancel and 4 is approve, the reverse
            // of expense.
            case WWWFlownameLeave:
            case WWWFlownameBusinessTrip:
            case WWWFlownameOvertime:
            case WWWFlownameOTPermission:
            case WWWFlownameTravelPlus:
            case WWWFlownameRequisition:
                if (status == 0) {
                    return WWWActionType.WWWActionPending;
                } else if (status == 1) {
                    return WWWActionType.WWWActionReturn;
                } else if (status == 2) {
                    return WWWActionType.WWWActionReject;
                } else if (status == 3) {
                    return WWWActionType.WWWActionCancel;
                } else if (status == 4) {
                    return WWWActionType.WWWActionApprove;
                } else if (status == 6) {
                    return WWWActionType.WWWActionPaid;
                }
                break;
        }

        // Reached for any code not listed under its flow and for any flow without a case.
        return WWWActionType.WWWActionInvalid;
    }

    /**
     * Mirrors actionFromStatus code for code for the shared flows, so a status's action and its
     * label match; a code changed in one method should be changed in the other to keep them
     * aligned.
     */
    public static String statusCodeToString(int status, ZalviriaGetTodoItemResponse.WWWFlownames flowname, Context context) {

        switch (flowname) {
            case WWWFlownameTimeTrack:
                if (status == 0) {
                    // Each label is resolved from the context's resources at call time, so it
                    // follows the context's current configuration, such as the locale.
                    return context.getResources().getString(R.string.pending_status);
                } else if (status == 2) {
                    return context.getResources().getString(R.string.approved_status);
                } else if (status == 3) {
                    return context.getResources().getString(R.string.returned_status);
                } else if (status == 4) {
                    return context.getResources().getString(R.string.cancelled_status);
                } else if (status == 6) {
                    return context.getResources().getString(R.string.paid);
                }
                break;

            case WWWFlownameExpense:
                if (status == 0) {
                    return context.getResources().getString(R.string.pending_status);
                } else if (status == 1) {
                    return context.getResources().getString(R.string.returned_status);
                } else if (status == 5) {
                    return context.getResources().getString(R.string.rejected_status);
                } else if (status == 3) {
                    return context.getResources().getString(R.string.approved_status);
                } else if (status == 4) {
                    return context.getResources().getString(R.string.cancelled_status);
                } else if (status == 6) {
                    return context.getResources().getString(R.string.paid);
                }
                break;

            case WWWFlownameLeave:
            case WWWFlownameBusinessTrip:
            case WWWFlownameOvertime:
            case WWWFlownameOTPermission:
            case WWWFlownameTravelPlus:
            case WWWFlownameRequisition:
                if (status == 0) {
                    return context.getResources().getString(R.string.pending_status);
                } else if (status == 1) {
                    return context.getResources().getString(R.string.returned_status);
                } else if (status == 2) {
                    return context.getResources().getString(R.string.rejected_status);
                } else if (status == 3) {
                    return context.getResources().getString(R.string.cancelled_status);
                } else if (status == 4) {
                    return context.getResources().getString(R.string.approved_status);
                } else if (status == 6) {
                    return context.getResources().getString(R.string.paid);
                }
                break;

            // Repair is the only flow that accepts -1 and has no returned or rejected code; here 3
            // and 4 read as not fixed and finished rather than approve or cancel.
            case WWWFlownameRepair:
                if (status == -1) {
                    // assigned
                    return context.getResources().getString(R.string.status_assigned);
                } else if (status == 0) {
                    // pending
                    return context.getResources().getString(R.string.pending_status);
                } else if (status == 2) {
                    // Code 2 means cancelled here, whereas in time tracking it means approved.
                    return context.getResources().getString(R.string.cancelled_status);
                } else if (status == 3) {
                    // not fixed
                    return context.getResources().getString(R.string.status_not_fixed);
                } else if (status == 4) {
                    // finished
                    return context.getResources().getString(R.string.status_finished);
                } else if (status == 6) {
                    // paid
                    return context.getResources().getString(R.string.paid);
                }
                break;
        }

        // Callers get null rather than an empty string for unmatched codes, e.g. expense status 2
        // or repair status 1.
        return null;
    }
}
