/*
 * Forwards an RxJava emission to one of two static CRMNewOpportunityFragment handlers, chosen by
 * kind, for a submit result or for its error.
 */
package com.zalviria.zalviria_android.crm;

import http.FragmentDataHolder;

import rx.functions.Action1;

public final class OpportunityResultCallback implements Action1 {

    // selects which fragment handler receives the emitted value
    public final int kind;
    public final CRMNewOpportunityFragment fragment;

    public OpportunityResultCallback(CRMNewOpportunityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Only kind 0 is an error path. Every other kind casts the value to FragmentDataHolder and
        // passes it to onSubmitResult.
        switch (kind) {
            case 0:
                CRMNewOpportunityFragment.onSubmitError(fragment, (Throwable) value);
                return;
            default:
                CRMNewOpportunityFragment.onSubmitResult(fragment, (FragmentDataHolder) value);
                return;
        }
    }
}
