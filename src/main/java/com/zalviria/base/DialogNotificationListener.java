/*
 * Callback for a dialog that the user either confirms or cancels.
 */
package com.zalviria.base;

public interface DialogNotificationListener {

    void onOk();

    void onCancel();
}
