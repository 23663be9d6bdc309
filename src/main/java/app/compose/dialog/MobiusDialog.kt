/*
 * Maps the composer's current InputAction to the popup it should show, and turns each user
 * response into a ComposerAction sent back through the single onDismiss callback. Some branches
 * render a dialog or bottom sheet directly as a composable. Others hand their content to the
 * shared dialog controller at default priority, with an onDismiss that emits DismissPopup. Almost
 * every cancel path emits DismissPopup, so the caller is expected to move the state to a value
 * such as Closed, which renders nothing. The permission state is remembered before the when so
 * that every branch can use it and it survives recomposition.
 */
package app.compose.dialog

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.chat.input.ComposerAction
import app.chat.input.InputAction
import app.composer.MobiusConfig
import app.inputui.MobiusEditLinkDialog
import app.mediapicker.AttachmentSelectorBottomSheet
import app.mediapicker.AttachmentType
import app.mediapicker.ImageQualityBottomSheet
import app.permission.rememberPermissionsState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.IntentBuilder
import attachment.preview.FailedUploadDialog
import attachment.preview.MobiusAttachmentExceedDialog
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import app.bezier.component.ButtonColor2
import app.bezier.component.ChannelDialog
import dialog.LocalDialogController
import ui.xmspreview.XmsPreviewBottomSheet

/**
 * The state argument alone chooses the branch. The config argument is read only by the attachment
 * selector.
 */
