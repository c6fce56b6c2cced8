/*
 * Forwards callbacks to static BusinessTripFragment handlers: DatePicker picks go to the
 * start-date handler, and Rx values go to one of three handlers chosen by the fixed id.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import net.kapati.widgets.DatePicker;

import rx.functions.Action1;

public final class BusinessTripPickerAction implements Action1, DatePicker.OnDateSetListener {
    /**
     * 0 expects a travel-class list, 1 a border-type list, and any other value an expense-project
     * Throwable; the cast fails with ClassCastException on a mismatched value.
     */
    public final int id;
    public final BusinessTripFragment fragment;

    public BusinessTripPickerAction(BusinessTripFragment businessTripFragment, int i) {
        this.id = i;
        this.fragment = businessTripFragment;
    }

    @Override // net.kapati.widgets.DatePicker.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Independent of id: every instance sends picks to the start-date handler.
        BusinessTripFragment.onStartDatePicked(this.fragment, datePicker, year, month, day);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.id;
        BusinessTripFragment businessTripFragment = this.fragment;
        switch (i) {
            case 0:
                BusinessTripFragment.onTravelClassesLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
            case 1:
                BusinessTripFragment.onBorderTypesLoaded(businessTripFragment, (java.util.ArrayList) obj);
                return;
            default:
                BusinessTripFragment.onExpenseProjectError(businessTripFragment, (Throwable) obj);
                return;
        }
    }
}
