/*
 * Feeds every touch to a GestureDetector and calls onSwipeRight or onSwipeLeft when a fling moves
 * further sideways than up or down, by more than 100 pixels at more than 100 pixels per second.
 */
package com.zalviria.modulepunchcard.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal fling into onSwipeLeft or onSwipeRight; subclasses
 * override the one they need. The touch is consumed, so the view gets no click.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Thresholds in pixels and pixels per second, compared as absolute values so both directions
     * count.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps the gesture, without which the detector
                // never reports the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The starting event can be missing, and then no swipe is reported.
                if (e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    // Positive dx is a right swipe: x from 50 to 260 with a y change of 30 gives
                    // dx 210, over 100 and more horizontal than vertical.
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
