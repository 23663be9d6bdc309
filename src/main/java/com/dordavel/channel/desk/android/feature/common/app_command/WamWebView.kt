/*
 * Hosts a web page inside the app and trades data with it. loadWam serializes a request body to
 * JSON and URL-encodes it into a single query parameter. It registers a JavaScript bridge that
 * hands page events to the caller, then loads the page. Navigation away from the loaded address is
 * sent to a separate in-app web screen or to intent handling. Page load start and finish, and file
 * chooser requests, go to listeners the host sets.
 */
package com.dordavel.channel.desk.android.feature.common.app_command

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import chat.command.WamDataRequestBody2 as WamDataRequestBody

import app.util2.DeepLinkUtils
import app.util2.IntentBuilder

import app.extensions.findActivity
import app.extensions.urlEncode

import io.channel.desk.android.domain.model.WamEvent

import webbridge.WamJavascriptInterface

import filechooser.FileDownloadListener

import java.net.URI

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WamWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WebView(context, attrs, defStyleAttr) {
    /**
     * Only encodeToString is called on this instance, so only encodeDefaults (properties left at
     * their default are still written) and explicitNulls = false (null properties are left out)
     * shape the output; the other options govern decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = false
        encodeDefaults = true
        coerceInputValues = true
        explicitNulls = false
        isLenient = true
    }

    /**
     * Receives true when a page starts loading and false when it finishes; while null the events
     * are dropped.
     */
    private var loadingStateListener: ((Boolean) -> Unit)? = null
    /**
     * While null, file chooser requests from the page are not taken over, see
     * setupWebChromeClient.
     */
    private var fileChooserListener: ((ValueCallback<Array<Uri>>, Array<String>) -> Unit)? = null

    /**
     * Settings and clients are installed here, before any loadWam call, so the first page already
     * loads with JavaScript on and navigation routed through the client below.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        configureWebSettings()
        setDownloadListener(FileDownloadListener(context))
        setupWebViewClient()
        setupWebChromeClient()
    }

    private fun configureWebSettings() {
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            allowFileAccess = true
            setBuiltInZoomControls(true)
            displayZoomControls = false
            // Pages are fetched from the network rather than served from the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            // Remove webview identifier
            userAgentString = userAgentString.replace("; wv", "")
        }
    }

    private fun setupWebViewClient() {
        webViewClient =
            object : WebViewClient() {
                // Returning false lets this view load the request itself, and returning true
                // cancels it. Only a network URL equal to the current page's URL stays here, such
                // as a reload of the same address. Any other http(s) URL opens in a separate web
                // screen, and an intent URL starts the activity it parses to. Everything else,
                // including about:blank, is dropped.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // With no current page there is nothing to compare against, so the navigation
                    // is cancelled.
                    val url = view.url ?: return true
                    if (request.url.toString() == "about:blank") {
                        return true
                    }

                    if (URLUtil.isNetworkUrl(request.url.toString())) {
                        if (URI(url) == URI(request.url.toString())) {
                            return false
                        }

                        // If no Activity can be found from the context, the link is swallowed and
                        // true is still returned.
                        val activity = context.findActivity()
                        return activity?.let {
                            IntentBuilder.webView(it, request.url.toString()).show()
                            true
                        } ?: true
                    }

                    if (DeepLinkUtils.isIntentUrl(request.url.toString())) {
                        // Parsed with no flags and started from this view's context; a non-network
                        // URL that is not an intent URL skips this and is cancelled.
                        val intent = Intent.parseUri(request.url.toString(), 0)
                        context.startActivity(intent)
                    }
                    return true
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    loadingStateListener?.invoke(true)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    loadingStateListener?.invoke(false)
                }
            }
    }

    private fun setupWebChromeClient() {
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                fileChooserListener?.let {
                    it(filePathCallback, fileChooserParams.acceptTypes)
                    return true
                }
                return false
            }
        }
    }

    /**
     * The page reaches the bridge through the global name channelMobileWamController; each call
     * registers a new WamJavascriptInterface under that name, replacing the previous one.
     */
    private fun setupJavascriptInterface(onWamEventReceive: (WamEvent) -> Unit) {
        addJavascriptInterface(
            WamJavascriptInterface(onWamEventReceive),
            "channelMobileWamController"
        )
    }

    fun loadWam(
        wamDataRequestBody: WamDataRequestBody,
        onWamEventReceive: (WamEvent) -> Unit
    ) {
        // Registered before loadUrl so the bridge is in place for the page being loaded.
        setupJavascriptInterface(onWamEventReceive)
        loadUrl(buildWamUrl(wamDataRequestBody))
    }

    private fun buildWamUrl(wamDataRequestBody: WamDataRequestBody): String {
        val jsonString = json.encodeToString(wamDataRequestBody)
        // The whole JSON body travels URL-encoded in the one wam_data query parameter appended to
        // BASE_URL.
        return "$BASE_URL?wam_data=${jsonString.urlEncode()}"
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnLoadingStateChangedListener(listener: ((Boolean) -> Unit)?) {
        loadingStateListener = listener
    }

    fun setOnFileChooserRequestListener(listener: ((ValueCallback<Array<Uri>>, Array<String>) -> Unit)?) {
        fileChooserListener = listener
    }

    companion object {
        private const val BASE_URL = "https://app-store-api.service.example/public/wam-controller/v1/"
    }
}
