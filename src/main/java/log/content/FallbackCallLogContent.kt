/*
 * The log line for a call handed to the fallback: a fixed translated text, with nothing to resolve
 * and never pinned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object FallbackCallLogContent : LogContent {

    override val isPinned: Boolean get() = false

    @Composable
    override fun getText(metadata: LogMetadata): String = Defaults.logMessages.fallbackCall.translate()
}
