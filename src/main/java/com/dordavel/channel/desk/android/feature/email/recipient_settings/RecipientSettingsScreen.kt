/*
 * Shows a screen for editing email recipients, driven by a screen-level view model whose state is
 * collected with lifecycle awareness. When that state becomes Finished, the result JSON is handed
 * to the caller and nothing else is drawn. Otherwise a top bar with an apply action is drawn, and
 * in the idle state the recipient editor and its dialogs are drawn too. The apply button and both
 * dialog confirms all go through onApply, which validates, then opens a dialog or submits. Two
 * pieces of local state, canSubmit and the apply callback, carry the editor's status up to the top
 * bar.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.recipient2.RecipientChipData
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.recipient.settings.RecipientEditContent
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun RecipientSettingsScreen(
    onFinish: (String) -> Unit,
    onBackPress: () -> Unit,
    viewModel: RecipientSettingsViewModel = viewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // LaunchedEffect(Unit) fires once while the state stays Finished, and the early return keeps
    // the editor from drawing after the result is out.
    if (state is RecipientSettingsState.Finished) {
        LaunchedEffect(Unit) {
            onFinish((state as RecipientSettingsState.Finished).resultJson)
        }
        return
    }
    RecipientSettingsContent(
        state = state,
        onEvent = viewModel::handleEvent,
        onBackPress = onBackPress
    )
}

@Composable
internal fun RecipientSettingsContent(
    state: RecipientSettingsState,
    onEvent: (RecipientSettingsEvent) -> Unit,
    onBackPress: () -> Unit
) {
    // Mirrors the editor's canSubmit flag. It starts false, so apply stays inactive until the
    // editor reports.
    var canSubmit by remember { mutableStateOf(false) }
    // Holds the apply callback that the idle branch assigns on each composition. It stays null
    // until that branch has run.
    var onDialogOkClicked by remember { mutableStateOf<(() -> Unit)?>(null) }
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top Bar
        GlobalNavigation(
            properties = GlobalNavigationProperties(
                showDivider = true
            ),
            onBackClick = onBackPress,
            title = { Text(text = translate(Defaults.email.recipients.title)) }
        ) {
            // Apply is active only in the idle state and only when the editor allows submitting.
            // During loading it is inactive.
            button({ translate(Defaults.common.apply) }, enabled = state is RecipientSettingsState.Idle && canSubmit) {
                // If no callback has been assigned yet, ?.invoke does nothing.
                onDialogOkClicked?.invoke()
            }
        }

        when (state) {
            is RecipientSettingsState.Idle -> {
                // viewModel() returns the instance kept by the current owner, so the editor's
                // state survives recomposition.
                val editViewModel: RecipientEditViewModel = viewModel()
                // Keyed on the editor instance, so the initial config and info are pushed once per
                // instance rather than on every recomposition.
                LaunchedEffect(editViewModel) {
                    editViewModel.setInitialData(state.config, state.initialInfo)
                }
                val editState by editViewModel.stateFlow.collectAsStateWithLifecycle()

                // Report canSubmit to the top bar action
                LaunchedEffect(editState.canSubmit()) {
                    // Copied into local state because the top bar is composed outside this branch
                    // and cannot read editState.
                    canSubmit = editState.canSubmit()
                }

                // The top bar action validates and applies the recipients
                onDialogOkClicked = { onApply(editViewModel, onEvent) }

                RecipientEditContent(
                    viewModel = editViewModel,
                    onEvent = editViewModel::onEvent,
                    onSubjectChange = { email ->
                        onEvent(RecipientSettingsEvent.UpdateRecipientName(email))
                    }
                )

                // Handle Dialogs
                when (state.dialogState) {
                    is RecipientSettingsState.DialogState.BlockedUser -> {
                        // Confirm closes the dialog, drops the blocked-user chips, then reruns
                        // onApply. Any invalid-format chips left can then still raise the second
                        // dialog.
                        BlockedUserDialog(
                            onDismiss = { onEvent(RecipientSettingsEvent.DismissDialog) },
                            onConfirm = {
                                onEvent(RecipientSettingsEvent.DismissDialog)
                                editViewModel.removeErrorChips(RecipientChipData.ChipErrorType.BlockedUser)
                                onApply(editViewModel, onEvent)
                            }
                        )
                    }
                    is RecipientSettingsState.DialogState.InvalidEmail -> {
                        // Confirm closes the dialog, drops the invalid-format chips, then reruns
                        // onApply. If no recipients remain, onApply sends nothing.
                        InvalidEmailDialog(
                            onDismiss = { onEvent(RecipientSettingsEvent.DismissDialog) },
                            onConfirm = {
                                onEvent(RecipientSettingsEvent.DismissDialog)
                                editViewModel.removeErrorChips(RecipientChipData.ChipErrorType.InvalidFormat)
                                onApply(editViewModel, onEvent)
                            }
                        )
                    }
                    is RecipientSettingsState.DialogState.None -> {}
                }
            }
            is RecipientSettingsState.Loading -> {
                // Keep simple content during loading
            }
            is RecipientSettingsState.Finished -> {
                // Navigation is handled by RecipientSettingsScreen
            }
        }
    }
}

// Validates the recipients, then shows the dialog for the first error found or submits them
private fun onApply(
    editViewModel: RecipientEditViewModel,
    onEvent: (RecipientSettingsEvent) -> Unit
) {
    // Validation runs first so the hasError checks below see errors for the current chips.
    editViewModel.validateRecipients()

    // Blocked users take priority over invalid format. With both present, the blocked dialog shows
    // first, and confirming it leads to the invalid-email dialog.
    if (editViewModel.hasError(RecipientChipData.ChipErrorType.BlockedUser)) {
        onEvent(RecipientSettingsEvent.UpdateDialogState(RecipientSettingsState.DialogState.BlockedUser))
    } else if (editViewModel.hasError(RecipientChipData.ChipErrorType.InvalidFormat)) {
        onEvent(RecipientSettingsEvent.UpdateDialogState(RecipientSettingsState.DialogState.InvalidEmail))
    } else if (editViewModel.hasRecipients()) {
        onEvent(RecipientSettingsEvent.SaveRecipient(editViewModel.buildRecipientInfo()))
    }
}

@Composable
internal fun BlockedUserDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Taps outside do not close the dialog. Cancel and onDismissRequest both send DialogDismissed,
    // which leaves the chips unchanged.
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = { Text(text = translate(Defaults.email.recipients.dialog.blockedUserTitle)) },
        message = { Text(text = translate(Defaults.email.recipients.dialog.blockedUserDescription)) }
    ) {
        button(text = { translate(Defaults.common.cancel) }, onClick = onDismiss)
        // Positional arguments give the confirm button size L, primary type and blue color,
        // setting it apart from Cancel.
        button({ translate(Defaults.email.recipients.dialog.confirm) }, ButtonSize.L, ButtonType2.Primary, ButtonColor2.Blue, onConfirm)
    }
}

@Composable
internal fun InvalidEmailDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Works like the blocked-user dialog but for invalid-format chips, with the same outside-tap
    // rule and the same Cancel handling.
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = { Text(text = translate(Defaults.email.recipients.dialog.invalidEmailTitle)) },
        message = { Text(text = translate(Defaults.email.recipients.dialog.invalidEmailDescription)) }
    ) {
        button(text = { translate(Defaults.common.cancel) }, onClick = onDismiss)
        button({ translate(Defaults.email.recipients.dialog.confirm) }, ButtonSize.L, ButtonType2.Primary, ButtonColor2.Blue, onConfirm)
    }
}
