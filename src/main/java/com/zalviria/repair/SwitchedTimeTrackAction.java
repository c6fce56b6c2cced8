/*
 * Plays two roles over the same stored target, first and second. As an Rx Action1 it passes an
 * emitted value to a handler chosen by kind. As a FailableBooleanSupplier it evaluates target as a
 * two-argument predicate over first and second.
 */
package com.zalviria.repair;

import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse;
import com.zalviria.zalviria_android.fragment.GroupOvertimeFragment;

import java.util.ArrayList;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBooleanSupplier;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind; also evaluates a bi-predicate as a supplier.
public final class SwitchedTimeTrackAction implements Action1, FailableBooleanSupplier {
   public final int kind;
   public final Object target;
   public final Object first;
   public final Object second;


   public SwitchedTimeTrackAction(Object target, int kind, Object first, Object second) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void call(Object valueIn) {
      // Kind 0 reports a replacement-list error using two String arguments; any other kind
      // delivers a time-track submit response along with two lists.
      switch(this.kind) {
      case 0:
         WorkDetailsFragment.onReplacementListError((WorkDetailsFragment)this.target, (String)this.first, (String)this.second, (Throwable)valueIn);
         break;
      default:
         GroupOvertimeFragment.onDirectSubmitResult((GroupOvertimeFragment)this.target, (ArrayList)this.first, (ArrayList)this.second, (ZalviriaSubmitTimeTrackResponse)valueIn);
      }

   }

   /**
    * Ignores kind entirely. The result is target tested against first and second, so in this role
    * target must be a FailableBiPredicate.
    */
   @SuppressWarnings("unchecked")
   @Override
   public final boolean getAsBoolean() throws Throwable {
      return Functions.test((Functions.FailableBiPredicate) this.target, this.first, this.second);
   }
}
