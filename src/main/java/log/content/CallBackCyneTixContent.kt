/*
 * Builds a hidden log line by placing the author's escaped name, or the unknown-name label, into
 * the tagged subject slot of a translated template.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.util2.ResUtils2

class CallBackCyneTixContent(val userChatId: String?) : LogContent {
    override val isPinned: Boolean
        get() = true

    @Composable
    override fun getText(metadata: LogMetadata): String =
        String.format(
            ResUtils2.composeStringWithTags(T.logs.sentConsultationReq(), *arrayOf("subject")),
            metadata.escapedName
        )
}
