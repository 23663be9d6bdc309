/*
 * Shows and edits the expected response delay for a channel operation, optionally letting it
 * follow the channel-wide setting. ExpectedResponseDelaySettingsScreen connects a view model to
 * the UI: it starts initialization, listens for one-shot events, and renders the load state
 * through loadingBox. Once state is loaded, it overlays the selector and the confirm dialog
 * whenever their state flags are set. ExpectedResponseDelaySettingsScreenContents only reads that
 * state and reports taps and toggles through callbacks, so every change goes through the view
 * model before the screen redraws.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import settings.responsedelay.ExpectedResponseDelaySettingsUiState
import settings.responsedelay.ExpectedResponseDelayState
import dialog.LocalDialogController
import app.extensions.findActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.button.GlobalNavigation
import app.bezier.component.SectionGroup
import app.bezier.component.ListItemContainer as SettingsListItem
import app.bezier.component.Switch
import app.bezier.component.addListItemPadding as settingsListItem
import confirm.UpdateConfirmDialog
import app.icons.ChevronRight
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import kotlinx.coroutines.launch
import selector.ExpectedResponseDelaySelector
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import app.component.LoadingBox

@Composable
fun ExpectedResponseDelaySettingsScreen(
    channelId: String,
    managerId: String,
    channelOperationId: String,
    viewModel: ExpectedResponseDelaySettingsViewModel = viewModel()
) {
    val context = LocalContext.current
    // findActivity can yield null here, and every finish call uses a safe call, so closing is
    // skipped when the context is not an activity.
    val activity = context.findActivity()
    val dialogController = LocalDialogController.current
    val uiState by viewModel.loadStateFlow.collectAsState()

    // The constant key makes this effect run once when the screen enters composition, not on
    // recomposition. Leaving composition cancels both child coroutines and ends event collection.
    LaunchedEffect(key1 = true) {
        // Initialization and event collection are separate children, so collecting events never
        // waits for initialize to return.
        launch {
            viewModel.initialize(channelId, managerId, channelOperationId)
        }
        launch {
            viewModel.eventFlow.collect {
                when (it) {
                    // The when is a statement, so any other event type is silently ignored; only
                    // IdleState2 shows the toast and closes the screen.
                    ExpectedResponseDelayState.IdleState2 -> {
                        Toast.show(context)
                        activity?.finish()
                    }
                }
            }
        }
    }

    // The content lambda receives the loaded state, and a reload request is routed to
    // recordBindAction.
    LoadingBox(uiState, onRetry = { viewModel.recordBindAction() }) { state ->
        if (state.isExpectedResponseSelectorShowing) {
            // The selector is drawn above the contents only while the state flag is true. Picking
            // a value and closing both report back to the view model, which decides when the flag
            // clears.
            ExpectedResponseDelaySelector(
                expectedResponseDelay = state.expectedResponseDelay,
                onExpectedResponseChange = {
                    viewModel.setExpectedResponseDelay(
                        it
                    )
                },
                onCloseClick = {
                    viewModel.hideOverlay()
                },
            )
        }

        // showDialog is called on every recomposition, with visibility taken from state.
        // Dismissing clears the flag through hideConfirmDialog, so the dialog stays shut until the
        // state raises it again.
        dialogController.showDialog(
            visible = state.isUpdateDialogShowing,
            onDismiss = { viewModel.hideConfirmDialog() },
        ) { dismiss ->
            UpdateConfirmDialog(dismiss) {
                // Confirming sends the update with the channel and operation ids only; managerId
                // is used solely by initialize.
                viewModel.saveExpectedResponseDelaySetting(
                    channelId,
                    channelOperationId
                )
            }
        }

        ExpectedResponseDelaySettingsScreenContents(
            uiState = state,
            onBackPress = { activity?.finish() },
            onSaveClick = { viewModel.onSaveRequested(channelId, channelOperationId) },
            onChannelSettingFollowingChange = { viewModel.updateFollowingChannelSetting(channelId, it) },
            onExpectedResponseDelayClick = { viewModel.showOverlay() }
        )
    }
}

/**
 * Stateless: it reads uiState and raises callbacks, so it can be previewed or reused without a
 * view model.
 */
@Composable
fun ExpectedResponseDelaySettingsScreenContents(
    uiState: ExpectedResponseDelaySettingsUiState,
    onBackPress: () -> Unit,
    onSaveClick: () -> Unit,
    onChannelSettingFollowingChange: (Boolean) -> Unit,
    onExpectedResponseDelayClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                Text(text = translate(Defaults.expectedResponseDelay.title))
            },
        ) {
            // The Save button is given uiState.isChanged along with its click handler.
            button(
                { translate(Defaults.buttons.save) },
                uiState.isChanged,
                onSaveClick
            )
        }

        Spacer(Modifier.height(16.dp))

        // For the default operation, the follow-channel switch and its trailing spacer are left
        // out entirely.
        if (!uiState.isDefaultOperation) {
            SectionGroup(
                title = {
                    Text(text = translate(Defaults.expectedResponseDelay.followChannelSettingDescription))
                },
            ) {
                SettingsListItem(
                    modifier = Modifier.settingsListItem(),
                    center = {
                        Text(text = translate(Defaults.expectedResponseDelay.followChannelSetting))
                    },
                    trailing = {
                        Switch(
                            checked = uiState.isFollowingChannelSetting,
                            onCheckedChange = onChannelSettingFollowingChange
                        )
                    },
                )
            }
            Spacer(Modifier.height(20.dp))
        }

        SectionGroup {
            SettingsListItem(
                modifier = Modifier
                    .clickable(
                        enabled = !uiState.isFollowingChannelSetting || uiState.isDefaultOperation,
                        onClick = onExpectedResponseDelayClick
                    )
                    .settingsListItem(),
                center = {
                    Text(text = translate(Defaults.expectedResponseDelay.label))
                },
                trailing = {
                    // Dimmed while the channel setting is followed
                    Row(
                        modifier = Modifier.alpha(
                            if (uiState.isFollowingChannelSetting && !uiState.isDefaultOperation) 0.4f else 1.0f
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = when (uiState.expectedResponseDelay) {
                                ExpectedResponseDelay.Instant -> translate(Defaults.expectedResponseDelay.instant)
                                ExpectedResponseDelay.Normal -> translate(Defaults.expectedResponseDelay.normal)
                                ExpectedResponseDelay.Delayed -> translate(Defaults.expectedResponseDelay.delayed)
                            },
                            color = ChannelTheme.colors.text,
                            fontSize = 16.sp,
                        )
                        Spacer(Modifier.width(10.dp))
                        Icon(
                            ChannelIcons.ChevronRight.imageVector,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = ChannelTheme.colors.icon,
                        )
                    }
                },
            )
        }
    }
}
