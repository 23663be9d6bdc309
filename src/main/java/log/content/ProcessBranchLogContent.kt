/*
 * The log line for a workflow branch taken: the branch's name as subject. Nothing to resolve, never
 * pinned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.util2.ResUtils2

class ProcessBranchLogContent(
    val branchName: String?,
) : LogContent {

    override val isPinned: Boolean get() = false

    @Composable
    override fun getText(metadata: LogMetadata): String = String.format(
        ResUtils2.composeStringWithTags(Defaults.logMessages.processBranch, "subject"),
        branchName.orEmpty(),
    )
}
