/*
 * Declares the Room reads and writes on StockTakeItem rows: single-row insert, update and delete,
 * plus reads of every row, of rows sharing a refId, or of one row by primaryKey.
 */
package com.zalviria.zalviria_android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocalStockTakeRepository {
    /**
     * With the default conflict strategy, inserting a primaryKey that already exists aborts
     * instead of replacing the row.
     */
    @Insert
    fun insertItem(item: StockTakeItem)

    @Query("SELECT * FROM StockTakeItem WHERE refId == :refId")
    fun getItemsByRefId(refId: String): List<StockTakeItem>

    @Delete
    fun deleteItem(item: StockTakeItem)

    @Query("SELECT * FROM StockTakeItem")
    fun getAllItems(): List<StockTakeItem>

    @Update
    fun updateItem(item: StockTakeItem)

    @Query("SELECT * FROM StockTakeItem WHERE primaryKey == :primaryKey")
    fun findItemById(primaryKey: String): StockTakeItem
}
