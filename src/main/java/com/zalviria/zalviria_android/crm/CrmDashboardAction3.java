/*
 * Routes an RxJava Action1 callback to a static CRMDashboardFragment handler chosen by the stored
 * id, with id 0 forwarding a TimeSalesResult.
 */
package com.zalviria.zalviria_android.crm;

import sales.TimeSalesResult;

import rx.functions.Action1;

// lambdas
public final class CrmDashboardAction3 implements Action1
{
    public final int id;
    public final CRMDashboardFragment fragment;

    public CrmDashboardAction3(CRMDashboardFragment fragment, int id)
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
                CRMDashboardFragment.onTimeSalesLoaded(fragment, (TimeSalesResult) value);
                return;
            // All other ids treat the value as a Throwable and hand it to the sales activities
            // failure handler.
            default:
                CRMDashboardFragment.onSalesActivitiesFailure(fragment, (Throwable) value);
                return;
        }
    }
}
