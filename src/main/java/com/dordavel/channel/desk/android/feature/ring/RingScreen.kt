/*
 * Shows the incoming meet ring screen and connects it to RingViewModel, RingStore and the system
 * permission dialogs. RingScreen collects the view model's flows, derives mic and camera statuses
 * from the current permission grants, and hands plain values and callbacks to the stateless
 * RingScreenContents. Three effects run for the screen's lifetime: an optional accept check on
 * entry, a finish watcher that reacts to a new ring, the ring's expiry or its meet ending, and a
 * collector that turns one-shot view model events into navigation, permission requests, toasts and
 * dialogs. Local boolean states decide which permission dialog or operator status sheet is drawn
 * on top.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.icons.createCameraSwitchIcon
import app.icons.ChatBubbleAlt as Chat
import app.ui.shape.roundedBackground
import app.ui.theme.DeskIcons
import app.ui.theme.BezierTheme as DeskTheme
import dialog.LocalDialogController
import app.button.GlobalNavigation
import app.button.BackType
import app.button.GlobalNavigationProperties
import androidx.camera.core.CameraSelector
import app.ui.text.TranslationKeys as I18nKeys
import app.ui.text.resolveString as resolveI18nString
import io.channel.desk.android.domain.model.push.MeetRing
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.extensions.withAnimation
import app.extensions.withIntentFlags as withFlags
import channel.meet.dialog.AnotherMeetExistsDialog as AlreadyOnMeetingDialog
import app.launch.action.LaunchChatExtraAction as ChatExtra
import app.launch.action.MeetRingAcceptAction as MeetExtra
import com.dordavel.channel.desk.android.feature.ring.CameraState as CameraOption
import app.meet.intent.createRejectIntent
import app.meet.enumerate.MicButtonState as AudioPermissionStatus
import app.meet.enumerate.CameraButtonState as CameraState
import app.main.MainLauncher as DeskNavigator
import app.operatorstatus.MeetEntryType
import app.operatorstatus.bindDoNotDisturbComposeSheet as NonActiveOperatorStatusSheet
import feature.meet.dialog.NeedCameraPermissionDialog
import feature.meet.dialog.NeedMicPermissionDialog
import feature.ring.component.RingChannelNumberAndAssignee
import feature.ring.component.RingToolbar
import feature.ring.component.RingContents as RingUserProfile
import app.user.launch.UserActivityLauncher
import app.almemex.UserSchema
import app.util2.IntentFlags as LaunchFlags
import app.util2.TimeUtils2 as TimeUtils
import kotlin.time.Duration.Companion.seconds

/**
 * Hosts one ring. onFinish is the only way the screen asks to close, and several paths call it:
 * accept, reject, close, expiry, another ring, or the meet ending.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RingScreen(
    needCheckCanAcceptRing: Boolean,
    meetRing: MeetRing,
    onFinish: () -> Unit,
    viewModel: RingViewModel,
) {
    val context = LocalContext.current
    val controller = LocalDialogController.current
    // These are delegated State reads, so the JoinMeet handler below reads the current mic, camera
    // and position values when the event arrives, not the values from when the collector started.
    val isMicEnabled by viewModel.micEnabledFlow.collectAsState()
    val isCameraEnabled by viewModel.cameraEnabledFlow.collectAsState()
    val cameraPosition by viewModel.cameraPositionFlow.collectAsState()
    val nonActiveOperatorStatuses by viewModel.nonActiveOperatorStatuses.collectAsState()

    // Plain remember keeps these flags across recompositions only, so a configuration change
    // resets them to false.
    val showNoMicPermissionDialog = remember { mutableStateOf(false) }
    val showNoCameraPermissionDialog = remember { mutableStateOf(false) }
    val showSetOperatorStatusSheet = remember { mutableStateOf(false) }

    // Despite the name, this holds the LoadState of the caller's UserSchema, which the profile
    // section renders and retries.
    val cameraState by viewModel.userSchemasStateFlow.collectAsState()

    // Used by the RequestAudioPermission event and by the operator status sheet; the grant result
    // goes back to the view model together with this ring.
    val recordAudioLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onAcceptRing(meetRing, isGranted)
        }
    // Backs the toolbar mic toggle. Granting turns the mic on right away, and a denial shows the
    // explanation dialog.
    val cameraMicPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { permissionGranted ->
        if (permissionGranted) {
            viewModel.setMicEnabled(true)
        } else {
            showNoMicPermissionDialog.value = true
        }
    }
    // Backs the toolbar camera toggle in the same way: granting enables the camera, and a denial
    // shows the camera explanation dialog.
    val cameraPermission =
        rememberPermissionState(Manifest.permission.CAMERA) { permissionGranted ->
            if (permissionGranted) {
                viewModel.setCameraEnabled(true)
            } else {
                showNoCameraPermissionDialog.value = true
            }
        }

    // Permission is checked first, so a mic the view model marks as enabled still reads
    // Unavailable while RECORD_AUDIO is not granted. For example, granted with isMicEnabled false
    // gives Disabled.
    val audioPermissionStatus = when {
        !cameraMicPermission.status.isGranted -> AudioPermissionStatus.Unavailable
        isMicEnabled -> AudioPermissionStatus.Enabled
        else -> AudioPermissionStatus.Disabled
    }

    // Uses the same precedence as the audio status. Without the CAMERA grant the camera is
    // Unavailable, whatever cameraEnabledState holds.
    val cameraCurrentPermissionStatus = when {
        !cameraPermission.status.isGranted -> CameraState.Unavailable
        isCameraEnabled -> CameraState.Enabled
        else -> CameraState.Disabled
    }

    // Keyed on Unit, so the check runs once when the screen enters composition, and only if the
    // caller asked for it.
    LaunchedEffect(Unit) {
        if (needCheckCanAcceptRing) {
            viewModel.checkCanAcceptRing(meetRing)
        }
    }

    // Finishes when another ring arrives, when this ring expires, or when its meet is finished
    LaunchedEffect(Unit) {
        launch {
            // A null ring or a ring with no meetId is ignored. Only a ring for a different meet
            // closes this one, so re-emitting the same ring keeps the screen open.
            RingNotification.ringingMeetStateFlow.collectLatest { ring ->
                if (ring?.meetId != null && ring.meetId != meetRing.meetId) {
                    onFinish()
                }
            }
        }
        // The timeout is the earlier of the absolute expiry and the ring's duration. For example,
        // expiresAt 20,000 ms from now with a duration of 30 s gives min(20000, 30000) = 20000 ms.
        val now = TimeUtils.getNowMillis()
        val remainingMillis = meetRing.expiresAt - now
        val delayMillis = minOf(remainingMillis, meetRing.duration.seconds.inWholeMilliseconds)
        // If the ring has already expired, remainingMillis is zero or negative, so the screen
        // finishes at once instead of scheduling a delay.
        if (delayMillis > 0L) {
            launch {
                delay(delayMillis)
                onFinish()
            }
        } else {
            onFinish()
        }
        // All three children belong to the LaunchedEffect scope, so the delay and both collectors
        // are cancelled when the screen leaves composition.
        launch {
            RingNotification.meetIdFlow.collect { meetId ->
                if (meetId == meetRing.meetId) {
                    onFinish()
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        launch {
            // Events whose content comes back null from getContentIfNotHandled are skipped, so an
            // event handled once is not acted on again.
            viewModel.ringEventFlow.collect { event ->
                val ringEvent = event.getContentIfNotHandled()
                if (ringEvent != null) {
                    when (ringEvent) {
                        is RingAction.AcceptRing -> {
                            // Built as a lambda so it can run either right away or from the
                            // dialog's confirm. It opens the channel with a MeetExtra carrying the
                            // current mic and camera choices, then closes the ring.
                            val joinMeet = {
                                DeskNavigator.create(context)
                                    .withFlags(LaunchFlags.defaultFlags())
                                    .withAnimation(Animation.SlideVert)
                                    .startWithOptional(ringEvent.meetRing.channelId) { optionalExtra ->
                                        optionalExtra.setAction(
                                            MeetExtra(
                                                ringEvent.meetRing.chatType,
                                                ringEvent.meetRing.chatId,
                                                ringEvent.meetRing.meetId,
                                                isMicEnabled,
                                                if (isCameraEnabled) {
                                                    // An enabled camera carries the currently selected
                                                    // position into the meet.
                                                    CameraOption.Enabled(cameraPosition)
                                                } else {
                                                    CameraOption.Disabled
                                                },
                                            )
                                        )
                                    }
                                onFinish()
                            }
                            // When a meeting is already running, the user must confirm first.
                            // Dismissing only closes the dialog and leaves the ring screen open.
                            if (DeskMeetService.isMeeting()) {
                                controller.showWithContent(DialogPriority.Default) { dismiss ->
                                    AlreadyOnMeetingDialog(
                                        onConfirm = { joinMeet() },
                                        onDismiss = { dismiss() },
                                    )
                                }
                            } else {
                                joinMeet()
                            }
                        }
                        // Dismiss ends the status check (no prompt due, or the status was just
                        // updated), so accepting goes on to the mic request.
                        RingAction.Dismiss -> {
                            // Uses the activity-result launcher, so the outcome goes to the view
                            // model rather than to the toolbar's permission state callback.
                            recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                        // Ignore: the operator is active and is asked for another status first.
                        RingAction.Ignore -> {
                            // Only raises the flag. The sheet itself is composed further down
                            // while the flag stays true.
                            showSetOperatorStatusSheet.value = true
                        }
                        is RingAction.ShowOperatorStatusChangedToast -> {
                            // Fills the localized template's format placeholder with the name from
                            // the event's nameDesc.
                            Toast.show(
                                context,
                                String.format(
                                    resolveI18nString(I18nKeys.meet.ring.toast.message, context),
                                    ringEvent.operatorStatusType.name,
                                ),
                            )
                        }
                        // Cancel: the mic was not granted, so the ring is not accepted.
                        RingAction.Cancel -> {
                            showNoMicPermissionDialog.value = true
                        }
                    }
                }
            }
        }
    }

    // Keyed on userId, so a ring for a different user refetches. With a null userId nothing is
    // fetched and the profile keeps its initial load state.
    LaunchedEffect(meetRing.userId) {
        meetRing.userId?.let {
            viewModel.fetchUserSchemas(channelId = meetRing.channelId, userId = it)
        }
    }

    // Each dialog clears its own flag when closed, so it stays visible until its callback runs.
    if (showNoMicPermissionDialog.value) {
        NeedMicPermissionDialog { showNoMicPermissionDialog.value = false }
    }

    if (showNoCameraPermissionDialog.value) {
        NeedCameraPermissionDialog { showNoCameraPermissionDialog.value = false }
    }

    if (showSetOperatorStatusSheet.value) {
        // Read at composition time, so the sheet's entry type follows whether a meeting is running
        // whenever it recomposes.
        val updateType = if (DeskMeetService.isMeeting()) {
            MeetEntryType.AlreadyOnMeeting
        } else {
            MeetEntryType.JoinOrCreateMeet
        }
        // Choosing a status both updates the operator status and accepts this ring through the
        // view model. Either action hides the sheet.
        NonActiveOperatorStatusSheet(
            type = updateType,
            operatorStatusTypePresets = nonActiveOperatorStatuses,
            onDismissRequest = { showSetOperatorStatusSheet.value = false },
            onOperatorStatusTypeClicked = {
                viewModel.updateOperatorStatusAndAcceptRing(meetRing.channelId, meetRing.personId, it)
                showSetOperatorStatusSheet.value = false
            },
            onUpdateSkipClicked = {
                recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                showSetOperatorStatusSheet.value = false
            })
    }

    // Both sides already hold the collected values; the local copies only give names to what goes
    // into the contents.
    val cameraUiState = cameraState
    val selectedOption = cameraPosition
    // Accept reuses checkCanAcceptRing, the same call made on entry. Reject sends the reject
    // broadcast before finishing, so the rejection leaves before the screen closes.
    RingScreenContents(
        selectedOption = selectedOption,
        cameraState = cameraUiState,
        audioStatus = audioPermissionStatus,
        cameraStatus = cameraCurrentPermissionStatus,
        meetRing = meetRing,
        onAudioStatusChange = {
            when (audioPermissionStatus) {
                // While the permission is granted, tapping simply flips the view model's mic flag.
                AudioPermissionStatus.Enabled -> {
                    viewModel.setMicEnabled(false)
                }
                AudioPermissionStatus.Disabled -> {
                    viewModel.setMicEnabled(true)
                }
                AudioPermissionStatus.Unavailable -> {
                    // When a rationale is due, the explanation dialog is shown instead of the
                    // system prompt. Otherwise the request result lands in the callback of
                    // cameraMicPermission above.
                    if (cameraMicPermission.status.shouldShowRationale) {
                        showNoMicPermissionDialog.value = true
                    } else {
                        cameraMicPermission.launchPermissionRequest()
                    }
                }
            }
        },
        onCameraStatusChange = {
            when (cameraCurrentPermissionStatus) {
                // While the permission is granted, tapping flips the view model's camera flag.
                CameraState.Enabled -> {
                    viewModel.setCameraEnabled(false)
                }
                CameraState.Disabled -> {
                    viewModel.setCameraEnabled(true)
                }
                CameraState.Unavailable -> {
                    // Follows the same rationale rule as the mic. The result of a system request
                    // is handled by cameraPermission's callback.
                    if (cameraPermission.status.shouldShowRationale) {
                        showNoCameraPermissionDialog.value = true
                    } else {
                        cameraPermission.launchPermissionRequest()
                    }
                }
            }
        },
        onCameraOptionChange = {
            viewModel.setCameraPosition(cameraPosition.toggle())
        },
        onRetry = {
            meetRing.userId?.let { viewModel.fetchUserSchemas(meetRing.channelId, it) }
        },
        onOpenChatDetail = {
            meetRing.userId?.let {
                // Opens the user screen only when the ring has a userId. Otherwise the tap does
                // nothing.
                UserActivityLauncher.launch(context, meetRing.channelId, meetRing.personId).start(it)
            }
        },
        onOpenChat = {
            DeskNavigator.create(context)
                .withFlags(LaunchFlags.defaultFlags())
                .withAnimation(Animation.None)
                .startWithOptional(meetRing.channelId) { optionalExtra ->
                    optionalExtra.setAction(ChatExtra(meetRing.chatType, meetRing.chatId, null))
                }
        },
        onAccept = {
            viewModel.checkCanAcceptRing(meetRing)
        },
        onReject = {
            context.sendBroadcast(
                context.createRejectIntent(
                    channelId = meetRing.channelId,
                    chatType = meetRing.chatType,
                    chatId = meetRing.chatId,
                    meetId = meetRing.meetId,
                )
            )
            onFinish()
        },
        onClose = onFinish,
    )
}

/**
 * Stateless layout. It has a close bar with actions, a profile area that takes the remaining
 * height through weight, optional channel details and the accept/reject toolbar. All decisions
 * come in as parameters.
 */
