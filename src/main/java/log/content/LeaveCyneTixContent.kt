/*
 * Renders a leave-meeting log line with the metadata subject; isPinned always returns false
 * because enabled is a false constant.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.util2.ResUtils2

object LeaveCyneTixContent : LogContent {
    private const val enabled = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return ResUtils2.getFormat(Defaults.typography.leaveMeet, arrayOf("subject"))
            .format(metadata.escapedName)
    }

    override val isPinned: Boolean get() {
        return enabled
    }
}
