package com.quamevik.android.networking.commons;

/**
 * Shared constants of the networking library.
 */
public class Constants {

    /** The kinds of status a fetcher reports to its listener's onError. */
    public enum StatusType {
        /**
         * The only status kind so far; onError receives nothing else.
         */
        kResponseFailure
    }
}
