/*
 * Routes a failure delivered as a Throwable to one of two static BatchClaimsDetailFragment error
 * handlers, picked by the kind set at construction.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class BatchClaimsDetailErrorAction implements Action1 {
    public final int kind;
    public final BatchClaimsDetailFragment fragment;

    public BatchClaimsDetailErrorAction(BatchClaimsDetailFragment batchClaimsDetailFragment, int i) {
        this.kind = i;
        this.fragment = batchClaimsDetailFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BatchClaimsDetailFragment fragment = this.fragment;
        // Kind 0 is the submit failure path, and any other value, not just 1, is the refresh
        // failure path.
        switch (i) {
            case 0:
                BatchClaimsDetailFragment.handleSubmitFailure(fragment, (Throwable) obj);
                return;
            default:
                BatchClaimsDetailFragment.showRefreshFailure(fragment, (Throwable) obj);
                return;
        }
    }
}
