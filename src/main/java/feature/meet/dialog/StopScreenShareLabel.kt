/*
 * Resolves the translated stop-button label from the stopScreenShare stopButton key during
 * composition.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object StopScreenShareLabel {

    @Composable
    fun resolveText(): String {
        val key = Defaults.meetDialog.stopScreenShare.stopButton
        return key.translate()
    }
}
