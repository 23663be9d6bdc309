/*
 * A single shared log content that leaves ref handling to the LogContent defaults, is never
 * pinned, and always renders the translated unknownLog string whatever the metadata holds.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object UnknownLogContent : LogContent {
    override fun withRef(ref: Ref): LogContent {
        return super.withRef(ref)
    }

    override fun getRefs(): List<CacheKey> {
        return super.getRefs()
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        return translate(Defaults.logStrings.unknownLog)
    }

    override val isPinned = false
}
