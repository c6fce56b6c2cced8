/*
 * Rx callback that hands a value to one of three static OvertimeFragment handlers, chosen by the
 * id set at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWHoursResponse;

import rx.functions.Action1;

public final class OvertimeHoursAction implements Action1 {
    /**
     * 0 expects a WWWHoursResponse, 1 a content-type error Throwable, and any other value a
     * task-detail error Throwable; the cast throws ClassCastException on a mismatch.
     */
    public final int id;
    public final OvertimeFragment fragment;

    public OvertimeHoursAction(OvertimeFragment overtimeFragment, int i) {
        this.id = i;
        this.fragment = overtimeFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        OvertimeFragment overtimeFragment = this.fragment;
        switch (i) {
            case 0:
                OvertimeFragment.handleNumberOfDaysResult(overtimeFragment, (WWWHoursResponse) obj);
                return;
            case 1:
                OvertimeFragment.handleReloadContentTypeError(overtimeFragment, (Throwable) obj);
                return;
            default:
                OvertimeFragment.handleDownloadTaskDetailError(overtimeFragment, (Throwable) obj);
                return;
        }
    }
}
