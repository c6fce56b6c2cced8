/*
 * Supplies the application object, a singleton Room database in the file stock-take.db, and its
 * unscoped stock-take DAO as LocalStockTakeRepository.
 */
package com.zalviria.zalviria_android.injection

import androidx.room.Room

import com.zalviria.zalviria_android.database.LocalStockTakeRepository
import com.zalviria.zalviria_android.database.StockTakeDatabase
import com.zalviria.zalviria_android.global.ZalviriaApplication

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule(val app: ZalviriaApplication) {

    @Provides
    @Singleton
    fun provideAppContext(): ZalviriaApplication = app

    /**
     * Main-thread queries are allowed, so repository calls from activities and view models run
     * synchronously without Room throwing.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: ZalviriaApplication): StockTakeDatabase =
        Room.databaseBuilder(context, StockTakeDatabase::class.java, "stock-take.db")
            .allowMainThreadQueries()
            .build()

    @Provides fun provideStockTakeDao(db: StockTakeDatabase): LocalStockTakeRepository = db.stockTakeItemDao()
}
