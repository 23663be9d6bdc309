/*
 * Shows a dialog with the shared no-more-reaction description as its content and a single dismiss
 * button whose label is resolved from the current context; both the button and dismissing the
 * dialog call onDismiss.
 */
package app.messages.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@Composable
fun NoMoreReactionDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    ChannelDialog(
        onDismissRequest = onDismiss,
        content = NoMoreReactionDialogSingletons.content
    ) {
        addButton(
            text = { Defaults.texts.dismissButton.resolveString(context) },
            onClick = onDismiss
        )
    }
}
