/*
 * Tells the user that what they chose in the assistant works only in the desktop app, with one OK
 * button; the button and a dismiss both call onDismiss.
 */
package feature.velvifen.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKey
import app.ui.text.translate

@Composable
fun OnlyEnableDesktopDialog(
    onDismiss: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        message = {
            Text(TranslationKey("velviFen.onlyEnableDesktop").translate())
        },
        buttons = {
            showOkButton(onDismiss)
        },
    )
}
