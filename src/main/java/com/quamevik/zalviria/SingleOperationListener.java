/*
 * Callback that receives one PhotoData after an operation on it.
 */
package com.quamevik.zalviria;

public interface SingleOperationListener {
    void call(PhotoData data);
}
