/*
 * Connects a TravelPlusActivityFragment to Rx results and a single-operation listener. call
 * dispatches on kind, while opPerformed reports that approval eligibility was denied whatever kind
 * holds.
 */
package com.zalviria.zalviria_android.travelplus;

import com.zalviria.networklib.models.WWWTravelPlusFormInitialDataResponse;
import com.zalviria.networklib.models.WWWTravelPlusQuotationResponse;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

public final class QuotationResponseCallback implements Action1, SingleOperationListener {
  public final int kind;

  public final TravelPlusActivityFragment fragment;

  public QuotationResponseCallback(TravelPlusActivityFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  // Passes the value to the fragment handler selected by kind.
  @Override
  public final void call(Object value) {
    // Kind 0 delivers loaded quotations and kind 2 initial form data. Kind 1 and all other values
    // are treated as the task-by-travel-id error, so the value must be a Throwable.
    switch (kind) {
      default: {
        TravelPlusActivityFragment.onTaskByTravelIdError(fragment, (Throwable) value);
        return;
      }
      case 0: {
        TravelPlusActivityFragment.onQuotationsLoaded(fragment, (WWWTravelPlusQuotationResponse) value);
        return;
      }
      case 2: {
        TravelPlusActivityFragment.onInitialFormDataLoaded(fragment, (WWWTravelPlusFormInitialDataResponse) value);
        return;
      }
    }
  }

  @Override
  public final void opPerformed() {
    TravelPlusActivityFragment.onApprovalEligibilityDenied(fragment);
  }
}
