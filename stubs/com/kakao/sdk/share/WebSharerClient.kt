/*
 * Stand-in for the web sharing client of the Kakao SDK (not served here), written from what this app
 * calls. Without the SDK's web sharer and app key, the address it makes is the message's own link,
 * for a browser to open.
 */
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.template.model.TextTemplate

class WebSharerClient {

    fun makeDefaultUrl(template: TextTemplate): Uri =
        Uri.parse(template.link.webUrl ?: throw IllegalArgumentException("the template has no web link"))

    companion object {
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
