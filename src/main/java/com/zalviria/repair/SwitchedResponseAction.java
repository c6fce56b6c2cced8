/*
 * Passes an emitted value to one of three handlers chosen by kind. Each handler gets the two
 * stored objects first: second is the handler's owner and first is its extra argument.
 */
package com.zalviria.repair;

import android.view.View;

import h3.f0_2;

import rx.functions.Action1;

// Routes an Rx callback to the handler selected by kind.
public final class SwitchedResponseAction implements Action1 {
   public final int kind;
   public final Object second;
   public final Object first;


   public SwitchedResponseAction(Object second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void call(Object valueIn) {
      // Kinds 0 and 1 expect a View in first and treat the value as f0_2. Any other kind expects a
      // String in first and treats the value as a Throwable.
      switch(this.kind) {
      case 0:
         RepairAssetReplaceDialog$1.handleReplaceResponse((RepairAssetReplaceDialog$1)this.second, (View)this.first, (f0_2)valueIn);
         break;
      case 1:
         WorkDetailsFragment$2.onRemarksResponse((WorkDetailsFragment$2)this.second, (View)this.first, (f0_2)valueIn);
         break;
      default:
         WorkDetailsFragment.onRepairFixBaseInfoError((WorkDetailsFragment)this.second, (String)this.first, (Throwable)valueIn);
      }

   }
}
