/*
 * Builds server URLs and sends form, file and calendar requests, reporting each outcome through
 * listener callbacks. Most request methods follow one path. They check connectivity and call
 * onNetworkFailure when offline, build a URL with appendStandardParameter, fill a Hashtable with
 * plain or encrypted fields and post it with WebFetcher. In onSuccess they run checkForTokenExpiry
 * before parsing the JSON reply into a response model for the listener. The account, device, app,
 * token and guid fields are shared state read by the URL builders, and appendStandardParameter
 * replaces the guid on each call. File uploads go through uploadFile on OkHttp and come back on
 * the main thread, while photo and video batches share imageUplodTracker and imageUploadMessage so
 * they report once after their last file finishes.
 */
package com.zalviria.networklib

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap

import com.quamevik.android.networking.commons.Constants
import com.quamevik.android.networking.http.WebFetcher
import com.quamevik.android.networking.http.WebFetcherListener
import com.zalviria.networklib.models.WWWCalendarDayInfo
import com.zalviria.networklib.models.WWWGenericResponse
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse
import com.zalviria.networklib.models.ZalviriaProcessTaskResponse
import com.zalviria.networklib.models.ZalviriaSubmitTimeTrackResponse
import com.zalviria.networklib.util.DebugUtil
import com.zalviria.networklib.util.DispatchGroup
import com.zalviria.networklib.util.EncryptionUtil
import com.zalviria.networklib.util.NetworkUtil

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.joda.time.LocalDate
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so a subclass can replace the two hooks handleTokenExpired and onNetworkFailure, which are
 * the only open members. The request methods call these hooks instead of the listener when the
 * server reports an expired token or the device is offline.
 */
open class WebService {

    companion object {
        // internal: the app's ZalviriaWebService installs itself here, so that there is one instance
        internal var sharedInstance: WebService? = null
        /**
         * Action names are compared ignoring case in getStatusNumberForActionName. Only the
         * reject, return and resubmit values change the status number there; cancel and approve
         * fall through to the default "0".
         */
        const val CANCEL_ACTION = "cancel"
        const val APPROVE_ACTION = "agree"
        const val REJECT_ACTION = "reject"
        const val RETURN_ACTION = "moreinfo"
        const val RESUBMIT_ACTION = "submit"


        /**
         * Lazily creates the instance, storing the context from the first call and a random guid;
         * later calls return that instance and ignore their context argument. An instance already
         * placed in sharedInstance is returned as it is, without this initialisation.
         */
        @JvmStatic
        fun sharedInstance(context: Context): WebService {
            if(sharedInstance == null) {
                sharedInstance = WebService()
                sharedInstance!!.context = context
                sharedInstance!!.guid = UUID.randomUUID().toString()
            }
            return sharedInstance!!
        }


        /**
         * Maps each AttendanceType constant to its lowercase name by identity comparison; for
         * example timein gives "timein".
         */
        fun attendanceTypeToString(type: AttendanceType): String? {
            if(type === AttendanceType.expected) {
                return "expected"
            }
            else if(type === AttendanceType.absent) {
                return "absent"
            }
            else if(type === AttendanceType.timein) {
                return "timein"
            }
            else if(type === AttendanceType.timeout) {
                return "timeout"
            }
            return null
        }

        // Copies the content behind the uri into a file of the same name in the app's files directory
        // and returns the path of that local file
        @JvmStatic
        fun getFilePathForN(uri: Uri, context: Context): String? {
            // Assumes the provider answers with a cursor carrying OpenableColumns; a null cursor
            // throws NullPointerException from the assertion.
            val returnCursor: Cursor = context.getContentResolver().query(uri, null, null, null, null)!!
            /*
             * Get the column indexes of the name and size,
             * move to the first row in the Cursor and read them.
             */
            val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            // Only the first row is read, and its display name becomes the local file name.
            returnCursor.moveToFirst()
            val name: String = returnCursor.getString(nameIndex)
            val size: String = java.lang.Long.toString(returnCursor.getLong(sizeIndex))
            val filesDir: File = context.getFilesDir()
            // File(name).name keeps only the last path segment of the display name, so
            // "dir/photo.jpg" becomes photo.jpg inside filesDir. An existing file with that name
            // is overwritten, because FileOutputStream truncates it.
            val file = File(filesDir, File(name).name)
            // Rejects names that still leave filesDir after trimming, such as "..". File(filesDir,
            // "..") resolves to the parent of filesDir, whose own parent is not filesDir, so null
            // is returned before anything is written.
            if (file.canonicalFile.parentFile != filesDir.canonicalFile) {
                return null
            }
            // Any exception during the copy is logged in the catch below and the method still
            // returns the target path, so callers get a path whether or not the copy finished.
            try {
                val inputStream: InputStream? = context.getContentResolver().openInputStream(uri)
                val outputStream = FileOutputStream(file)
                var read = 0
                val maxBufferSize = 1 * 1024 * 1024
                val bytesAvailable: Int = inputStream!!.available()

                // The copy buffer is capped at 1 MiB. A smaller nonzero available byte count sizes
                // the buffer to that count, and a zero count uses the full cap.
                val bufferSize = if (bytesAvailable > 0) Math.min(bytesAvailable, maxBufferSize) else maxBufferSize
                val buffers = ByteArray(bufferSize)
                // Loops until read stops returning a positive count, and writes each chunk with
                // its real length so a short last read never writes leftover buffer bytes. A 2.5
                // MiB stream with a 1 MiB buffer needs at least three reads, for example 1, 1 and
                // 0.5 MiB.
                while (inputStream.read(buffers).also { read = it } > 0) {
                    outputStream!!.write(buffers, 0, read)
                }
                Log.e("File Size", "Size " + file.length())
                inputStream.close()
                outputStream!!.close()
                Log.e("File Path", "Path " + file.path)
                Log.e("File Size", "Size " + file.length())
            } catch (e: Exception) {
                Log.e("Exception", "" + e.message)
            }
            return file.path
        }



        fun getLanguage(): String? {
            // 1, en, en-US
            // 2, ch, zh-CHS, zh-Hans, zh-CN, zh-GB, zh-SG
            // 3, zh, zh-CHT, zh-Hant, zh-HK, zh-TW, zh-MO

            val upperCase = Locale.getDefault().toLanguageTag()
            // Matches by case-sensitive substring. Traditional Chinese markers are checked first
            // and give "zh", simplified ones give "ch", and every other locale gives its bare
            // language code. For example zh-Hant-TW gives "zh", zh-Hans-CN gives "ch" and fr-FR
            // gives "fr".
            return if ((upperCase.contains("zh-Hant")) || (upperCase.contains("zh-HK")) || (upperCase.contains("zh-TW")) || (upperCase.contains("zh-CHT")) || (upperCase.contains("zh-MO"))) {
                "zh"
            } else if ((upperCase.contains("zh-Hans")) || (upperCase.contains("zh-CN")) || (upperCase.contains("zh-GB")) || (upperCase.contains("zh-SG")) || (upperCase.contains("zh-CHS"))) {
                "ch"
            } else Locale.getDefault().language
        }

        /**
         * Returns null when no extension is found, the extension is unknown or encoding throws.
         * The string is URL-encoded first, so slashes become %2F and the whole path is read as one
         * name whose extension follows the last dot. For /x/report.pdf that gives pdf and then
         * application/pdf.
         */
        fun getMimeType(url: String?): String? {
            var type: String? = null
            try {
                val encoded: String = URLEncoder.encode(url, "UTF-8")
                val extension: String? = MimeTypeMap.getFileExtensionFromUrl(encoded)
                if(extension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            } catch (e: Exception) {}
            return type
        }

        /**
         * Resolves a uri to a path in two tries: first the MediaStore DATA column, then, if that
         * query throws, a direct java.net.URI to File conversion. Returns null when both fail. A
         * query that succeeds with a null DATA value returns null without trying the fallback.
         */
        @JvmStatic
        fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
            var cursor: Cursor? = null
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.getContentResolver().query(contentUri!!, proj, null, null, null)
                val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                return cursor.getString(column_index)
            } catch (e: Exception) {

            } finally {
                // The finally block closes the cursor also after the early return above.
                if (cursor != null) {
                    cursor.close()
                }
            }

            try {
                // File(URI) throws IllegalArgumentException for anything but an absolute file:
                // URI; the catch swallows it and the method ends with null.
                val file = File(URI(contentUri!!.toString()))
                return file.absolutePath
            } catch (e: Exception) {

            }
            return null
        }

