/*
 * Dispatches an RxJava Action1 value to one of three static CRMNewActivityFragment response
 * handlers by the id given at construction. Each branch casts the value to the response type its
 * handler takes.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCrmTypesResponse;
import com.zalviria.networklib.models.WWWGetCRMOppoResponse;
import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewActivityAction5 implements Action1
{
    public final int id;
    public final CRMNewActivityFragment fragment;

    public CrmNewActivityAction5(CRMNewActivityFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMNewActivityFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMNewActivityFragment.handleTypeListResponse(fragment, (WWWCrmTypesResponse) value);
                return;
            case 1:
                CRMNewActivityFragment.handleSaleStageOptions(fragment, (WWWSaleStageOptionsResponse) value);
                return;
            // Every id from 2 upward, and any negative id, lands here and must carry an
            // opportunity response.
            default:
                CRMNewActivityFragment.handleCrmOppoResponse(fragment, (WWWGetCRMOppoResponse) value);
                return;
        }
    }
}
