/*
 * Callback pair like WebServiceListener, but with a typed success result.
 */
package com.zalviria.networklib;

public interface WebServiceListener2<T> {
    void onFailure(Object error);
    void onSuccess(T result);
}
