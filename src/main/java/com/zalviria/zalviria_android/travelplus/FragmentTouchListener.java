/*
 * Touch listener whose kind picks the screen. Kind 0 sends the view and event to a fragment's
 * type-field handler, and any other kind to an add-sector-way activity's country handler. The
 * handler's boolean tells Android whether the touch was consumed.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchListener implements View.OnTouchListener {
  public final int kind;

  public final Object target;

  public FragmentTouchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (kind) {
      default: {
        return TravelPlusAddSectorWayActivity.onCountryTouch((TravelPlusAddSectorWayActivity) target, view, event);
      }
      case 0: {
        return TravelPlusActivityFragment.onTypeFieldTouch((TravelPlusActivityFragment) target, view, event);
      }
    }
  }
}
