/*
 * Describes a log entry where several managers were invited to a meeting, and renders it as text
 * through a localized template. Names can be filled in later with withManagerNames, which returns
 * a copy and leaves the original unchanged.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.model.ir.escape
import kotlinx.collections.immutable.ImmutableList

data class MelriRiaLogContent(
    override val managerIds: ImmutableList<String>,
    override val managerNames: ImmutableList<String?>
) : MultiManagerLogContent {

    override val isPinned: Boolean = false

    /**
     * Only managerNames changes in the copy, so managerIds and names stay matched by position.
     */
    override fun withManagerNames(managerNames: ImmutableList<String?>): LogContent {
        return copy(managerNames = managerNames)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // The subject comes from metadata. The object is the names joined with ", ", where a null
        // name becomes the translated fallback, so [null, "A"] gives "fallback, A".
        return String.format(
            ResUtils2.getFormat(Defaults.logs.melriRia, arrayOf("subject", "object")),
            metadata.escapedName,
            managerNames.map { it?.escape() ?: translate(Defaults.fallbackName) }.joinToString(", ")
        )
    }
}
