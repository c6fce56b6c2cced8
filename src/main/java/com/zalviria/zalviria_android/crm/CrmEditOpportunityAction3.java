/*
 * Forwards an RxJava Action1 value to a static CRMEditOpportunityFragment handler selected by the
 * stored id. Id 0 passes a raw ArrayList on as the selectable owners.
 */
package com.zalviria.zalviria_android.crm;

import http.FragmentDataHolder;

import java.util.ArrayList;

import rx.functions.Action1;

// lambdas
public final class CrmEditOpportunityAction3 implements Action1
{
    public final int id;
    public final CRMEditOpportunityFragment fragment;

    public CrmEditOpportunityAction3(CRMEditOpportunityFragment fragment, int id)
    {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value)
    {
        int id = this.id;
        CRMEditOpportunityFragment fragment = this.fragment;
        switch (id)
        {
            case 0:
                CRMEditOpportunityFragment.setSelectableOwners(fragment, (ArrayList) value);
                return;
            // Nonzero ids cast the value to FragmentDataHolder and pass it to closeAfterSubmit.
            default:
                CRMEditOpportunityFragment.closeAfterSubmit(fragment, (FragmentDataHolder) value);
                return;
        }
    }
}
