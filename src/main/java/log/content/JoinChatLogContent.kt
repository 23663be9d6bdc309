/*
 * Stateless log entry saying the metadata subject joined the chat, so one object serves every such
 * entry.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.util2.ResUtils2

object JoinChatLogContent : LogContent {
    override val isPinned: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Only the subject placeholder is filled.
        return String.format(
            ResUtils2.getFormat(Defaults.logs.joinChat, arrayOf("subject")),
            metadata.escapedName
        )
    }
}
