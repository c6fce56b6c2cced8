/*
 * Passes an emitted value either to an assign-result handler or to an asset-error handler, chosen
 * by kind.
 */
package com.zalviria.repair;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class SwitchedErrorAction implements Action1 {
   public final int kind;
   public final Object target;


   public SwitchedErrorAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call(Object valueIn) {
      // Kind 1 passes the value uncast, kind 2 casts it to Throwable, and all other kinds ignore
      // it.
      switch(this.kind) {
      case 1:
         AssignWorkFragment.handleAssignResult((AssignWorkFragment)this.target, valueIn);
         break;
      case 2:
         RepairAssetActivity.handleAssetError((RepairAssetActivity)this.target, (Throwable)valueIn);
         break;
      }

   }
}
