/*
 * Passes an RxJava Action1 value to a static CRMNewCompanyFragment handler chosen by the stored
 * id. Id 0 casts it to a company type response.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCompanyTypeResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewCompanyAction2 implements Action1
{
    public final int id;
    public final CRMNewCompanyFragment fragment;

    public CrmNewCompanyAction2(CRMNewCompanyFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMNewCompanyFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMNewCompanyFragment.onTypesLoaded(fragment, (WWWCompanyTypeResponse) value);
                return;
            // Other ids expect a Throwable and pass it to the industries error handler.
            default:
                CRMNewCompanyFragment.onIndustriesError(fragment, (Throwable) value);
                return;
        }
    }
}
