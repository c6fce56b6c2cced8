package com.zalviria.base;

/**
 * The middle constant carries the same name as the enum itself.
 */
public enum EditStatus {
    VIEW,
    EditStatus,
    EDIT
}
