/*
 * Hosts the email compose flow: it loads the compose view model, and once the load succeeds it
 * wires a rich-text input view model and a recipient editor view model into it. It then renders
 * the navigation bar, the recipient area and the editor. Send first asks the compose view model to
 * check the recipients. A recipient error shown in the view state opens a confirmation dialog, and
 * confirming hands the matching chip error type back to the compose view model.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.button.GlobalNavigation
import app.component.LoadingBox
import app.recipient.settings.RecipientEditContent
import app.recipient2.RecipientChipData
import app.recipient2.RecipientEditUiState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel
import mobius.input.MobiusInput
import mobius.input.MobiusInputContainerViewModel
import mobius.input.rememberMobiusViewModel

@Composable
fun ElriVioScreen(
    onBackPressed: () -> Unit,
    onComplete: () -> Unit
) {
    val viewModel = hiltViewModel<ElriVioViewModel>()
    val loadState by viewModel.loadState.collectAsState()
    // The constant key makes this run once when the screen enters composition. A later reload
    // happens only through the retry callback below.
    LaunchedEffect(key1 = true) {
        viewModel.initialize()
    }
    val enabled by viewModel.sendable.collectAsState()
    // Keyed on the flag, so this reruns on every change but calls onComplete only when the value
    // turns true.
    LaunchedEffect(key1 = enabled) { if (enabled) onComplete() }
    LoadingBox(loadState,
        onRetry = { viewModel.initialize() }
    ) { uiState ->
        val mobiusViewModel =
            rememberMobiusViewModel(config = uiState.mobiusConfig, dynamicParam = uiState.mobiusDynamicParam)
        LaunchedEffect(mobiusViewModel) {
            // This collect suspends for as long as the effect lives, forwarding every send-enabled
            // change from the input into the compose view model.
            mobiusViewModel.value.sendEnabled.collect { viewModel.updateSendable(it) }
        }
        val recipientViewModel = hiltViewModel<RecipientEditViewModel>()
        LaunchedEffect(recipientViewModel) {
            // The recipient editor is seeded with the loaded config and info before it is handed
            // to the compose view model. That way the compose side never receives an unseeded
            // editor.
            recipientViewModel.setInitialData(
                config = uiState.recipientEditConfig,
                info = uiState.recipientEditInfo
            )
            viewModel.recipientSettings = recipientViewModel

        }
        val recipientUiState by recipientViewModel.stateFlow.collectAsStateWithLifecycle()
        // The flag is true when any one of the To, Cc or Bcc fields is showing search results. For
        // example, results in Bcc alone make it true even though To and Cc are idle.
        val hasResults = listOf(
            recipientUiState.toState, recipientUiState.ccState, recipientUiState.bccState
        ).any {
            it.searchState is RecipientEditUiState.RecipientEditSearchState.Results
        }
        ElriVioScreenContent(
            uiState = uiState,
            hasResults = hasResults,
            recipientViewModel = recipientViewModel,
            mobiusState = mobiusViewModel,
            onBackPressed = onBackPressed,
            onSend = { viewModel.checkRecipients(mobiusViewModel.value) },
            onSubjectChange = { title -> viewModel.updateTitle(title) }
        )
        // Handle error
        val viewState by viewModel.viewState.collectAsState()
        // Each error case shows a dialog. Dismissing clears the error, and confirming passes the
        // matching chip error type with the current input view model.
        when (viewState) {
            ElriVioError.BlockedUser -> BlockedUserSendDialog(onDismiss = { viewModel.clearError() }) {
                viewModel.handleError(
                    RecipientChipData.ChipErrorType.BlockedUser,
                    mobiusViewModel.value
                )
            }

            ElriVioError.InvalidEmail -> InvalidEmailSendDialog(
                onDismiss = { viewModel.clearError() }
            ) {
                viewModel.handleError(
                    RecipientChipData.ChipErrorType.InvalidFormat,
                    mobiusViewModel.value
                )
            }

            ElriVioError.None -> Unit
        }
    }
}

@Composable
private fun ElriVioScreenContent(
    uiState: ElriVioUiState,
    hasResults: Boolean,
    recipientViewModel: RecipientEditViewModel,
    mobiusState: State<MobiusInputContainerViewModel>,
    onBackPressed: () -> Unit,
    onSend: () -> Unit,
    onSubjectChange: (String) -> Unit
) {
    // The Send button's enabled state comes from uiState.hasContents. It does not come from the
    // sendable flow collected above.
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = ElriVioScreenSingletons.globalNavigationLambda,
            actions = {
                button(
                    text = { translate(Defaults.email().compose().send()) },
                    enabled = uiState.hasContents,
                    onClick = onSend
                )
            }
        )

        // While search results are shown, the recipient area takes the remaining height and the editor is hidden
        Box(
            modifier = if (hasResults) Modifier.weight(1f) else Modifier
        ) {
            RecipientEditContent(
                viewModel = recipientViewModel,
                onSubjectChange = onSubjectChange
            )
        }
        // The editor leaves composition while results are shown. Its container state is held by
        // the caller, so it outlives this removal.
        if (!hasResults) {
            MobiusInput(
                config = uiState.mobiusConfig,
                dynamicParam = uiState.mobiusDynamicParam,
                modifier = Modifier.weight(1f),
                containerState = mobiusState,
                autoFocus = true
            )
        }
    }
}

/**
 * Non-cancelable confirmation for an invalid address. Cancel runs onDismiss, and the blue primary
 * button runs onSend.
 */
@Composable
private fun InvalidEmailSendDialog(
    onDismiss: () -> Unit,
    onSend: () -> Unit
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        message = {
            Text(
                text = translate(Defaults.email().sendDialog().description())
            )
        },
        title = {
            Text(
                text = translate(Defaults.email().sendDialog().title())
            )
        },
        buttons = {
            addButton(
                text = { translate(Defaults.common().cancel()) },
                onClick = onDismiss
            )
            addButton(
                text = { translate(Defaults.email().sendDialog().buttons().send()) },
                type = ButtonType2.Primary,
                size = ButtonSize.L,
                color = ButtonColor2.Blue,
                onClick = onSend
            )
        }
    )
}
/**
 * Same two-button layout as the invalid-email dialog, but with the blocked-user title and
 * description. It reuses the send dialog's button label.
 */
@Composable
private fun BlockedUserSendDialog(
    onDismiss: () -> Unit,
    onSend: () -> Unit
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = {
            Text(
                text = translate(Defaults.email().blockedUser().title())
            )
        },
        message = {
            Text(
                text = translate(Defaults.email().blockedUser().description())
            )
        },
        buttons = {
            addButton(
                text = { translate(Defaults.common().cancel()) },
                onClick = onDismiss
            )
            addButton(
                text = { translate(Defaults.email().sendDialog().buttons().send()) },
                type = ButtonType2.Primary,
                size = ButtonSize.L,
                color = ButtonColor2.Blue,
                onClick = onSend
            )
        }
    )
}
