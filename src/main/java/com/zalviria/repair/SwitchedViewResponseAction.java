/*
 * Passes an emitted ResponseBody, together with the stored String, to
 * RepairAssetActivity.handleAssetLoaded.
 */
package com.zalviria.repair;

import android.view.View;

import okhttp3.ResponseBody;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class SwitchedViewResponseAction implements Action1 {
   public final int kind;
   public final Object target;
   public final Object first;


   public SwitchedViewResponseAction(Object target, Object first, int kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
   }

   @Override
   public final void call(Object valueIn) {
      // The switch has only a default branch, so every kind reaches the same handler.
      switch(this.kind) {
      default:
         RepairAssetActivity.handleAssetLoaded((RepairAssetActivity)this.target, (String)this.first, (ResponseBody)valueIn);
      }

   }
}
