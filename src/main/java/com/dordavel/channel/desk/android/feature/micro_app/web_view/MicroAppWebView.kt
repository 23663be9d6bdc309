/*
 * Sets up a WebView to host a micro app and loads it. loadMicroApp first sets the JavaScript,
 * storage, zoom and cache options. It then installs a download listener, a JavaScript bridge that
 * forwards page events to the caller, a navigation callback and a file-chooser client. Only after
 * that does it build and load the app URL.
 */
package com.dordavel.channel.desk.android.feature.micro_app.web_view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import app.extensions.findActivity
import filechooser.FileChooser
import filechooser.FileDownloadListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.util2.DeepLinkUtils
import app.util2.IntentBuilder
import app.util2.FormatUtils2 as LocaleManager
import app.webrequest.FileChooserClient
import app.webrequest.MicroAppBridge
import app.webrequest.MicroAppEvent
import app.webrequest.MicroAppRequest
import app.webrequest.PageLoadClient
import java.net.URI

class MicroAppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    @SuppressLint("SetJavaScriptEnabled")
    fun loadMicroApp(
        jwt: String,
        appearance: String,
        request: MicroAppRequest,
        webViewAttachmentModule: FileChooser,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        onMicroAppEventReceive: (MicroAppEvent) -> Unit,
        onPageLoading: (Boolean) -> Unit,
    ) {
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(false)
        settings.allowFileAccess = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        // Removes the "; wv" token from the default user agent string before any request is made.
        settings.userAgentString = settings.userAgentString.replace("; wv", "")

        clipToOutline = true

        setDownloadListener(FileDownloadListener(context))

        // Page scripts reach this bridge under the name "channelMicroAppBridge". Each event it
        // produces is handed unchanged to onMicroAppEventReceive.
        addJavascriptInterface(
            MicroAppBridge { wamEvent -> onMicroAppEventReceive(wamEvent) },
            "channelMicroAppBridge"
        )

        // The callback returns false only for a network URL whose URI equals the current page's.
        // Every other case returns true: a different network URL, an intent URL, about:blank or
        // any other scheme.
        webViewClient = PageLoadClient(onPageLoading) { _, request ->
            if (request.url.toString() != "about:blank") {
                if (URLUtil.isNetworkUrl(request.url.toString())) {
                    val currentUri = URI(url)
                    val targetUri = URI(request.url.toString())

                    // URI equality compares every component. So "…/index.html#a" and
                    // "…/index.html#b" differ and take the true path.
                    if (currentUri == targetUri) {
                        return@PageLoadClient false
                    }
                    context.findActivity()?.let {
                        IntentBuilder.webView(it, request.url.toString())
                            .putRootFlag()
                    }
                    return@PageLoadClient true
                }
                if (DeepLinkUtils.isIntentUrl(request.url.toString())) {
                    // The intent comes from the URL itself. Adding the BROWSABLE category and
                    // clearing the component and selector makes it resolve only through its
                    // action, data and categories, not through an explicit target.
                    val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // If no activity can handle the intent, the error is only printed and the
                    // callback still returns true.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        println("No activity for intent url")
                    }
                }
            }

            true
        }

        webChromeClient =
            FileChooserClient(
                webViewAttachmentModule,
                activityResultLauncher
            )

        // If the URL cannot be parsed, the method returns before loadUrl. In that case the
        // settings and clients are already installed, but nothing is loaded.
        val baseUrl = "https://micro-fe.example/".toHttpUrlOrNull()
        if (baseUrl == null) {
            println("baseUrl is null")
            return
        }

        // For example, with microAppId "a" and version "1" this gives
        // base/a/1/index.html?platformType=android&session_jwt=…&appearance=…&language=…. Each
        // segment and value is percent-encoded by the builder.
        val url =
            baseUrl.newBuilder()
                .addPathSegment(request.microAppId)
                .addPathSegment(request.version)
                .addPathSegment("index.html")
                .addQueryParameter("platformType", "android")
                .addQueryParameter("session_jwt", jwt)
                .addQueryParameter("appearance", appearance)
                .addQueryParameter("language", LocaleManager.getDeviceLanguage())

        // Extra parameters are appended after the fixed ones. A key that is already present, such
        // as "language", ends up in the URL twice rather than replacing the first value.
        request.extraRequest.entries.forEach {
            url.addQueryParameter(it.key, it.value)
        }
        loadUrl(url.build().toString())
    }
}
