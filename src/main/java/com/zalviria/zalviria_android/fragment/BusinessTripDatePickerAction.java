/*
 * Forwards callbacks to static handlers on BusinessTripFragment: DatePicker picks go to the
 * end-date handler, and Rx values go to one of three handlers chosen by the fixed id.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

public final class BusinessTripDatePickerAction implements Action1, DatePicker.OnDateSetListener {
    /**
     * 0 selects the travel-class error handler, 1 the border-type error handler, and any other
     * value the location-areas handler; it must suit the observable this action is subscribed to.
     */
    public final int id;
    public final BusinessTripFragment fragment;

    public BusinessTripDatePickerAction(BusinessTripFragment businessTripFragment, int i) {
        this.id = i;
        this.fragment = businessTripFragment;
    }

    @Override // net.kapati.widgets.DatePicker.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Uses no id, so every instance sends picks to the end-date handler.
        BusinessTripFragment.onEndDatePicked(this.fragment, datePicker, year, month, day);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        BusinessTripFragment businessTripFragment = this.fragment;
        switch (i) {
            case 0:
                BusinessTripFragment.onTravelClassError(businessTripFragment, (Throwable) obj);
                return;
            case 1:
                BusinessTripFragment.onBorderTypeError(businessTripFragment, (Throwable) obj);
                return;
            default:
                BusinessTripFragment.onLocationAreasLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
        }
    }
}
