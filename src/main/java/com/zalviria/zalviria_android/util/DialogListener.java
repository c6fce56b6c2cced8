/*
 * Callbacks for a dialog's positive, negative and neutral button presses.
 */
package com.zalviria.zalviria_android.util;

public interface DialogListener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
    void onNeutralButtonClicked();
}
