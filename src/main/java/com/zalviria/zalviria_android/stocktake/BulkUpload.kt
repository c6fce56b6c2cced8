/*
 * Upload progress snapshot: items uploaded so far out of the total.
 */
package com.zalviria.zalviria_android.stocktake

data class BulkUpload(val total: Int, val uploaded: Int)
