/*
 * Asks the user to confirm running a workflow. The title depends on the workflow's exclusive flag,
 * the message shows the workflow's name, and the dialog offers a cancel button and a blue primary
 * confirm button.
 */
package app.compose.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.translate
import io.channel.desk.android.domain.model.Workflow

@Composable
fun MobiusWorkflowExecuteConfirmDialog(
    workflow: Workflow,
    onDismiss: () -> Unit,
    onConfirm: (Workflow) -> Unit,
) {
    // The exclusive key needs a trailing text() call, while the non-exclusive key is passed to
    // translate as it is.
    val title = if (workflow.exclusive) {
        translate(app.ui.text.TranslationKeys.workflow().executeConfirm().title().exclusive().text())
    } else {
        translate(app.ui.text.TranslationKeys.workflow().executeConfirm().title().nonExclusive())
    }

    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        message = { Text(text = workflow.name) },
    ) {
        showCancelButton(onDismiss)
        // On confirm, the workflow goes to onConfirm first and then onDismiss runs, so confirming
        // ends on the same close path as cancelling.
        addButton(
            text = { ConfirmLabel.label() },
            type = ButtonType2.Primary,
            color = ButtonColor2.Blue,
            onClick = {
                onConfirm(workflow)
                onDismiss()
            },
        )
    }
}

/**
 * Wraps the confirm-label lookup in a composable so the button's label lambda can call it.
 */
private object ConfirmLabel {
    @Composable
    fun label(): String {
        return translate(app.ui.text.TranslationKeys.workflow().executeConfirm().button().confirm().text())
    }
}
