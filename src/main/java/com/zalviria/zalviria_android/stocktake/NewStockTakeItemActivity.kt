/*
 * Form for adding or editing one stock-take line, posted to the web service or, offline, written
 * to the local Room repository. onCreate reads the stock take, an optional existing item and the
 * offline flag from the intent and wires the buttons. It then runs fetchRequiredFields, whose
 * settings feed checkFormWithServer and isFieldRequired, and loadCurrentStockTakeItem, which fills
 * the form from the passed item. A barcode entered by focus loss or by scan goes to
 * loadItemDetail, which fills and locks the item fields when the server returns it.
 * stockTakeItemId, itemDetail and currentStockTakeItemLoaded carry those results into saveItem,
 * and clear resets the first two.
 */
package com.zalviria.zalviria_android.stocktake

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalviria.modulepunchcard.PunchCardActivity
import com.zalviria.networklib.models.WWWFormInitialSetting
import com.zalviria.networklib.models.WWWFormInitialSetting.WWWFormInitialSettingField
import com.zalviria.networklib.models.WWWGenericMapResponse
import com.zalviria.networklib.models.WWWPermission
import com.zalviria.networklib.models.WWWStockTake
import com.zalviria.networklib.models.WWWStockTakeItem
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.networklib.util.NetworkUtil.isValidString
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.activity.BaseToolbarActivity
import com.zalviria.zalviria_android.database.LocalStockTakeRepository
import com.zalviria.zalviria_android.database.StockTakeItem
import com.zalviria.zalviria_android.databinding.ActivityNewStockTakeItemBinding
import com.zalviria.zalviria_android.datamodel.HomeModel
import com.zalviria.zalviria_android.global.LoginManager
import com.zalviria.zalviria_android.global.ZalviriaApplication
import com.zalviria.zalviria_android.util.DateUtil
import com.zalviria.zalviria_android.util.DialogUtil
import com.zalviria.zalviria_android.webservice.ZalviriaWebService
import javax.inject.Inject
import org.json.JSONObject

/**
 * Sets the text only if the view currently shows no text
 */
fun TextView.setTextIfNotEmpty(newTxt: String?) {
    // A null newTxt leaves the view untouched; a non-null value, even an empty one, is written
    // only when the view currently has no text.
    newTxt?.let {
        if (this.text.isEmpty()) this.text = newTxt
    }
}

class NewStockTakeItemActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityNewStockTakeItemBinding
    /**
     * Item passed in the intent; null means a new line. A non-null localPrimaryKey marks a row
     * from the local repository. That key selects update versus insert when offline and triggers
     * deletion after an online save.
     */
    internal var currentStockTakeItem: WWWStockTakeItem? = null
    /**
     * Set only from the online detail response, possibly to null data. saveItem takes its recId
     * from it and uses it to choose between clearing the form and finishing.
     */
    internal var currentStockTakeItemLoaded: WWWStockTakeItem? = null
    private var offline: Boolean = false

    @Inject
    lateinit var stockTakeRepository: LocalStockTakeRepository

    internal lateinit var currentStockTake: WWWStockTake
    /**
     * Server detail for the last looked-up barcode. saveItem applies the per-item date
     * requirements only when this is non-null.
     */
    internal var itemDetail: WWWStockTakeItem? = null
    /**
     * Sent as itemid; empty whenever the barcode is unknown or the form is cleared.
     */
    internal var stockTakeItemId = ""
    /**
     * Null until settings are loaded; while null, no field is hidden or required.
     */
    var requiredFields: ArrayList<WWWFormInitialSetting>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewStockTakeItemBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Must run before any save or delete because stockTakeRepository is lateinit.
        ZalviriaApplication.dbComponent().inject(this)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.show()

        val intent = intent
        if (intent != null) {
            // The stock take extra is mandatory, and the !! throws when it is absent. The item
            // extra may be null, and offline defaults to false.
            currentStockTake = intent.getParcelableExtra<WWWStockTake>(StockTakeDetailActivity.CURRENT_STOCK_TAKE)!!
            currentStockTakeItem = intent.getParcelableExtra<WWWStockTakeItem>(StockTakeDetailActivity.CURRENT_STOCK_TAKE_ITEM)
            offline = intent.getBooleanExtra(StockTakeDetailActivity.IS_OFFLINE_STOCK, false)

            binding.contentNewStockTakeItem.viewOfflineMode.visibility = if (offline) View.VISIBLE else View.GONE
        }

        title = currentStockTake.stockTakeSn

        // Both date fields show DateUtil's presentation format; saveItem converts them to the
        // server format before posting.
        binding.contentNewStockTakeItem.etProdDate.setDateFormat(DateUtil.dateFormatForPresentationNew)
        binding.contentNewStockTakeItem.etExpDate.setDateFormat(DateUtil.dateFormatForPresentationNew)
        binding.contentNewStockTakeItem.etProdDate.setText("")
        binding.contentNewStockTakeItem.etExpDate.setText("")

        // Item number, name and unit start locked. They are unlocked only when a lookup fails or
        // the loaded item has no valid itemId.
        binding.contentNewStockTakeItem.etSku.isEnabled = false
        binding.contentNewStockTakeItem.etItemName.isEnabled = false
        binding.contentNewStockTakeItem.etUnit.isEnabled = false

        // Leaving the barcode field with a valid value triggers a lookup; in offline mode
        // loadItemDetail returns without one.
        binding.contentNewStockTakeItem.etUpc.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val upc = (v as TextInputEditText).text.toString()
                if (NetworkUtil.isValidString(upc)) {
                    loadItemDetail(upc)
                }
            }
        }

        // Use the camera scanner when Google Play services are available, otherwise the punch card scanner
        binding.contentNewStockTakeItem.btnScan.setOnClickListener {
            val scanIntent = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
                Intent(this, BarcodeScannerActivity::class.java)
            } else {
                Intent(this, PunchCardActivity::class.java).apply { putExtra("FROM_TAXI", true) }
            }
            // This listener is on btnScan, so only the SCAN_BARCODE_ITEM branch is reached.
            // onActivityResult reads either scanner's result from the TAXI_QR_CODE extra.
            when (it.id) {
                R.id.btn_scan -> startActivityForResult(scanIntent, SCAN_BARCODE_ITEM)
                R.id.btn_scan_location -> startActivityForResult(scanIntent, SCAN_LOCATION)
            }
        }

        // Same scanner choice as above, but here the SCAN_LOCATION branch is taken, so the result
        // fills the location field.
        binding.contentNewStockTakeItem.btnScanLocation.setOnClickListener {
            val scanIntent = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
                Intent(this, BarcodeScannerActivity::class.java)
            } else {
                Intent(this, PunchCardActivity::class.java).apply { putExtra("FROM_TAXI", true) }
            }
            when (it.id) {
                R.id.btn_scan -> startActivityForResult(scanIntent, SCAN_BARCODE_ITEM)
                R.id.btn_scan_location -> startActivityForResult(scanIntent, SCAN_LOCATION)
            }
        }

        binding.contentNewStockTakeItem.btnSaveNext.setOnClickListener { saveItem() }

        // Online, both calls may finish in either order. Loaded item values are written with
        // setText, while defaults only fill empty fields, so item values win either way. Offline,
        // the settings apply synchronously before the item is loaded.
        fetchRequiredFields()

        loadCurrentStockTakeItem()
    }

    fun loadRequiredFields(): ArrayList<WWWFormInitialSetting>? {
        val gson = Gson()
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Returns null when no online fetch has ever cached settings.
        val json = sharedPrefs.getString("FORM_FIELDS", null)
            ?: return null
        // The TypeToken subclass keeps the generic List type for Gson, which builds an ArrayList
        // for it and so matches the return type.
        val type = object : TypeToken<List<WWWFormInitialSetting>>() {

        }.type
        return gson.fromJson(json, type)
    }

    @SuppressLint("ApplySharedPref")
    fun saveRequiredFieldResponse(res: ArrayList<WWWFormInitialSetting>) {
        val gson = Gson()
        val json: String
        json = gson.toJson(res)

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPrefs.edit()
        // commit writes synchronously instead of in the background as apply would; FORM_FIELDS is
        // the key loadRequiredFields reads.
        editor.putString("FORM_FIELDS", json).commit()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful scans are handled; a cancelled scan leaves the fields as they were.
        if (requestCode == SCAN_BARCODE_ITEM && resultCode == Activity.RESULT_OK) {
            val qr = data?.getStringExtra("TAXI_QR_CODE")
            if (qr != null) {
                // loadItemDetail is called directly because the focus listener fires only when the
                // field loses focus.
                binding.contentNewStockTakeItem.etUpc.setText(qr)
                loadItemDetail(qr)
            } else {
                // A successful result without a code clears the barcode and does no lookup.
                binding.contentNewStockTakeItem.etUpc.setText("")
            }

            // Replaces any earlier focus listener on the quantity field and stays active for later
            // focus changes, not just this scan.
            binding.contentNewStockTakeItem.etQuantity.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.contentNewStockTakeItem.contentNewStockTaking.postDelayed({
                        binding.contentNewStockTakeItem.contentNewStockTaking.scrollTo(0,
                            binding.contentNewStockTakeItem.contentNewStockTaking.bottom)
                    }, 1500)
                }
            }

            // Focus the quantity field and bring up the keyboard
            binding.contentNewStockTakeItem.etQuantity.post {
                // Posted to the view's queue, so focus and the keyboard are requested after this
                // result has been processed.
                binding.contentNewStockTakeItem.etQuantity.requestFocus(View.FOCUS_DOWN)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.contentNewStockTakeItem.etQuantity, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // The location scan only fills the field; no lookup follows.
        if (requestCode == SCAN_LOCATION && resultCode == Activity.RESULT_OK) {
            val qr = data?.getStringExtra("TAXI_QR_CODE")
            if (qr != null) {
                binding.contentNewStockTakeItem.etLocation.setText(qr)
            } else {
                binding.contentNewStockTakeItem.etLocation.setText("")
            }
        }
    }

    /**
     * Resets the form for the next new entry. Quantity returns to 1, and the location keeps its
     * text and takes focus.
     */
    fun clear() {
        binding.contentNewStockTakeItem.etUpc.setText("")
        binding.contentNewStockTakeItem.etSku.setText("")
        binding.contentNewStockTakeItem.etItemName.setText("")
        binding.contentNewStockTakeItem.etUnit.setText("")
        binding.contentNewStockTakeItem.etQuantity.setText("1")
        binding.contentNewStockTakeItem.etBatchNo.setText("")
        binding.contentNewStockTakeItem.etPrice.setText("")
        binding.contentNewStockTakeItem.etProdDate.setText("")
        binding.contentNewStockTakeItem.etExpDate.setText("")
        binding.contentNewStockTakeItem.etReason.setText("")
        // Clearing these stops the previous lookup from reaching the next save's itemid and date
        // checks.
        stockTakeItemId = ""
        itemDetail = null

        // Hides the keyboard that onActivityResult forces visible after a scan.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.contentNewStockTakeItem.etQuantity.windowToken, 0)
        binding.contentNewStockTakeItem.etLocation.requestFocus(View.FOCUS_DOWN)
    }

    fun fetchRequiredFields() {
        try {
            // Offline uses the cached settings. If none were cached, requiredFields stays null and
            // nothing is hidden or required.
            if (offline) {
                requiredFields = loadRequiredFields()
                checkFormWithServer()
                return
            }

            // Without user permissions no request is made and requiredFields stays null.
            LoginManager.sharedInstance().get_userPermissions()
                ?: return

            // Looks up the stock-taking permission, whose id is passed to the settings request; a
            // missing permission also returns.
            val permission: WWWPermission = HomeModel.getPermissionInArray(
                LoginManager.sharedInstance().get_userPermissions().homePermissions,
                HomeModel.HomeModelType.kHomeStockTaking) ?:return

            // On success the settings are kept, cached for offline loading and applied. On error
            // only a log entry is written and requiredFields keeps its previous value.
            ZalviriaWebService.manager(this@NewStockTakeItemActivity)
                .formInitialSettings(permission.permissionId(), ZalviriaWebService.sharedInstance(this@NewStockTakeItemActivity).getLoginAccount())
                .subscribe({ r ->
                    requiredFields = r
                    saveRequiredFieldResponse(r)
                    checkFormWithServer()
                }, { err: Throwable? ->
                    Log.e("getFormInitialSettings", "onFailure: $err")
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkFormWithServer() {
        // Runs over every field setting, applying defaults first and then hiding. Fields are only
        // ever hidden, never shown again.
        requiredFields?.let {
            for (field in it) {
                val isDisplayed = field.isDisplay
                // Defaults exist for seven field types. setTextIfNotEmpty fills only empty fields
                // and skips a null default; for example, a qty default of 1 on an empty quantity
                // field sets it to 1.
                if (field.fieldType == WWWFormInitialSettingField.itemname) {
                    binding.contentNewStockTakeItem.etItemName.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.unitprice) {
                    binding.contentNewStockTakeItem.etPrice.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.itemno) {
                    binding.contentNewStockTakeItem.etSku.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.barcode) {
                    binding.contentNewStockTakeItem.etUpc.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.qty) {
                    binding.contentNewStockTakeItem.etQuantity.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.unit) {
                    binding.contentNewStockTakeItem.etUnit.setTextIfNotEmpty(field.defaultValue)
                }
                if (field.fieldType == WWWFormInitialSettingField.batchno) {
                    binding.contentNewStockTakeItem.etBatchNo.setTextIfNotEmpty(field.defaultValue)
                }

                // Nine field types can be hidden, while storage place and notes are always shown.
                // Hidden fields keep their text, and saveItem still sends it.
                if (!isDisplayed) {
                    if (field.fieldType == WWWFormInitialSettingField.itemname) {
                        binding.contentNewStockTakeItem.tiItemName.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.unitprice) {
                        binding.contentNewStockTakeItem.tiPrice.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.itemno) {
                        binding.contentNewStockTakeItem.tiSku.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.barcode) {
                        binding.contentNewStockTakeItem.layoutUpc.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.qty) {
                        binding.contentNewStockTakeItem.tiQuantity.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.unit) {
                        binding.contentNewStockTakeItem.tiUnit.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.batchno) {
                        binding.contentNewStockTakeItem.tiBatchNo.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.productdate) {
                        binding.contentNewStockTakeItem.tiProdDate.visibility = View.GONE
                    }
                    if (field.fieldType == WWWFormInitialSettingField.expirydate) {
                        binding.contentNewStockTakeItem.tiExpDate.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun loadCurrentStockTakeItem() {
        // Offline there is no server copy, so the form is filled from the intent item only.
        if (offline) {
            loadHalfItem()
            return
        }

        // No item means a new line, so the form keeps its empty fields and defaults.
        currentStockTakeItem ?: return

        showLoadingDialogue()
        ZalviriaWebService.manager(this@NewStockTakeItemActivity).getStockTakeDetailInfo(currentStockTakeItem!!.recId)
            .subscribe({ res: WWWGenericMapResponse<WWWStockTakeItem> ->
                hideLoadingDialog()
                // The intent values go in first, and the server values below overwrite them when
                // valid; on error only the intent values remain.
                loadHalfItem()
                val item = res.data
                // Stored even when data is null, which later makes saveItem send an empty recid
                // and choose clearing over finishing.
                currentStockTakeItemLoaded = item
                // Unless the response has a non-null item and a result other than the string
                // "false", the intent values stay in place.
                if (item != null && res.result != "false") {
                    binding.contentNewStockTakeItem.etUpc.setText(item.barcode)
                    binding.contentNewStockTakeItem.etSku.setText(item.itemNo)
                    binding.contentNewStockTakeItem.etItemName.setText(item.itemName)
                    binding.contentNewStockTakeItem.etUnit.setText(item.unit)
                    binding.contentNewStockTakeItem.etQuantity.setText(item.quantity)
                    binding.contentNewStockTakeItem.etLocation.setText(item.storagePlace)
                    binding.contentNewStockTakeItem.etBatchNo.setText(item.batchNo)
                    binding.contentNewStockTakeItem.etPrice.setText(item.unitPrice)
                    // Server dates are parsed and reformatted for display.
                    binding.contentNewStockTakeItem.etProdDate.setText(DateUtil.prettyDateForPresentationNew(
                        DateUtil.getDateFromServer(item.productDate)))
                    binding.contentNewStockTakeItem.etExpDate.setText(DateUtil.prettyDateForPresentationNew(
                        DateUtil.getDateFromServer(item.expiryDate)))
                    binding.contentNewStockTakeItem.etReason.setText(item.notes)

                    // A valid itemId locks number, name and unit; otherwise those fields become
                    // editable.
                    stockTakeItemId = if (isValidString(item.itemId)) item.itemId else ""

                    if (isValidString(item.itemId)) {
                        binding.contentNewStockTakeItem.etSku.isEnabled = false
                        binding.contentNewStockTakeItem.etItemName.isEnabled = false
                        binding.contentNewStockTakeItem.etUnit.isEnabled = false
                    } else {
                        binding.contentNewStockTakeItem.etSku.isEnabled = true
                        binding.contentNewStockTakeItem.etItemName.isEnabled = true
                        binding.contentNewStockTakeItem.etUnit.isEnabled = true
                    }
                }
            }, { _: Throwable? ->
                hideLoadingDialog()
                loadHalfItem()
            })
    }

    /**
     * Fills the form from the intent item without a network call, using the same itemId lock rule
     * as the online path.
     */
    fun loadHalfItem() {
        currentStockTakeItem?.let { item ->
            binding.contentNewStockTakeItem.etUpc.setText(item.barcode)
            binding.contentNewStockTakeItem.etSku.setText(item.itemNo)
            binding.contentNewStockTakeItem.etItemName.setText(item.itemName)
            binding.contentNewStockTakeItem.etUnit.setText(item.unit)
            binding.contentNewStockTakeItem.etQuantity.setText(item.quantity)
            binding.contentNewStockTakeItem.etLocation.setText(item.storagePlace)
            binding.contentNewStockTakeItem.etBatchNo.setText(item.batchNo)
            binding.contentNewStockTakeItem.etPrice.setText(item.unitPrice)
            binding.contentNewStockTakeItem.etProdDate.setText(DateUtil.prettyDateForPresentationNew(
                DateUtil.getDateFromServer(item.productDate)))
            binding.contentNewStockTakeItem.etExpDate.setText(DateUtil.prettyDateForPresentationNew(
                DateUtil.getDateFromServer(item.expiryDate)))
            binding.contentNewStockTakeItem.etReason.setText(item.notes)

            stockTakeItemId = if (isValidString(item.itemId)) item.itemId else ""

            if (isValidString(item.itemId)) {
                binding.contentNewStockTakeItem.etSku.isEnabled = false
                binding.contentNewStockTakeItem.etItemName.isEnabled = false
                binding.contentNewStockTakeItem.etUnit.isEnabled = false
            } else {
                binding.contentNewStockTakeItem.etSku.isEnabled = true
                binding.contentNewStockTakeItem.etItemName.isEnabled = true
                binding.contentNewStockTakeItem.etUnit.isEnabled = true
            }
        }
    }

    fun loadItemDetail(barcode: String) {
        // Offline no lookup happens, so the item fields keep their current text and lock state.
        if (offline) return

        showLoadingDialogue()

        // The lookup is scoped by the stock take's recId as well as the barcode.
        ZalviriaWebService.manager(this@NewStockTakeItemActivity).getItemDetail(barcode, currentStockTake.recId)
            .subscribe({ r: WWWGenericMapResponse<WWWStockTakeItem> ->
                hideLoadingDialog()
                // Only the string "true" counts as found; the barcode field itself is never
                // rewritten here.
                if (r.result == "true") {
                    val detail = r.data

                    // Price is filled along with the locked fields but stays editable.
                    binding.contentNewStockTakeItem.etSku.setText(detail.itemNo)
                    binding.contentNewStockTakeItem.etItemName.setText(detail.itemName)
                    binding.contentNewStockTakeItem.etUnit.setText(detail.unit)
                    binding.contentNewStockTakeItem.etPrice.setText(detail.unitPrice)
                    stockTakeItemId = if (isValidString(detail.itemId)) detail.itemId else ""

                    binding.contentNewStockTakeItem.etSku.isEnabled = false
                    binding.contentNewStockTakeItem.etItemName.isEnabled = false
                    binding.contentNewStockTakeItem.etUnit.isEnabled = false

                    // Kept for saveItem's expiry and production date checks.
                    itemDetail = detail
                } else {
                    // The last error entry is shown, so errors [a, b] show b; when there are none,
                    // a fixed message is used.
                    val errorMessage = if (r.error.size > 0) {
                        r.error[r.error.size - 1]
                    } else {
                        "Item does not exist."
                    }
                    DialogUtil.getDefaultAlertDialog(this, "", errorMessage, R.string.general_close, null).show()

                    // For an unknown barcode the item fields are emptied and unlocked for manual
                    // entry, while price is left as it was.
                    binding.contentNewStockTakeItem.etSku.setText("")
                    binding.contentNewStockTakeItem.etItemName.setText("")
                    binding.contentNewStockTakeItem.etUnit.setText("")

                    binding.contentNewStockTakeItem.etSku.isEnabled = true
                    binding.contentNewStockTakeItem.etItemName.isEnabled = true
                    binding.contentNewStockTakeItem.etUnit.isEnabled = true

                    stockTakeItemId = ""
                    itemDetail = null
                }
            }, { _: Throwable? ->
                hideLoadingDialog()
                // A failed request is handled like an unknown barcode.
                DialogUtil.getDefaultAlertDialog(this, "", "Item does not exist.", R.string.general_close, null).show()

                binding.contentNewStockTakeItem.etSku.setText("")
                binding.contentNewStockTakeItem.etItemName.setText("")
                binding.contentNewStockTakeItem.etUnit.setText("")

                binding.contentNewStockTakeItem.etSku.isEnabled = true
                binding.contentNewStockTakeItem.etItemName.isEnabled = true
                binding.contentNewStockTakeItem.etUnit.isEnabled = true

                stockTakeItemId = ""
                itemDetail = null
            })
    }

    fun saveItem() {
        // Offline saves skip every validation below and go straight to the local repository.
        if (offline) {
            saveItemLocally()
            return
        }

        // recId comes only from the server-loaded item, so a new line, or one whose detail fetch
        // failed, sends an empty recid.
        val recId = if (currentStockTakeItemLoaded != null && currentStockTakeItemLoaded!!.recId != null) {
            currentStockTakeItemLoaded!!.recId
        } else {
            ""
        }
        // refid ties the line to the stock take opened in this screen.
        val refId = currentStockTake.recId
        val quantity = binding.contentNewStockTakeItem.etQuantity.text.toString()
        val price = binding.contentNewStockTakeItem.etPrice.text.toString()
        val batchNo = binding.contentNewStockTakeItem.etBatchNo.text.toString()
        val location = binding.contentNewStockTakeItem.etLocation.text.toString()
        val sku = binding.contentNewStockTakeItem.etSku.text.toString()
        val item = binding.contentNewStockTakeItem.etItemName.text.toString()
        val unit = binding.contentNewStockTakeItem.etUnit.text.toString()
        val barcode = binding.contentNewStockTakeItem.etUpc.text.toString()
        val inputProdDate = binding.contentNewStockTakeItem.etProdDate.text.toString()
        // Dates are converted from the displayed format to the server format before validation and
        // posting.
        val prodDate = DateUtil.convertDateFormatFromPresentationToServer(inputProdDate,
            DateUtil.serverDateFormatForTravelPlus)
        val inputExpDate = binding.contentNewStockTakeItem.etExpDate.text.toString()
        val expDate = DateUtil.convertDateFormatFromPresentationToServer(inputExpDate,
            DateUtil.serverDateFormatForTravelPlus)

        // Checks run in the order location, barcode, item number, quantity, and the first failure
        // shows a dialog and stops. Each check applies only when the settings mark that field
        // required, so with no settings nothing is required.
        if (!isValidString(binding.contentNewStockTakeItem.etLocation.text.toString())
            && isFieldRequired(WWWFormInitialSettingField.storageplace)) {
            DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_location, R.string.general_close, null).show()
            return
        }
        if (!isValidString(binding.contentNewStockTakeItem.etUpc.text.toString())
            && isFieldRequired(WWWFormInitialSettingField.barcode)) {
            DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_upc, R.string.general_close, null).show()
            return
        }
        if (!isValidString(sku) && isFieldRequired(WWWFormInitialSettingField.itemno)) {
            DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_sku, R.string.general_close, null).show()
            return
        }
        if (!isValidString(quantity) && isFieldRequired(WWWFormInitialSettingField.qty)) {
            DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_qty, R.string.general_close, null).show()
            return
        }
        // A date check fails only when the looked-up item's flag is set, the settings require the
        // field and the converted date is invalid. With no lookup (itemDetail null) these checks
        // are skipped.
        itemDetail?.let {
            if (it.isExpiryDateRequired && isFieldRequired(WWWFormInitialSettingField.expirydate) && !isValidString(expDate)) {
                DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_expiry_date, R.string.general_close, null).show()
                return
            }
        }
        itemDetail?.let {
            if (it.isProductionDateRequired && isFieldRequired(WWWFormInitialSettingField.productdate) && !isValidString(prodDate)) {
                DialogUtil.getDefaultAlertDialog(this, R.string.stocktake_error_product_date, R.string.general_close, null).show()
                return
            }
        }

        val note = binding.contentNewStockTakeItem.etReason.text.toString()

        // Uses the same keys as the body BulkUploadViewModel posts.
        val params = mutableMapOf(
            "recid" to recId,
            "refid" to refId,
            "qty" to quantity,
            "unitprice" to price,
            "batchno" to batchNo,
            "storageplace" to location,
            "productdate" to prodDate,
            "expirydate" to expDate,
            "notes" to note,
            "barcode" to barcode,
            "itemno" to sku,
            "itemname" to item,
            "itemid" to stockTakeItemId,
            "unit" to unit
        )

        // Items that came from the local repository are flagged syncneeded 1, as the bulk upload
        // does.
        if (currentStockTakeItem?.localPrimaryKey != null) {
            params["syncneeded"] = "1"
        }

        val jsonObject = JSONObject(params)
        val json = jsonObject.toString()

        showLoadingDialogue()
        ZalviriaWebService.manager(this@NewStockTakeItemActivity).postStockTakeDetail(json)
            .subscribe({ res: WWWGenericMapResponse<Any> ->
                hideLoadingDialog()
                if (res.result == "true") {
                    // On a true result the local copy is found by its primary key and deleted;
                    // otherwise it stays in the repository.
                    if (currentStockTakeItem != null && currentStockTakeItem?.localPrimaryKey != null) {
                        val item = stockTakeRepository.findItemById(currentStockTakeItem!!.localPrimaryKey)
                        stockTakeRepository.deleteItem(item)
                    }
                }
                val message = resources.getString(R.string.stocktake_item_submit_success)
                // The dialog appears only when the response has a notice. Its close action clears
                // the form for a new line, or finishes when editing a loaded one. Without a notice
                // no dialog is shown and the form keeps its values.
                if (res.notice != null && res.notice.size > 0) {
                    DialogUtil.getDefaultAlertDialog(this, null, res.notice[0],
                        R.string.general_close) {
                        if (currentStockTakeItemLoaded == null) {
                            clear()
                        } else {
                            finish()
                        }
                    }.show()
                }
            }, { err: Throwable? ->
                hideLoadingDialog()
                // Uses the error's localized message, falling back to a fixed text when that is
                // null.
                DialogUtil.getDefaultAlertDialog(this, "", err?.localizedMessage ?: "Item could not be saved.",
                    R.string.general_close, null).show()
            })
    }

    fun saveItemLocally() {
        // Offline, recId comes from the intent item because no server copy was loaded.
        val recId = if (currentStockTakeItem != null) currentStockTakeItem!!.recId else ""
        val refId = currentStockTake.recId
        val quantity = binding.contentNewStockTakeItem.etQuantity.text.toString()
        val price = binding.contentNewStockTakeItem.etPrice.text.toString()
        val batchNo = binding.contentNewStockTakeItem.etBatchNo.text.toString()
        val location = binding.contentNewStockTakeItem.etLocation.text.toString()
        val sku = binding.contentNewStockTakeItem.etSku.text.toString()
        val item = binding.contentNewStockTakeItem.etItemName.text.toString()
        val unit = binding.contentNewStockTakeItem.etUnit.text.toString()
        val barcode = binding.contentNewStockTakeItem.etUpc.text.toString()
        // Dates are stored as typed, in presentation format, with no server conversion.
        val prodDate = binding.contentNewStockTakeItem.etProdDate.text.toString()
        val expDate = binding.contentNewStockTakeItem.etExpDate.text.toString()
        val note = binding.contentNewStockTakeItem.etReason.text.toString()

        // Exactly one of the two blocks runs: a row with a local key is updated in place, and an
        // item without one is inserted as a new row.
        currentStockTakeItem?.localPrimaryKey?.let { localPrimaryKey ->
            val stockTakeItem = stockTakeRepository.findItemById(localPrimaryKey)
            stockTakeItem.recId = recId
            stockTakeItem.refId = refId
            stockTakeItem.qty = quantity
            stockTakeItem.unitPrice = price
            stockTakeItem.batchNo = batchNo
            stockTakeItem.storagePlace = location
            stockTakeItem.itemNo = sku
            stockTakeItem.itemName = item
            stockTakeItem.unit = unit
            stockTakeItem.barcode = barcode
            stockTakeItem.productDate = prodDate
            stockTakeItem.expiryDate = expDate
            stockTakeItem.notes = note

            stockTakeRepository.updateItem(stockTakeItem)
        }

        currentStockTakeItem?.localPrimaryKey ?: run {
            val stockTakeItem = StockTakeItem()
            stockTakeItem.recId = recId
            stockTakeItem.refId = refId
            stockTakeItem.qty = quantity
            stockTakeItem.unitPrice = price
            stockTakeItem.batchNo = batchNo
            stockTakeItem.storagePlace = location
            stockTakeItem.itemNo = sku
            stockTakeItem.itemName = item
            stockTakeItem.unit = unit
            stockTakeItem.barcode = barcode
            stockTakeItem.productDate = prodDate
            stockTakeItem.expiryDate = expDate
            stockTakeItem.notes = note

            stockTakeRepository.insertItem(stockTakeItem)
        }

        DialogUtil.getDefaultAlertDialog(this, null, "Item Saved Locally",
            R.string.general_close) {
            // Chooses by the intent item because offline currentStockTakeItemLoaded is never set.
            if (currentStockTakeItem == null) {
                clear()
            } else {
                finish()
            }
        }.show()
    }

    fun isFieldRequired(field: WWWFormInitialSettingField): Boolean {
        try {
            // The first setting matching the field decides. A null isRequired, no settings, no
            // match or any exception all yield false; for example, a qty setting with isRequired
            // true returns true for qty.
            requiredFields?.forEach { it ->
                if (it.fieldType == field) {
                    return it.validate.isRequired ?: false
                }
            }
        } catch (exc: Exception) { }

        return false
    }

    companion object {

        // Barcode Request Code
        private const val SCAN_BARCODE_ITEM = 3455
        /**
         * The two request codes tell onActivityResult whether a scan fills the barcode field or
         * the location field.
         */
        private const val SCAN_LOCATION = 3456
    }

}
