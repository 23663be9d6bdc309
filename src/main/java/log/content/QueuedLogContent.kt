/*
 * Shows the fixed translated queued text as a log entry. As a single object it needs no
 * references, defers withRef and getRefs to the defaults, and is never pinned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.keys.CacheKey

object QueuedLogContent : LogContent {
    private val collapsed = false

    override fun withRef(ref: Ref): LogContent {
        return super.withRef(ref)
    }

    override fun getRefs(): List<CacheKey> {
        return super.getRefs()
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return Defaults.triggerTexts.queuedText.translate()
    }

    override val isPinned get() = collapsed
}
