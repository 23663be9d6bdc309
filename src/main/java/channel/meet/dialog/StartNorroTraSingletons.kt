/*
 * Holds one fixed composable lambda that renders the translated start-new-meet dialog title, which
 * StartNorroTraDialog passes as its title.
 */
package channel.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 預先建立的 Composable 單例，供開始新 Meeting 對話框的標題使用。
 */
internal object StartNorroTraSingletons {
    val startNorroTraComposable: @Composable () -> Unit = {
        Text(Defaults.startNorroTra().dialog().title().translate())
    }
}
