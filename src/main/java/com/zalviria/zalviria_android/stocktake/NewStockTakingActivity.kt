package com.zalviria.zalviria_android.stocktake

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.zalviria.networklib.models.WWWStockTake
import com.zalviria.networklib.models.WWWTuple
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.BaseToolbarActivity
import com.zalviria.zalviria_android.databinding.ContentNewStockTakingBinding
import com.zalviria.zalviria_android.global.LoginManager
import com.zalviria.zalviria_android.util.DateUtil
import com.zalviria.zalviria_android.util.DialogUtil
import com.zalviria.zalviria_android.util.Util
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

/**
 * Starts a stock take: the date to count on, the location picked from the server's list and a
 * reason. Once the server has created it, its detail screen opens straight on the first item.
 */
class NewStockTakingActivity : BaseToolbarActivity() {

    private lateinit var content: ContentNewStockTakingBinding
    private val locations = ArrayList<WWWTuple>()
    /**
     * Stays null until a location is picked from the list, and submit refuses to send while it is
     * null.
     */
    private var rangeId: String? = null
    /**
     * The stock take the server returned. It is opened only if its recId matches the one the
     * dialog passes back.
     */
    private var created: WWWStockTake? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_stock_taking)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ITEM_STOCK_TAKE)

        content = ContentNewStockTakingBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.content), true)
        content.etCreatedBy.setText(LoginManager.sharedInstance().loginDSPname)
        content.etCreatedBy.isEnabled = false
        content.etDate.setDateFormat(DateUtil.dateFormatForPresentationNew)
        content.etLocation.setOnTouchListener { v, event -> handleTouch(this, v, event) }
        content.submitDirectButton.setOnClickListener { submit() }

        // The list arrives asynchronously, and until then the picker offers no names. A failed
        // fetch is ignored and leaves the list empty.
        ZalviriaWebService.manager(this).getStockTakeLocations().subscribe({ list ->
            locations.clear()
            locations.addAll(list)
        }, { })
    }

    fun submit() {
        if (rangeId == null) {
            DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_location, R.string.general_close, null).show()
            return
        }
        // The date is typed in the presentation format set on etDate and sent in the server's
        // format.
        val checkDate = DateUtil.convertDateFormatFromPresentationToServer(content.etDate.text.toString(),
            DateUtil.serverDateFormatForTravelPlus)
        showLoadingDialogue()
        ZalviriaWebService.manager(this).createStockTake(checkDate, rangeId, content.etReason.text.toString())
            .subscribe({ res ->
                hideLoadingDialog()
                // The server reports success as the string "true". On success at least one notice
                // is expected, since notice[0] is read.
                if (res.result == "true") {
                    created = res.data
                    DialogUtil.getDefaultAlertDialog(this, null, res.notice[0], R.string.general_close) {
                        handleOperationPerformed(this, res.data.recId)
                    }.show()
                } else {
                    // The last error message is shown. With no messages the dialog gets a null
                    // message.
                    DialogUtil.getDefaultAlertDialog(this, null, res.error.lastOrNull(), R.string.general_close, null).show()
                }
            }, { error ->
                hideLoadingDialog()
                DialogUtil.getDefaultAlertDialog(this, null, error.localizedMessage, R.string.general_close, null).show()
            })
    }

    companion object {

        /** A tap on the location field lists the locations; the one picked is the stock take's. */
        @JvmStatic
        fun handleTouch(activity: NewStockTakingActivity, view: View, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                Util.showDialogSelector(activity, ArrayList(activity.locations.map { it.name }),
                    activity.getString(R.string.stocktake_select_location)) { name, index ->
                    activity.content.etLocation.setText(name)
                    // The names were built from locations in the same order, so the picked index
                    // is that tuple's index.
                    activity.rangeId = activity.locations[index].id
                }
            }
            // Returning false leaves the touch to the field's own handling.
            return false
        }

        /** After the "created" message: the new stock take opens, with its first item to count. */
        @JvmStatic
        fun handleOperationPerformed(activity: NewStockTakingActivity, recId: String) {
            // Nothing opens if no stock take was created or its recId differs.
            val stockTake = activity.created?.takeIf { it.recId == recId } ?: return
            val intent = Intent(activity, StockTakeDetailActivity::class.java)
            intent.putExtra(StockTakeDetailActivity.CURRENT_STOCK_TAKE, stockTake)
            intent.putExtra(StockTakeDetailActivity.GO_TO_NEXT_LEVEL, true)
            activity.startActivity(intent)
            // Finishing here means going back from the detail screen returns to the list, not to
            // this filled form.
            activity.finish()
        }
    }
}
