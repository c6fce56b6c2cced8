/*
 * Serves a LeaveFragment as the start-date picker listener and as an Rx consumer of loaded lists,
 * and kind chooses which list handler receives the value.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

public final class LeaveDatePickerAction implements DatePicker.OnDateSetListener, Action1 {
    public final int kind;
    public final LeaveFragment fragment;

    public LeaveDatePickerAction(LeaveFragment leaveFragment, int i) {
        this.kind = i;
        this.fragment = leaveFragment;
    }

    /**
     * This method does not depend on kind, so each instance routes the picked date to the
     * start-date handler.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        LeaveFragment.onStartDatePicked(this.fragment, datePicker, year, month, day);
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        LeaveFragment fragment = this.fragment;
        // Kind 1 delivers the leaves-left list, and any other kind, including 0, delivers the
        // reloaded leave types. Both branches need an ArrayList.
        switch (i) {
            case 1:
                LeaveFragment.onLeavesLeftLoaded(fragment, (ArrayList) obj);
                return;
            default:
                LeaveFragment.onLeaveTypesReloaded(fragment, (ArrayList) obj);
                return;
        }
    }
}
