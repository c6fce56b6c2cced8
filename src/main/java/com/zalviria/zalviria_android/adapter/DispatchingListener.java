/*
 * One object stands in for many single-method callback types: the constructor stores a target, an
 * extra object and a kind, and each interface method decides what roles those two objects play.
 * Only call() reads kind, choosing among three response handlers. The other callbacks ignore kind
 * and cast target and extra to whatever they need, such as two functions to combine or an activity
 * plus its argument. The composition methods pass this instance as the first operand to the
 * failable helper classes, and checked exceptions from the combined calls are rethrown unwrapped.
 */
package com.zalviria.zalviria_android.adapter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.networklib.models.Task;
import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.fragment.OvertimeFragment;
import com.zalviria.zalviria_android.stocktake.NewStockTakingActivity;
import com.zalviria.zalviria_android.travelplus.TravelPlusSelectionQuotationActivity;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import http.ResponseContent;

import java.util.ArrayList;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;

import rx.functions.Action1;

import failable.FailableBiPredicates;
import failable.FailableConsumers;
import failable.FailableDoublePredicates;
import failable.FailableDoubleUnaryOperators;
import failable.FailableIntConsumers;
import failable.FailableLongConsumers;
import failable.FailableLongPredicates;
import failable.FailableLongUnaryOperators;

public final class DispatchingListener implements Action1, SingleOperationListener, MaterialDialog.ListCallback,
        Functions.FailableRunnable, FailableBooleanSupplier, FailableBiPredicate, FailableConsumer,
        FailableDoublePredicate, FailableDoubleUnaryOperator, FailableIntConsumer, FailableLongConsumer,
        FailableLongPredicate, FailableLongUnaryOperator {

    /**
     * Selects the branch in call(). No other method reads it, so any value works when the listener
     * is used through the other interfaces.
     */
    public final int kind;
    /**
     * Its role depends on the method invoked: the owner of a handler (fragment, activity or
     * dialog) or the first of two functions to combine. A wrong pairing shows up only as a
     * ClassCastException when the callback fires.
     */
    public final Object target;
    public final Object extra;

    public DispatchingListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(int i) {
        // Both target and extra must be FailableIntConsumer instances; they and the int are handed
        // to FailableIntConsumers.acceptInSequence.
        try {
            FailableIntConsumers.acceptInSequence((FailableIntConsumer) target, (FailableIntConsumer) extra, i);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate failablePredicate) {
        // The combined predicate has this listener as its first operand, so it evaluates
        // test(Object, Object) with this instance's target and extra.
        return FailableBiPredicates.and(this, failablePredicate);
    }

    @Override
    public FailableConsumer andThen(FailableConsumer failableConsumer) {
        return FailableConsumers.andThen(this, failableConsumer);
    }

    @Override
    public double applyAsDouble(double operand) {
        try {
            // target and extra are the two double operators handed to applyCombined together with
            // the operand, and that result is returned as is.
            return FailableDoubleUnaryOperators.applyCombined((FailableDoubleUnaryOperator) target,
                    (FailableDoubleUnaryOperator) extra, operand);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public long applyAsLong(long operand) {
        try {
            return FailableLongUnaryOperators.applyCombined((FailableLongUnaryOperator) target,
                    (FailableLongUnaryOperator) extra, operand);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public void call(Object o) {
        // Three response callbacks share this method. Kind 0 goes to the checklist dialog with a
        // Task. Kind 1 goes to BaseFragment and every other value to OvertimeFragment; both
        // receive form details and the emitted object cast to ArrayList.
        switch (kind) {
            case 0:
                ChecklistCommentsDialog.handleCheckTaskResponse((ChecklistCommentsDialog) target, (Task) extra, (ResponseContent) o);
                return;
            case 1:
                BaseFragment.handleDownloadedPhotos((BaseFragment) target, (ZalviriaGetFormDetailsResponse) extra, (ArrayList) o);
                return;
            default:
                OvertimeFragment.handleDownloadTaskPhotos((OvertimeFragment) target, (ZalviriaGetFormDetailsResponse) extra, (ArrayList) o);
        }
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return FailableDoubleUnaryOperators.compose(this, failableDoubleUnaryOperator);
    }

    @Override
    public boolean getAsBoolean() {
        // target must be a Functions.FailablePredicate; it is passed with extra to Functions.d,
        // and that result is returned unchanged.
        return Functions.d((Functions.FailablePredicate) target, extra);
    }

    @Override
    public FailableBiPredicate negateBiPredicate() {
        return FailableBiPredicates.negate(this);
    }

    /**
     * target is the quotation activity and extra the quotation the dialog belongs to; all
     * selection arguments are forwarded unchanged.
     */
    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        TravelPlusSelectionQuotationActivity.forwardMoreClicked((TravelPlusSelectionQuotationActivity) target,
                (WWWTravelPlusQuotation) extra, materialDialog, view, i, charSequence);
    }

    @Override
    public void opPerformed() {
        // extra is cast to String, so this listener must be built with a NewStockTakingActivity
        // target and a String or null extra.
        NewStockTakingActivity.handleOperationPerformed(
                (NewStockTakingActivity) target, (String) extra);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.or(this, failableBiPredicate);
    }

    @Override
    public void run() {
        // target must be a Functions.FailableConsumer; it and extra are passed to Functions.a.
        Functions.a((Functions.FailableConsumer) target, extra);
    }

    @Override
    public boolean test(double value) {
        try {
            // Both predicates come from target and extra, and the boolean from testCombined is
            // returned as is.
            return FailableDoublePredicates.testCombined((FailableDoublePredicate) target,
                    (FailableDoublePredicate) extra, value);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public void accept(long l) {
        try {
            FailableLongConsumers.acceptInSequence((FailableLongConsumer) target, (FailableLongConsumer) extra, l);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return FailableDoublePredicates.and(this, failableDoublePredicate);
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return FailableDoubleUnaryOperators.andThen(this,failableDoubleUnaryOperator);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }

    @Override
    public FailableDoublePredicate negate() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return FailableDoublePredicates.or(this, failableDoublePredicate);
    }

    @Override
    public boolean test(long l) {
        try {
            return FailableLongPredicates.testCombined((FailableLongPredicate) target, (FailableLongPredicate) extra, l);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public void accept(Object o) {
        try {
            FailableConsumers.acceptInSequence((FailableConsumer) target, (FailableConsumer) extra, o);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.and(this, failableLongPredicate);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumers.andThen(this, failableIntConsumer);
    }

    @Override
    public FailableLongPredicate negateLongPredicate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.or(this, failableLongPredicate);
    }

    @Override
    public boolean test(Object o, Object o2) {
        try {
            // Both arguments are forwarded, with the two predicates from target and extra, to
            // FailableBiPredicates.testCombined.
            return FailableBiPredicates.testCombined((FailableBiPredicate) target, (FailableBiPredicate) extra, o, o2);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        return FailableLongConsumers.andThen(this, failableLongConsumer);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        return FailableLongUnaryOperators.andThen(this, failableLongUnaryOperator);
    }

    /**
     * At each call site T is inferred as RuntimeException, so the compiler accepts throwing a
     * checked Throwable from methods with no throws clause. The unchecked cast leaves t unchanged.
     * The return type exists only so callers can write throw rethrow(e) and meet definite-return
     * rules, because this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
