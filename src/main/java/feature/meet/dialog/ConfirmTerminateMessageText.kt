/*
 * Draws the terminate-meeting confirmation body as plain Text. Unlike its sibling labels, it
 * translates the body key's value property.
 */
package feature.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ConfirmTerminateMessageText {

    @Composable
    fun Content() {
        val key = Defaults.meetDialog.terminateMeet.confirmation.body.value
        Text(
            text = key.translate()
        )
    }
}
