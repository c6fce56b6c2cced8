/*
 * Sends a Throwable from an Rx stream to one of two static GroupOvertimeFragment error handlers,
 * chosen by the construction-time kind.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class GroupOvertimeErrorAction implements Action1 {
    public final int kind;
    public final GroupOvertimeFragment fragment;

    public GroupOvertimeErrorAction(GroupOvertimeFragment groupOvertimeFragment, int i) {
        this.kind = i;
        this.fragment = groupOvertimeFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOvertimeFragment fragment = this.fragment;
        // Kind 0 handles a submit failure, and any other kind is treated as an overtime detail
        // load failure.
        switch (i) {
            case 0:
                GroupOvertimeFragment.onSubmitError(fragment, (Throwable) obj);
                return;
            default:
                GroupOvertimeFragment.onOTDetailError(fragment, (Throwable) obj);
                return;
        }
    }
}
