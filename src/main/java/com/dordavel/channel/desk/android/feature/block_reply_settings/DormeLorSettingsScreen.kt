/*
 * Shows the block-reply settings screen: a main switch, a time toggle and, while that toggle is
 * on, a duration row that opens a separate picker activity. DormeLorSettingsScreen wires a view
 * model to the screen. It feeds the view model's state into LoadingBox, collects its one-off
 * events, calls initialize once on entry, and sends every user action back to view-model
 * methods. The private contents composable only draws the given state and raises callbacks. A
 * duration picked in the other activity comes back through an activity-result launcher, and a
 * Saved event shows a success toast and finishes the activity.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import uimodel.BlockReplySettingsEvent
import uimodel.BlockReplySettingsUiState
import blockreplytime.DormeLorTimeDurationStarter
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import confirm.UpdateConfirmDialog as ConfirmDialog
import app.bezier.component.SectionGroup
import app.bezier.component.ListItemContainer as SettingsItem
import app.bezier.component.Switch
import app.bezier.component.addListItemPadding as itemPadding
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.icons.Trailing
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import kotlinx.coroutines.launch
import app.component.LoadingBox
import app.ui.text.TranslationKeys as LocaleKey
import app.ui.text.translate
import app.button.GlobalNavigation
import dialog.LocalDialogController as LocalOverlayHost
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme

/**
 * The three ids are passed unchanged into view-model calls and the picker starter. The default
 * viewModel() scopes the view model to the nearest ViewModelStoreOwner, so its state outlives
 * recomposition.
 */
@Composable
fun DormeLorSettingsScreen(
    channelId: String,
    managerId: String,
    channelOperationId: String,
    viewModel: DormeLorSettingsViewModel = viewModel()
) {
    val context = LocalContext.current
    // The activity can be null, and every finish call goes through a safe call, so closing or
    // completing a save then does nothing.
    val activity = context.findActivity()
    val overlayHost = LocalOverlayHost.current

    // The launcher is registered during composition, so it exists before the duration row's click
    // handler launches the picker with it.
    val timeDurationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Result code that comes back with a picked time duration
        if (it.resultCode == 96) {
            // Missing result data or a missing duration extra ends the callback quietly and keeps
            // the current duration. Any other result code is ignored too.
            val intent = it.data ?: return@rememberLauncherForActivityResult
            val duration = intent.getStringExtraOrNull("EXTRA_BLOCK_REPLY_TIME_DURATION")
                ?: return@rememberLauncherForActivityResult
            viewModel.setBlockReplyingAfterClosedTime(duration)
        }
    }

    val loadState by viewModel.uiState.collectAsStateWithLifecycle()
    // The key is a constant, so the effect runs once when the screen enters composition and is
    // cancelled with its child coroutines when it leaves.
    LaunchedEffect(true) {
        // Each job runs in its own child coroutine, so a collect that never returns does not hold
        // back the initialize call.
        launch {
            viewModel.events.collect { event ->
                when (event) {
                    BlockReplySettingsEvent.Saved -> {
                        Toast.show(context)
                        activity?.finish()
                    }
                }
            }
        }
        launch {
            viewModel.initialize(channelId, managerId, channelOperationId)
        }
    }

    // LoadingBox decides from loadState whether the content lambda runs. Retrying calls refresh.
    LoadingBox(
        state = loadState,
        onRetry = {
            viewModel.restartBinding()
        }
    ) { state ->
        overlayHost.showDialog(state.showDefaultOperationDialog, { viewModel.dismissDefaultOperationDialog() }) { dismiss ->
            ConfirmDialog(dismiss) { viewModel.saveDormeLorSetting(channelId, channelOperationId) }
        }

        DormeLorSettingsScreenContents(
            state = state,
            onTimeDurationClick = {
                DormeLorTimeDurationStarter.create(context, channelId, managerId)
                    .launch(timeDurationLauncher, channelOperationId)
            },
            onClose = { activity?.finish() },
            onSubmit = { viewModel.saveOrConfirm(channelId, channelOperationId) },
            onToggle = { viewModel.updateFollowingChannelSetting(channelId, it) },
            onTimeToggle = { viewModel.setBlockReplyingAfterClosed(it) }
        )
    }
}

