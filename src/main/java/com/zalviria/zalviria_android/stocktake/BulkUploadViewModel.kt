/*
 * Uploads every locally stored stock-take item, one at a time. Init injects dependencies,
 * snapshots all items and publishes progress of 0 out of the total. uploadItems posts the item at
 * currentItemUploading. In either callback it advances the index and calls itself again, which
 * forms a sequential chain. Accepted items are deleted locally and all others are counted as
 * failed. The chain ends when the index passes the end of the list or cancel is set, and it then
 * publishes a BulkUploadResult.
 */
package com.zalviria.zalviria_android.stocktake

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalviria.zalviria_android.database.LocalStockTakeRepository
import com.zalviria.zalviria_android.database.StockTakeItem
import com.zalviria.zalviria_android.global.ZalviriaApplication
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import javax.inject.Inject

import org.json.JSONObject

class BulkUploadViewModel : ViewModel() {

    @Inject
    lateinit var context: ZalviriaApplication
    @Inject
    lateinit var stockTakeRepository: LocalStockTakeRepository

    var currentItemUploading = 0
    var failedItems = 0
    var isCancelRequested = false

    val bulkUpload: MutableLiveData<BulkUpload> = MutableLiveData()

    val uploadFinished: MutableLiveData<BulkUploadResult> = MutableLiveData()
    /**
     * Snapshot taken in init; deleting rows during the upload does not shrink it.
     */
    val items: List<StockTakeItem>

    init {
        ZalviriaApplication.dbComponent().inject(this)
        // Runs after inject because the repository is lateinit.
        items = stockTakeRepository.getAllItems()
        bulkUpload.value = BulkUpload(items.size, 0)
    }

    private fun itemUploadFinished() {
        uploadFinished.value = BulkUploadResult(true, isCancelRequested, failedItems)
    }

    fun uploadItems() {
        // An empty list finishes at once with zero failures.
        if (currentItemUploading >= items.size || isCancelRequested) {
            itemUploadFinished()
            return
        }
        // Posting the third of 10 items publishes 2 of 10; the finishing path publishes no final
        // progress.
        bulkUpload.value = BulkUpload(items.size, currentItemUploading)
        val item = items[currentItemUploading]

        val body: JSONObject =
            JSONObject(
                mapOf(
                    "recid" to item.recId,
                    "refid" to item.refId,
                    "qty" to item.qty,
                    "unitprice" to item.unitPrice,
                    "batchno" to item.batchNo,
                    "storageplace" to item.storagePlace,
                    "productdate" to item.productDate,
                    "expirydate" to item.expiryDate,
                    "notes" to item.notes,
                    "barcode" to item.barcode,
                    "itemno" to item.itemNo,
                    "itemname" to item.itemName,
                    "itemid" to item.itemId,
                    "unit" to item.unit,
                    "syncneeded" to "1"
                )
            )
        ZalviriaWebService.manager(context)
            .postStockTakeDetail(body.toString())
            .subscribe(
                { response ->
                    if (response.result == "true") {
                        stockTakeRepository.deleteItem(item)
                    } else {
                        failedItems++
                    }
                    currentItemUploading++
                    uploadItems()
                },
                { error ->
                    currentItemUploading++
                    failedItems++
                    uploadItems()
                }
            )
    }
}
