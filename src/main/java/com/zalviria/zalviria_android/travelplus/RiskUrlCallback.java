/*
 * Serves one fragment on two paths without a kind switch. An Rx value is cast to a risk URL and
 * passed to onRiskUrlLoaded, and opPerformed calls onHodEligibilityDenied.
 */
package com.zalviria.zalviria_android.travelplus;

import com.zalviria.networklib.models.WWWTravelPlusRiskUrl;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

public final class RiskUrlCallback implements Action1, SingleOperationListener {
  public final TravelPlusActivityFragment fragment;

  public RiskUrlCallback(TravelPlusActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void call(Object value) {
    TravelPlusActivityFragment.onRiskUrlLoaded(fragment, (WWWTravelPlusRiskUrl) value);
  }

  @Override
  public final void opPerformed() {
    TravelPlusActivityFragment.onHodEligibilityDenied(fragment);
  }
}
