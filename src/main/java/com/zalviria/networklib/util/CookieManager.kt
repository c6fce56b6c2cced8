/*
 * Holds one process-wide, thread-safe map from string keys to OkHttp cookie lists.
 */
package com.zalviria.networklib.util

import okhttp3.Cookie

import java.util.concurrent.ConcurrentHashMap

object CookieManager {
    @JvmField
    var cookieStore: ConcurrentHashMap<String, List<Cookie>> = ConcurrentHashMap()
}
