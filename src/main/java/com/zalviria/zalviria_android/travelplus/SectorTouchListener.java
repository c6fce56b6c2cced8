/*
 * Touch listener whose kind picks the screen. Kind 0 sends the view and event to a fragment's
 * project-field handler, and any other kind to an add-sector activity's medical handler. The
 * returned boolean tells Android whether the touch was consumed.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.MotionEvent;
import android.view.View;

public final class SectorTouchListener implements View.OnTouchListener {
  public final int kind;

  public final Object target;

  public SectorTouchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (kind) {
      default: {
        return TravelPlusAddSectorActivity.handleMedicalTouch((TravelPlusAddSectorActivity) target, view, event);
      }
      case 0: {
        return TravelPlusActivityFragment.onProjectFieldTouch((TravelPlusActivityFragment) target, view, event);
      }
    }
  }
}
