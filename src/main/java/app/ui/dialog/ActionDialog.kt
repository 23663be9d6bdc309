/*
 * The log fold guide: says that logs are folded by default and offers the inbox settings, where
 * that default is set. The settings button runs onAction; either button then closes the dialog.
 */
package app.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.ui.text.Strings
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun ActionDialog(onAction: () -> Unit, onDismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        message = { Text(Defaults.galtaNex.defaultFoldedLog.translate()) },
        buttons = {
            addButton(text = { Strings.errorDialog().confirm().translate() }, onClick = onDismiss)
            addButton(
                text = { Defaults.galtaNex.navigation.translate() },
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = {
                    onAction()
                    onDismiss()
                },
            )
        },
    )
}