        /**
         * Copies content: uris into app storage through getFilePathForN and converts other uris
         * directly with File(URI); the scheme check ignores case. A null uri throws from the
         * assertion. Unlike getRealPathFromURI, this never reads the MediaStore DATA column.
         */
        fun getRealPathFromURI2(context: Context, contentUri: Uri?): String? {
            if ("content".equals(contentUri!!.scheme, ignoreCase = true)) {
                return getFilePathForN(contentUri, context)
            } else {
                try {
                    val file = File(URI(contentUri.toString()))
                    return file.absolutePath
                } catch (e: Exception) {

                }
            }
            return null
        }

    }

    /**
     * appID, deviceNo, loginAccount and tokenString are read when each URL is built, so a change
     * applies to the next request. A null appID, deviceNo or account renders as the text "null" in
     * appendStandardParameter's output. Token and account are skipped when null only in the
     * builders that check them.
     */
    var appID: String? = null
    /**
     * Set only by sharedInstance in the code here. Request methods pass it to NetworkUtil and
     * WebFetcher, so calling them before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var deviceNo: String? = null
    /**
     * Current request guid. appendStandardParameter replaces it on every call through newGUID, and
     * lastGUID reads it, so reading it throws until sharedInstance or newGUID has set it.
     */
    lateinit var guid: String
    // a public field for the Java callers that read it, and the accessors that others call
    @JvmField
    var loginAccount: String? = null
    fun getLoginAccount(): String? = loginAccount
    fun setLoginAccount(account: String?) {
        loginAccount = account
    }
    /**
     * Sent as token=... by the URL builders. checkForTokenExpiry only detects the server's token
     * error and never clears this value.
     */
    var tokenString: String? = null


    /**
     * Running multi-line summary for the current photo or video batch. It is reset to empty when a
     * batch starts and passed whole to the listener when the batch's last upload finishes.
     */
    private lateinit var imageUploadMessage: String

    /**
     * Outstanding uploads of the current batch, keyed "imageN" or "videoN" and mapped to the batch
     * listener. An empty map after a removal marks the batch finished. Starting a new batch
     * replaces both this map and the message.
     */
    private lateinit var imageUplodTracker: HashMap<String, WebServiceListener>


    /**
     * Adds the token and then the account under the lowercase key account. For "u?x" with token t
     * and account a the result is "u?x&token=t&account=a". Used for logo URLs, whereas appendToken
     * uses the key LoginAccount.
     */
    fun appendLogoToken(origin: String): String {
        var returnString = origin
        if (tokenString != null) {
            returnString += "&token=$tokenString"
        }
        return if(loginAccount != null) "$returnString&account=$loginAccount" else returnString
    }

    /**
     * Appends Account, Deviceno, Language, a fresh guid, AppID and then the token when present.
     * Because newGUID runs here, each URL built this way replaces the stored guid, and lastGUID
     * afterwards returns the guid just sent.
     */
    fun appendStandardParameter(origin: String): String {
        val returnString = "$origin&Account=$loginAccount&Deviceno=${this.deviceNo}&Language=${getLanguage()}&guid=${newGUID()}&AppID=${this.appID}"
        return if(tokenString != null) "$returnString&token=$tokenString" else returnString
    }

    /**
     * Same parameters as appendStandardParameter, but it leaves guid out and does not touch the
     * stored guid. uploadFile uses it because its URL already carries a guid.
     */
    fun appendStandardParameterNoGuid(origin: String): String {
        val returnString = "$origin&Account=$loginAccount&Deviceno=${this.deviceNo}&Language=${getLanguage()}&AppID=${this.appID}"
        return if(tokenString != null) "$returnString&token=$tokenString" else returnString
    }

    /**
     * Like appendStandardParameter without the token, while still generating and storing a new
     * guid.
     */
    fun appendStandardParameterNoToken(origin: String): String {
        return "$origin&Account=$loginAccount&Deviceno=${this.deviceNo}&Language=${getLanguage()}&guid=${newGUID()}&AppID=${this.appID}"
    }

    /**
     * Token, then account under the key LoginAccount; each is skipped when null, and no device,
     * language, guid or app parameters are added.
     */
    fun appendToken(origin: String): String {
        var returnString = origin
        if (tokenString != null) {
            returnString += "&token=$tokenString"
        }
        return if(this.loginAccount != null) "$returnString&LoginAccount=$loginAccount" else returnString
    }


    /**
     * Returns true only for a JSONObject, or a parseable JSON string, whose status, msgid and msg
     * equal ERR, err00 and Token Error! ignoring case, and it calls handleTokenExpired before
     * returning. Other types, unparsable text and missing keys all give false. Callers return at
     * once on true, so their listener gets neither onSuccess nor onFailure for that response.
     */
    fun checkForTokenExpiry(responseObject: Any?): Boolean {
        val json: JSONObject? = if(responseObject is JSONObject) responseObject else if(responseObject is String) {
            try {
                JSONObject(responseObject)
            } catch (e: JSONException) {
                return false
            }
        } else return false

        try {
            // getString throws JSONException for a missing key, and the catch below turns that
            // into false.
            val status: String = json!!.getString("status")
            val messageID: String = json!!.getString("msgid")
            val message: String = json.getString("msg")
            if (status.equals("ERR", ignoreCase = true) && messageID.equals("err00", ignoreCase = true) && message.equals("Token Error!", ignoreCase = true)) {
                handleTokenExpired()
                return true
            }
        } catch (e: JSONException) {
        }
        return false
    }

    /**
     * Posts the ids string as it is under ids, and a null or empty string sends no ids field. When
     * offline only onNetworkFailure runs and the listener is not called. A successful reply
     * becomes a ZalviriaProcessTaskResponse, and parse errors reach onFailure as the exception.
     */
    fun deleteBatchClaimItemWithId(deleteIDs: String?, baseURL: String, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        val url = appendStandardParameter(baseURL + "/ajax/ashx/zalviria.ashx?req=deleteExpenseDetails")
        val data: Hashtable<String, String> = Hashtable()
        if(deleteIDs != null && deleteIDs.length > 0) {
            data["ids"] = deleteIDs
        }
        DebugUtil.printLogInfo(data.toString())
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                // On error the listener gets the raw response body as text, or null when there was
                // no body.
                val code = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if (checkForTokenExpiry(code)) {
                        return
                    }
                    val res = ZalviriaProcessTaskResponse.zalviriaProcessTaskResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    // JSON parse errors and exceptions thrown by the listener's own onSuccess both
                    // land here, so a throwing onSuccess is followed by onFailure.
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Makes no request: it builds the logo URL, with a new guid, and hands it to onSuccess
     * synchronously.
     */
    fun downloadTenantLogo(baseURL: String, listener: WebServiceListener) {
        listener.onSuccess(appendStandardParameter("$baseURL/ajax/ajax_loadLogo.aspx?"))
    }

    /**
     * Posts the type, month and year filters that pass NetworkUtil.isValidString and passes the
     * success body to CalendarDataParser. The listener therefore receives a map keyed by month and
     * then day, parsed off the main thread.
     */
    fun getCalendarInformation(type: String, month: String?, year: String, baseURL: String, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        val url: String = this.appendStandardParameter(baseURL + "/ajax/ashx/Reports.ashx?req=getCalendarData")
        val data: Hashtable<String, String> = Hashtable()
        if(NetworkUtil.isValidString(type)) {
            data["type"] = type
        }
        if(NetworkUtil.isValidString(month)) {
            data["month"] = month
        }
        if(NetworkUtil.isValidString(year)) {
            data["year"] = year
        }
        DebugUtil.printLogInfo(data.toString())
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                // A new parser is made per response, since an AsyncTask instance can run only
                // once. The requested year is kept so dates can be built from the month and day
                // keys.
                val parser = CalendarDataParser(year, listener)
                parser.execute(responseData)
            }

            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                try {
                    val code = responseData?.let { String(it) }
                    listener.onFailure(code)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onFailure(null)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }


    /**
     * Sends expenseid in the query string after the standard parameters, with an empty form. Once
     * the text passes the token check, the listener receives the raw response bytes rather than a
     * parsed model.
     */
    fun getExpensePdf(expenseId: String, baseURL: String, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            this.onNetworkFailure()
            return
        }
        val url: String =
            this.appendStandardParameter("${baseURL}/ajax/ashx/zalviria.ashx" + "?req=GetExpensePdf") +
                "&expenseid=$expenseId"
        val data: Hashtable<String, String> = Hashtable()
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    listener.onSuccess(responseData)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Returns "" rather than null when there is no photo name; the module parameter is added only
     * when it is non-empty.
     */
    fun getFileURL(module: String?, filePhotoName: String?, baseURL: String?): String {
        if(filePhotoName != null && !filePhotoName.isEmpty()) {
            val url = this.appendStandardParameter(baseURL + "/ajax/ajax_loadIMPhoto.aspx?photoname=" + filePhotoName)
            return if(module != null && module.length > 0) "$url&module=$module" else url
        } else {
            return ""
        }
    }

    /**
     * Builds a photo URL without making a request. sType is added only when photoName does not
     * contain ".pdf", with 0 or 1 from isSTypeZero. For "a.jpg" with module m and isSTypeZero
     * false, the URL ends "&module=m&photoname=a.jpg&sType=1", after the standard parameters.
     */
    fun getIMPhotoUrlForModule(module: String?, photoName: String, isSTypeZero: Boolean, baseUrl: String): String {
        var url: String = this.appendStandardParameter("$baseUrl/ajax/ajax_loadIMPhoto.aspx?")
        if(module != null && module.length > 0) {
            url += "&module=$module"
        }
        if(photoName.length > 0) {
            url += "&photoname=$photoName"
        }
        if(photoName.contains(".pdf")) {}
        else {
            if(isSTypeZero) {
                url += "&sType=0"
            } else {
                url += "&sType=1"
            }
        }
        return url
    }

    /**
     * Uses appendToken, so the URL carries token and LoginAccount but none of the device, language
     * or guid parameters. A null or empty name gives null.
     */
    fun getLoginPhotoUrl(photoName: String?, baseURL: String): String? {
        if(photoName != null && !photoName.isEmpty()) {
            return this.appendToken("$baseURL/ajax/ajax_loadimphoto.aspx?module=system&photoname=$photoName&sType=1")
        }
        return null
    }

    /**
     * Maps an action to the status number that processTaskID writes into the form data. Reject
     * gives 5 for expense and time track and 2 for leave and business trip. Return gives 3 for
     * time track and 1 for the other three flows, and resubmit gives 0. Any other action, a null
     * action or another flow falls through to "0", so the result is never null.
     */
    fun getStatusNumberForActionName(actionName: String?, flownames: ZalviriaGetTodoItemResponse.WWWFlownames): String? {
        when (flownames) {
            ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameExpense -> {
                if(actionName.equals(REJECT_ACTION, ignoreCase = true)) {
                    return "5"
                } else if(actionName.equals(RETURN_ACTION, ignoreCase = true)) {
                    return "1"
                } else if(actionName.equals(RESUBMIT_ACTION, ignoreCase = true)) {
                    return "0"
                }
            }
            ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameLeave -> {
                if(actionName.equals(REJECT_ACTION, ignoreCase = true)) {
                    return "2"
                } else if(actionName.equals(RETURN_ACTION, ignoreCase = true)) {
                    return "1"
                } else if(actionName.equals(RESUBMIT_ACTION, ignoreCase = true)) {
                    return "0"
                }
            }
            ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameBusinessTrip -> {
                if(actionName.equals(REJECT_ACTION, ignoreCase = true)) {
                    return "2"
                } else if(actionName.equals(RETURN_ACTION, ignoreCase = true)) {
                    return "1"
                } else if(actionName.equals(RESUBMIT_ACTION, ignoreCase = true)) {
                    return "0"
                }
            }
            ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameTimeTrack -> {
                if(actionName.equals(REJECT_ACTION, ignoreCase = true)) {
                    return "5"
                } else if(actionName.equals(RETURN_ACTION, ignoreCase = true)) {
                    return "3"
                } else if(actionName.equals(RESUBMIT_ACTION, ignoreCase = true)) {
                    return "0"
                }
            }
            else -> {}
        }
        return "0"
    }

    /**
     * Adds module=logo and uses appendLogoToken, so the account appears under the lowercase key.
     */
    fun getUserLogoUrl(photoName: String?, baseURL: String?, isSTypeZero: Boolean): String? {
        if((photoName != null) && !photoName.isEmpty()) {
            return this.appendLogoToken("$baseURL/ajax/ajax_loadIMPhoto.aspx?module=logo&photoname=$photoName&sType=" + if (isSTypeZero) "0" else "1")
        }
        return null
    }

    /**
     * Calls ajax_loadPhoto rather than ajax_loadIMPhoto, with token and LoginAccount from
     * appendToken.
     */
    fun getUserPhotoUrl(photoName: String?, baseURL: String?, isSTypeZero: Boolean): String? {
        if((photoName != null) && !photoName.isEmpty()) {
            return this.appendToken(
                "$baseURL/ajax/ajax_loadPhoto.aspx?photoname=$photoName&sType=" + if (isSTypeZero) "0" else "1"
            )
        }
        return null
    }

    /**
     * newGUID runs twice. It runs first for the txtmsg value, which is the guid, an encoded
     * newline %0A and the account, and again inside appendStandardParameter. The guid parameter
     * and lastGUID therefore differ from the guid in txtmsg.
     */
    fun getUserQRCode(baseURL: String): String {
        return this.appendStandardParameter(baseURL + "/ajax/ajax_loadPuchcard.aspx?txtmsg=" + newGUID() + "%0A" + loginAccount)
    }

    /**
     * Same as getUserQRCode plus notext=1, with the same two different guids.
     */
    fun getUserQRCodeNoText(baseURL: String): String {
        return this.appendStandardParameter(baseURL + "/ajax/ajax_loadPuchcard.aspx?notext=1&txtmsg=" + newGUID() + "%0A" + loginAccount)
    }

    /**
     * Hook run by checkForTokenExpiry when it detects a token error; this base version only logs.
     */
    open fun handleTokenExpired() {
        Log.d("WEBSERVICE", "Token Expiry check, parent")
    }

    /**
     * Returns the guid set by the latest newGUID or sharedInstance without creating a new one.
     */
    fun lastGUID(): String {
        return guid
    }
    fun newGUID(): String {
        guid = UUID.randomUUID().toString()
        return guid
    }

    /**
     * Hook run instead of any listener callback when NetworkUtil reports no connection; it is
     * empty here.
     */
    open fun onNetworkFailure() {}

    /**
     * Null formdata returns silently with no callback. Non-empty form data is encrypted with
     * EncryptionUtil and posted as formdata, while empty form data sends no field. WWWExpenseMeals
     * has no request of its own and reaches postDailyExpense through the else branch.
     */
    fun postExpense(expenseTypes: ExpenseTypes, baseURL: String, formdata: String?, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            this.onNetworkFailure()
            return
        }
        if(formdata == null) {
            return
        }

        var urlString = baseURL + "/ajax/ashx/zalviria.ashx"
        when (expenseTypes) {
            ExpenseTypes.WWWExpenseFlexi -> urlString += "?req=postFlexiExpense"
            ExpenseTypes.WWWExpenseFlexiPlus -> urlString += "?req=postFlexiPlusExpense"
            ExpenseTypes.WWWExpenseTravel -> urlString += "?req=postTravelExpense"
            ExpenseTypes.WWWExpenseMedical -> urlString += "?req=postMedicalExpense"
            ExpenseTypes.WWWExpensePetty -> urlString += "?req=postPettyCashExpense"
            ExpenseTypes.WWWExpenseTransport -> urlString += "?req=postTransportExpense"
            ExpenseTypes.WWWExpenseDaily -> urlString += "?req=postDailyExpense"
            else -> urlString += "?req=postDailyExpense"
        }

        val url = this.appendStandardParameter(urlString)
        DebugUtil.printLogInfo(formdata)
        val data: Hashtable<String, String> = Hashtable()
        if(formdata.length > 0) {
            data["formdata"] = EncryptionUtil.Encrypt(formdata)!!
        }
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}

            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if (checkForTokenExpiry(code)) {
                        return
                    }
                    val res = ZalviriaProcessTaskResponse.zalviriaProcessTaskResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Adds tasks, actionname and a URL-encoded note to the query. It rewrites the Status entry of
     * the form data for the action, encrypts the result as formData and also posts the note as
     * plain text, so the note travels both in the URL and in the body.
     */
    fun processTaskID(tasks: String?, actionName: String?, flownames: ZalviriaGetTodoItemResponse.WWWFlownames, formdata: String?, note: String?, baseURL: String, listener: WebServiceListener) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        var url: String = appendStandardParameter("$baseURL/ajax/ashx/zalviria.ashx?req=processTask")
        if ((tasks != null) && (tasks.isNotEmpty())) {
            url += "&tasks=$tasks"
        }
        if ((actionName != null) && (actionName.isNotEmpty())) {
            url += "&actionname=$actionName"
        }
        if ((note != null) && (note.isNotEmpty())) {
            url += "&note=" + URLEncoder.encode(note, "UTF-8")
        }
        var data = ""
        if ((formdata != null) && (formdata.isNotEmpty())) {
            data = formdata
        }
        val statusNumber = getStatusNumberForActionName(actionName, flownames)
        if (statusNumber != null && statusNumber.isNotEmpty()) {
            // Example: leave with reject maps to "2", so "Days=1;Status=0;" becomes
            // "Days=1;Status=2;", and empty form data becomes "Status=2;". Since the status number
            // is never empty, formData is always posted.
            val statusRegex = Pattern.compile(".*Status=[0-9]*;.*", Pattern.CASE_INSENSITIVE)
            val matcher = statusRegex.matcher(data)
            data = if (matcher.find()) {
                data.replaceFirst("Status=[0-9]+".toRegex(), "Status=$statusNumber")
            } else {
                // the form data may not contain a status, so append one
                "$data${"Status="}$statusNumber;"
            }
        }
        val data2: Hashtable<String, String> = Hashtable()
        if ((data != null) && (data.isNotEmpty())) {
            data2["formData"] = EncryptionUtil.Encrypt(data)!!
        }
        if ((note != null) && (note.isNotEmpty())) {
            data2["note"] = "$note"
        }
        DebugUtil.printLogInfo(data2.toString())
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    // Here the token check runs before the body is logged, so a token-error reply
                    // is not logged.
                    if (checkForTokenExpiry(code)) {
                        return
                    }
                    DebugUtil.printLogInfo(code)
                    val res = ZalviriaProcessTaskResponse.zalviriaProcessTaskResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data2, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Joins claim ids with "|", so ["12","15"] posts ids=12|15, and an empty list sends no ids.
     * refno and cashadvance are sent whenever they are non-null, empty strings included. expenseid
     * and expensetype need a non-empty value.
     */
    fun submitBatchClaimItems(expenseID: String?, expenseType: String?, batchClaimIds: ArrayList<String>, refNo: String?, cashAdvance: String?, baseURL: String, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        val url: String = this.appendStandardParameter(baseURL + "/ajax/ashx/zalviria.ashx?req=submitExpense")
        val data: Hashtable<String, String> = Hashtable()
        if(expenseID != null && expenseID.length > 0) {
            data["expenseid"] = expenseID
        }
        if(expenseType != null && expenseType.length > 0) {
            data["expensetype"] = expenseType
        }
        if(refNo != null) {
            data["refno"] = refNo
        }
        if(cashAdvance != null) {
            data["cashadvance"] = cashAdvance
        }
        val claimIds: String = TextUtils.join("|", batchClaimIds)
        if(claimIds != null && claimIds.length > 0) {
            data["ids"] = claimIds
        }
        DebugUtil.printLogInfo(data.toString())
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code: String? = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    val res: ZalviriaProcessTaskResponse = ZalviriaProcessTaskResponse.zalviriaProcessTaskResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Routes like postExpense, with WWWExpenseDaily and WWWExpenseMeals both going through the
     * else branch. submit=1 is added only when submitNow is true and the form data is non-empty.
     * The reply is parsed as ZalviriaSubmitTimeTrackResponse, not ZalviriaProcessTaskResponse.
     */
    fun submitNewExpenseWithForm(expenseTypes: ExpenseTypes, baseURL: String, formdata: String, submitNow: Boolean, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }

        var urlString: String = baseURL + "/ajax/ashx/zalviria.ashx?req="
        when (expenseTypes) {
            ExpenseTypes.WWWExpenseFlexi -> urlString += "postFlexiExpense"
            ExpenseTypes.WWWExpenseFlexiPlus -> urlString += "postFlexiPlusExpense"
            ExpenseTypes.WWWExpenseTravel -> urlString += "postTravelExpense"
            ExpenseTypes.WWWExpenseMedical -> urlString += "postMedicalExpense"
            ExpenseTypes.WWWExpensePetty -> urlString += "postPettyCashExpense"
            ExpenseTypes.WWWExpenseTransport -> urlString += "postTransportExpense"
            else -> urlString += "postDailyExpense"
        }

        val url = this.appendStandardParameter(urlString)
        DebugUtil.printLogInfo(formdata)
        val data: Hashtable<String, String> = Hashtable()
        if((formdata != null) && (formdata.length > 0)) {
            data["formdata"] = EncryptionUtil.Encrypt(formdata)!!
            if(submitNow) {
                data["submit"] = "1"
            }
        }
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code: String? = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    val res: ZalviriaSubmitTimeTrackResponse = ZalviriaSubmitTimeTrackResponse.zalviriaGetSubmitTimeTrackResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Uses the two-argument appendStandardParameter, so requestID is sent as guid and the stored
     * guid stays unchanged.
     */
    fun submitNewLeave(requestID: String, baseURL: String, formdata: String, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        val url: String = this.appendStandardParameter(baseURL + "/ajax/ashx/zalviria.ashx?req=postLeave", requestID)
        DebugUtil.printLogInfo(formdata)
        val data: Hashtable<String, String> = Hashtable()
        if(formdata.length > 0) {
            data["formdata"] = EncryptionUtil.Encrypt(formdata)!!
        }
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code: String? = responseData?.let { String(it) }
                listener.onFailure(code)
            }
            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    val res = ZalviriaSubmitTimeTrackResponse.zalviriaGetSubmitTimeTrackResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * A null form calls onFailure(null), while an empty form posts no formdata field.
     */
    fun submitNewTimeTrackForm(baseURL: String, formData: String?, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }
        if(formData == null) {
            listener.onFailure(null)
            return
        }
        val url: String = this.appendStandardParameter(baseURL + "/ajax/ashx/zalviria.ashx?req=postTimeTrack")
        val data: Hashtable<String, String> = Hashtable()
        if(formData.length > 0) {
            data["formdata"] = EncryptionUtil.Encrypt(formData)!!
        }
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code: String? = responseData?.let { String(it) }
                listener.onFailure(code)
            }
            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    val res: ZalviriaSubmitTimeTrackResponse = ZalviriaSubmitTimeTrackResponse.zalviriaGetSubmitTimeTrackResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * A null form returns without any callback, unlike submitNewTimeTrackForm.
     */
    fun submitNewTravelForm(baseURL: String, formData: String?, listener: WebServiceListener) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            this.onNetworkFailure()
            return
        }
        if(formData == null) {
            return
        }
        val url: String = this.appendStandardParameter(baseURL + "/ajax/ashx/zalviria.ashx?req=postTravel")
        val data: Hashtable<String, String> = Hashtable()
        if(formData.length > 0) {
            data["formdata"] = EncryptionUtil.Encrypt(formData)!!
        }
        val fetcher = WebFetcher.webFetcherPostRequest(context, object : WebFetcherListener {
            override fun onCancel(fetcher: WebFetcher) {}
            override fun onError(fetcher: WebFetcher, statusType: Constants.StatusType, description: String?, responseData: ByteArray?) {
                val code = responseData?.let { String(it) }
                listener.onFailure(code)
            }

            override fun onSuccess(fetcher: WebFetcher, responseData: ByteArray) {
                try {
                    val code = String(responseData)
                    DebugUtil.printLogInfo(code)
                    if(checkForTokenExpiry(code)) {
                        return
                    }
                    val res: ZalviriaSubmitTimeTrackResponse = ZalviriaSubmitTimeTrackResponse.zalviriaGetSubmitTimeTrackResponseFromJSONObject(JSONObject(code))
                    listener.onSuccess(res)
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }
        }, url, 0, data, false)
        fetcher.startFetchingAsynchronously()
    }

    /**
     * Uploads each PDF through uploadFile and reports once. successNumber is a one-element array
     * so the callbacks can increment it, and the DispatchGroup's notify runnable compares it with
     * pdfs.size. With three PDFs of which two succeed, the listener gets "upload failed"; only
     * when all succeed does it get "uploaded successfully". Each callback calls leave once, on
     * success or failure, to balance its enter.
     */
    fun submitPDFsForTaskID(requestID: String?, guidforrequestID: String?, baseURL: String?, jobID: String?, pdfs: ArrayList<File>, jobLineNo: String?, listener: WebServiceListener) {
        var guid: String? = guidforrequestID

        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }

        // Resolves the guid in this order: the URL-encoded guidforrequestID when given, otherwise
        // requestID, and the stored guid when requestID is null too. If encoding throws, guid
        // keeps the unencoded value.
        val theRequestID: String = if(requestID == null) this.guid else requestID
        if(guidforrequestID != null) {
            try {
                guid = URLEncoder.encode(guidforrequestID, "UTF-8")
            } catch (e: UnsupportedEncodingException) {

            }
        } else {
            guid = theRequestID
        }

        val successNumber = intArrayOf(0)
        val notify = Runnable {
            listener.onSuccess(if(successNumber[0] == pdfs.size) "uploaded successfully" else "upload failed")
        }
        val group = DispatchGroup()
        group.notify(notify)

        for(file in pdfs) {
            group.enter()
            uploadFile(context, guid, jobID, jobLineNo, file.name, "application/pdf", file, baseURL, object : WebServiceListener2<WWWGenericResponse> {
                override fun onSuccess(o: WWWGenericResponse) {
                    if(checkForTokenExpiry(o)) {
                        group.leave()
                        return
                    }
                    DebugUtil.printLogInfo(o.toString())

                    val response = ZalviriaSubmitTimeTrackResponse()
                    response.procresult = o.procResult
                    response.procinfo = o.procMsg
                    response.procname = o.fileName
                    successNumber[0] = successNumber[0] + 1
                    group.leave()
                }

                override fun onFailure(o: Any?) {
                    group.leave()
                }
            })
        }
    }

    /**
     * Uploads each photo uri as imageA.jpg, imageB.jpg and so on; index i plus 65 gives the
     * letter, so index 0 gives A. Each upload registers key imageN in imageUplodTracker before it
     * starts. onUploadFinishWithImage reports the collected message when the last key is removed.
     * An empty list starts nothing and never calls the listener.
     */
    fun submitPhotoForTaskID(requestID: String?, guidforrequestID: String?, baseURL: String?, jobID: String?, photoURLs: ArrayList<Uri>, jobLineNo: String?, listener: WebServiceListener) {
        var guid: String? = guidforrequestID

                if(!NetworkUtil.isNetworkAvailable(context)) {
                    this.onNetworkFailure()
                    return
                }

                val theRequestID: String? = if(requestID == null) this.guid else requestID
                if(guidforrequestID != null) {
                    try {
                        guid = URLEncoder.encode(guidforrequestID, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {

                    }
                } else {
                    guid = theRequestID
                }

                imageUplodTracker = HashMap<String, WebServiceListener>()
                imageUploadMessage = ""

                var i = 0
                while(i < photoURLs.size) {
                    imageUplodTracker!!.put("image$i", listener!!)
                    // getRealPathFromURI2 copies content: uris into filesDir first, so the upload
                    // reads a local copy. A null path throws from the assertion.
                    val file = File(getRealPathFromURI2(context, photoURLs[i])!!)
                    val imageIndex = i
                    uploadFile(context, guid, jobID, jobLineNo, "image" + (i + 65).toChar() + ".jpg", null, file, baseURL, object : WebServiceListener2<WWWGenericResponse> {
                        override fun onSuccess(o: WWWGenericResponse) {
                            if(checkForTokenExpiry(o)) {
                                return
                            }
                            onUploadFinishWithImage(imageIndex, false, o)
                        }

                        override fun onFailure(o: Any?) {
                            onUploadFinishWithImage(imageIndex, false, null)
                        }
                    })
                    i += 1
                }
            }

    /**
     * Keeps the same bookkeeping as submitPhotoForTaskID, but with videoN keys and
     * getRealPathFromURI for the path. Uploaded parts are still named image plus a letter with
     * .jpg, and the null mimeType lets uploadFile infer the type from the file path.
     */
    fun sumbitVideoForTaskID(requestID: String?, guidforrequestID: String?, baseURL: String?, jobID: String?, videoURLs: ArrayList<Uri>, jobLineNo: String?, listener: WebServiceListener) {
        var guid: String? = guidforrequestID

        if(!NetworkUtil.isNetworkAvailable(context)) {
            this.onNetworkFailure()
            return
        }

        val theRequestID = if(requestID == null) this.guid else requestID
        if(guidforrequestID != null) {
            try {
                guid = URLEncoder.encode(guidforrequestID, "UTF-8")
            } catch (e: UnsupportedEncodingException) {

            }
        } else {
            guid = theRequestID
        }

        var url = baseURL + "/ajax/ashx/zalviria.ashx?req=postPhoto&guid=$guid&tasks=$jobID"
        if (tokenString != null) {
            url += "&token=$tokenString"
        }

        imageUplodTracker = HashMap<String, WebServiceListener>()
        imageUploadMessage = ""

        var i = 0
        while(i < videoURLs.size) {
            imageUplodTracker!!.put("video$i", listener!!)
            val data = Hashtable<String, String>()
            data["imagenum"] = "" + videoURLs.size.toString()
            data["photoname"] = "image" + (i + 65).toChar() + ".jpg"
            if((jobID != null) && (jobID.length > 0)) {
                data["taskid"] = jobID
                data["jobno"] = jobID
            }
            if((jobLineNo != null) && (jobLineNo.length > 0)) {
                data["module"] = jobLineNo
            }

            // getRealPathFromURI can return null, which throws here through the assertion.
            val file = File(getRealPathFromURI(context, videoURLs[i])!!)
            val imageIndex = i
            uploadFile(context, guid, jobID, jobLineNo, "image" + (i + 65).toChar() + ".jpg", null, file, baseURL, object : WebServiceListener2<WWWGenericResponse> {
                override fun onSuccess(o: WWWGenericResponse) {
                    if(checkForTokenExpiry(o)) {
                        return
                    }
                    DebugUtil.printLogInfo(o.toString())
                    onUploadFinishWithImage(imageIndex, true, o)
                }

                override fun onFailure(o: Any?) {
                    onUploadFinishWithImage(imageIndex, true, null)
                }
            })
            i += 1
        }
    }

    /**
     * Posts one file as multipart form data to postMulitFile with OkHttp and reports a
     * WWWGenericResponse. A missing file calls onFailure(null) at once on the caller's thread, and
     * when offline only onNetworkFailure runs. Otherwise the result arrives later on the main
     * thread.
     */
    fun uploadFile(context: Context, guid: String?, jobID: String?, jobLineNo: String?, name: String, mimeType: String?, file: File?, baseURL: String?, listener: WebServiceListener2<WWWGenericResponse>) {
        if(!NetworkUtil.isNetworkAvailable(context)) {
            onNetworkFailure()
            return
        }

        if(file != null && file.exists()) {
            var url = appendStandardParameterNoGuid("$baseURL/ajax/ashx/zalviria.ashx?req=postMulitFile&guid=$guid")
            // An explicit mimeType wins; otherwise getMimeType guesses from the path. An unknown
            // or malformed type leaves mediaType null, and the file part is then sent without a
            // Content-Type header.
            val mimeTypeForFile: String? = mimeType ?: getMimeType(file.absolutePath)
            var mediaType: MediaType? = null
            try {
                if (mimeTypeForFile != null) {
                    mediaType = mimeTypeForFile.toMediaType()
                }
            } catch (e: IllegalArgumentException) {}

            // A new client is built for each upload, with five-minute connect, read and write
            // timeouts.
            val client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build()
            val multipartBody = MultipartBody.Builder()
            multipartBody.setType(MultipartBody.FORM)
            // taskid and jobno carry the same jobID and are left out when it is empty. module is
            // always sent, as an empty part when jobLineNo is null.
            if (jobID != null && jobID.isNotEmpty()) {
                multipartBody.addPart(
                    headersOf(
                        "Content-Disposition",
                        "form-data; name=\"taskid\""
                    ), jobID.toRequestBody())
                multipartBody.addPart(
                    headersOf(
                    "Content-Disposition",
                    "form-data; name=\"jobno\""
                ), jobID.toRequestBody())
            }
            multipartBody.addPart(
                headersOf("Content-Disposition",
                "form-data; name=\"module\""
            ), (jobLineNo ?: "").toRequestBody())

            // The form field is named by name (for example imageA.jpg), while the filename
            // attribute is the file's real name on disk.
            multipartBody.addPart(headersOf("Content-Disposition", "form-data; name=\"$name\"; filename=\"${file.name}\""), file.asRequestBody(mediaType))

            val requestBody = multipartBody.build()
            // websocket schemes are sent over plain http(s)
            if (url.startsWith("ws:", ignoreCase = true)) {
                url = "http:" + url.substring(3)
            } else if (url.startsWith("wss:", ignoreCase = true)) {
                url = "https:" + url.substring(4)
            }
            // toHttpUrl throws IllegalArgumentException on the caller's thread for a URL OkHttp
            // cannot parse, such as one built from a null baseURL, before any request is made.
            val request = Request.Builder().url(url.toHttpUrl()).post(requestBody).build()
            val call = client.newCall(request)
            // enqueue runs its callbacks on an OkHttp worker thread, so every listener call is
            // posted to the main Looper.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        listener.onFailure(null)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val string = response.body!!.string()
                        // A body that is not JSON, or one that objectWithDictionary rejects by
                        // returning null, becomes onFailure(null).
                        val `object` = JSONObject(string)
                        val genericResponse = WWWGenericResponse.objectWithDictionary(`object`)
                        if (genericResponse != null) {
                            Handler(Looper.getMainLooper()).post { listener.onSuccess(genericResponse) }
                        } else {
                            Handler(Looper.getMainLooper()).post { listener.onFailure(null) }
                        }
                    } catch (e: JSONException) {
                        Handler(Looper.getMainLooper()).post { listener.onFailure(null) }
                    }
                }
            })
        } else {
            listener.onFailure(null)
        }
    }

    /**
     * Overload used by submitNewLeave. It sends the same parameters as appendStandardParameter
     * with a caller-supplied guid and leaves the stored guid unchanged.
     */
    fun appendStandardParameter(origin: String, theRequestID: String): String {
        val returnString = ("$origin&Account=" + this.loginAccount).toString() + "&Deviceno=" + this.deviceNo + "&Language=" + getLanguage() + "&guid=" + theRequestID + "&AppID=" + this.appID
        return if(tokenString != null) "$returnString&token=$tokenString" else returnString
    }

    /**
     * Builds the same URL as the four-argument getIMPhotoUrlForModule and hands it to
     * listener.onSuccess synchronously instead of returning it.
     */
    fun getIMPhotoUrlForModule(module: String?, photoName: String, isSTypeZero: Boolean, baseUrl: String, listener: WebServiceListener) {
        var url = appendStandardParameter("$baseUrl/ajax/ajax_loadIMPhoto.aspx?")
        if((module != null) && (module.length > 0)) {
            url += "&module=$module"
        }
        if(photoName.length > 0) {
            url += "&photoname=$photoName"
        }
        if(photoName.contains(".pdf")) {

        } else {
            if(isSTypeZero) {
                url += "&sType=0"
            } else {
                url += "&sType=1"
            }
        }
        listener.onSuccess(url)
    }

    /**
     * Runs once per finished photo or video upload. It takes the batch listener under key imageN
     * or videoN, removes the key, appends a line naming the image by letter and its outcome, and
     * calls onSuccess with the whole message when no keys remain. For two photos where B fails,
     * the final message is "\nImage A uploaded successfully.\nImage B upload failed.". The batch
     * listener gets onSuccess, never onFailure, even when every upload failed.
     */
    private fun onUploadFinishWithImage(index: Int, video: Boolean, response: WWWGenericResponse?) {
        val imageKeyName = "image" + index
        val key = if(video) "video$index" else imageKeyName
        val listener = imageUplodTracker!![key]
        imageUplodTracker!!.remove(key)

        // Only a non-null response whose procresult is true counts as a success.
        if(response != null && response.procresult) {
            imageUploadMessage += "\nImage ${(index + 65).toChar()} uploaded successfully."
        } else {
            imageUploadMessage += "\nImage ${(index + 65).toChar()} upload failed."
        }

        // listener belongs to the key just removed, and every key of a batch maps to the same
        // listener, so this is the batch listener.
        if(imageUplodTracker!!.isEmpty()) {
            listener!!.onSuccess(imageUploadMessage)
        }
    }

    enum class Os {
        ios, android
    }

    enum class AppName {
        myZalviria, Attendance, Punchcard, fieldscanner, CertisCISCO, Shangrila
    }

    /**
     * Turned into request strings by attendanceTypeToString.
     */
    enum class AttendanceType {
        expected, absent, timein, timeout
    }

    /**
     * Selects the expense request path in postExpense and submitNewExpenseWithForm.
     */
    enum class ExpenseTypes {
        WWWExpenseTravel, WWWExpenseDaily, WWWExpenseTransport, WWWExpenseFlexi, WWWExpenseMedical, WWWExpensePetty, WWWExpenseFlexiPlus, WWWExpenseMeals
    }

    enum class WWWTimeTrackProjectType {
        new_getTimeTrackProject, new_getTimeTrackPC, new_getTimeTrackPU, new_getTimeTrackPU_Expense, new_getTimeTrackPU_Travel, new_getTimeTrackAllProject, new_getTimeTrackPUC, TravelPlus
        ;
        /**
         * Most types return their own constant name. new_getTimeTrackPU_Expense and
         * new_getTimeTrackPU_Travel use a hyphen instead of the last underscore, and TravelPlus
         * maps to GetTravelPlusProjects.
         */
        fun stringReq(): String? {
            when (this) {
                new_getTimeTrackProject -> return "new_getTimeTrackProject"

                new_getTimeTrackPC -> return "new_getTimeTrackPC"

                new_getTimeTrackPU -> return "new_getTimeTrackPU"

                new_getTimeTrackPU_Expense -> return "new_getTimeTrackPU-Expense"

                new_getTimeTrackPU_Travel -> return "new_getTimeTrackPU-Travel"

                new_getTimeTrackAllProject -> return "new_getTimeTrackAllProject"

                new_getTimeTrackPUC -> return "new_getTimeTrackPUC"

                TravelPlus -> return "GetTravelPlusProjects"
            }
            return ""
        }
    }

    /**
     * An inner class so parseResponse can call the enclosing checkForTokenExpiry. AsyncTask runs
     * doInBackground off the main thread and onPostExecute on it, so the listener gets the result
     * on the main thread.
     */
    inner class CalendarDataParser(private val year: String, private val listener: WebServiceListener) : AsyncTask<ByteArray, Void, HashMap<String, HashMap<String, WWWCalendarDayInfo>>>() {

        /**
         * Expects a JSON object keyed by month number whose values are objects keyed by day
         * number. Month key 3 and day key 15 give an entry stored under "3" and then "15", with
         * day "15" and prettyDate from LocalDate(year, 3, 15). Any exception, such as a
         * non-numeric key or an impossible date, discards the whole result and returns null, as
         * does a token error.
         */
        fun parseResponse(responseData: ByteArray): HashMap<String, HashMap<String, WWWCalendarDayInfo>>? {
            try {
                val code = String(responseData)
                DebugUtil.printLogInfo(code)

                if(checkForTokenExpiry(code)) {
                    return null
                }

                val json = JSONObject(code)
                val allData = HashMap<String, HashMap<String, WWWCalendarDayInfo>>()
                val monthIterator = json.keys()
                while(monthIterator.hasNext()) {
                    val monthKey = monthIterator.next()
                    val monthJson = NetworkUtil.getObject(json, monthKey, null) as JSONObject?
                    if(monthJson != null) {
                        val allDaysForOneMonth = HashMap<String, WWWCalendarDayInfo>()
                        val dateIterator = monthJson.keys()
                        while(dateIterator.hasNext()) {
                            val dateKey = dateIterator.next()
                            val dateJson = NetworkUtil.getObject(monthJson, dateKey, null) as JSONObject?
                            val dateDetails = WWWCalendarDayInfo.objectWithDictionary(dateJson)
                            // Days that objectWithDictionary rejects are skipped, and a month
                            // whose days are all skipped or absent still gets an empty inner map.
                            if(dateDetails != null) {
                                dateDetails.day = dateKey
                                dateDetails.prettyDate = LocalDate(year.toInt(), monthKey.toInt(), dateKey.toInt()).toDate()
                                allDaysForOneMonth[dateKey] = dateDetails
                            }
                        }
                        allData[monthKey] = allDaysForOneMonth
                    }
                }
                return allData
            } catch (e: Exception) {
                return null
            }
        }

        public override fun doInBackground(vararg args: ByteArray): HashMap<String, HashMap<String, WWWCalendarDayInfo>>? {
            return parseResponse(args[0])
        }

        /**
         * A null result, from a token error or any parse failure, becomes onFailure(null). Unlike
         * the other requests, this listener still hears back after a token error.
         */
        public override fun onPostExecute(result: HashMap<String, HashMap<String, WWWCalendarDayInfo>>?) {
            super.onPostExecute(result)
            if(result != null) {
                listener.onSuccess(result)
            } else {
                listener.onFailure(null)
            }
        }

    }

}
