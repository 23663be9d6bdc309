/*
 * Composable helpers that show fixed-layout dialogs. Each public function chooses header, body and
 * optional icon content from DialogComposables or a caller string, adds its buttons inside a
 * ButtonScope lambda, and hands everything to renderConfirmDialog, which forwards it to
 * ChannelDialog. Callers supply onDismiss and, where present, onConfirm.
 */
package app.activity.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonScope
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog as ChannelDialog2
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

// MARK: - Reusable Dialog Helper

@Composable
private fun renderConfirmDialog(
    headerContent: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)?,
    iconContent: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
    configureButtons: ButtonScope.() -> Unit
) {
    // dismissible is fixed to false, so tapping outside never closes these dialogs; closing
    // depends on the button callbacks.
    ChannelDialog2(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = headerContent,
        message = bodyContent,
        content = iconContent,
        buttons = configureButtons
    )
}

// MARK: - Public Dialog Methods

@Composable
fun showFreePlanMeetTimeExceededDialog(onDismiss: () -> Unit) {
    // No icon is passed here, so renderConfirmDialog's null default applies.
    val dialogComposables = DialogComposables

    renderConfirmDialog(
        headerContent = dialogComposables.labelText,
        bodyContent = dialogComposables.captionText,
        onDismiss = onDismiss
    ) {
        // The single OK button reuses onDismiss, so acknowledging and dismissing run the same
        // callback.
        showOkButton(onClick = onDismiss)
    }
}

@Composable
fun showRequireMfaDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val dialogComposables = DialogComposables

    renderConfirmDialog(
        headerContent = dialogComposables.subtitleText,
        bodyContent = dialogComposables.messageText,
        onDismiss = onDismiss
    ) {
        // This button calls onConfirm rather than onDismiss, letting the caller tell confirmation
        // apart from dismissal.
        addButton(
            text = { translate(Defaults.common.confirmLabel()) },
            type = ButtonType2.Primary,
            color = ButtonColor2.Blue,
            onClick = onConfirm
        )
    }
}

@Composable
fun showRoleChangedDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val dialogComposables = DialogComposables

    // Of the dialogs here, only this one also supplies icon content.
    renderConfirmDialog(
        headerContent = dialogComposables.titleText,
        bodyContent = dialogComposables.bodyText,
        iconContent = dialogComposables.icon,
        onDismiss = onDismiss
    ) {
        addButton(
            text = { translate(Defaults.dialogs().roleChanged().buttonLabel()) },
            type = ButtonType2.Primary,
            color = ButtonColor2.Blue,
            onClick = onConfirm
        )
    }
}

@Composable
fun showUnauthorizedDialog(message: String, onDismiss: () -> Unit) {
    // Only a body is given: the caller's message is shown as-is in a Text, without translation.
    renderConfirmDialog(
        bodyContent = { Text(message) },
        onDismiss = onDismiss
    ) {
        // No type or color is given, so addButton's defaults apply.
        addButton(
            text = { translate(Defaults.common.confirmLabel()) },
            onClick = onDismiss
        )
    }
}
