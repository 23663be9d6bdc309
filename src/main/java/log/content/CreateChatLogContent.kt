/*
 * Builds the chat-creation log text. The metadata text fills the subject slot and the escaped chat
 * name fills the object slot.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.util2.ResUtils2
import io.channel.desk.android.domain.model.ir.escape

data class CreateChatLogContent(
    val chatName: String,
) : LogContent {

    /**
     * Pinning follows isExpanded, which starts false.
     */
    override val isPinned: Boolean get() = isExpanded

    private var isExpanded: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return String.format(
            ResUtils2.composeStringWithTags(Defaults.log.createChat, "subject", "object"),
            metadata.escapedName,
            chatName.escape()
        )
    }
}
