/*
 * Routes Rx callbacks to TravelPlus screens. The two-argument call passes an operation string and
 * a SectorInfo to a fragment's sectorInfoOperation, while the one-argument call picks its handler
 * from kind. The target must match the cast of the path used, or a ClassCastException is thrown.
 */
package com.zalviria.zalviria_android.travelplus;

import http.FragmentDataHolder;

import com.zalviria.networklib.models.WWWTravelPlusLocationData;
import com.zalviria.networklib.models.WWWTravelPlusTask;

import rx.functions.Action1;
import rx.functions.Action2;

public final class FragmentCallback implements Action1, Action2 {
  public final int kind;

  public final Object target;

  public FragmentCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void call(Object operation, Object sectorInfo) {
    ((TravelPlusActivityFragment) target).sectorInfoOperation((String) operation, (SectorInfo) sectorInfo);
  }

  // Passes the value to the handler selected by kind.
  @Override
  public final void call(Object value) {
    // Kind 0 updates the fragment's quotation and kind 2 applies a downloaded task. Kind 1 and any
    // other value go to the add-sector activity's location-data handler.
    switch (kind) {
      default: {
        TravelPlusAddSectorActivity.handleLocationDataLoaded((TravelPlusAddSectorActivity) target, (WWWTravelPlusLocationData) value);
        return;
      }
      case 0: {
        TravelPlusActivityFragment.onQuotationUpdated((TravelPlusActivityFragment) target, (FragmentDataHolder) value);
        return;
      }
      case 2: {
        TravelPlusActivityFragment.handleDownloadedTask((TravelPlusActivityFragment) target, (WWWTravelPlusTask) value);
        return;
      }
    }
  }
}
