package com.zalviria.zalviria_android.database

import com.zalviria.networklib.models.WWWStockTakeItem
import java.util.UUID

/**
 * Local row for one counted stock-take item. Every field is a String defaulting to "", so a row
 * can be built with any subset of fields and no nulls.
 */
data class StockTakeItem(
    // Internal primary key.
    // This is a UUID generated on the device whenever a StockTakeItem is created
    // without an explicit key.
    var primaryKey: String = UUID.randomUUID().toString(),

    var itemId: String = "",
    var itemNo: String = "",
    var itemName: String = "",
    var unit: String = "",
    var batchNo: String = "",
    var qty: String = "",
    var recId: String = "",
    var refId: String = "",
    var unitPrice: String = "",
    var productDate: String = "",
    var expiryDate: String = "",

    var notes: String = "",
    var storagePlace: String = "",
    var barcode: String = "",
    var required: String = ""
) {

    /**
     * Copies every field, primaryKey included, into the network model, so the same key identifies
     * the item on both sides.
     */
    fun toStockTake(): WWWStockTakeItem {
        return WWWStockTakeItem(
            storagePlace = storagePlace,
            itemId = itemId,
            itemNo = itemNo,
            itemName = itemName,
            recId = recId,
            refId = refId,
            unit = unit,
            batchNo = batchNo,
            unitPrice = unitPrice,
            productDate = productDate,
            expiryDate = expiryDate,
            notes = notes,
            qty = qty,
            barcode = barcode,
            required = required,
            primaryKey = primaryKey)
    }
}
