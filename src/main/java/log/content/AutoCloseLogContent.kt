/*
 * Renders the log line for an automatic close, choosing the text by the reason parsed from the
 * log.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import io.channel.desk.android.domain.enumerate.PostCallCloseReason
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Immutable
internal data class AutoCloseLogContent(
    private val postCallCloseReason: PostCallCloseReason?
) : LogContent {

    override var isPinned = false

    @Composable
    override fun getText(metadata: LogMetadata): String = when (postCallCloseReason) {
        null -> {
            translate(Defaults.instance.textSet().defaultF92)
        }
        PostCallCloseReason.Timeout -> {
            translate(Defaults.instance.textSet().autoClose().timeout())
        }
        PostCallCloseReason.OptionOff -> {
            translate(Defaults.instance.textSet().autoClose().optionOff())
        }
    }

}