@Composable
fun MobiusDialog(
    config: MobiusConfig,
    state: InputAction,
    onDismiss: (ComposerAction) -> Unit,
) {
    // Read here during composition because the settings lambda below runs in a click handler,
    // where composition locals cannot be read.
    val context: Context = LocalContext.current
    // Used by the branches that show their content through the controller instead of composing it
    // inline.
    val controller = LocalDialogController.current
    // Every outcome, including confirmations such as XmsSendConfirmed, leaves through this one
    // callback, not only dismissals.
    val onAction = onDismiss

    // Reports a granted permission request back to the composer
    val permissionsState = rememberPermissionsState { result ->
        if (result.allGranted) {
            // Only an all-granted result emits anything; a partial grant or a denial sends no
            // action from here.
            onAction(ComposerAction.PermissionGranted)
        }
    }

    when (state) {
        // The dialog body comes prebuilt from MobiusDialogComposables; closing it emits
        // DismissPopup.
        InputAction.DrariTiaUnsupportedFile -> {
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
                content = MobiusDialogComposables.dismissDialogLambda(),
            )
        }

        // Composed inline rather than through the controller; confirm emits XmsSendConfirmed and
        // cancel emits DismissPopup.
        InputAction.XmsSendConfirm -> {
            XmsSendConfirmDialog(
                onConfirm = { onAction(ComposerAction.XmsSendConfirmed) },
                onCancel = { onAction(ComposerAction.DismissPopup) },
            )
        }

        is InputAction.StartWorkflow -> {
            // The trailing lambda receives the controller's dismiss function and passes it to the
            // dialog as its onDismiss. Confirming emits StartWorkflow with the same workflow
            // object held in the state.
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            ) { dismiss ->
                ExecuteConfirmDialog(
                    workflow = state.workflow,
                    onDismiss = dismiss,
                    onConfirm = {
                        onAction(ComposerAction.StartWorkflow(state.workflow))
                    },
                )
            }
        }

        is InputAction.XmsPreview -> {
            // previewPlainText, title and sender are used only for display. Edit and send both
            // return plainText and replaceTargetRange, so the composer works on the original text
            // and the range it should replace.
            XmsPreviewBottomSheet(
                previewPlainText = state.previewPlainText,
                withPrefix = state.withPrefix,
                senderNumber = state.senderNumber,
                title = state.title,
                messageTitle = state.messageTitle,
                onEdit = {
                    onAction(
                        ComposerAction.XmsPreviewEdit(
                            plainText = state.plainText,
                            replaceTargetRange = state.replaceTargetRange,
                        ),
                    )
                },
                onSend = {
                    onAction(
                        ComposerAction.XmsPreviewSend(
                            plainText = state.plainText,
                            replaceTargetRange = state.replaceTargetRange,
                        ),
                    )
                },
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            )
        }

        is InputAction.InputBlock -> {
            // A null message falls back to the translated default title. The only button calls
            // dismiss, which closes the dialog.
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
                content = { dismiss ->
                    ChannelDialog(
                        onDismissRequest = dismiss,
                        content = {
                            val msg = state.message
                            Text(
                                text = msg ?: translate(Defaults.inputBlockTexts.defaultTitle),
                            )
                        },
                        buttons = {
                            Button(
                                text = { translate(Defaults.dialogButtonTexts.dismissLabel) },
                                color = ButtonColor2.MonochromeDark,
                                onClick = dismiss,
                            )
                        },
                    )
                },
            )
        }

        // Same controller pattern as the unsupported-file case, with content from contentLambda.
        InputAction.KakaoCustomEditor -> {
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
                content = MobiusDialogComposables.contentLambda(),
            )
        }

        is InputAction.UploadFailed -> {
            // Retry and remove both forward the state's targetAttachmentId together with the value
            // the dialog passes to the callback.
            FailedUploadDialog(
                state = state,
                onRetryUpload = {
                    onAction(ComposerAction.RetryAttachmentUploadFailed(state.targetAttachmentId, it))
                },
                onRemoveAttachment = {
                    onAction(ComposerAction.RemoveAttachmentUploadFailed(state.targetAttachmentId, it))
                },
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            )
        }

        is InputAction.AttachmentSelector -> {
            // Each AttachmentType maps to exactly one Show action. Because the inner when has no
            // else branch, adding a new type requires a new branch here.
            AttachmentSelectorBottomSheet(
                config = config,
                onSelect = { type ->
                    when (type) {
                        AttachmentType.Media -> onAction(ComposerAction.ShowMediaPicker)
                        AttachmentType.File -> onAction(ComposerAction.ShowFilePicker)
                        AttachmentType.Form -> onAction(ComposerAction.ShowForm)
                        AttachmentType.ActionButton -> onAction(ComposerAction.ShowActionButton)
                        AttachmentType.ScheduledMessage -> onAction(ComposerAction.ShowScheduledMessage)
                    }
                },
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            )
        }

        is InputAction.EditLink -> {
            // The update carries the selection captured in the state when the dialog opened, so
            // the composer replaces that range with the new visible text and link.
            MobiusEditLinkDialog(
                state = state,
                onConfirm = { newVisible, newLink ->
                    onAction(
                        ComposerAction.UpdateLink(
                            visibleText = newVisible,
                            link = newLink,
                            selection = state.selection,
                        ),
                    )
                },
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            )
        }

        is InputAction.EditImageQuality -> {
            // Starts from the quality held in the state; choosing a new one emits
            // UpdateImageQuality, and closing without a choice emits DismissPopup.
            ImageQualityBottomSheet(
                initialImageQuality = state.quality,
                onSelectedQuality = { onAction(ComposerAction.UpdateImageQuality(it)) },
                onDismiss = { onAction(ComposerAction.DismissPopup) },
            )
        }

        is InputAction.ExceedAttachmentLimit -> {
            // The exceeded attachment types from the state are passed to the dialog so it can show
            // which limits were reached.
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
                content = { dismiss -> MobiusAttachmentExceedDialog(state.types, dismiss) },
            )
        }

        // Resting state: no popup is composed and no action is emitted.
        InputAction.Closed -> {
        }

        InputAction.Dismissed -> {
            // Unlike Closed, this state still shows a dialog, built by previewDialogLambda;
            // closing it emits DismissPopup.
            controller.showWithDismiss(
                priority = DialogPriority.Default,
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
                content = MobiusDialogComposables.previewDialogLambda(),
            )
        }

        InputAction.PermissionDenied -> {
            // Both the request action and the settings action also emit DismissPopup, so this
            // dialog closes straight away. A later grant arrives separately through the permission
            // callback above as PermissionGranted, and only when every permission is granted.
            PermissionDeniedDialog(
                onRequestPermission = {
                    permissionsState.c()
                    onAction(ComposerAction.DismissPopup)
                },
                onOpenSettings = {
                    IntentBuilder.openAppSettings(context)
                    onAction(ComposerAction.DismissPopup)
                },
                onDismiss = {
                    onAction(ComposerAction.DismissPopup)
                },
            )
        }
    }
}
