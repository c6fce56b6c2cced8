/*
 * Forwards an RxJava Action1 value to a static CRMEditOpportunityFragment handler selected by the
 * stored id. Id 0 expects a raw ArrayList and hands it over as the opportunity owners.
 */
package com.zalviria.zalviria_android.crm;

import http.FragmentDataHolder;

import java.util.ArrayList;

import rx.functions.Action1;

// lambdas
public final class CrmEditOpportunityAction2 implements Action1
{
    public final int id;
    public final CRMEditOpportunityFragment fragment;

    public CrmEditOpportunityAction2(CRMEditOpportunityFragment fragment, int id)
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
                CRMEditOpportunityFragment.setOpportunityOwners(fragment, (ArrayList) value);
                return;
            // Every other id casts the value to FragmentDataHolder for the submit response
            // handler.
            default:
                CRMEditOpportunityFragment.handleSubmitResponse(fragment, (FragmentDataHolder) value);
                return;
        }
    }
}
