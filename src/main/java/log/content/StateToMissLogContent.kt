/*
 * A visible, stateless log content whose text is one fixed translated message, independent of the
 * metadata.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.ui.text.translate

data object StateToMissLogContent : LogContent {
    override val isPinned: Boolean
        get() = false

    @Composable
    override fun getText(metadata: LogMetadata): String = translate(T.logs.expiredReopenWait())
}
