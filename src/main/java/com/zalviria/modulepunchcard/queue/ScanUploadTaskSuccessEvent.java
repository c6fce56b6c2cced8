package com.zalviria.modulepunchcard.queue;

/**
 * Posted on the bus after a scan was uploaded, with the number of scans still waiting.
 */
public class ScanUploadTaskSuccessEvent {

    /**
     * Fixed at construction; the activity shows it as the pending count.
     */
    private final int remaining;

    public ScanUploadTaskSuccessEvent(int remaining) {
        this.remaining = remaining;
    }

    public int getRemaining() {
        return remaining;
    }
}
