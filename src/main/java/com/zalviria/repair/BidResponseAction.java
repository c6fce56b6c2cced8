/*
 * Wraps a bid request's result as an Rx Action1. It keeps the listener and the clicked View, and
 * passes each emitted ResponseBody to WorkOrderBidClickListener.handleBidResult.
 */
package com.zalviria.repair;

import android.view.View;

import okhttp3.ResponseBody;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class BidResponseAction implements Action1 {
   public final int kind;
   public final Object target;
   public final Object first;


   public BidResponseAction(Object target, Object first, int kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
   }

   @Override
   public final void call(Object valueIn) {
      // Only kind 0 acts; any other kind drops the value silently.
      switch(this.kind) {
      case 0:
         WorkOrderBidClickListener.handleBidResult((WorkOrderBidClickListener)this.target, (View)this.first, (ResponseBody)valueIn);
         break;
      }

   }
}
