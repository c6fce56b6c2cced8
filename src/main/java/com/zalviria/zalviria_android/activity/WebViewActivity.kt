/*
 * Shows a web page passed in the launching intent's extras inside a WebView under a toolbar, and
 * handles what the page asks of the app: downloads, file uploads, camera and microphone access,
 * and links to other hosts. onCreate configures everything before the first load. Downloads either
 * decode a data: URL into a local PDF or hand the URL to DownloadManager. onShowFileChooser stores
 * the page's callback in uploadMessage and the camera target in asw_cam_message, and
 * onActivityResult later reads both to answer the page once. MyWebViewClient compares each host
 * with the host of NetworkUtil.getServerUrl and sends other hosts to an external viewer.
 */
package com.zalviria.zalviria_android.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.ButterKnife

import com.zalviria.base.Util
import com.zalviria.networklib.util.NetworkUtil
import com.zalviria.zalviria_android.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class WebViewActivity : BaseToolbarActivity() {

    @BindView(R.id.webview)
    lateinit var webView: WebView
    private var TAG = "WebViewActivity"
    /**
     * Callback stored by the openFileChooser variants, which start their pickers under
     * FILECHOOSER_RESULTCODE.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser. It is set when the chooser opens and answered and
     * cleared in onActivityResult, so at most one multi-file request is outstanding.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * file: URI of the empty image file given to the camera intent. It is returned to the page
     * when the chooser comes back with no data URI.
     */
    private var asw_cam_message: String? = null

    /**
     * Any result other than RESULT_OK for REQUEST_SELECT_FILE leaves results null, so the page's
     * callback receives null.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_FILE) {
                // With no pending callback there is nothing to answer, so the result is dropped.
                if (uploadMessage == null)
                    return
                // A camera capture writes to EXTRA_OUTPUT and usually returns no data URI. When
                // parseResult finds nothing either, the stored photo path becomes the single
                // result.
                if (data == null || data.getData() == null) {
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    if (results == null) {
                        if (asw_cam_message != null) {
                            results = arrayOf(Uri.parse(asw_cam_message))
                        }
                    }
                } else {
                    // A single picked item arrives as the intent's data string.
                    val dataString = data.getDataString()
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else {
                        // Each ClipData item is copied in order, so three picked files give a
                        // three-element array.
                        if (data.getClipData() != null) {
                            val clipData = data.getClipData()
                            val count = clipData!!.itemCount
                            val uris = ArrayList<Uri>()
                            for (i in 0 until count) {
                                val item = data.getClipData()
                                uris.add(item!!.getItemAt(i).uri)
                            }
                            results = uris.toTypedArray()
                        }
                    }
                }
            }
        }
        // The callback is answered, possibly with null, and then dropped, so the next
        // onShowFileChooser starts with no pending request.
        uploadMessage?.onReceiveValue(results)
        uploadMessage = null
    }

    /**
     * Installs the toolbar, settings, download listener, chrome client and MyWebViewClient before
     * loadUrl, so the first load already passes through these handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        ButterKnife.bind(this)

        val mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        // Both values come from the launching intent's extras; url must be present because loadUrl
        // below uses !!.
        val url = intent?.extras?.getString("url")
        setTitle(intent?.extras?.getString("title"))

        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false

        // Each download first needs WRITE_EXTERNAL_STORAGE; without it the user only sees a toast
        // and nothing is saved.
        webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                //WRITE_EXTERNAL_STORAGE permission still not granted just return.
                Toast.makeText(applicationContext, "Storage permission not granted", Toast.LENGTH_LONG).show()
                return@DownloadListener
            }

            // data: URLs carry their content inline, so they are decoded locally instead of being
            // passed to DownloadManager.
            if (url.startsWith("data:")) {
                createAndSaveFileFromBase64Url(url)
                return@DownloadListener
            }

            val directFile = Uri.parse(url)
            val path = "" + directFile
            val filename = File(path).name

            var request = DownloadManager.Request(Uri.parse(org.apache.commons.lang3.StringUtils.trim(url)))
            val dir = Util.getExternalDirectory(this@WebViewActivity)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The millisecond prefix keeps repeated downloads of the same file apart, e.g.
            // 1700000000000_b.pdf.
            val name = System.currentTimeMillis().toString() + "_" + filename

            println(dir)
            request.setDescription("Downloading file...")
            request.setTitle(name)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file goes to the public Downloads directory under that name, and the
            // notification stays after completion.
            request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, name)

            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            Toast.makeText(applicationContext, "Downloading File", //To notify the Client that the file is being downloaded
                Toast.LENGTH_LONG).show()
        })

        webView.webChromeClient = object : WebChromeClient() {
            // Each openFileChooser variant stores its callback in mUploadMessage and opens a
            // system chooser for one openable item; this one accepts any type.
            fun openFileChooser(uploadMsg: ValueCallback<*>, acceptType: String) {
                mUploadMessage = uploadMsg as ValueCallback<Uri>

                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE)

            }

            // This variant restricts the chooser to images.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                mUploadMessage = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE)

            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                mUploadMessage = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE)
            }

            // An unanswered earlier request is cancelled with null first, since the page waits for
            // an answer on each callback it hands over.
            override fun onShowFileChooser(webView: WebView?,
                                           filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                if (uploadMessage != null) {
                    uploadMessage!!.onReceiveValue(null)
                    uploadMessage = null
                }

                uploadMessage = filePathCallback

                // The camera is offered only when some activity handles ACTION_IMAGE_CAPTURE and a
                // target file could be created; otherwise takePictureIntent becomes null.
                var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent?.resolveActivity(packageManager) != null) {
                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        photoFile = create_image()
                        takePictureIntent?.putExtra("PhotoPath", asw_cam_message)
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Image file creation failed", ex)
                    }

                    if (photoFile != null) {
                        // The file: URI is kept so that onActivityResult can return it when the
                        // camera reports no data.
                        asw_cam_message = "file:" + photoFile.getAbsolutePath()
                        takePictureIntent?.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                    } else {
                        takePictureIntent = null
                    }
                }

                // createIntent builds the selection intent from the page's own accept types; the
                // !! requires WebView to pass params.
                val contentSelectionIntent = fileChooserParams!!.createIntent()
                val intentArray: Array<Intent?>
                if (takePictureIntent != null) {
                    intentArray = arrayOf(takePictureIntent)
                } else {
                    intentArray = arrayOfNulls(0)
                }

                val chooserIntent = Intent(Intent.ACTION_GET_CONTENT)
                chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
                chooserIntent.type = "*/*"
                chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                try {
                    // The system chooser shows the page's selection intent and lists the camera
                    // intent, when present, as an extra option.
                    val intent = Intent(Intent.ACTION_CHOOSER)
                    intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    intent.putExtra(Intent.EXTRA_TITLE, "Choose File")
                    intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    startActivityForResult(intent, REQUEST_SELECT_FILE)
                } catch (e: ActivityNotFoundException) {
                    // Returning false after clearing uploadMessage tells WebView that this
                    // callback will not be invoked.
                    uploadMessage = null
                    Toast.makeText(applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }

                return true
            }

            // Maps each requested web resource to the Android permission it needs; only video and
            // audio capture are mapped, so other resources are never granted. Resources whose
            // permission is already held are granted at once. Missing permissions are requested
            // with code 333, but the web request is answered right away without them. E.g. video
            // plus audio with only CAMERA held grants video and asks for RECORD_AUDIO.
            override fun onPermissionRequest(request: PermissionRequest?) {
                Log.d("MainActivity", "onPermissionRequest")
                request?.let {
                    val missing = ArrayList<String>()
                    val granted = it.resources.filter { r ->
                        val perm = when (r) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                            else -> null
                        }
                        if (perm != null && ContextCompat.checkSelfPermission(this@WebViewActivity, perm) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            missing.add(perm)
                        }
                        perm != null && !missing.contains(perm)
                    }
                    if (missing.isNotEmpty()) {
                        ActivityCompat.requestPermissions(this@WebViewActivity, missing.toTypedArray(), 333)
                    }
                    // If no resource qualifies, the whole request is denied.
                    if (granted.isEmpty()) it.deny() else it.grant(granted.toTypedArray())
                }
            }
        }

        webView.webViewClient = MyWebViewClient()
        webView.loadUrl(url!!)

    }

    /**
     * Creates an empty .jpg in the public Pictures directory. createTempFile inserts a generated
     * part between prefix and suffix, so repeated calls get distinct names. It throws IOException
     * when the file cannot be created.
     */
    @Throws(IOException::class)
    private fun create_image(): File {
        val file_name = "file_" + SimpleDateFormat("yyyy_mm_ss").format(Date()) + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(file_name, ".jpg", storageDir)

        return imageFile
    }

    /**
     * Treats the data: URL as a PDF whatever type it declares. The payload is decoded from Base64
     * (flags 0 is DEFAULT) and written to report<millis>.pdf in Util.getExternalDirectory. The
     * file is then media-scanned and offered to a PDF viewer. The path is returned even when
     * writing failed.
     */
    private fun createAndSaveFileFromBase64Url(url: String): String {
        val filename = "report" + System.currentTimeMillis() + "." + "pdf"
        val file = File(Util.getExternalDirectory(this@WebViewActivity)
                .toString(), filename)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            // The text after the first comma is the payload, e.g. data:application/pdf;base64,QUJD
            // gives QUJD. With no comma, indexOf returns -1 and the whole string is decoded.
            val pdfBase64 = url.substring(url.indexOf(",") + 1)
            val pdfAsBytes = Base64.decode(pdfBase64, 0)
            val os = FileOutputStream(file)
            os.write(pdfAsBytes)
            os.close()

            // The scan lets other apps see the new file; its callback only logs.
            MediaScannerConnection.scanFile(this@WebViewActivity, arrayOf(file.toString()),
                    null, { path, uri ->
                        Log.i("ExternalStorage", "Scanned $path:")
                        Log.i("ExternalStorage", "-> uri=$uri")
                    })

            var target = Intent()
            target.setAction(Intent.ACTION_VIEW)
            target.setDataAndType(Uri.fromFile(file), "application/pdf/*")
            var intent: Intent
            val path: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Nougat on, share the file through the FileProvider
                path = FileProvider.getUriForFile(this@WebViewActivity,
                        applicationInfo.packageName + ".provider",
                        file)
            } else {
                // Older versions can use a plain file URI
                path = Uri.fromFile(file);
            }
            // The viewer gets the chosen URI together with a read grant. NEW_TASK is needed
            // because the activity is started from the application context.
            intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "application/pdf")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                applicationContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(applicationContext, "No app found to open the file", Toast.LENGTH_LONG).show()
            }

        } catch (e: IOException) {
            // A create or write failure is logged and shown as a toast; no viewer is started.
            Log.w("ExternalStorage", "Error writing $file", e)
            Toast.makeText(applicationContext, "Error Downloading", Toast.LENGTH_LONG).show()
        }
        return file.toString()

    }

    /**
     * Keeps pages on the configured server host inside the WebView and sends other hosts to an
     * external viewer.
     */
    inner class MyWebViewClient : WebViewClient() {

        /**
         * Hosts that stay in the WebView even though they differ from the server host.
         */
        fun ignoredDomains(): Array<String> {
            return arrayOf(
                    "about:blank")
        }

        /**
         * A link whose host differs from the server host and is not ignored is opened through
         * ACTION_VIEW. Returning true then stops the WebView from loading it. URLs without a host,
         * such as data: URLs, fall through to default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null) {
                var url = request.url
                if (url != null) {
                    var hostURL = url.getHost()
                    if (hostURL != null) {
                        var serverURL = NetworkUtil.getServerUrl(this@WebViewActivity)
                        var serverHost = Uri.parse(serverURL).getHost()
                        if (serverHost != hostURL) {
                            if (!ignoredDomains().contains(hostURL)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val session = Bundle()
                                // The session extra must be present, even with a null binder, for
                                // a browser that supports Custom Tabs to treat the intent as one.
                                // Toolbar color and the instant-apps flag are read only by such
                                // browsers.
                                BundleCompat.putBinder(session, "android.support.customtabs.extra.SESSION", null)
                                intent.putExtras(session)
                                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", resources.getColor(R.color.light_blue2))
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                                intent.data = request.url
                                ContextCompat.startActivity(this@WebViewActivity, intent, null)
                                return true
                            }
                        }
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Also covers loads that never reach shouldOverrideUrlLoading, such as the initial
         * loadUrl. An off-host page is handed to the external viewer and the method returns before
         * calling super.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            val serverURL = NetworkUtil.getServerUrl(this@WebViewActivity)
            val serverHost = Uri.parse(serverURL).getHost()
            val host = Uri.parse(url).getHost()
            if (serverHost != host) {
                if (!ignoredDomains().contains(host)) {
                    if (host != null) {
                        // Launch browser
                            var intent = Intent(Intent.ACTION_VIEW)
                            val session = Bundle()
                            BundleCompat.putBinder(session, "android.support.customtabs.extra.SESSION", null)
                            intent.putExtras(session)
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", resources.getColor(R.color.light_blue2))
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                            intent.data = Uri.parse(url)
                            ContextCompat.startActivity(this@WebViewActivity, intent, null)
                            return;
                    }
                }
            }
            if(url!!.contains("mwf://back_to_app")){
                finish()
                return
            } else if(url.contains("wf://loginexpired")){
                Log.d("sender", "Broadcasting message");
                val intent = Intent("html5-logout-event");
                // You can also include some extra data.
                intent.putExtra("message", "This is my message!");
                LocalBroadcastManager.getInstance(this@WebViewActivity).sendBroadcast(intent);
            }
            super.onPageStarted(view, url, favicon)
        }

    }

}
