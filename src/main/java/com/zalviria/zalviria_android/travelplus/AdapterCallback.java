/*
 * Adapts an activity or listener to two callback interfaces. opPerformed dispatches on kind: kind
 * 0 finishes a TravelPlusVideoUploadListener, and any other kind finishes a TravelPlusActivity.
 * call ignores kind and hands a quotation to a TravelPlusSelectionQuotationActivity's moreClicked.
 * The target must be of the type that the path used casts it to.
 */
package com.zalviria.zalviria_android.travelplus;

import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

public final class AdapterCallback implements SingleOperationListener, Action1 {
  public final int kind;

  public final Object target;

  public AdapterCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Runs the handler selected by kind.
  @Override
  public final void opPerformed() {
    switch (kind) {
      default: {
        TravelPlusActivity.finishActivity((TravelPlusActivity) target);
        return;
      }
      case 0: {
        TravelPlusVideoUploadListener.finishOnSuccess((TravelPlusVideoUploadListener) target);
        return;
      }
    }
  }

  @Override
  public final void call(Object value) {
    ((TravelPlusSelectionQuotationActivity) target).moreClicked((WWWTravelPlusQuotation) value);
  }
}
