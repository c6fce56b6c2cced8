/*
 * Forwards an Rx callback value for a GroupOvertimeFragment to one of three static handlers,
 * chosen by kind, that cover overtime detail, content reload errors and hours.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWHoursResponse;

import java.util.ArrayList;

import rx.functions.Action1;

public final class GroupOvertimeHoursAction implements Action1 {
    public final int kind;
    public final GroupOvertimeFragment fragment;

    public GroupOvertimeHoursAction(GroupOvertimeFragment groupOvertimeFragment, int i) {
        this.kind = i;
        this.fragment = groupOvertimeFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOvertimeFragment fragment = this.fragment;
        // Each case casts to a different type: ArrayList for kind 0, Throwable for kind 1, and
        // WWWHoursResponse for kind 2 and any other value.
        switch (i) {
            case 0:
                GroupOvertimeFragment.onOTDetailLoaded(fragment, (ArrayList) obj);
                return;
            case 1:
                GroupOvertimeFragment.onReloadContentError(fragment, (Throwable) obj);
                return;
            default:
                GroupOvertimeFragment.onHoursLoaded(fragment, (WWWHoursResponse) obj);
                return;
        }
    }
}
