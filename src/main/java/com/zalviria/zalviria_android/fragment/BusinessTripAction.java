/*
 * Acts for a BusinessTripFragment in two roles: as an Rx consumer, where kind picks the static
 * handler, and as a dialog selection listener that forwards the chosen location area.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.zalviria_android.util.Util;

import org.json.JSONObject;

import rx.functions.Action1;

public final class BusinessTripAction implements Util.DialogSelectorInterface, Action1 {
    public final int kind;
    public final BusinessTripFragment fragment;

    public BusinessTripAction(BusinessTripFragment businessTripFragment, int i) {
        this.kind = i;
        this.fragment = businessTripFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BusinessTripFragment fragment = this.fragment;
        // Kinds 1 and 2 handle Throwables from the transportation and currency loads. Kind 0 and
        // any other value expect the JSONObject with the number of days.
        switch (i) {
            case 1:
                BusinessTripFragment.onTransportationError(fragment, (Throwable) obj);
                return;
            case 2:
                BusinessTripFragment.onCurrencyError(fragment, (Throwable) obj);
                return;
            default:
                BusinessTripFragment.onNumberOfDaysLoaded(fragment, (JSONObject) obj);
                return;
        }
    }

    /**
     * This method ignores kind, so every instance forwards the selected string and its index
     * straight to the fragment.
     */
    @Override
    public final void selectedItem(String str, int i) {
        this.fragment.selectLocationAreaAtIndex(str, i);
    }
}
