/*
 * Three sale-stage filters: all, closed won and closed lost.
 */
package com.zalviria.networklib.enums;

public enum CRMSaleStage {
    WWWCRMSaleStageAll,
    WWWCRMSaleStageClosedWon,
    WWWCRMSaleStageClosedLost
}
