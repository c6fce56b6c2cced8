/*
 * Holds two validation flags, required and number, for a form field setting; each reads false
 * unless set or deserialized as true.
 */
package com.zalviria.networklib.models;

public class WWWFormInitialSettingValidate {
    private boolean required;
    private boolean number;

    public boolean isNumber() {
        return number;
    }

    public boolean isRequired() {
        return required;
    }

    public void setNumber(boolean number) {
        this.number = number;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
