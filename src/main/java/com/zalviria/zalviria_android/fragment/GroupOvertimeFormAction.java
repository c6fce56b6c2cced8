/*
 * Dispatches an Rx callback value for a GroupOvertimeFragment to either an overtime-rate error
 * handler or a task form detail handler, depending on the kind set at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.ZalviriaGetFormDetailContainerResponse;

import rx.functions.Action1;

public final class GroupOvertimeFormAction implements Action1 {
    public final int kind;
    public final GroupOvertimeFragment fragment;

    public GroupOvertimeFormAction(GroupOvertimeFragment groupOvertimeFragment, int i) {
        this.kind = i;
        this.fragment = groupOvertimeFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOvertimeFragment fragment = this.fragment;
        // Kind 0 casts to Throwable. Every other kind casts to
        // ZalviriaGetFormDetailContainerResponse and hands the loaded form details on.
        switch (i) {
            case 0:
                GroupOvertimeFragment.onOvertimeRateError(fragment, (Throwable) obj);
                return;
            default:
                GroupOvertimeFragment.onTaskFormDetailsLoaded(fragment, (ZalviriaGetFormDetailContainerResponse) obj);
                return;
        }
    }
}
