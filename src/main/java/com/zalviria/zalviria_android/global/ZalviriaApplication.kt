package com.zalviria.zalviria_android.global

import android.app.Application

import com.zalviria.zalviria_android.database.WFDatabase
import com.zalviria.zalviria_android.injection.DaggerDatabaseComponent
import com.zalviria.zalviria_android.injection.DatabaseComponent
import com.zalviria.zalviria_android.injection.DatabaseModule
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

/**
 * The app: sets up the one web-service instance, the checklist store and the stock-take
 * database component that the stock-take screens inject from.
 */
class ZalviriaApplication : Application() {

    companion object {
        /**
         * Set in onCreate; dbComponent throws UninitializedPropertyAccessException if read before
         * that.
         */
        private lateinit var databaseComponent: DatabaseComponent

        @JvmStatic
        fun dbComponent(): DatabaseComponent = databaseComponent
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity starts, so every screen finds these shared instances ready.
        ZalviriaWebService.sharedInstance(this)
        WFDatabase.init(this)
        databaseComponent = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(this)).build()
    }
}
