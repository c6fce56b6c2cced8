/*
 * Passes an emitted Throwable to either the bid listener's or the assign fragment's error handler,
 * chosen by kind.
 */
package com.zalviria.repair;



import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class SwitchedResponseErrorAction implements Action1 {
   public final int kind;
   public final Object target;


   public SwitchedResponseErrorAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call(Object valueIn) {
      // WorkOrderBidClickListener subscribes with kind 0, and kind 1 needs an AssignWorkFragment
      // target; other kinds do nothing.
      switch(this.kind) {
      case 0:
         WorkOrderBidClickListener.handleBidError((WorkOrderBidClickListener)this.target, (Throwable)valueIn);
         break;
      case 1:
         AssignWorkFragment.handleAssignError((AssignWorkFragment)this.target, (Throwable)valueIn);
         break;
      }

   }
}
