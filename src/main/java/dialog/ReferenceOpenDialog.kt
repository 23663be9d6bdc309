/*
 * Asks where a document reference from the assistant opens: in the app's article screen, or in
 * the browser at its published address. The browser choice is left out when the reference has no
 * published address; dismissing the dialog chooses neither.
 */
package dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.bezier.component.Orientation
import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate

@Composable
fun ReferenceOpenDialog(
    hideBrowserOption: Boolean,
    onDismiss: () -> Unit,
    onOpenInApp: () -> Unit,
    onOpenInBrowser: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        orientation = Orientation.Vertical,
        title = {
            Text(Strings.velviFen.reference.title.translate())
        },
        buttons = {
            addButton(
                { TranslationKey("velviFen.reference.openInApp").translate() },
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = onOpenInApp,
            )
            if (!hideBrowserOption) {
                addButton(
                    { Strings.chat.message.action.openInBrowser.translate() },
                    onClick = onOpenInBrowser,
                )
            }
        },
    )
}
