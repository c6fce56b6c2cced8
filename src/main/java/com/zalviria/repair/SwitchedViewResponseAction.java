package com.zalviria.repair;

import android.view.View;

import h3.f0_2;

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
      switch(this.kind) {
      case 0:
         WorkDetailsFragment$1.onResolutionResponse((WorkDetailsFragment$1)this.target, (View)this.first, (f0_2)valueIn);
         break;
      default:
         RepairAssetActivity.handleAssetLoaded((RepairAssetActivity)this.target, (String)this.first, (f0_2)valueIn);
      }

   }
}
