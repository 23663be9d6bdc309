/*
 * Lets the user choose how long replies are blocked, as a unit (instant, minutes, hours or days)
 * plus a whole-number amount, and hands that choice back to the calling activity. The screen
 * composable starts the view model with the channel, manager and operation ids, renders its ui
 * state through LoadingBox, and sends type and amount edits back to the view model. The contents
 * composable puts a navigation bar with a save action above one list row per type, and each row
 * shows its amount field and hint only while it is selected. Saving turns the selected type and
 * amount into an ISO-8601 duration string inside the result intent.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.ListItemSize
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding as listItemPadding
import app.icons.Check
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import java.time.Duration
import app.component.LoadingBox
import app.button.GlobalNavigation
import app.ui.text.Strings
import app.ui.text.localizedString as stringResource
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import uistate.BlockReplyTimeUiState
import app.extensions.findActivity

/**
 * State collected from the view model drives the UI, and every user action goes back to the view
 * model except close and save, which end the activity directly.
 */
@Composable
fun DormeLorTimeSettingsScreen(
    channelId: String,
    managerId: String,
    channelOperationId: String,
    viewModel: DormeLorTimeSettingsViewModel = viewModel(),
) {
    // The activity is nullable here, so close and save do nothing when no activity is found.
    val activity = LocalContext.current.findActivity()
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on a constant, so initialize runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId, channelOperationId)
    }
    // Retry calls bindSharingControl, not initialize.
    LoadingBox(
        state = uiState,
        onRetry = { viewModel.bindSharingControl() },
        idleContent = { state ->
            DormeLorTimeSettingsScreenContents(
                state = state,
                onClose = { activity?.finish() },
                onTypeChanged = { viewModel.updateSettings(it) },
                onDurationChanged = { viewModel.updateDuration(it) },
                onSave = {
                    val duration = when (state.type) {
                        // The amount becomes a java.time.Duration, and its toString is ISO-8601: 2
                        // days gives "PT48H" because Duration prints days as hours, 90 minutes
                        // gives "PT1H30M", and instant gives "PT0S".
                        DormeLorTimeType.Days -> Duration.ofDays(state.duration.toLong())
                        DormeLorTimeType.Hours -> Duration.ofHours(state.duration.toLong())
                        DormeLorTimeType.Minutes -> Duration.ofMinutes(state.duration.toLong())
                        DormeLorTimeType.Instant -> Duration.ZERO
                    }.toString()
                    val intent = Intent().putExtra(
                        "EXTRA_BLOCK_REPLY_TIME_DURATION",
                        duration
                    )
                    if (activity != null) {
                        // The result code and intent are set before finish so that the caller
                        // receives the duration.
                        activity.setResult(96, intent)
                        activity.finish()
                    }
                }
            )
        }
    )
}

/**
 * Stateless layout that reads only the passed state and reports events through callbacks, so the
 * save button is enabled by state.canSave alone.
 */
@Composable
private fun DormeLorTimeSettingsScreenContents(
    state: BlockReplyTimeUiState,
    onClose: () -> Unit,
    onTypeChanged: (DormeLorTimeType) -> Unit,
    onDurationChanged: (Int) -> Unit,
    onSave: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onClose,
            title = { Text(text = stringResource(Strings.dormeLorTime.title)) },
            actions = {
                button(
                    text = { stringResource(Strings.action.save) },
                    enabled = state.canSave,
                    onClick = onSave,
                )
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        SectionGroup(
            title = { Text(text = stringResource(Strings.dormeLorTime.sectionTitle)) },
        ) {
            // One row per enum entry, in declaration order. The row whose type equals state.type
            // is selected, and all rows get the same amount.
            for (type in DormeLorTimeType.entries) {
                DormeLorTimeListItem(
                    selected = state.type == type,
                    duration = state.duration,
                    type = type,
                    onClick = { onTypeChanged(type) },
                    onDurationChanged = onDurationChanged,
                )
            }
        }
    }
}

/**
 * Clicking anywhere on the row selects its type. The amount field appears left of the unit label
 * only on a selected non-instant row, while the hint to the right appears on any selected row,
 * instant included.
 */
@Composable
private fun DormeLorTimeListItem(
    selected: Boolean,
    duration: Int?,
    type: DormeLorTimeType,
    onClick: () -> Unit,
    onDurationChanged: (Int) -> Unit,
) {
    ListItemContainer(
        modifier = Modifier.clickable { onClick() }.listItemPadding(),
        buttonStyle = ButtonStyle.L,
        center = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The value field is only shown for the selected, non-instant type
                AnimatedVisibility(visible = type != DormeLorTimeType.Instant && selected) {
                    ReplyTimeValueField(
                        type = type,
                        duration = duration,
                        onTextChanged = onDurationChanged,
                    )
                }
                Text(
                    text = when (type) {
                        DormeLorTimeType.Instant -> stringResource(Strings.dormeLorTime.instant.label)
                        DormeLorTimeType.Minutes -> stringResource(Strings.minutes)
                        DormeLorTimeType.Hours -> stringResource(Strings.hours)
                        DormeLorTimeType.Days -> stringResource(Strings.days)
                    },
                    color = DeskTheme.colors.textPrimary,
                    fontSize = 16.sp,
                )
                AnimatedVisibility(visible = selected) {
                    ReplyTimeDescription(type = type)
                }
            }
        },
        trailing = {
            if (selected) {
                // Only the selected row gets a trailing check mark, so exactly one row is marked
                // when state.type matches an entry.
                Icon(
                    imageVector = DeskIcons.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = DeskTheme.colors.accent,
                )
            }
        },
    )
}
