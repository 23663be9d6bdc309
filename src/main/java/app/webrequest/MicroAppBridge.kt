/*
 * Receives JSON strings posted from WebView JavaScript, decodes each into a MicroAppEvent and
 * forwards it to the callback.
 */
package app.webrequest

import android.webkit.JavascriptInterface
import io.channel.desk.android.domain.serialization.core.channelJson

class MicroAppBridge(
    private val onEventReceive: (MicroAppEvent) -> Unit
) {

    @JavascriptInterface
    fun postMessage(event: String) {
        val event = try {
            channelJson.decodeFromString(MicroAppEvent.serializer(), event)
        } catch (e: Throwable) {
            null
        } ?: return
        // Android calls JavascriptInterface methods on a WebView background thread, so the
        // callback runs there.
        onEventReceive(event)
    }
}
