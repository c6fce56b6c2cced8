/*
 * Dispatches an Rx callback value to a static BatchClaimsDetailFragment handler chosen by the kind
 * set at construction: required-field data for kind 0 and a refresh error otherwise.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BatchClaimsDetailResultAction implements Action1 {
    public final int kind;
    public final BatchClaimsDetailFragment fragment;

    public BatchClaimsDetailResultAction(BatchClaimsDetailFragment batchClaimsDetailFragment, int i) {
        this.kind = i;
        this.fragment = batchClaimsDetailFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BatchClaimsDetailFragment fragment = this.fragment;
        // The two branches cast to different types, ArrayList and Throwable, so a caller must pair
        // each kind with the stream slot that emits that type.
        switch (i) {
            case 0:
                BatchClaimsDetailFragment.applyRequiredFields(fragment, (ArrayList) obj);
                return;
            default:
                BatchClaimsDetailFragment.handleRefreshError(fragment, (Throwable) obj);
                return;
        }
    }
}
