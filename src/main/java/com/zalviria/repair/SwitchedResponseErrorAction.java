package com.zalviria.repair;

import c4.b0_2;

import h3.f0_2;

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
      switch(this.kind) {
      case 0:
         WorkOrderAdapter$2.handleBidError((WorkOrderAdapter$2)this.target, (Throwable)valueIn);
         break;
      case 1:
         AssignWorkFragment.handleAssignError((AssignWorkFragment)this.target, (Throwable)valueIn);
         break;
      case 2:
         RepairFragment.onSubmitResponse((RepairFragment)this.target, (b0_2)valueIn);
         break;
      // Every kind above 2 lands here and expects a response, not a Throwable.
      default:
         WorkDetailsFragment.onRepairInfoLoaded((WorkDetailsFragment)this.target, (f0_2)valueIn);
      }

   }
}
