/*
 * Holds composable lambdas for a dialog and its parts. Both dialog lambdas build a ChannelDialog
 * whose dismiss request and single close button call the caller's dismiss callback. The text
 * lambdas translate their strings when they are composed.
 */
package app.compose.dialog

import action.ActionType2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object MobiusDialogComposables {
    /**
     * Passes a no-op click and forwards dismiss as navigateBack.
     */
    val dismissDialogLambda: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        ActionType2.divider(onClick = {}, navigateBack = dismiss)
    }

    /**
     * Lambdas declared later, such as actionImageLambda, are read only when this runs, after the
     * object is initialised, so declaration order does not matter.
     */
    val contentLambda: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        ChannelDialog(
            onDismissRequest = dismiss,
            message = actionImageLambda
        ) {
            addButton(
                text = contentButtonText,
                color = ButtonColor2.MonochromeDark,
                onClick = dismiss
            )
        }
    }

    /**
     * Unlike contentLambda, this dialog shows both a title and a description.
     */
    val previewDialogLambda: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        ChannelDialog(
            onDismissRequest = dismiss,
            title = titleLambda,
            message = descriptionLambda
        ) {
            addButton(
                text = previewButtonText,
                color = ButtonColor2.MonochromeDark,
                onClick = dismiss
            )
        }
    }

    /**
     * The string is translated inside composition, each time the button is composed.
     */
    private val previewButtonText: @Composable () -> String = {
        translate(Defaults.button.close)
    }

    val titleLambda: @Composable () -> Unit = {
        Text(text = translate(Defaults.mobius.dialog.title))
    }

    val descriptionLambda: @Composable () -> Unit = {
        Text(text = translate(Defaults.mobius.dialog.description))
    }

    val actionImageLambda: @Composable () -> Unit = {
        Text(text = translate(Defaults.input.supplies.dialog.description))
    }

    private val contentButtonText: @Composable () -> String = {
        translate(Defaults.button.close)
    }
}
