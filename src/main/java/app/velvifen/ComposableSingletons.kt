/*
 * Composable lambdas for the velviFen side-effect dialog, stored as object fields so the same
 * instances are reused rather than recreated.
 */
package app.velvifen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object ComposableSingletons {
    private val handleLambda1 = @Composable {
        Text(
            text = translate(Defaults.velviFen().sideEffect().title()),
            color = BezierTheme.colorsV3.dialogText
        )
    }

    private val handleLambda2 = @Composable {
        Text(
            text = translate(Defaults.velviFen().sideEffect().message()),
            color = BezierTheme.colorsV3.dialogText
        )
    }

    /**
     * Entry point taking onDismiss: it shows a ChannelDialog with the translated default title and
     * message, and its only content is an OK button wired to the same onDismiss.
     */
    val handleLambda3: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
        ChannelDialog(
            onDismissRequest = onDismiss,
            title = handleLambda1,
            message = handleLambda2,
            buttons = {
                showOkButton(onDismiss)
            }
        )
    }
}
