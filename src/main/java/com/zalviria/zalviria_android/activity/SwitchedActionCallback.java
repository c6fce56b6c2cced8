/*
 * Passes one value emitted to an Rx Action1 on to one of three static result handlers, chosen by
 * the kind code fixed at construction. Kind 0 goes to the cancellations handler and kind 1 to the
 * leave list handler. Any other kind goes to the managers handler, and each handler also receives
 * the stored ResultTarget.
 */
package com.zalviria.zalviria_android.activity;

import com.zalviria.zalviria_android.fragment.DirectoryOrganizationChartFragment;

import support.ResultTarget;

import rx.functions.Action1;

// Forwards the emitted value to the handler selected by kind.
public final class SwitchedActionCallback implements Action1 {
    public final int kind;
    public final ResultTarget value;

    public SwitchedActionCallback(int i, ResultTarget resultTarget) {
        this.kind = i;
        this.value = resultTarget;
    }

    @Override
    public final void call(Object obj) {
        ResultTarget resultTarget = this.value;
        switch (this.kind) {
            case 0:
                CancellationsActivity.handleCancellationsResult(obj, resultTarget);
                return;
            case 1:
                LeaveListActivity.handleLeaveListResult(obj, resultTarget);
                return;
            default:
                DirectoryOrganizationChartFragment.consumeManagersResult(obj, resultTarget);
                return;
        }
    }
}
