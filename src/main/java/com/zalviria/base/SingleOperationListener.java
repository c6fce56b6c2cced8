/*
 * Callback signalling that one operation finished, with no data passed.
 */
package com.zalviria.base;

public interface SingleOperationListener {

    void operationPerformed();
}
