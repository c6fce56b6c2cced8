// Stand-in for com.snappydb.SnappydbException (see DBFactory): a store read or write that failed.
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }
}
