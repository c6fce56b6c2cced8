/*
 * Callback for the three buttons of a dialog, one method per button.
 */
package com.zalviria.base;

public interface DialogListener {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
