/*
 * Renders the scheduled-message preset screen and connects it to BrilaTraViewModel. The
 * view model's load state drives a LoadingBox, and its one-shot events are handed to
 * ScheduledMessageFormCollector, which opens the form sheet or shows a toast. The two preset rows
 * show dates the view model resolves from ScheduledTime values, and their clicks go back to the
 * view model as selections. The bottom composer's text, attachments and options are read at click
 * time and passed to the scheduling calls, while its emptiness is reported to the view model
 * whenever it changes.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.LoadingBox
import app.util2.DateFormatType
import app.util2.TimeUtils2
import app.bezier.component.description as CaptionText
import app.bezier.component.SectionGroup
import filechooser.FileChooser
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.desk.android.domain.enumerate.ChatType
import java.time.LocalTime
import mobius.input.MobiusInput
import mobius.input.rememberMobiusViewModel
import app.button.GlobalNavigationProperties
import app.button.BackType
import app.button.GlobalNavigation
import app.schedule.ScheduledTime
import app.ui.theme.BezierTheme

/**
 * Stateful entry point; the view model comes from Hilt unless a caller passes one, and the
 * remaining parameters identify the chat and are reused on every initialize call, including retry.
 */
@Composable
fun BrilaTraScreen(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    title: String?,
    onBackPress: () -> Unit,
    onScheduleCompleted: () -> Unit,
    viewModel: BrilaTraViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Collection follows the lifecycle, so state updates are not observed while the screen is
    // below the started state.
    val loadState by viewModel.state.collectAsStateWithLifecycle()

    // FileChooser needs to be created before launcher since launcher references it
    val fileChooser = remember { FileChooser() }

    // Results from activities launched through this launcher are forwarded to the shared
    // FileChooser, which lets attachment picking inside the form sheet finish.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        fileChooser.onLegacyActivityResult(
            resultCode = result.resultCode,
            data = result.data
        )
    }

    // Keyed on Unit, so initialize runs once when the screen enters composition; later loads only
    // happen through onRetry.
    LaunchedEffect(Unit) {
        viewModel.initialize(channelId, chatType, chatId, title)
    }

    // Keyed on the view model, so events are collected for as long as this instance stays in
    // composition; the collector captures the launcher and file chooser created above.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(
            ScheduledMessageFormCollector(
                context = context,
                fileChooser = fileChooser,
                launcher = launcher,
                channelId = channelId,
                onScheduleCompleted = onScheduleCompleted,
            )
        )
    }

    // The content lambda runs only when a loaded uiState is available; onRetry repeats the same
    // initialize call with the same arguments.
    LoadingBox(
        state = loadState,
        onRetry = { viewModel.initialize(channelId, chatType, chatId, title) }
    ) { uiState ->
        val mobiusConfig = uiState.mobiusConfig
        val dynamicParam = uiState.mobiusDynamicParam
        // The composer state is remembered against the config and dynamic parameter, and input
        // exposes text, attachments, toolbar options and a has-content flow as separate values.
        val inputState = rememberMobiusViewModel(mobiusConfig, dynamicParam)
        val input = inputState.value
        val isInputNotEmpty by input.sendEnabled.collectAsStateWithLifecycle()

        // Restarts whenever emptiness flips, so the view model sees each change from empty to
        // non-empty and back.
        LaunchedEffect(isInputNotEmpty) {
            viewModel.setHasContent(isInputNotEmpty)
        }

        // Calculate dates based on current time
        val (initialPreset, initialPresetLabel) = if (LocalTime.now().hour < 9) {
            // Before 9 o'clock local time the morning of today is still ahead: at 08:30 the hour
            // is 8, giving TodayMorning, while at 09:00 the hour is 9, giving TomorrowMorning.
            ScheduledTime.TodayMorning to translate(Defaults.instance.scheduledMessage.preset.todayMorning)
        } else {
            ScheduledTime.TomorrowMorning to translate(Defaults.instance.scheduledMessage.preset.tomorrowMorning)
        }
        // Nothing here is remembered, so the clock is read and both times are resolved again on
        // every recomposition of this content.
        val initialPresetTime = viewModel.resolveScheduledTime(initialPreset)
        val initialPresetDate = TimeUtils2.formatDate(initialPresetTime, dateFormatStrategy = DateFormatType.DateFixed)
        val initialPresetClock = TimeUtils2.formatTime(initialPresetTime)
        val nextMondayTime = viewModel.resolveScheduledTime(ScheduledTime.NextMondayMorning)
        val nextMondayDate = TimeUtils2.formatDate(nextMondayTime, dateFormatStrategy = DateFormatType.DateFixed)
        val nextMondayClock = TimeUtils2.formatTime(nextMondayTime)

        Box(modifier = Modifier) {
            // The preset list and the composer share one Box, so the composer column is drawn over
            // the bottom of the list.
            BrilaTraScreenContent(
                selectedTime = uiState.selectedTime,
                hasContent = uiState.hasContent,
                canSchedule = uiState.canSchedule,
                title = initialPresetLabel,
                dateText = "$initialPresetDate $initialPresetClock",
                defaultTime = initialPreset,
                nextMondayText = "$nextMondayDate $nextMondayClock",
                onBackPress = onBackPress,
                onTimeSelected = { time -> viewModel.updatePresetTime(time) },
                onSelectCustom = {
                    viewModel.selectCustomAndSchedule(input.textState.value, input.attachmentState.value, input.toolbarState.value)
                },
                onSchedule = {
                    viewModel.scheduleMessage(input.textState.value, input.attachmentState.value, input.toolbarState.value)
                },
            )

            // Message composer pinned to the bottom of the screen
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                HorizontalDivider(thickness = 1.dp, color = BezierTheme.colors.divider)
                CaptionText(
                    text = translate(Defaults.instance.message.scheduleDescription),
                    modifier = Modifier
                        .background(BezierTheme.colors.surface)
                        .padding(horizontal = 10.dp),
                )
                // Submitting from the composer schedules its content at the selected preset time.
                MobiusInput(
                    config = mobiusConfig,
                    dynamicParam = dynamicParam,
                    containerState = inputState,
                    onSubmit = {
                        viewModel.scheduleMessage(input.textState.value, input.attachmentState.value, input.toolbarState.value)
                    },
                    maxLines = 9,
                )
            }
        }
    }
}

