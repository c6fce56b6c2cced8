/*
 * Dispatches an Rx callback value for a GroupOvertimeFragment to a task detail error handler or an
 * overtime rates handler, chosen by the kind fixed at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWGetOTRates;

import rx.functions.Action1;

public final class GroupOvertimeRatesAction implements Action1 {
    public final int kind;
    public final GroupOvertimeFragment fragment;

    public GroupOvertimeRatesAction(GroupOvertimeFragment groupOvertimeFragment, int i) {
        this.kind = i;
        this.fragment = groupOvertimeFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOvertimeFragment fragment = this.fragment;
        // Kind 0 expects a Throwable and every other kind expects a WWWGetOTRates result.
        switch (i) {
            case 0:
                GroupOvertimeFragment.onTaskDetailError(fragment, (Throwable) obj);
                return;
            default:
                GroupOvertimeFragment.onOvertimeRatesLoaded(fragment, (WWWGetOTRates) obj);
                return;
        }
    }
}
