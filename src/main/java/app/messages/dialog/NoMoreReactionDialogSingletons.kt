/*
 * Holds one shared composable showing the translated description of the no-more-reaction dialog
 * body.
 */
package app.messages.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translateFormatted

internal object NoMoreReactionDialogSingletons {
    /**
     * The description is formatted with the fixed argument 5 on every composition.
     */
    val content: @Composable () -> Unit = {
        Text(
            text = Defaults.instance.defaultDt2.messages().noMoreReactionDialog().body().description().translateFormatted(
                5
            )
        )
    }
}
