/*
 * Draws the confirm button's label as plain Text. The text is translated from the
 * terminate-meeting confirmation title key.
 */
package feature.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ConfirmTerminateButtonText {

    @Composable
    fun Content() {
        val key = Defaults.meetDialog.terminateMeet.confirmation.title
        Text(
            text = key.translate()
        )
    }
}
