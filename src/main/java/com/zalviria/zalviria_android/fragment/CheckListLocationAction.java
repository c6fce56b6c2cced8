/*
 * Rx success callback that passes a value to one of two static CheckListFragment handlers, chosen
 * by the id given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWLocationResponse;

import rx.functions.Action1;

import taskchecks.TaskCheckCallback;

public final class CheckListLocationAction implements Action1 {
    /**
     * 0 expects a WWWLocationResponse; any other value expects a TaskCheckCallback, and a
     * mismatched value makes the cast throw ClassCastException.
     */
    public final int id;
    public final CheckListFragment fragment;

    public CheckListLocationAction(CheckListFragment checkListFragment, int i) {
        this.id = i;
        this.fragment = checkListFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        CheckListFragment checkListFragment = this.fragment;
        switch (i) {
            case 0:
                CheckListFragment.onRangeListReceived(checkListFragment, (WWWLocationResponse) obj);
                return;
            default:
                CheckListFragment.onNewestTimeStampReceived(checkListFragment, (TaskCheckCallback) obj);
                return;
        }
    }
}
