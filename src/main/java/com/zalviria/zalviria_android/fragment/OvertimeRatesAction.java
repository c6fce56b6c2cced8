/*
 * Rx callback that passes a value to one of two static OvertimeFragment handlers, selected by the
 * id fixed at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWGetOTRates;

import rx.functions.Action1;

public final class OvertimeRatesAction implements Action1 {
    /**
     * 0 expects a WWWGetOTRates; any other value expects a Throwable from a form submission, and a
     * mismatch makes the cast throw.
     */
    public final int id;
    public final OvertimeFragment fragment;

    public OvertimeRatesAction(OvertimeFragment overtimeFragment, int i) {
        this.id = i;
        this.fragment = overtimeFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        OvertimeFragment overtimeFragment = this.fragment;
        switch (i) {
            case 0:
                OvertimeFragment.handleReloadContentRates(overtimeFragment, (WWWGetOTRates) obj);
                return;
            default:
                OvertimeFragment.handleSubmitLeaveFormError(overtimeFragment, (Throwable) obj);
                return;
        }
    }
}
