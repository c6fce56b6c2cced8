/*
 * Holds an activity, a Parcelable payload and a kind code, so that a later run() applies one of
 * two static activity actions to them.
 */
package com.zalviria.zalviria_android.activity;

import android.graphics.Bitmap;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.vision.barcode.Barcode;
import com.zalviria.zalviria_android.stocktake.BarcodeScannerActivity;

// Runs the action selected by kind on the given activity and payload.
public final class SwitchedRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity target;
    public final Parcelable payload;

    /**
     * Here the kind comes last in the argument list, while the sibling callbacks take it last
     * after a single target.
     */
    public SwitchedRunnable(FragmentActivity activity, Parcelable parcelable, int i) {
        this.kind = i;
        this.target = activity;
        this.payload = parcelable;
    }

    @Override
    public final void run() {
        Parcelable parcelable = this.payload;
        FragmentActivity activity = this.target;
        // Kind 0 casts to MainMenuDashboardWeb and Bitmap and sets the background; any other kind
        // casts to BarcodeScannerActivity and Barcode and hands over the detected barcode. A
        // target or payload that does not match the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                MainMenuDashboardWeb.setBackgroundBitmap((MainMenuDashboardWeb) activity, (Bitmap) parcelable);
                return;
            default:
                BarcodeScannerActivity.onBarcodeDetected((BarcodeScannerActivity) activity, (Barcode) parcelable);
                return;
        }
    }
}
