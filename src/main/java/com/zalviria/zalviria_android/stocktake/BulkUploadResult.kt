/*
 * Bulk upload outcome: finished flag, cancel flag and failed-item count.
 */
package com.zalviria.zalviria_android.stocktake

data class BulkUploadResult(val finished: Boolean, val cancelled: Boolean, var failedItems: Int)
