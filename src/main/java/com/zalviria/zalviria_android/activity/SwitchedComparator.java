/*
 * Turns two static comparisons into one raw Comparator, chosen by the kind code given at
 * construction. Kind 0 compares HomeModel items by availability, and any other kind compares
 * WWWTag items by name. Both arguments are cast, so elements of the wrong type throw
 * ClassCastException.
 */
package com.zalviria.zalviria_android.activity;

import com.zalviria.networklib.models.WWWTag;
import com.zalviria.zalviria_android.datamodel.HomeModel;
import com.zalviria.zalviria_android.hub.AssignTagActivity;

import java.util.Comparator;

// Delegates to the comparison selected by kind.
public final class SwitchedComparator implements Comparator {
    public final int kind;

    public SwitchedComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainMenuDashboardWeb.compareByAvailability((HomeModel) obj, (HomeModel) obj2);
            default:
                return AssignTagActivity.compareTagsByName((WWWTag) obj, (WWWTag) obj2);
        }
    }
}
