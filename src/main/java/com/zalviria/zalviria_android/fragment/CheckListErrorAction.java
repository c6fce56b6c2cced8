/*
 * Rx error callback that passes a Throwable to one of two static CheckListFragment error handlers,
 * chosen by the id set at construction.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class CheckListErrorAction implements Action1 {
    /**
     * 0 routes to the range-list error handler; any other value, not just 1, goes to the
     * newest-timestamp error handler.
     */
    public final int id;
    public final CheckListFragment fragment;

    public CheckListErrorAction(CheckListFragment checkListFragment, int i) {
        this.id = i;
        this.fragment = checkListFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        CheckListFragment checkListFragment = this.fragment;
        switch (i) {
            case 0:
                CheckListFragment.onRangeListError(checkListFragment, (Throwable) obj);
                return;
            default:
                CheckListFragment.onNewestTimeStampError(checkListFragment, (Throwable) obj);
                return;
        }
    }
}
