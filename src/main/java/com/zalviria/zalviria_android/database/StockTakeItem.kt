/*
 * Stores one stock-take line as a Room entity in the local database, with every field held as a
 * string that defaults to empty. It converts the row into the network model WWWStockTakeItem,
 * keeping the same primary key.
 */
package com.zalviria.zalviria_android.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalviria.networklib.models.WWWStockTakeItem
import java.util.UUID

@Entity
data class StockTakeItem(
    // Internal primary key.
    // This is a UUID generated on the device whenever a StockTakeItem is created
    // without an explicit key.
    @PrimaryKey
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

    fun toStockTake(): WWWStockTakeItem {
        // Arguments are positional, so they must follow WWWStockTakeItem's parameter order:
        // storagePlace comes right after qty rather than in declaration order, and primaryKey is
        // passed last.
        return WWWStockTakeItem(itemId, itemNo, itemName, unit, batchNo, qty, storagePlace, recId, refId, unitPrice,
            productDate, expiryDate, notes, barcode, required, primaryKey)
    }
}
