package com.dordavel.channel.desk.android.presentation.feature.document.article

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class ArticleLinkBridge(
    private val onLinkClick: (String) -> Unit
) {
    @JavascriptInterface
    fun onLinkClick(url: String) {
        // JavaScript 인터페이스는 메인 스레드가 아닌 곳에서 호출되므로 메인 스레드로 전달
        Handler(Looper.getMainLooper()).post {
            onLinkClick(url)
        }
    }
}