@Composable
private fun DormeLorSettingsScreenContents(
    state: BlockReplySettingsUiState,
    onTimeDurationClick: () -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onTimeToggle: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        GlobalNavigation(
            onBackClick = onClose,
            title = { Text(translate(LocaleKey.dormeLorSettings.title)) }
        ) {
            // Whether the save action is enabled comes straight from state.isDirty, and
            // tapping it calls onSubmit.
            button({ translate(LocaleKey.common.save) }, state.isDirty, onSubmit)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // For the default operation, the main switch section and its spacer are left out, but the
        // time section below still renders.
        if (!state.isDefaultOperation) {
            SectionGroup(
                header = { Text(translate(LocaleKey.dormeLorSettings.sectionTitle)) }
            ) {
                SettingsItem(
                    modifier = Modifier.itemPadding(),
                    center = { Text(translate(LocaleKey.dormeLorSettings.enabledLabel)) },
                    trailing = { Switch(state.followingChannelSetting, onToggle) }
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
        }

        SectionGroup {
            SettingsItem(
                modifier = Modifier.itemPadding(),
                center = { Text(translate(LocaleKey.dormeLorSettings.timeEnabledLabel)) },
                trailing = {
                    Switch(state.blockReplyingAfterClosed, onTimeToggle, !state.followingChannelSetting || state.isDefaultOperation)
                }
            )
            // The duration row exists only while blockReplyingAfterClosed is true, so turning the
            // time toggle off removes it.
            if (state.blockReplyingAfterClosed) {
                SettingsItem(
                    modifier = Modifier
                        .clickable(enabled = !state.followingChannelSetting || state.isDefaultOperation) { onTimeDurationClick() }
                        .itemPadding(),
                    center = { Text(translate(LocaleKey.dormeLorSettings.timeDurationLabel)) },
                    trailing = {
                        // Dimmed while the row can't be changed
                        Row(
                            modifier = Modifier.alpha(if (state.followingChannelSetting && !state.isDefaultOperation) 0.4f else 1.0f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // state.time destructures into a numeric value and a
                            // DormeLorTimeType, and the when below covers every type the code
                            // handles.
                            val (value, type) = state.time
                            val timeTypeText = when (type) {
                                DormeLorTimeType.Instant -> {
                                    translate(LocaleKey.dormeLor.time.instant)
                                }
                                DormeLorTimeType.Minutes -> {
                                    translate(LocaleKey.minutes)
                                }
                                DormeLorTimeType.Hours -> {
                                    translate(LocaleKey.hours)
                                }
                                DormeLorTimeType.Days -> {
                                    translate(LocaleKey.days)
                                }
                            }

                            // For example, value 30 with Minutes joins into "30" followed by the
                            // translated minutes word, and that string is passed into the duration
                            // format. Instant shows only its own label, with no value.
                            val labelText = if (type != DormeLorTimeType.Instant) {
                                translate(LocaleKey.duration.format, "$value$timeTypeText")
                            } else {
                                timeTypeText
                            }

                            Text(
                                text = labelText,
                                color = AppTheme.colors.textDefault,
                                fontSize = 16.sp
                            )

                            Spacer(modifier = Modifier.width(10.dp))

                            // The null content description keeps this chevron out of accessibility
                            // output, so the label text carries the meaning.
                            Icon(
                                AppIcons.Trailing.imageVector,
                                null,
                                Modifier.size(20.dp),
                                AppTheme.colors.iconDefault
                            )
                        }
                    }
                )
            }
        }
    }
}
