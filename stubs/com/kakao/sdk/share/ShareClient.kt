/*
 * Stand-in for the KakaoTalk sharing client of the Kakao SDK (not served here), written from what
 * this app calls. Without the SDK and its app key, it shares through KakaoTalk's own share target:
 * a plain text intent to the KakaoTalk app, when that app is installed and takes one.
 */
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.TextTemplate

class ShareClient {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        shareIntent("").resolveActivity(context.packageManager) != null

    fun shareDefault(
        context: Context,
        template: TextTemplate,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        val intent = shareIntent(listOfNotNull(template.text, template.link.webUrl).joinToString("\n"))
        if (intent.resolveActivity(context.packageManager) != null) {
            callback(SharingResult(intent), null)
        } else {
            callback(null, IllegalStateException("KakaoTalk is not installed"))
        }
    }

    private fun shareIntent(text: String): Intent =
        Intent(Intent.ACTION_SEND)
            .setPackage(KAKAO_TALK_PACKAGE)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        val instance: ShareClient by lazy { ShareClient() }
    }
}
