/*
 * Interface with two no-argument callbacks, one for failure and one for success.
 */
package com.zalviria.zalviria_android.global;

public interface LoginManagerListener {
    void onFailure();

    void onSuccess();
}
