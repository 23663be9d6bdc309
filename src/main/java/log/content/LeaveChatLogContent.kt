/*
 * Holds a leave-chat log entry, which has no fields of its own. It keeps the LogContent defaults
 * for references. Its text is a subject-only sentence built from the metadata text.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.util2.ResUtils2

object LeaveChatLogContent : LogContent {

    override fun withRef(ref: Ref): LogContent {
        return super.withRef(ref)
    }

    override fun getRefs(): List<CacheKey> {
        return super.getRefs()
    }

    /**
     * A constant false, so this entry is never pinned.
     */
    override val isPinned: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val verb = ResUtils2.composeStringWithTags(
            Defaults.defaultStrings.subject,
            *arrayOf("subject")
        ).format(metadata.escapedName)
        return verb
    }
}
