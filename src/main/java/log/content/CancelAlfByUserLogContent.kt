/*
 * A visible, stateless log content that always renders the same translated customer-cancelled
 * message, ignoring the metadata.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.ui.text.translate

data object CancelAlfByUserLogContent : LogContent {
    override val isPinned: Boolean
        get() = false

    @Composable
    override fun getText(metadata: LogMetadata): String = translate(T.logs.customerCancelled())
}
