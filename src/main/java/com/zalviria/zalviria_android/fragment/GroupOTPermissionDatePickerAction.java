package com.zalviria.zalviria_android.fragment;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

/**
 * Serves as the date-picker listener and as an error subscriber; both forward to the same fragment
 * but are unrelated callbacks.
 */
public final class GroupOTPermissionDatePickerAction implements DatePicker.a_2, Action1 {
    public final GroupOTPermissionFragment fragment;

    public GroupOTPermissionDatePickerAction(GroupOTPermissionFragment groupOTPermissionFragment) {
        this.fragment = groupOTPermissionFragment;
    }

    @Override
    public final void a(DatePicker datePicker, int i, int i2, int i3) {
        GroupOTPermissionFragment.onDatePicked(this.fragment, datePicker, i, i2, i3);
    }

    /**
     * Always treats the emitted value as a Throwable, so register it only as an error action.
     */
    @Override
    public final void call(Object obj) {
        GroupOTPermissionFragment.onLoadError(this.fragment, (Throwable) obj);
    }
}
