/*
 * Rx callback that passes a value to one of two static OvertimeFragment handlers, chosen by the id
 * given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class OvertimeListAction implements Action1 {
    /**
     * 0 expects a content-rate error Throwable; any other value expects an ArrayList of overtime
     * detail results, so the id must match the observable it subscribes to.
     */
    public final int id;
    public final OvertimeFragment fragment;

    public OvertimeListAction(OvertimeFragment overtimeFragment, int i) {
        this.id = i;
        this.fragment = overtimeFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        OvertimeFragment overtimeFragment = this.fragment;
        switch (i) {
            case 0:
                OvertimeFragment.handleReloadContentRateError(overtimeFragment, (Throwable) obj);
                return;
            default:
                OvertimeFragment.handleDownloadOTDetailResult(overtimeFragment, (java.util.ArrayList) obj);
                return;
        }
    }
}
