/*
 * Dispatches a Throwable emitted to this RxJava Action1 to one of two static
 * CRMNewActivityFragment error handlers, selected by the id fixed at construction. Id 0 goes to
 * the person in charge handler, and any other id to the opportunity list handler.
 */
package com.zalviria.zalviria_android.crm;

import rx.functions.Action1;

// lambdas
public final class CrmNewActivityAction4 implements Action1
{
    public final int id;
    public final CRMNewActivityFragment fragment;

    public CrmNewActivityAction4(CRMNewActivityFragment fragment, int id)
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
                CRMNewActivityFragment.handlePersonInChargeError(fragment, (Throwable) value);
                return;
            default:
                CRMNewActivityFragment.handleOpportunityListError(fragment, (Throwable) value);
                return;
        }
    }
}
