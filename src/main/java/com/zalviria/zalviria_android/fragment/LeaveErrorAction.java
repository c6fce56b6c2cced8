package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

/**
 * Both kinds take a Throwable; kind 0 is the leave-type load error, any other is the day-count
 * error.
 */
public final class LeaveErrorAction implements Action1 {
    public final int kind;
    public final LeaveFragment fragment;

    public LeaveErrorAction(LeaveFragment leaveFragment, int i) {
        this.kind = i;
        this.fragment = leaveFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        LeaveFragment fragment = this.fragment;
        // A wrong kind runs without a cast failure but reports under the other request.
        switch (i) {
            case 0:
                LeaveFragment.onLeaveTypeLoadError(fragment, (Throwable) obj);
                return;
            default:
                LeaveFragment.onNumberOfDaysError(fragment, (Throwable) obj);
                return;
        }
    }
}
