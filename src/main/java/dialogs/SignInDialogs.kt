/*
 * The sign-in screen's two dialogs: ErrorDialog shows a failure message with OK, DismissDialog
 * offers the password reset (cancel closes it, OK confirms). Both are ChannelDialogs that only
 * their buttons close.
 */
package dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun ErrorDialog(message: String, onDismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        message = { Text(text = message) },
    ) {
        showOkButton(onClick = onDismiss)
    }
}

@Composable
fun DismissDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = { Text(text = translate(Defaults.resetPasswordPage.title)) },
    ) {
        showCancelButton(onClick = onDismiss)
        showOkButton(onClick = onConfirm)
    }
}
