/*
 * Two-button dialog callback: onOk confirms, onCancel dismisses.
 */
package com.zalviria.modulepunchcard.util;

public interface DialogNotificationListener {

    void onOk();
    void onCancel();
}
