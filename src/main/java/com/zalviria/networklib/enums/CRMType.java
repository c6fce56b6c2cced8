/*
 * Four aggregation modes: all, sum, count and none.
 */
package com.zalviria.networklib.enums;

public enum CRMType {
    WWWCRMTypeAll,
    WWWCRMTypeSum,
    WWWCRMTypeCount,
    WWWCRMTypeNone
}
