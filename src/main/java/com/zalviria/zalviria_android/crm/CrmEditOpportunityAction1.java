/*
 * Forwards an RxJava Action1 value to one of two static CRMEditOpportunityFragment handlers
 * according to the id given at construction. Id 0 casts it to an opportunity response for filling
 * in the details.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWGetCRMOppoResponse;

import rx.functions.Action1;

// lambdas
public final class CrmEditOpportunityAction1 implements Action1
{
    public final int id;
    public final CRMEditOpportunityFragment fragment;

    public CrmEditOpportunityAction1(CRMEditOpportunityFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMEditOpportunityFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMEditOpportunityFragment.fillOpportunityDetails(fragment, (WWWGetCRMOppoResponse) value);
                return;
            // Any nonzero id expects a Throwable here, which goes to the owner download error
            // handler.
            default:
                CRMEditOpportunityFragment.ignoreOwnerDownloadError(fragment, (Throwable) value);
                return;
        }
    }
}
