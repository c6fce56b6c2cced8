package com.zalviria.zalviria_android.travelplus;

import com.zalviria.networklib.models.WWWTravelPlusTask;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

/**
 * The target's type must match the path used; call() needs a fragment, opPerformed a
 * TravelPlusPhotoUploadListener.
 */
public final class TaskCallback implements Action1, SingleOperationListener {
  public final int kind;

  public final Object target;

  public TaskCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Passes the value to the fragment handler selected by kind.
  @Override
  public final void call(Object value) {
    switch (kind) {
      // Any kind other than 0 treats the value as a fetched task, not as an error.
      default: {
        TravelPlusActivityFragment.onTaskByIdFetched((TravelPlusActivityFragment) target, (WWWTravelPlusTask) value);
        return;
      }
      case 0: {
        TravelPlusActivityFragment.onTaskPhotosError((TravelPlusActivityFragment) target, (Throwable) value);
        return;
      }
    }
  }

  @Override
  public final void opPerformed() {
    TravelPlusPhotoUploadListener.finishOnSuccess((TravelPlusPhotoUploadListener) target);
  }
}
