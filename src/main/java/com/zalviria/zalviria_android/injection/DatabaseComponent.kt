/*
 * Singleton-scoped Dagger component built from DatabaseModule. Its inject methods fill the @Inject
 * fields of the two stock-take activities and of BulkUploadViewModel.
 */
package com.zalviria.zalviria_android.injection

import com.zalviria.zalviria_android.stocktake.BulkUploadViewModel
import com.zalviria.zalviria_android.stocktake.NewStockTakeItemActivity
import com.zalviria.zalviria_android.stocktake.StockTakeDetailActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules =
        [
            (DatabaseModule::class)
        ]
)
interface DatabaseComponent {

    fun inject(activity: NewStockTakeItemActivity)

    fun inject(viewModel: BulkUploadViewModel)

    fun inject(activity: StockTakeDetailActivity)
}
