/*
 * Renders the log line for joining a meet, with the metadata's own text as the subject; the entry
 * is never pinned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as AppKey
import app.util2.ResUtils2

object JoinCyneTixContent: LogContent {

    private val hidden: Boolean = false

    override val isPinned: Boolean get() = hidden

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return String.format(
            ResUtils2.getFormat(AppKey.logMessages.joinMeet, arrayOf("subject")),
            metadata.escapedName
        )
    }
}
