package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.ZalviriaGetFormDetailContainerResponse;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Rx callback for OvertimeFragment: 0 receives content types, 1 a direct submit error, and any
 * other id a ZalviriaGetFormDetailContainerResponse. The id must agree with the observable it is
 * subscribed to.
 */
public final class OvertimeFormAction implements Action1 {
    public final int id;
    public final OvertimeFragment fragment;

    public OvertimeFormAction(OvertimeFragment overtimeFragment, int i) {
        this.id = i;
        this.fragment = overtimeFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        OvertimeFragment overtimeFragment = this.fragment;
        switch (i) {
            case 0:
                OvertimeFragment.handleReloadContentTypes(overtimeFragment, (java.util.ArrayList) obj);
                return;
            case 1:
                OvertimeFragment.handleSubmitLeaveFormDirectError(overtimeFragment, (Throwable) obj);
                return;
            default:
                OvertimeFragment.handleTaskDetailContainer(overtimeFragment, (ZalviriaGetFormDetailContainerResponse) obj);
                return;
        }
    }
}