@Composable
private fun RingScreenContents(
    selectedOption: CameraSelector,
    cameraState: LoadState<UserSchema>,
    audioStatus: AudioPermissionStatus,
    cameraStatus: CameraState,
    meetRing: MeetRing,
    onAudioStatusChange: () -> Unit,
    onCameraStatusChange: () -> Unit,
    onCameraOptionChange: () -> Unit,
    onRetry: () -> Unit,
    onOpenChatDetail: () -> Unit,
    onOpenChat: () -> Unit,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onClose,
            title = {},
        ) {
            // The camera switch is offered only while the camera is Enabled. It toggles the
            // selector in the view model rather than locally.
            if (cameraStatus == CameraState.Enabled) {
                button(DeskIcons.createCameraSwitchIcon().imageVector, onClick = { onCameraOptionChange() })
            }
            // The chat shortcut is always present and opens the ring's chat without closing the
            // ring.
            button(DeskIcons.Chat.imageVector, onClick = onOpenChat)
        }
        // The padding applies before the weight and the rounded background, so the background is
        // inset by 12 dp inside the weighted area.
        RingUserProfile(
            userSchemasState = cameraState,
            meetRing = meetRing,
            cameraButtonState = cameraStatus,
            cameraSelector = selectedOption,
            modifier = Modifier
                .padding(12.dp)
                .weight(1f)
                .roundedBackground(DeskTheme.colors.neutralBackground, 20.dp),
            onRetry = onRetry,
            onOpenProfileClick = onOpenChatDetail,
        )
        // The channel number and assignee row appears only when the ring itself asks for it.
        if (meetRing.showChannelNumberAndAssigneeInfo) {
            RingChannelNumberAndAssignee(
                number = meetRing.channelNumber,
                assignee = meetRing.assignTo,
            )
        }
        // The toolbar receives the derived statuses, so an Unavailable status draws the toggle
        // differently and routes taps to the permission branches above.
        RingToolbar(
            meetType = meetRing.meetType,
            micButtonState = audioStatus,
            cameraButtonState = cameraStatus,
            onMicButtonClick = onAudioStatusChange,
            onCameraButtonClick = onCameraStatusChange,
            onAcceptClick = { onAccept() },
            onRejectClick = onReject,
        )
    }
}

// Switches between the two camera selectors
private fun CameraSelector.toggle(): CameraSelector = if (this == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
