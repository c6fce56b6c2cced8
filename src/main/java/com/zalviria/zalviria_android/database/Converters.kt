package com.zalviria.zalviria_android.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room type converters of StockTakeDatabase: a date is stored as its epoch milliseconds. Room
 * requires a converter class named in @TypeConverters to declare at least one converter.
 */
class Converters {

    /**
     * A null column stays null both ways; otherwise the value is milliseconds since the epoch.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
