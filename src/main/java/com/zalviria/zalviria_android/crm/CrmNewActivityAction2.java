/*
 * Dispatches an RxJava Action1 value to a static CRMNewActivityFragment handler picked by the
 * stored id. Id 0 forwards a Throwable from the submit to its error handler.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWContactInCompanyResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewActivityAction2 implements Action1
{
    public final int id;
    public final CRMNewActivityFragment fragment;

    public CrmNewActivityAction2(CRMNewActivityFragment fragment, int id)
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
                CRMNewActivityFragment.handleSubmitError(fragment, (Throwable) value);
                return;
            // Other ids cast the value to a contact-in-company response for the contact list
            // handler.
            default:
                CRMNewActivityFragment.handleContactListResponse(fragment, (WWWContactInCompanyResponse) value);
                return;
        }
    }
}
