/*
 * Passes an RxJava Action1 value to a static CRMNewCompanyFragment handler chosen by the stored
 * id. Id 0 expects a Throwable for the types error handler.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCompanyCountryResponse;

import rx.functions.Action1;

// lambdas
public final class CrmNewCompanyAction3 implements Action1
{
    public final int id;
    public final CRMNewCompanyFragment fragment;

    public CrmNewCompanyAction3(CRMNewCompanyFragment fragment, int id)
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
                CRMNewCompanyFragment.onTypesError(fragment, (Throwable) value);
                return;
            // Any other id casts the value to a country response for onCountriesLoaded.
            default:
                CRMNewCompanyFragment.onCountriesLoaded(fragment, (WWWCompanyCountryResponse) value);
                return;
        }
    }
}
