/*
 * Adapts static CRMNewOpportunityFragment handlers to an RxJava Action1, so that one class can
 * serve as either the result callback or an error callback for the fragment's requests.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWLostReasonOptionResponse;

import rx.functions.Action1;

public final class LostReasonCallback implements Action1 {
    // selects which fragment handler receives the emitted value
    public final int kind;
    public final CRMNewOpportunityFragment fragment;

    public LostReasonCallback(CRMNewOpportunityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Kind 0 and any kind other than 1 both treat the emission as a Throwable. Only kind 1
        // casts it to WWWLostReasonOptionResponse, so pairing a kind with the wrong kind of value
        // fails with a ClassCastException.
        switch (kind) {
            case 0:
                CRMNewOpportunityFragment.onRequestError(fragment, (Throwable) value);
                return;
            case 1:
                CRMNewOpportunityFragment.onLostReasonResponse(fragment, (WWWLostReasonOptionResponse) value);
                return;
            default:
                CRMNewOpportunityFragment.onLostReasonError(fragment, (Throwable) value);
                return;
        }
    }
}
