/*
 * Receives JSON string messages from page script and routes them by their "method" field to the
 * ready or open-link callback. Each callback is posted to the main looper rather than run on the
 * calling thread.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import org.json.JSONObject

/**
 * JavaScript bridge that receives messages from the markdown WebView.
 */
class MarkdownJsBridge(
    private val onReady: () -> Unit,
    private val onOpenLink: (String) -> Unit,
) {

    /**
     * Posts [block] to the main looper.
     */
    private fun runOnMainThread(block: () -> Unit) {
        // JavascriptInterface methods are called off the main thread, so callbacks are posted here
        // for UI work.
        Handler(Looper.getMainLooper()).post(block)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val json = JSONObject(message)
            // optString yields an empty string for a missing key, so messages without a known
            // method match no branch and do nothing.
            val method = json.optString("method")
            val payload = json.optJSONObject("payload")
            when (method) {
                "markdown.ready" -> runOnMainThread { onReady.invoke() }
                "markdown.openLink" -> payload?.optString("url").orEmpty().takeIf { it.isNotEmpty() }?.let {
                    runOnMainThread { onOpenLink.invoke(it) }
                }
            }
        } catch (e: Throwable) {
            // Malformed message, ignore
        }
    }
}
