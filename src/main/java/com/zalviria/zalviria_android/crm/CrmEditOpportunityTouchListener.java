/*
 * A View.OnTouchListener whose target object and id are set at construction. The id decides which
 * static handler receives the touch, and that handler's boolean result is returned.
 */
package com.zalviria.zalviria_android.crm;

import android.view.MotionEvent;
import android.view.View;

import com.zalviria.zalviria_android.stocktake.NewStockTakingActivity;

// lambdas
public final class CrmEditOpportunityTouchListener implements View.OnTouchListener
{
    public final int id;
    /**
     * Typed as Object because id 0 expects a CRMEditOpportunityFragment and any other id a
     * NewStockTakingActivity. A mismatch fails the cast on the first touch.
     */
    public final Object target;

    public CrmEditOpportunityTouchListener(Object target, int id)
    {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        int id = this.id;
        Object target = this.target;
        switch (id)
        {
            case 0:
                return CRMEditOpportunityFragment.onCompanyLabelTouch((CRMEditOpportunityFragment) target, view, motionEvent);
            default:
                return NewStockTakingActivity.handleTouch((NewStockTakingActivity) target, view, motionEvent);
        }
    }
}
