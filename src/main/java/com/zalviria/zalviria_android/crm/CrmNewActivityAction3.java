/*
 * Dispatches an RxJava Action1 value to one of three static CRMNewActivityFragment handlers, with
 * the id set at construction choosing which. The value is cast to the type that handler takes.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCrmPersonInChargeResponse;
import com.zalviria.networklib.models.WWWOppoInCompanyResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewActivityAction3 implements Action1
{
    public final int id;
    public final CRMNewActivityFragment fragment;

    public CrmNewActivityAction3(CRMNewActivityFragment fragment, int id)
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
                CRMNewActivityFragment.handlePersonInChargeResponse(fragment, (WWWCrmPersonInChargeResponse) value);
                return;
            case 1:
                CRMNewActivityFragment.handleOpportunityListResponse(fragment, (WWWOppoInCompanyResponse) value);
                return;
            // Ids other than 0 and 1 all fall here, so the value must be a Throwable, and it goes
            // to the contact list error handler.
            default:
                CRMNewActivityFragment.handleContactListError(fragment, (Throwable) value);
                return;
        }
    }
}
