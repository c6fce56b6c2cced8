/*
 * A View.OnTouchListener that forwards each touch, with its view and event, to a static handler
 * chosen by the id set at construction, and returns that handler's boolean result.
 */
package com.zalviria.zalviria_android.crm;

import android.view.MotionEvent;
import android.view.View;

import com.zalviria.zalviria_android.travelplus.TravelPlusAddSectorWayActivity;

// lambdas
public final class CrmNewActivityTouchListener implements View.OnTouchListener
{
    public final int id;
    /**
     * Held as Object because its class depends on id: CRMNewActivityFragment for 0,
     * CRMNewCompanyFragment for 1, and TravelPlusAddSectorWayActivity for any other id.
     */
    public final Object target;

    public CrmNewActivityTouchListener(Object target, int id)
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
                return CRMNewActivityFragment.handleCompanyFieldTouch((CRMNewActivityFragment) target, view, motionEvent);
            case 1:
                return CRMNewCompanyFragment.onSearchTouch((CRMNewCompanyFragment) target, view, motionEvent);
            default:
                return TravelPlusAddSectorWayActivity.onTimeTouch((TravelPlusAddSectorWayActivity) target, view, motionEvent);
        }
    }
}
