/*
 * Renders an automatic-assignment log line with the metadata subject as actor and the managers as
 * object. withManagerNames swaps in resolved names through copy, and isPinned always returns
 * false.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.model.ir.escape
import kotlinx.collections.immutable.ImmutableList

data class AutoAssignLogContent(
    override val managerIds: ImmutableList<String>,
    override val managerNames: @JvmSuppressWildcards ImmutableList<String?>,
) : MultiManagerLogContent {
    private val visible = false

    override fun withManagerNames(
        managerNames: @JvmSuppressWildcards ImmutableList<String?>,
    ): LogContent {
        return copy(managerNames = managerNames)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Each manager name is escaped, null entries become the fallback name, and the names are
        // joined with ", " in list order.
        return ResUtils2.getFormat(Defaults.typography.autoAssign, arrayOf("subject", "object"))
            .format(
                metadata.escapedName,
                managerNames
                    .map { name -> name?.escape() ?: translate(Defaults.fallbackName) }
                    .joinToString(", "),
            )
    }

    override val isPinned: Boolean get() {
        return visible
    }
}
