// Stand-in for com.google.android.gms.vision.Detector (play-services-vision is not on Maven Central
// and needs a device camera): a detector hands what it detects to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    protected Processor<T> processor() {
        return processor;
    }

    /**
     * Always true here; the library's is false until ready.
     */
    public boolean isOperational() {
        return true;
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }
}
