package com.zalviria.zalviria_android.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.zalviria.zalviria_android.R

class MainMenuDashboardWebFragment(url:String) : Fragment() {
    /**
     * No-argument constructor that sets url to an empty string; the fragment manager needs such a
     * constructor to recreate the fragment.
     */
    constructor() : this("")

    @BindView(R.id.webview)
    lateinit var webView: WebView

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout

    private var TAG = "MainMenuDashboardWebFragment"
    var url = url

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        inflater.inflate(R.layout.fragment_main_menu_dashboard_web, container, false)?.let {
            // Fills the lateinit webView and swipeContainer fields from the inflated layout; they
            // stay unset until this runs.
            ButterKnife.bind(this, it)
            return it
        }
        return null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // JavaScript is enabled, while file access and cross-file or cross-origin access from file
        // URLs are all disabled.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = MyWebViewClient()
        // The client is set before loading, so the first page already goes through its callbacks.
        webView.loadUrl(this.url)

        swipeContainer?.setOnRefreshListener {
            // The refresh spinner stays visible until onPageFinished sets isRefreshing to false.
            webView.reload()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    inner class MyWebViewClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            swipeContainer?.let {
                it.isRefreshing = false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url.toString()
            if (url.startsWith("mwf://app/")){
                //html5 notification
                Log.d("sender", "Broadcasting message")
                val intent = Intent("mwf://app/")
                intent.putExtra("message", request.url.toString())
                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)

                return true
            }
            return false

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (url!!.startsWith("wf://loginexpired")) {
                //action for login expired
                view?.stopLoading();

                Log.d("sender", "Broadcasting message")
                val intent = Intent("html5-logout-event")
                // You can also include some extra data.
                intent.putExtra("message", "This is my message!")
                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)

                // After the logout broadcast, the fragment's own url is loaded again.
                view?.loadUrl(this@MainMenuDashboardWebFragment.url);
            }
            super.onPageStarted(view, url, favicon)
        }

    }
}
