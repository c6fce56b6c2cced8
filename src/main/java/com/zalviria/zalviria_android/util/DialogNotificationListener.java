/*
 * Two callbacks, onOk and onCancel, for a dialog's two outcomes.
 */
package com.zalviria.zalviria_android.util;

public interface DialogNotificationListener {
    void onOk();
    void onCancel();
}
