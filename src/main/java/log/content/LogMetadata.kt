/*
 * Gives log text the author's name in escaped form, or the translated unknown-name label when the
 * name is null.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.ui.text.translate
import io.channel.desk.android.domain.model.ir.escape

interface LogMetadata {
    val name: String?

    val escapedName: String
        @Composable get() = name?.escape() ?: translate(T.unknownName())
}
