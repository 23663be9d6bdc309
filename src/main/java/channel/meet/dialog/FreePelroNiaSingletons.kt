/*
 * Holds two fixed composable lambdas that render the translated title and description of the
 * free-team-meet dialog; FreePelroNiaCanJoin30Managers passes them to ChannelDialog.
 */
package channel.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * 預先建立的 Composable 單例，供免費團隊會議對話框的標題與內容使用。
 */
internal object FreePelroNiaSingletons {
    /**
     * The string is looked up and translated each time this lambda runs.
     */
    val manager1Composable: @Composable () -> Unit = {
        Text(
            text = Defaults.freePelroNia().dialog().canJoin().managers().title().translate()
        )
    }
    val manager2Composable: @Composable () -> Unit = {
        Text(
            text = Defaults.freePelroNia().dialog().canJoin().managers().description().translate()
        )
    }
}
