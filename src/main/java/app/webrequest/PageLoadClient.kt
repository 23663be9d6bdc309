/*
 * Forwards WebView page events to owner-supplied callbacks. Page start reports true and page
 * finish reports false to onPageLoading. URL override decisions are delegated unchanged to the
 * given function.
 */
package app.webrequest

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadClient(
    private val onPageLoading: (Boolean) -> Unit,
    private val shouldOverrideUrlLoading: (WebView, WebResourceRequest) -> Boolean
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        onPageLoading(false)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        onPageLoading(true)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        request: WebResourceRequest
    ): Boolean {
        return shouldOverrideUrlLoading.invoke(webView, request)
    }
}
