/*
 * Defines the version-1 Room database holding only StockTakeItem rows, applying Converters and
 * exposing LocalStockTakeRepository.
 */
package com.zalviria.zalviria_android.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [StockTakeItem::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class StockTakeDatabase: RoomDatabase() {
    abstract fun stockTakeItemDao(): LocalStockTakeRepository
}
