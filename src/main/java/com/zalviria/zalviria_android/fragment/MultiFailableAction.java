/*
 * Bundles a target with two stored arguments so that a later call can apply them. As an Rx
 * consumer, the target is an overtime-related fragment, and the two stored lists travel with the
 * submit response into that fragment's onTimeTrackSubmitted handler. As a supplier, the target is
 * a two-argument commons-lang3 function or predicate applied to the stored pair, and any checked
 * exception it throws surfaces unchecked through Failable or Functions.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;

import java.util.ArrayList;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableSupplier;

import rx.functions.Action1;

// One class serving several callback shapes; kind picks the handler where more than one fits.
public final class MultiFailableAction implements Action1, Functions.FailableSupplier, FailableBooleanSupplier, FailableSupplier {
    /**
     * Kind selects the handler in call and get, but getAsBoolean does not consult it.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public MultiFailableAction(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Kind 0 picks the group OT permission fragment, kind 1 the OT permission fragment, and
        // any other value the overtime fragment. In every case, first and second must both be
        // ArrayLists.
        switch (i) {
            case 0:
                GroupOTPermissionFragment.onTimeTrackSubmitted((GroupOTPermissionFragment) target, (ArrayList) first, (ArrayList) second, (ZalviriaSubmitTimeTrackResponse) obj);
                return;
            case 1:
                OTPermissionFragment.onTimeTrackSubmitted((OTPermissionFragment) target, (ArrayList) first, (ArrayList) second, (ZalviriaSubmitTimeTrackResponse) obj);
                return;
            default:
                OvertimeFragment.onTimeTrackSubmitted((OvertimeFragment) target, (ArrayList) first, (ArrayList) second, (ZalviriaSubmitTimeTrackResponse) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Kind 3 treats the target as a Functions.FailableBiFunction, and any other kind uses the
        // function-package FailableBiFunction type, so the kind must match the interface the
        // target implements.
        switch (i) {
            case 3:
                return Functions.apply((Functions.FailableBiFunction) target, first, second);
            default:
                return Failable.apply((FailableBiFunction) target, first, second);
        }
    }

    /**
     * Whatever the kind, this tests the target as a FailableBiPredicate on first and second.
     */
    @Override
    public final boolean getAsBoolean() {
        return Failable.test((FailableBiPredicate) this.target, this.first, this.second);
    }
}
