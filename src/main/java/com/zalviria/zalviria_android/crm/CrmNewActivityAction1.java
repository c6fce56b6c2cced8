/*
 * Dispatches an RxJava Action1 value to one of three static CRMNewActivityFragment handlers, using
 * the id fixed at construction.
 */
package com.zalviria.zalviria_android.crm;

import http.FragmentDataHolder;

import rx.functions.Action1;

// lambdas
public final class CrmNewActivityAction1 implements Action1
{
    public final int id;
    public final CRMNewActivityFragment fragment;

    public CrmNewActivityAction1(CRMNewActivityFragment fragment, int id)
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
            // Id 0 carries a FragmentDataHolder from the submit. Id 1 and every other id carry
            // Throwables, which go to the type list and sale stage error handlers respectively.
            case 0:
                CRMNewActivityFragment.handleSubmitResponse(fragment, (FragmentDataHolder) value);
                return;
            case 1:
                CRMNewActivityFragment.handleTypeListError(fragment, (Throwable) value);
                return;
            default:
                CRMNewActivityFragment.handleSaleStageError(fragment, (Throwable) value);
                return;
        }
    }
}
