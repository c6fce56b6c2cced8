/*
 * Acts for a LeaveFragment in two roles: as the end-date picker listener and as an Rx error
 * consumer whose kind selects which load failure handler runs.
 */
package com.zalviria.zalviria_android.fragment;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

public final class LeaveDateAction implements DatePicker.OnDateSetListener, Action1 {
    public final int kind;
    public final LeaveFragment fragment;

    public LeaveDateAction(LeaveFragment leaveFragment, int i) {
        this.kind = i;
        this.fragment = leaveFragment;
    }

    /**
     * This method does not read kind, so every instance sends the picked date and the picker to
     * the end-date handler.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        LeaveFragment.onEndDatePicked(this.fragment, datePicker, year, month, day);
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        LeaveFragment fragment = this.fragment;
        // Only kind 1 reaches the leaves-left error handler. Kind 0 and every other value go to
        // the leave-types reload error handler.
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
