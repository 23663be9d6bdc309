/*
 * Renders an editor for one action button and hands the result back to the calling activity. The
 * screen collects the view model's state, runs initialization once, and shows the command or color
 * bottom sheet whenever the state flags it. Below the sheets it shows either a progress indicator
 * or the form. Form callbacks only forward edits to the view model. Saving turns the current state
 * into a Button, encodes it as JSON, and returns it as the activity result before finishing.
 */
package com.dordavel.channel.desk.android.feature.action_button

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.VerticalSpacer
import app.component.DefaultProgressContent as defaultProgressContent
import app.extensions.findActivity
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.serialization.core.channelJson
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * If toButton returns null or encoding throws, the extra holds an empty string rather than being
 * left out, so the caller always finds the key.
 */
private fun finishWithButton(activity: Activity?, state: EditActionButtonUiState) {
    val intent = Intent()
    val json = state.toButton()?.let { button ->
        runCatching { channelJson.encodeToString(Button.serializer(), button) }.getOrNull()
    }.orEmpty()
    intent.putExtra("EXTRA_BUTTON", json)
    // -1 is Activity.RESULT_OK, so even an empty payload is reported as a success.
    activity?.setResult(-1, intent)
    activity?.finish()
}

@Composable
internal fun ActionButtonEditorScreen(
    editIntent: ActionButtonEditIntent,
    viewModel: ActionButtonEditorViewModel = hiltViewModel()
) {
    // The activity may be null, and every use goes through a safe call, so close and save then
    // change no activity.
    val activity = LocalContext.current.findActivity()
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The constant key means initialize runs when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.initialize(editIntent)
    }

    // Picking a command stores it and then closes the selector, and dismissing also closes it, so
    // the sheet always clears its query and filter when it closes.
    if (uiState.showCommandSelector) {
        ActionButtonEditorCommandSelectorBottomSheet(
            uiState = uiState,
            onQueryChange = { viewModel.setQuery(it) },
            onAppFilterSelected = { viewModel.selectApp(it) },
            onCommandClick = {
                viewModel.setCommand(it)
                viewModel.dismissCommandSelector()
            },
            onDismiss = { viewModel.dismissCommandSelector() }
        )
    }

    // The color sheet follows the same pattern, calling dismissColorSelector after a selection and on
    // dismiss.
    if (uiState.showButtonColorSelector) {
        ActionButtonEditorColorSelectorBottomSheet(
            color = uiState.buttonColor,
            onColorClick = {
                viewModel.setButtonColor(it)
                viewModel.dismissColorSelector()
            },
            onDismiss = { viewModel.dismissColorSelector() }
        )
    }

    // Loading replaces only the form; the sheets above still show if their flags are set.
    if (uiState.loading) {
        defaultProgressContent(Modifier.fillMaxWidth())
    } else {
        ActionButtonEditorScreenContent(
            state = uiState,
            onClose = { activity?.finish() },
            onTypeSelected = { viewModel.setType(it) },
            onTitleChanged = { viewModel.setTitle(it) },
            onUrlChanged = { viewModel.setLinkUrl(it) },
            onColorClick = { viewModel.openColorSelector() },
            onCommandClick = { viewModel.openCommandSelector() },
            onSave = { finishWithButton(activity, uiState) }
        )
    }
}

/**
 * Holds no state of its own: it reads everything from the given state and reports every change
 * through the callbacks.
 */
@Composable
internal fun ActionButtonEditorScreenContent(
    state: EditActionButtonUiState,
    onClose: () -> Unit,
    onTypeSelected: (EditActionButtonUiState.ButtonType) -> Unit,
    onTitleChanged: (String) -> Unit,
    onUrlChanged: (String) -> Unit,
    onColorClick: () -> Unit,
    onCommandClick: () -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // Because && binds tighter than ||, the save action needs a non-blank title together with
        // either a non-blank link URL or a selected command. For example, title "Open", type Link
        // and URL "  " leaves the action disabled.
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onClose,
            title = { Title(Defaults.instance.actionButtonTexts().title().translate()) },
            actions = {
                button(
                    text = {
                        if (state.buttonId == null) {
                            // A null buttonId means a new button is being added, so the action
                            // reads as add rather than save.
                            Defaults.instance.actionButtonTexts().addLabel().translate()
                        } else {
                            Defaults.instance.actionButtonTexts().saveLabel().translate()
                        }
                    },
                    // A title is required, plus a URL for links or a selected command for commands
                    enabled = state.buttonTitle.trim().isNotEmpty() &&
                        (state.type == EditActionButtonUiState.ButtonType.Link && state.linkUrl?.trim()?.isNotEmpty() == true ||
                            state.type == EditActionButtonUiState.ButtonType.Command && state.selectedCommand != null),
                    onClick = onSave
                )
            }
        )
        VerticalSpacer(height = 16.dp)

        ActionButtonEditorTypeSectionGroup(
            showCommandType = state.showCommandType,
            buttonType = state.type,
            appCommands = state.allAppCommands,
            onTypeSelected = onTypeSelected
        )

        // The detail fields show for Link, or for Command only when command types are enabled and
        // at least one app command exists. Otherwise only the type selector remains.
        if (state.type == EditActionButtonUiState.ButtonType.Link ||
            (state.type == EditActionButtonUiState.ButtonType.Command && state.showCommandType && state.allAppCommands.isNotEmpty())) {

            VerticalSpacer(height = 20.dp)
            if (state.type == EditActionButtonUiState.ButtonType.Link) {
                // A null URL is shown as an empty field; the second argument is passed as null by
                // position.
                ActionButtonEditorLinkSectionGroup(
                    link = state.linkUrl ?: "",
                    null,
                    onLinkChange = onUrlChanged
                )
            } else {
                // In command mode this row shows the current selection, and tapping it opens the
                // command sheet.
                ActionButtonEditorCommandSectionGroup(
                    command = state.selectedCommand,
                    onSelectCommandClick = onCommandClick
                )
            }
            VerticalSpacer(height = 20.dp)
            ActionButtonEditorTitleSectionGroup(
                title = state.buttonTitle,
                null,
                onTitleChanged = onTitleChanged
            )
            VerticalSpacer(height = 20.dp)

            // The theme section also receives the button type along with the current color.
            ActionButtonEditorThemeSectionGroup(
                type = state.type,
                theme = state.buttonColor,
                onThemeClick = onColorClick
            )
        }
    }
}
