/*
 * Rx error callback that passes a Throwable to one of two static OvertimeFragment error handlers,
 * selected by the id fixed at construction.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class OvertimeErrorAction implements Action1 {
    /**
     * 0 targets the task-download error handler; any other value targets the overtime-detail
     * download error handler.
     */
    public final int id;
    public final OvertimeFragment fragment;

    public OvertimeErrorAction(OvertimeFragment overtimeFragment, int i) {
        this.id = i;
        this.fragment = overtimeFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        OvertimeFragment overtimeFragment = this.fragment;
        switch (i) {
            case 0:
                OvertimeFragment.handleDownloadTaskError(overtimeFragment, (Throwable) obj);
                return;
            default:
                OvertimeFragment.handleDownloadOTDetailError(overtimeFragment, (Throwable) obj);
                return;
        }
    }
}
