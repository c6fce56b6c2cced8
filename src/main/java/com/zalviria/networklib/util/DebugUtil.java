/*
 * Writes Logcat messages under two fixed tags, and only when the network configuration's
 * debuggable flag was set. Info, warning and error go to one tag, and API address messages go to
 * the other.
 */
package com.zalviria.networklib.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zalviria.networklib.config.NetworkConfig;

public class DebugUtil {
  /**
   * Copied once, when this class is first loaded. Changing NetworkConfig.debuggable afterwards has
   * no effect on logging.
   */
  private static boolean debuggable = NetworkConfig.debuggable;
  private static final String TAG_ZALVIRIA = "ZALVIRIA_INFO";
  private static final String TAG_API_URL = "ZALVIRIA_API";
  public ApplicationInfo appInfo;

  private static boolean isDebuggable() {
    return debuggable;
  }

  public static void printLogInfo(String msg) {
    if (DebugUtil.isDebuggable()) {
      Log.i(TAG_ZALVIRIA, msg);
    }
  }

  public static void printLogWarning(String msg) {
    if (DebugUtil.isDebuggable()) {
      Log.w(TAG_ZALVIRIA, msg);
    }
  }

  public static void printLogException(String msg, Exception e) {
    if (DebugUtil.isDebuggable()) {
      Log.e(TAG_ZALVIRIA, msg + " " + e.toString());
    }
  }

  public static void printAstroURL(String msg) {
    if (DebugUtil.isDebuggable()) {
      Log.i(TAG_API_URL, msg);
    }
  }

}
