/*
 * Callbacks through which a version check reports optional or forced updates.
 */
package com.zalviria.zalviria_android.util;

public interface ConnectListener {
    void onUpdateAvailable(boolean isAvailbale, String appLink);
    void onForceUpdate(String appLink);
}
