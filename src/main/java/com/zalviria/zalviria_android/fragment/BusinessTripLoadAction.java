/*
 * Rx callback that hands a value to one of three static BusinessTripFragment handlers, chosen by
 * the id set at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWCurrStr;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BusinessTripLoadAction implements Action1 {
    /**
     * 0 expects a transportation list, 1 a WWWCurrStr, and any other value a location-areas
     * Throwable; a mismatched value makes the cast throw ClassCastException.
     */
    public final int id;
    public final BusinessTripFragment fragment;

    public BusinessTripLoadAction(BusinessTripFragment businessTripFragment, int i) {
        this.id = i;
        this.fragment = businessTripFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        BusinessTripFragment businessTripFragment = this.fragment;
        switch (i) {
            case 0:
                BusinessTripFragment.onTransportationLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
            case 1:
                BusinessTripFragment.onCurrencyLoaded(businessTripFragment, (WWWCurrStr) obj);
                return;
            default:
                BusinessTripFragment.onLocationAreasError(businessTripFragment, (Throwable) obj);
                return;
        }
    }
}
