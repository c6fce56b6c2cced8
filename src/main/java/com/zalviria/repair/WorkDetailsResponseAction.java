/*
 * Passes emitted values to WorkDetailsFragment: either a repair-info error or loaded fix base
 * info, chosen by kind.
 */
package com.zalviria.repair;

import com.zalviria.networklib.models.WWWRepairFixBaseInfoResponse;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class WorkDetailsResponseAction implements Action1 {
   public final int kind;
   public final WorkDetailsFragment target;


   public WorkDetailsResponseAction(WorkDetailsFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call(Object valueIn) {
      // Kind 0 casts the value to Throwable, and any other kind casts it to
      // WWWRepairFixBaseInfoResponse, so kind must match the stream subscribed to.
      switch(this.kind) {
      case 0:
         WorkDetailsFragment.onRepairInfoError(this.target, (Throwable)valueIn);
         break;
      default:
         WorkDetailsFragment.onRepairFixBaseInfoLoaded(this.target, (WWWRepairFixBaseInfoResponse)valueIn);
      }

   }
}
