/*
 * Holds one shared composable that shows the translated description text of the message send error
 * dialog's body.
 */
package app.messages.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object MessageSendErrorDialogSingletons {
    val content: @Composable () -> Unit = {
        Text(text = Defaults.instance.defaultDt2.messages().sendErrorDialog().body().description().translate())
    }
}
