/*
 * Delivers Rx results and errors to a TravelPlusActivityFragment. The kind fixed at construction
 * chooses which static fragment handler receives the value and what the value is cast to.
 */
package com.zalviria.zalviria_android.travelplus;

import com.zalviria.networklib.models.WWWTravelPlusApprovalInfo;
import com.zalviria.networklib.models.WWWTravelPlusProjectManager;

import java.util.ArrayList;

import rx.functions.Action1;

public final class FragmentResultCallback implements Action1 {
  public final int kind;

  public final TravelPlusActivityFragment fragment;

  public FragmentResultCallback(TravelPlusActivityFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  // Passes the value to the fragment handler selected by kind.
  @Override
  public final void call(Object value) {
    // Kind 0 receives the project manager, kind 1 the quotation-update error, kind 2 a photo list
    // and kind 3 approval info. Every other kind treats the value as the task-by-id error, so the
    // value must then be a Throwable.
    switch (kind) {
      default: {
        TravelPlusActivityFragment.onTaskByIdError(fragment, (Throwable) value);
        return;
      }
      case 0: {
        TravelPlusActivityFragment.onProjectManagerLoaded(fragment, (WWWTravelPlusProjectManager) value);
        return;
      }
      case 1: {
        TravelPlusActivityFragment.onUpdateQuotationError(fragment, (Throwable) value);
        return;
      }
      case 2: {
        TravelPlusActivityFragment.applyTaskPhotos(fragment, (ArrayList) value);
        return;
      }
      case 3: {
        TravelPlusActivityFragment.onApprovalInfoLoaded(fragment, (WWWTravelPlusApprovalInfo) value);
        return;
      }
    }
  }
}
