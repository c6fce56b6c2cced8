/*
 * Dispatches an RxJava Action1 value to one of three static CRMNewOpportunityFragment handlers
 * according to the id fixed at construction, casting it to the type each handler takes.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWGetOppoTypeOptionsResponse;
import com.zalviria.networklib.models.WWWOpportunityCurrencyResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewOpportunityAction1 implements Action1
{
    public final int id;
    public final CRMNewOpportunityFragment fragment;

    public CrmNewOpportunityAction1(CRMNewOpportunityFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMNewOpportunityFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMNewOpportunityFragment.onOpportunityTypesResponse(fragment, (WWWGetOppoTypeOptionsResponse) value);
                return;
            // Id 1 is the only branch that expects a Throwable. Id 0 and the default branch carry
            // typed responses.
            case 1:
                CRMNewOpportunityFragment.onSaleStageError(fragment, (Throwable) value);
                return;
            // Reached by every id except 0 and 1, so the value here must be a currency response.
            default:
                CRMNewOpportunityFragment.onCurrencyResponse(fragment, (WWWOpportunityCurrencyResponse) value);
                return;
        }
    }
}
