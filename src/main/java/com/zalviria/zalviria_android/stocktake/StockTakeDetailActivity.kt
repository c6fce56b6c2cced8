/*
 * Shows one stock take received through the intent, lists its items merged from the local
 * repository and, when online, from the web service, and lets the user complete the stock take,
 * start a bulk upload, or open and add items in NewStockTakeItemActivity. onCreate must run first:
 * it injects the repository, reads currentStockTake and builds mAdapter, and loadItems needs all
 * three. onResume calls loadItems on every return to the screen, so items saved elsewhere show up.
 * Leaving through back or the up button while offline first asks for confirmation.
 */
package com.zalviria.zalviria_android.stocktake

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalviria.networklib.models.WWWGenericMapResponse
import com.zalviria.networklib.models.WWWStockTake
import com.zalviria.networklib.models.WWWStockTakeItem
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.BaseToolbarActivity
import com.zalviria.zalviria_android.database.LocalStockTakeRepository
import com.zalviria.zalviria_android.databinding.ActivityStockTakeDetailBinding
import com.zalviria.zalviria_android.global.ZalviriaApplication
import com.zalviria.zalviria_android.util.DialogNotificationListener
import com.zalviria.zalviria_android.util.DialogUtil
import com.zalviria.zalviria_android.util.ItemClickSupport
import com.zalviria.zalviria_android.util.Util
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

import javax.inject.Inject

/**
 * Screen displays stock take details and stock take items.
 *
 * To add stock take item: go to [NewStockTakeItemActivity]
 *
 */
class StockTakeDetailActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityStockTakeDetailBinding

    /**
     * Replaced by a new list on every load. The item click handler reads it by adapter position,
     * so its order must match what was passed to mAdapter.addAll.
     */
    private var stockTakeItemDataSet: ArrayList<WWWStockTakeItem> = ArrayList()
    private lateinit var currentStockTake: WWWStockTake
    private var mLayoutManager: LinearLayoutManager? = null
    private lateinit var mAdapter: StockTakeDetailAdapter
    
    /**
     * Filled by dbComponent().inject in onCreate and unusable before that call.
     */
    @Inject
    lateinit var stockTakeRepository: LocalStockTakeRepository

    /**
     * Loads the items from local and server side.
     *
     *
     * Shows loading dialogue while do.
     */
    fun loadItems() {
        
        // Offline, only the local items are shown and no loading dialog appears.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            loadItemsInternal(null)
            return
        }
        
        this.showLoadingDialogue()
        // Both callbacks hide the loading dialog. On failure the screen falls back to the local
        // items without showing the error.
        ZalviriaWebService.manager(this).getItemDetailList(currentStockTake.recId).subscribe(
            { itemList: ArrayList<WWWStockTakeItem>? ->
                // Items returned from the API are shown together with the local ones.
                this.hideLoadingDialog()
                loadItemsInternal(itemList)
            },
            { throwable ->
                this.hideLoadingDialog()
                loadItemsInternal(null)
            })
    }
    
    /**
     * Combines the locally stored items with the given list into [stockTakeItemDataSet]
     * and refreshes the list.
     */
    fun loadItemsInternal(clientItemList: ArrayList<WWWStockTakeItem>?) {
        // Local items come first, then server items. With 2 local and 3 server items the list
        // holds 5 in that order, and the two sources are not matched against each other.
        val stockTakeList: ArrayList<WWWStockTakeItem> = arrayListOf()
        
        // Loads the items from local db.
        val stockTakeItems = stockTakeRepository.getItemsByRefId(currentStockTake.recId)
            .map { it.toStockTake() }
        stockTakeList.addAll(stockTakeItems)
        
        // Loads items from the server.
        clientItemList?.let { stockTakeList.addAll(it)} 
        
        // Kept in step with the adapter's contents so that a clicked position maps to the same
        // item here.
        stockTakeItemDataSet = stockTakeList
        
        mAdapter.clear()
        mAdapter.addAll(stockTakeItemDataSet)
        mAdapter.notifyDataSetChanged()

        // For an empty result the no-content text is shown and raised above the list.
        if (stockTakeItemDataSet.size <= 0) {
            binding.content.noContentTextView.visibility = View.VISIBLE
            binding.content.noContentTextView.bringToFront()
        } else {
            binding.content.noContentTextView.visibility = View.GONE
        }
    }

    /**
     * Offline, the back press opens a dialog instead. Only its "Go Back" button closes the screen.
     */
    override fun onBackPressed() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetworkDialog()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockTakeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before onResume calls loadItems, which reads stockTakeRepository.
        ZalviriaApplication.dbComponent().inject(this)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.show()
        }

        var goToNextLevel = false

        val intent = intent
        if (null != intent) {
            // The extra is required and must be a WWWStockTake. The !! and the cast throw if it is
            // missing or of another type.
            currentStockTake =
                intent.getParcelableExtra<Parcelable>(StockTakeDetailActivity.CURRENT_STOCK_TAKE)!! as WWWStockTake
            goToNextLevel = intent.getBooleanExtra(
                StockTakeDetailActivity.GO_TO_NEXT_LEVEL,
                false
            )
        }

        binding.content.stockTakeItemList.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(this)
        binding.content.stockTakeItemList.layoutManager = mLayoutManager

        mAdapter = StockTakeDetailAdapter(this, stockTakeItemDataSet)
        binding.content.stockTakeItemList.adapter = mAdapter

        // The detail text is the created date, the notes and, when checkStatus is "1", a completed
        // line. With "1" the text has three lines and the complete button is hidden; any other
        // value shows the button.
        var stockTakeDetail = ""
        stockTakeDetail += currentStockTake.createdDate
        stockTakeDetail += ("\n" + currentStockTake.notes)
        if (currentStockTake.checkStatus == "1") {
            stockTakeDetail += ("\n" + resources.getString(R.string.stocktake_status_complete))
            binding.content.btnComplete.visibility = View.GONE
        } else
            binding.content.btnComplete.visibility = View.VISIBLE
        binding.content.textViewDetail.text = stockTakeDetail
        title = currentStockTake.stockTakeSn
        // Only the positive choice calls triggerComplete; cancelling does nothing.
        binding.content.btnComplete.setOnClickListener { view ->
            // Asks for confirmation before marking the stock take complete.
            val title = ""
            val msg = resources.getString(R.string.stocktake_complete_sure)
            val positive = resources.getString(R.string.yes)
            val negative = resources.getString(R.string.no)

            Util.showDialog(this, title, msg, positive, negative,
                object : DialogNotificationListener {
                    override fun onOk() {
                        triggerComplete()
                    }

                    override fun onCancel() {}
                }, true
            )
        }
        
        // Bulk upload needs a network. The fragment is made non-cancelable so a back press or an
        // outside tap cannot dismiss it.
        binding.content.btnBulkUpload.setOnClickListener { view ->
            if (!NetworkUtil.isNetworkAvailable(this)) {
                // Shows no network alert dialog.
                DialogUtil.getDefaultAlertDialog(this, null, 
                    "You are not connected to internet. Please try again when internet connection is available.", 
                    R.string.general_close,null).show()
                return@setOnClickListener
            }
            BulkUploadFragment.instance.apply { 
                isCancelable = false
                show(supportFragmentManager, "BulkUploadFragment")
            }
        }

        // Opens stock take item details page.
        ItemClickSupport.addTo(binding.content.stockTakeItemList)
            .setOnItemClickListener { recyclerView, position, v ->
                if (currentStockTake.checkStatus == "0") {
                    // Item clicks do anything only while checkStatus is "0", so items of a
                    // completed stock take cannot be opened.
                    val intentSTI = Intent(this, NewStockTakeItemActivity::class.java)
                    val stockTakeItem = stockTakeItemDataSet[position]
                    // Goes to newly created stock take item details page
                    intentSTI.putExtra(CURRENT_STOCK_TAKE, currentStockTake)
                    // Passing the clicked item tells NewStockTakeItemActivity to open an existing
                    // entry rather than a blank one.
                    intentSTI.putExtra(CURRENT_STOCK_TAKE_ITEM, stockTakeItem)
                    // The current state of the offline checkbox is passed along so the next screen
                    // knows how the item is handled.
                    intentSTI.putExtra(IS_OFFLINE_STOCK, binding.content.cbStocktakeOffline.isChecked)
                    startActivity(intentSTI)
                }
            }

        // When callers set GO_TO_NEXT_LEVEL, the new-item screen opens straight away with only the
        // stock take. The offline flag is not passed on this path.
        if (goToNextLevel) {
            // Goto new stock take item registration page. 
            val intentNBB = Intent(
                this@StockTakeDetailActivity, NewStockTakeItemActivity::class.java
            )
            intentNBB.putExtra(StockTakeDetailActivity.CURRENT_STOCK_TAKE, currentStockTake)
            startActivity(intentNBB)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_add, menu)
        val menuItemAdd = menu.findItem(R.id.action_add)
        // Adding items is hidden for a completed stock take, matching the hidden complete button.
        val isStockTakeSetToComplete = (currentStockTake.checkStatus == "1")
        if (menuItemAdd != null && isStockTakeSetToComplete)
            menuItemAdd.setVisible(false)
        else
            menuItemAdd!!.setVisible(true)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Offline, the up button shows the same dialog as back and consumes the event. Online
            // it falls through to super.
            android.R.id.home -> {
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    showNoNetworkDialog()
                    return true
                }
            }
            // Opens the item screen without CURRENT_STOCK_TAKE_ITEM, unlike an item click, and
            // passes the offline checkbox state.
            R.id.action_add -> {
                val nIntent = Intent(this@StockTakeDetailActivity, NewStockTakeItemActivity::class.java)
                nIntent.putExtra(StockTakeDetailActivity.CURRENT_STOCK_TAKE, currentStockTake)
                nIntent.putExtra(IS_OFFLINE_STOCK, binding.content.cbStocktakeOffline.isChecked)
                startActivity(nIntent)
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloading here picks up items added in NewStockTakeItemActivity once the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadItems()
    }

    /**
     * "Stay" only dismisses. "Go Back" finishes the activity without checking the network again.
     */
    fun showNoNetworkDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Go Back")
        builder.setMessage("There is no network connection available. " + "You will have to go to network coverage area to " +
                    "come back to this screen.")
        builder.setPositiveButton("Stay") { dialog, id ->
            dialog.dismiss()
        }
        builder.setNegativeButton("Go Back") { dialog, id ->
            dialog.dismiss()
            finish()
        }

        val dialog = builder.create()
        dialog.show()
    }
    
    /**
     * Sends the completion request for currentStockTake.recId with a loading dialog shown until
     * either callback runs.
     */
    fun triggerComplete() {
        this.showLoadingDialogue()
        val http = ZalviriaWebService.manager(this)
        val stockSetComplete = http.setStockTakeCompleted(currentStockTake.recId)
        stockSetComplete.subscribe(
            { result: WWWGenericMapResponse<Any> ->
                this.hideLoadingDialog()
                var message = resources.getString(R.string.stocktake_set_completed)

                // The alert, and finishing the screen when it is closed, happen only when
                // result.notice has at least one entry; the first entry is the text shown.
                if (result.notice != null && result.notice.size > 0) {
                    message = result.notice[0]
                    DialogUtil.getDefaultAlertDialog(this, null, message,
                        R.string.general_close) { finish() }.show()
                }
            },
            { throwable ->
                this.hideLoadingDialog()
                // On failure the screen stays open and shows the error's localized message.
                DialogUtil.getDefaultAlertDialog(this, null, throwable.localizedMessage, R.string.general_close, null).show()
            })
    }
    
    /**
     * Intent extra keys shared with NewStockTakeItemActivity and with callers that start this
     * screen.
     */
    companion object {
        val CURRENT_STOCK_TAKE = "CURRENT_STOCK_TAKE"
        val CURRENT_STOCK_TAKE_ITEM = "CURRENT_STOCK_TAKE_ITEM"
        val GO_TO_NEXT_LEVEL = "GO_TO_NEXT_LEVEL"
        val IS_OFFLINE_STOCK = "IS_OFFLINE_STOCK"
    }
    
}
