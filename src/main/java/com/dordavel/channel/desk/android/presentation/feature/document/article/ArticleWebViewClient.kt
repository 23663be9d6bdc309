/*
 * Proxies in-domain article-page requests through OkHttp and injects two scripts into each page.
 * shouldInterceptRequest uses the helpers in ArticleScreen.kt to build the request and rewrite
 * CORS headers; returning null hands the request back to the WebView. onPageStarted installs a
 * wrapper that hands out one shared AudioContext. onPageFinished installs a click listener that
 * sends link URLs to window.Android. Each script sets a window flag, so repeated runs on the same
 * page install it only once.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import okhttp3.OkHttpClient

class ArticleWebViewClient(
    private val okHttpClient: OkHttpClient
) : WebViewClient() {
    /**
     * Blocks on a synchronous OkHttp call and returns either a full response or null.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Returning null lets the WebView load the resource itself.
        if (request.shouldBypassInterception()) {
            return null
        }

        // 요청을 OkHttp 로 대신 보내고 CORS 헤더를 붙여 응답, 실패하면 WebView 기본 처리
        return runCatching {
            val okHttpRequest = request.toOkHttpRequest()
            // Finds the Origin header case-insensitively and uses an empty string when the header
            // is absent.
            val origin = request.requestHeaders.entries
                .firstOrNull { it.key.equals("Origin", ignoreCase = true) }
                ?.value ?: ""
            // use closes the response. The body is read fully into memory first because the stream
            // must outlive the closed response.
            okHttpClient.newCall(okHttpRequest).execute().use { response ->
                val contentType = response.header("content-type") ?: ""
                val stream = response.body?.bytes()?.let { ByteArrayInputStream(it) }
                // A content-type of "text/html; charset=UTF-8" gives mime "text/html" and encoding
                // "UTF-8". With no header, mime is null and encoding defaults to utf-8.
                val mimeType = contentType.substringBefore(";").trim().ifEmpty { null }
                val encoding = contentType.substringAfter("charset=", "")
                    .substringBefore(";").trim().ifEmpty { "utf-8" }
                // Any exception during the call, reading or building is caught by runCatching and
                // becomes null, so the WebView falls back to its own loading.
                WebResourceResponse(
                    mimeType,
                    encoding,
                    response.code,
                    response.message.ifBlank { reasonPhraseOf(response.code) },
                    response.toCorsHeaders(origin),
                    stream
                )
            }
        }.getOrNull()
    }

    /**
     * Adds a capture-phase click listener that cancels navigation for any element inside an
     * a[href] and passes the absolute href to ArticleLinkBridge.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.evaluateJavascript(
            """
        (function() {
            if (window.__androidLinkListenerAdded) {
                return;
            }
            window.__androidLinkListenerAdded = true;

            document.addEventListener('click', function(e) {
                const link = e.target.closest('a[href]');
                if (link) {
                    console.log('Link clicked in JavaScript:', link.href);
                    e.preventDefault();
                    e.stopPropagation();
                    Android.onLinkClick(link.href);
                }
            }, true);
        })();
        """.trimIndent(),
            null
        )
    }

    /**
     * Replaces AudioContext and webkitAudioContext with a wrapper that creates the real context on
     * first use and returns that same instance afterwards. Options passed on later calls are
     * ignored.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.evaluateJavascript(
            """
            (function() {
                if (window.__sharedAudioContextInstalled) return;
                const Real = window.AudioContext || window.webkitAudioContext;
                if (!Real) return;
                window.__sharedAudioContextInstalled = true;
                let shared = null;
                // TODO(WEB-11296): desk-web에서 AudioContext 다중 생성이 해소되면 이 shim 자체 제거.
                // 첫 호출의 opts(sampleRate/latencyHint 등)로 인스턴스가 고정되어
                // 이후 호출의 opts는 무시됨. desk-web의 현 사용처(DTMFSoundService)는
                // opts 없이 호출하므로 OK.
                const Wrap = function(opts) {
                    if (!shared) shared = new Real(opts);
                    return shared;
                };
                Wrap.prototype = Real.prototype;
                window.AudioContext = Wrap;
                window.webkitAudioContext = Wrap;
            })();
            """.trimIndent(),
            null
        )
    }
}
