package com.zalviria.zalviria_android.fragment;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

/**
 * The picker callback always sets the end date regardless of kind.
 */
public final class LeaveDateAction implements DatePicker.a_2, Action1 {
    public final int kind;
    public final LeaveFragment fragment;

    public LeaveDateAction(LeaveFragment leaveFragment, int i) {
        this.kind = i;
        this.fragment = leaveFragment;
    }

    @Override
    public final void a(DatePicker datePicker, int i, int i2, int i3) {
        LeaveFragment.onEndDatePicked(this.fragment, datePicker, i, i2, i3);
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        LeaveFragment fragment = this.fragment;
        // Kind 1 handles the leaves-left error; every other kind, including 0, handles the
        // leave-types reload error.
        switch (i) {
            case 1:
                LeaveFragment.onLeavesLeftLoadError(fragment, (Throwable) obj);
                return;
            default:
                LeaveFragment.onLeaveTypesReloadError(fragment, (Throwable) obj);
                return;
        }
    }
}
