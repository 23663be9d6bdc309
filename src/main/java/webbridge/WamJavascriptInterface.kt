/*
 * The bridge a WAM page posts its events through: each message is a WamEvent as JSON, decoded
 * with the channel's Json; a message that does not decode is dropped.
 */
package webbridge

import android.webkit.JavascriptInterface
import io.channel.desk.android.domain.model.WamEvent
import io.channel.desk.android.domain.serialization.core.channelJson

class WamJavascriptInterface(
    private val onWamEventReceive: (WamEvent) -> Unit
) {

    @JavascriptInterface
    fun postMessage(event: String) {
        val wamEvent = try {
            channelJson.decodeFromString(WamEvent.serializer(), event)
        } catch (e: Throwable) {
            null
        } ?: return
        // Called on a WebView background thread, so the callback runs there.
        onWamEventReceive(wamEvent)
    }
}
