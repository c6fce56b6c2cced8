/*
 * Delivers a value from an Rx callback to a static BatchClaimsDetailFragment handler selected by
 * the kind passed at construction: either the result of a submit request or a refreshed item list.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.ZalviriaProcessTaskResponse;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BatchClaimsDetailAction implements Action1 {
    public final int kind;
    public final BatchClaimsDetailFragment fragment;

    /**
     * The fragment reference is held for the life of this object and is passed unchanged to
     * whichever handler runs.
     */
    public BatchClaimsDetailAction(BatchClaimsDetailFragment batchClaimsDetailFragment, int i) {
        this.kind = i;
        this.fragment = batchClaimsDetailFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BatchClaimsDetailFragment fragment = this.fragment;
        // Kind 0 needs a ZalviriaProcessTaskResponse; any other kind casts to ArrayList, so
        // mixing them throws ClassCastException.
        switch (i) {
            case 0:
                BatchClaimsDetailFragment.showSubmitResult(fragment, (ZalviriaProcessTaskResponse) obj);
                return;
            default:
                BatchClaimsDetailFragment.applyItemListOnRefresh(fragment, (ArrayList) obj);
                return;
        }
    }
}