/**
 * Stateless layout; every decision about selection and visibility arrives as a parameter, and each
 * click is passed straight to a callback.
 */
@Composable
internal fun BrilaTraScreenContent(
    selectedTime: ScheduledTime?,
    hasContent: Boolean,
    canSchedule: Boolean,
    title: String,
    dateText: String,
    defaultTime: ScheduledTime,
    nextMondayText: String,
    onBackPress: () -> Unit,
    onTimeSelected: (ScheduledTime) -> Unit,
    onSelectCustom: () -> Unit,
    onSchedule: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onBackPress,
            title = { Text(translate(Defaults.instance.scheduledMessage.title)) },
        ) {
            // The header action appears only while canSchedule is true.
            if (canSchedule) {
                button(
                    text = { translate(Defaults.instance.scheduledMessage.preset.schedule) },
                    onClick = onSchedule,
                )
            }
        }

        // The first row is marked selected for either morning preset, so it stays highlighted even
        // if the default changes from today to tomorrow between recompositions.
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            title = { Text(translate(Defaults.instance.scheduledMessage.preset.title)) },
            description = { Text(translate(Defaults.instance.scheduledMessage.preset.description)) },
        ) {
            // Preset time options
            BrilaTraTimeItem(
                text = title,
                description = dateText,
                checked = selectedTime is ScheduledTime.TodayMorning || selectedTime is ScheduledTime.TomorrowMorning,
                onClick = { onTimeSelected(defaultTime) }
            )

            // Clicks on the next-Monday row always send NextMondayMorning, whatever the current
            // time.
            BrilaTraTimeItem(
                text = translate(Defaults.instance.scheduledMessage.preset.nextMondayMorning),
                description = nextMondayText,
                checked = selectedTime is ScheduledTime.NextMondayMorning,
                onClick = { onTimeSelected(ScheduledTime.NextMondayMorning) }
            )

            // The custom row is enabled only when hasContent is true, whatever selectedTime is.
            HorizontalDivider(color = BezierTheme.colors.divider)

            // Custom time option
            ScheduledCustomTimeItem(
                text = translate(Defaults.instance.scheduledMessage.preset.customTime),
                enabled = hasContent,
                onClick = onSelectCustom
            )
        }

        // The weighted spacer takes the remaining height, so the sections stay at the top of the
        // full-size column.
        Spacer(modifier = Modifier.weight(1f))
    }
}
