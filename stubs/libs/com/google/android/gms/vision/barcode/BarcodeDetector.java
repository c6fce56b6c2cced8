// Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (see Detector). There is no
// camera here: codes come in through detect(rawValue), which plays the camera seeing a code and
// hands it to the processor, as the device's detector does for each camera frame with a code.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Formats ignored here; the library's detector finds only those set.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }

    /** The camera saw a code: its processor receives it. */
    public void detect(String rawValue) {
        if (processor() == null) return;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, new Barcode(rawValue));
        processor().receiveDetections(new Detections<>(items));
    }
}
