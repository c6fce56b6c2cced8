/*
 * Callback pair for asynchronous calls, with untyped error and result.
 */
package com.zalviria.networklib;

public interface WebServiceListener {
    void onFailure(Object error);
    void onSuccess(Object result);
}
