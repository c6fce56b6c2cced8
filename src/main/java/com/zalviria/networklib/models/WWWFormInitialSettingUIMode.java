/*
 * Carries a single mode string for a form field's UI setting.
 */
package com.zalviria.networklib.models;

public class WWWFormInitialSettingUIMode {
    public String mode;
}
