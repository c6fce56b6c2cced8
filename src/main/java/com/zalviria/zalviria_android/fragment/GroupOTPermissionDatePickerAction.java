/*
 * Serves a GroupOTPermissionFragment as both a date picker listener and an Rx error consumer,
 * forwarding each event to a static handler on that fragment with no branching.
 */
package com.zalviria.zalviria_android.fragment;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

public final class GroupOTPermissionDatePickerAction implements DatePicker.OnDateSetListener, Action1 {
    public final GroupOTPermissionFragment fragment;

    public GroupOTPermissionDatePickerAction(GroupOTPermissionFragment groupOTPermissionFragment) {
        this.fragment = groupOTPermissionFragment;
    }

    /**
     * The picked year, month and day reach the handler unchanged, together with the picker
     * instance.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        GroupOTPermissionFragment.onDatePicked(this.fragment, datePicker, year, month, day);
    }

    @Override
    public final void call(Object obj) {
        GroupOTPermissionFragment.onLoadError(this.fragment, (Throwable) obj);
    }
}
