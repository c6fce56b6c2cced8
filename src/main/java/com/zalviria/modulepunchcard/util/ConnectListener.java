/*
 * Receives ConnectHandler's version-check result: whether an update exists, and its link.
 */
package com.zalviria.modulepunchcard.util;

public interface ConnectListener{

    void onUpdateAvailable(boolean updateAvailable, String upgradelink);
}
