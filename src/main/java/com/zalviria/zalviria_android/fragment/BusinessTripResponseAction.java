/*
 * Rx callback that passes a value to one of three static BusinessTripFragment handlers, picked by
 * the id given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BusinessTripResponseAction implements Action1 {
    /**
     * 0 expects a travel-type list, 1 a travel-type Throwable, and any other value an
     * expense-project list; the id must match what the subscribed observable emits.
     */
    public final int id;
    public final BusinessTripFragment fragment;

    public BusinessTripResponseAction(BusinessTripFragment businessTripFragment, int i) {
        this.id = i;
        this.fragment = businessTripFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        BusinessTripFragment businessTripFragment = this.fragment;
        switch (i) {
            case 0:
                BusinessTripFragment.onTravelTypesLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
            case 1:
                BusinessTripFragment.onTravelTypeError(businessTripFragment, (Throwable) obj);
                return;
            default:
                BusinessTripFragment.onExpenseProjectsLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
        }
    }
}
