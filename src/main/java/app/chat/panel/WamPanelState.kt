/*
 * Holds Compose-observable state for one embedded panel. It creates a single web view on the first
 * load and updates height and visibility from the size events that view reports. It releases the
 * view on destroy. After destroyWebView, a later loadWamData can create a new view.
 */
package app.chat.panel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import chat.command.WamDataRequestBody2
import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView
import io.channel.desk.android.domain.model.WamEvent

data class WamPanelState(
    private val context: Context,
) {
    /**
     * Backed by mutableStateOf so composables reading the public getters recompose when the values
     * change.
     */
    private val height = mutableStateOf(56.dp)
    private val visible = mutableStateOf(false)
    private val webView = mutableStateOf<WamWebView?>(null)

    var isVisible: Boolean
        get() = visible.value
        private set(value) {
            visible.value = value
        }

    var webView2: WamWebView?
        get() = webView.value
        private set(value) {
            webView.value = value
        }

    var height2: Dp
        get() = height.value
        private set(value) {
            height.value = value
        }

    fun loadWamData(wamDataRequestBody: WamDataRequestBody2) {
        // Later calls are ignored while a view exists, so the first request body wins until
        // destroyWebView.
        if (webView2 != null) return

        val wv = WamWebView(context)
        wv.loadWam(wamDataRequestBody) { event ->
            when (event) {
                is WamEvent.SetMobileEmbeddedSize -> {
                    // A reported 750 becomes 600 and sets isVisible true; 400 stays 400 with
                    // isVisible false.
                    height2 = minOf(event.height.dp, MaxHeight)
                    isVisible = height2 >= MaxHeight
                }
                else -> Unit
            }
        }
        webView2 = wv
    }

    fun destroyWebView() {
        webView2?.destroy()
        webView2 = null
    }

    companion object {
        private val MaxHeight = 600.dp
    }
}
