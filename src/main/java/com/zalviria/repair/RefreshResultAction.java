/*
 * Passes an emitted ArrayList to one of two list handlers, choosing by kind and casting the stored
 * target to match.
 */
package com.zalviria.repair;

import java.util.ArrayList;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class RefreshResultAction implements Action1 {
   public final int kind;
   public final Object target;


   public RefreshResultAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void call(Object valueIn) {
      // Only kind 2 goes to the user-select activity; every other kind, such as the 4 that
      // WorkOrderFragment passes, reaches handleRefreshResult.
      switch(this.kind) {
      case 2:
         AssignWorkUserSelectActivity.handleLoadedUsers((AssignWorkUserSelectActivity)this.target, (ArrayList)valueIn);
         break;
      default:
         WorkOrderFragment.handleRefreshResult((WorkOrderFragment)this.target, (ArrayList)valueIn);
      }

   }
}
