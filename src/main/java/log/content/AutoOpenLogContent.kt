/*
 * A stateless singleton log content that is always shown and renders one fixed translated message,
 * ignoring the metadata.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.ui.text.translate

object AutoOpenLogContent : LogContent {
    override val isPinned: Boolean
        get() = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return translate(T.logs.triggeredBySuppressRule())
    }
}
