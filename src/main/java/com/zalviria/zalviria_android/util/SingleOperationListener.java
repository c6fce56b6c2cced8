/*
 * Callback interface whose single method signals that an operation was performed.
 */
package com.zalviria.zalviria_android.util;

public interface SingleOperationListener {
    void opPerformed();
}
