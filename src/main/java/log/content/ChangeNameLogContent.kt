/*
 * Renders a name-change log line, with the metadata text as subject and the new name as object,
 * falling back to a translated default when the name is null.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2

data class ChangeNameLogContent(
    val newName: String?
) : LogContent {

    override val isPinned: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val text = ResUtils2.composeStringWithTags(Defaults.log.changeName, *arrayOf("subject", "object"))
            .format(metadata.escapedName, newName?.let(::escapeMarkup) ?: Defaults.fallbackName.translate())

        return text
    }

    private fun escapeMarkup(value: String): String =
        value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&#39;")
}
