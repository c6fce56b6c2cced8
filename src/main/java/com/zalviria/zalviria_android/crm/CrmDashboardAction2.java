/*
 * Routes an RxJava Action1 callback to a static CRMDashboardFragment handler chosen by the
 * constructor's id. Id 0 forwards the value as a Throwable to the sale-stage failure handler.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWCompanyActivityResponse;

import rx.functions.Action1;

// lambdas
public final class CrmDashboardAction2 implements Action1
{
    public final int id;
    public final CRMDashboardFragment fragment;

    public CrmDashboardAction2(CRMDashboardFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMDashboardFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMDashboardFragment.onSaleStageOptionsFailure(fragment, (Throwable) value);
                return;
            // Every nonzero id casts the value to a company activity response before passing it
            // on.
            default:
                CRMDashboardFragment.onSalesActivitiesResponse(fragment, (WWWCompanyActivityResponse) value);
                return;
        }
    }
}
