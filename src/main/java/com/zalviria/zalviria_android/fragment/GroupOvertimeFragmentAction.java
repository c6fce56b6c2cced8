/*
 * Routes an Rx callback value for a GroupOvertimeFragment to one of three static handlers that
 * cover loading overtime types and hours, picked by the kind given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class GroupOvertimeFragmentAction implements Action1 {
    public final int kind;
    public final GroupOvertimeFragment fragment;

    public GroupOvertimeFragmentAction(GroupOvertimeFragment groupOvertimeFragment, int i) {
        this.kind = i;
        this.fragment = groupOvertimeFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOvertimeFragment fragment = this.fragment;
        // Only kind 1 takes the ArrayList of overtime types. Kind 0 and every kind other than 1
        // take a Throwable.
        switch (i) {
            case 0:
                GroupOvertimeFragment.onOvertimeTypesError(fragment, (Throwable) obj);
                return;
            case 1:
                GroupOvertimeFragment.onOvertimeTypesLoaded(fragment, (ArrayList) obj);
                return;
            default:
                GroupOvertimeFragment.onHoursLoadError(fragment, (Throwable) obj);
                return;
        }
    }
}
