/*
 * Packs several callback roles into one object whose behavior depends on the type of target. call
 * dispatches Rx values by kind, and onInput forwards dialog text to a
 * TravelPlusSelectionQuotationActivity. accept joins a target Thread with a timeout, getType
 * converts a target Type, and both test methods delegate to a target predicate through the
 * evaluate helpers. The and, or, negate and andThen methods wrap this object with the helper
 * classes, so combined predicates still reach the target. Each method casts target to the type it
 * needs, so only the methods that match the target may be called.
 */
package com.zalviria.zalviria_android.travelplus;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.zalviria_android.util.ConnectHandler;
import com.zalviria.zalviria_android.view.LoginView;

import java.lang.reflect.Type;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

import rx.functions.Action1;

import functions.FailableBiConsumers;
import functions.FailableBiPredicates;
import functions.FailableLongPredicates;

public final class BoundCallback implements Action1, MaterialDialog.InputCallback, FailableBiConsumer, FailableBiPredicate,
    FailableLongPredicate, Typed {
  public final int kind;

  public final Object target;

  public BoundCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Joins the target thread, waiting at most the given milliseconds plus nanoseconds.
   */
  @Override
  public final void accept(Object millis, Object nanos) throws Throwable {
    ((Thread) target).join(((Long) millis).longValue(), ((Integer) nanos).intValue());
  }

  /**
   * Combines this object's two-argument test with other through FailableBiPredicates.
   */
  @Override
  public final FailableBiPredicate and(FailableBiPredicate other) {
    return FailableBiPredicates.and(this, other);
  }

  /**
   * Returns a consumer built by FailableBiConsumers from this accept and after.
   */
  @Override
  public final FailableBiConsumer andThen(FailableBiConsumer after) {
    return FailableBiConsumers.andThen(this, after);
  }

  /**
   * Passes the value to the handler selected by {@code kind}.
   */
  @Override
  public final void call(Object value) {
    // Kind 0 reports an item error to TravelPlusActivity, kind 1 a load error to the add-sector
    // activity and kind 3 a version error to ConnectHandler. Kind 2 and any other value send a
    // LoginResponse to the login view.
    switch (kind) {
      default: {
        ((LoginView) target).verifyLoginSuccess((LoginResponse) value);
        return;
      }
      case 0: {
        TravelPlusActivity.onProcessItemError((TravelPlusActivity) target, (Throwable) value);
        return;
      }
      case 1: {
        TravelPlusAddSectorActivity.handleLoadDataError((TravelPlusAddSectorActivity) target, (Throwable) value);
        return;
      }
      case 3: {
        ConnectHandler.handleVersionError((ConnectHandler) target, (Throwable) value);
        return;
      }
    }
  }

  /**
   * @see TypeUtils#a(Type)
   */
  @Override
  public final Type getType() {
    return TypeUtils.a((Type) target);
  }

  @Override
  public final FailableBiPredicate negate() {
    return FailableBiPredicates.negate(this);
  }

  /**
   * Forwards the text entered in the input dialog to the quotation screen.
   *
   * @param dialog Dialog that the callback was invoked for.
   * @param input  The entered text.
   */
  @Override
  public final void onInput(MaterialDialog dialog, CharSequence input) {
    // Passes the text on to onHigherReasonEntered, which returns the selected quotation with this
    // text as the higherReason result and finishes that activity.
    TravelPlusSelectionQuotationActivity.forwardInput((TravelPlusSelectionQuotationActivity) target, dialog, input);
  }

  @Override
  public final FailableBiPredicate or(FailableBiPredicate other) {
    return FailableBiPredicates.or(this, other);
  }

  @Override
  public final boolean test(long value) throws Throwable {
    // Delegates the long test to the target, which must itself be a FailableLongPredicate.
    return FailableLongPredicates.evaluate((FailableLongPredicate) target, value);
  }

  @Override
  public final FailableLongPredicate and(FailableLongPredicate other) {
    return FailableLongPredicates.and(this, other);
  }

  /**
   * Named apart from negate(), which already returns the bi-predicate negation, because two
   * no-argument methods cannot differ only by return type.
   */
  public final FailableLongPredicate negateLong() {
    return FailableLongPredicates.negate(this);
  }

  @Override
  public final FailableLongPredicate or(FailableLongPredicate other) {
    return FailableLongPredicates.or(this, other);
  }

  @Override
  public final boolean test(Object first, Object second) throws Throwable {
    // Delegates the two-argument test to the target, which must be a FailableBiPredicate.
    return FailableBiPredicates.evaluate((FailableBiPredicate) target, first, second);
  }
}
