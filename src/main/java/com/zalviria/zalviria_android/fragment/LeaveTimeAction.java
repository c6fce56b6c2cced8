/*
 * Handles two callback shapes for a LeaveFragment. As an Rx consumer it delivers leave types or a
 * number-of-days JSONObject, depending on kind. As a time picker listener it reports the end time.
 */
package com.zalviria.zalviria_android.fragment;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public final class LeaveTimeAction implements Action1, TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final LeaveFragment fragment;

    public LeaveTimeAction(LeaveFragment leaveFragment, int i) {
        this.kind = i;
        this.fragment = leaveFragment;
    }

    @Override
    public final void call(Object obj) {
        // Kind 0 takes an ArrayList and any other kind takes a JSONObject.
        switch (this.kind) {
            case 0:
                LeaveFragment.onLeaveTypesLoaded(this.fragment, (ArrayList) obj);
                return;
            default:
                LeaveFragment.onNumberOfDaysLoaded(this.fragment, (JSONObject) obj);
                return;
        }
    }

    /**
     * The three int arguments pass through in the order the time picker supplies them, and kind is
     * not read.
     */
    @Override
    public final void onTimeSet(TimePickerDialog timePickerDialog, int i, int i2, int i3) {
        LeaveFragment.onEndTimePicked(this.fragment, timePickerDialog, i, i2, i3);
    }
}
