/*
 * Passes emitted values to WorkDetailsFragment: either an asset-info error or loaded task details,
 * chosen by kind.
 */
package com.zalviria.repair;

import h3.f0_2;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class WorkDetailsResultAction implements Action1 {
   public final int kind;
   public final WorkDetailsFragment target;


   public WorkDetailsResultAction(WorkDetailsFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call(Object valueIn) {
      // Kind 0 expects a Throwable; every other kind expects an f0_2 value.
      switch(this.kind) {
      case 0:
         WorkDetailsFragment.onAssetInfoError(this.target, (Throwable)valueIn);
         break;
      default:
         WorkDetailsFragment.onTaskDetailsLoaded(this.target, (f0_2)valueIn);
      }

   }
}
