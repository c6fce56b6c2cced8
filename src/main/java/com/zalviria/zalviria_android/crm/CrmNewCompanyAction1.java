/*
 * Passes an RxJava Action1 value to a static CRMNewCompanyFragment handler chosen by the stored
 * id. Id 0 receives a Throwable from the submit.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCompanyIndustryResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewCompanyAction1 implements Action1
{
    public final int id;
    public final CRMNewCompanyFragment fragment;

    public CrmNewCompanyAction1(CRMNewCompanyFragment fragment, int id)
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
                CRMNewCompanyFragment.onSubmitError(fragment, (Throwable) value);
                return;
            // Any other id casts the value to an industry response for onIndustriesLoaded.
            default:
                CRMNewCompanyFragment.onIndustriesLoaded(fragment, (WWWCompanyIndustryResponse) value);
                return;
        }
    }
}
