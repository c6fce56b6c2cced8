/*
 * Routes an RxJava Action1 callback to a static handler on CRMDashboardFragment, picked by the id
 * fixed at construction. Id 0 passes the value on as a sale-stage options response.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;

import rx.functions.Action1;

// lambdas
public final class CrmDashboardAction1 implements Action1
{
    public final int id;
    public final CRMDashboardFragment fragment;

    public CrmDashboardAction1(CRMDashboardFragment fragment, int id)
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
                CRMDashboardFragment.onSaleStageOptionsLoaded(fragment, (WWWSaleStageOptionsResponse) value);
                return;
            // Any id other than 0 reaches this branch, so the value must then be a Throwable or
            // the cast fails.
            default:
                CRMDashboardFragment.onSalesActivitiesError(fragment, (Throwable) value);
                return;
        }
    }
}
