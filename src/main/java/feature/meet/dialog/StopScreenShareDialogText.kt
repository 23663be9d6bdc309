/*
 * Draws the stop-screen-share dialog's description, translating the stopScreenShare description
 * key into plain Text on each composition.
 */
package feature.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object StopScreenShareDialogText {

    @Composable
    fun Content() {
        val key = Defaults.meetDialog.stopScreenShare.description
        Text(
            text = key.translate()
        )
    }
}
