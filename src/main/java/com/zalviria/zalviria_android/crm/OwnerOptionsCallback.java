/*
 * Bridges an RxJava Action1 emission to the fragment's static owner-options handlers, with kind
 * deciding whether the value is treated as a response or as an error.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWGetOwnerOptionsResponse;

import rx.functions.Action1;

public final class OwnerOptionsCallback implements Action1 {

    // selects which fragment handler receives the emitted value
    public final int kind;
    public final CRMNewOpportunityFragment fragment;

    public OwnerOptionsCallback(CRMNewOpportunityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // Here kind 0 is the success path, which is the reverse of OpportunityResultCallback. Any
        // other kind casts the value to Throwable.
        switch (kind) {
            case 0:
                CRMNewOpportunityFragment.onOwnerOptionsResponse(fragment, (WWWGetOwnerOptionsResponse) value);
                return;
            default:
                CRMNewOpportunityFragment.onOwnerOptionsError(fragment, (Throwable) value);
                return;
        }
    }
}
