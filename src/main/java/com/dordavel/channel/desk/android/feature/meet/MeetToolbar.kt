/*
 * Renders the meeting's bottom toolbar together with the sheets and dialogs it opens, all fed by
 * flows collected from MeetViewModel. A button tap either calls the view model directly or sets a
 * remembered local flag. Each flag that is true composes its sheet or dialog on the next
 * recomposition, and that sheet's dismiss callback clears it again. Camera state combines the
 * runtime CAMERA permission with the view model's flag, and screen sharing goes through the system
 * capture-consent activity, whose result is handed back to the view model. The buttons shown
 * depend on the room's meet type and chat type.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.Manifest
import app.icons.Chat
import app.icons.HangUp
import app.icons.Alert
import android.app.Activity
import android.content.Context
import android.media.projection.MediaProjectionManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.twilio.audioswitch.AudioDevice
import io.channel.bezier.component.Badge
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import app.ui.theme.Icons
import app.ui.theme.BezierTheme as Theme
import dialog.LocalDialogController
import androidx.compose.ui.Alignment
import app.icons.More
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import app.meet.enumerate.AudioDeviceMeta
import app.meet.enumerate.CameraButtonState
import app.meet.enumerate.MicButtonState
import app.selratro.DalreLinManagerItem
import app.selratro.DalreLinScreenShareItem
import app.selratro.participantsCount
import feature.meet.dialog.SelectAudioDeviceDialog as AudioDeviceSheet
import feature.meet.dialog.CallMoreSheet
import feature.meet.dialog.NeedCameraPermissionDialog as CameraPermissionDialog
import feature.meet.dialog.MeetDialSheet as DialSheet
import feature.meet.dialog.FrontMoreSheet
import feature.meet.dialog.CloseMeetDialog as LeaveSheet
import feature.meet.dialog.ScreenShareNoticeDialog
import feature.meet.dialog.StopScreenShareDialog
import feature.meet.dialog.TeamMoreSheet
import feature.meet.dialog.TeamUserChatMoreSheet
import feature.meet.dialog.TerminateDialog
import app.meet.model.ScreenShareEvent
import app.meet.toolbar.Toolbar
import app.meet.toolbar.ToolbarType

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun MeetToolbar(
    viewModel: MeetViewModel,
    screenShareNotice: DalreLinScreenShareItem?,
    onLeave: () -> Unit,
    onTerminate: () -> Unit,
    onParticipantsClick: () -> Unit,
    onRentaNorClick: () -> Unit,
    onDialClick: (String) -> Unit,
    onMeetDorlaRaButtonClick: () -> Unit,
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // Collected without an initial value, so the source must be a StateFlow. The metadata itself
    // is nullable, so every read below uses safe calls, and a null meet type matches none of the
    // team-specific branches.
    val roomMetadata by viewModel.roomMetadata.collectAsState()
    val micEnabled by viewModel.micEnabled.collectAsState(false)
    val cameraEnabled by viewModel.cameraEnabled.collectAsState(false)
    val screenSharing by viewModel.screenSharing.collectAsState(false)
    // The flow carries a pair of the selected device and all available devices. Until it emits,
    // the selection is null and the list is empty, so tapping the output button changes nothing.
    val audioDeviceState by viewModel.audioDevices.collectAsState(null to emptyList())
    val (selectedAudioDevice, audioDevices) = audioDeviceState
    val participants by viewModel.participants.collectAsState(emptyList())
    // These flags survive recomposition through remember but are not saved across configuration
    // changes, so any open sheet closes when the activity is recreated.
    var showAudioDeviceSheet by remember { mutableStateOf(false) }
    var showLeaveSheet by remember { mutableStateOf(false) }
    var showTerminateDialog by remember { mutableStateOf(false) }
    var showMoreSheet by remember { mutableStateOf(false) }
    var showDialSheet by remember { mutableStateOf(false) }
    val unreadChatCount by viewModel.participantCount.collectAsState()
    // The launcher has to be registered during composition rather than inside a click handler.
    // onScreenShareClick launches it later with the capture intent.
    val screenShareLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val data = result.data
        // If the user cancels the consent screen, a non-OK code or missing data comes back, and
        // nothing is sent to the view model.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.sendEvent(ScreenShareEvent.Enable(data))
        }
    }
    // Runs after the system permission prompt. A grant also turns the camera on, so one tap both
    // grants permission and enables the camera. A denial shows an explanatory dialog instead.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        if (granted) {
            viewModel.toggleCamera(true)
        } else {
            dialogController.showWithContent(DialogPriority.Default) {
                CameraPermissionDialog(dialogController::dismiss)
            }
        }
    }

    val micButtonState = when (micEnabled) {
        true -> MicButtonState.Enabled
        false -> MicButtonState.Disabled
    }
    // Permission is checked first, so a missing grant shows Unavailable even when the view model
    // reports the camera as enabled.
    val cameraButtonState = when {
        !cameraPermission.status.isGranted -> CameraButtonState.Unavailable
        cameraEnabled -> CameraButtonState.Enabled
        else -> CameraButtonState.Disabled
    }

    // Asks to stop an ongoing share, shows the notice first if there is one, otherwise starts capturing
    fun onScreenShareClick() {
        // Kept as a lambda so the notice dialog can take it as its confirm action, which delays
        // the capture request until the notice is accepted.
        val startScreenShare = {
            val mediaProjectionManager =
                context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            screenShareLauncher.launch(mediaProjectionManager.createScreenCaptureIntent())
        }
        // Tapping while already sharing never starts a second capture; it only offers to stop the
        // current one.
        if (screenSharing) {
            dialogController.showWithContent(DialogPriority.Default) {
                StopScreenShareDialog(
                    { viewModel.sendEvent(ScreenShareEvent.Disable) },
                    dialogController::dismiss,
                )
            }
            return
        }
        if (screenShareNotice != null) {
            dialogController.showWithContent(DialogPriority.Default) {
                ScreenShareNoticeDialog(startScreenShare, it)
            }
            return
        }
        startScreenShare()
    }

    // Audio device selection
    if (showAudioDeviceSheet) {
        AudioDeviceSheet(viewModel) { showAudioDeviceSheet = false }
    }

    // Leave options
    if (showLeaveSheet) {
        LeaveSheet(
            onLeave,
            {
                // Example: with participants = [local], the size is 1 and that entry is local, so
                // ending the meet terminates at once. With [local, remote], the terminate
                // confirmation is shown first.
                if (participants.size == 1 && participants.count { it is DalreLinManagerItem && it.isMe } == 1) {
                    onTerminate()
                } else {
                    showTerminateDialog = true
                }
            },
            { showLeaveSheet = false },
        )
    }

    // Terminate confirmation
    if (showTerminateDialog) {
        TerminateDialog(onTerminate) { showTerminateDialog = false }
    }

    // More menu
    if (showMoreSheet) {
        // Each meet type gets its own sheet. The Call sheet also receives engaged and hold flags,
        // compared against true so that missing metadata or a missing call counts as false.
        when (roomMetadata?.meetType) {
            MeetType.Call -> CallMoreSheet(
                roomMetadata?.engaged == true,
                roomMetadata?.call?.hold == true,
                screenSharing,
                roomMetadata?.chatType != ChatType.UserChat,
                participants.participantsCount(),
                { showDialSheet = true },
                { if (roomMetadata?.call?.hold == true) viewModel.onUnholdMeetClick() else viewModel.onHoldMeetClick() },
                onParticipantsClick,
                { onScreenShareClick() },
                { viewModel.switchCamera() },
                onRentaNorClick,
                { showMoreSheet = false },
            )

            MeetType.Front -> FrontMoreSheet(
                screenSharing,
                roomMetadata?.chatType != ChatType.UserChat,
                participants.participantsCount(),
                onParticipantsClick,
                { onScreenShareClick() },
                { viewModel.switchCamera() },
                onRentaNorClick,
                { showMoreSheet = false },
            )

            // Team rooms split further by chat type. Only the non-user-chat variant receives the
            // audio device action, because in that layout the toolbar shows a chat button where
            // the audio output button would otherwise be.
            MeetType.Team -> when (roomMetadata?.chatType == ChatType.UserChat) {
                true -> TeamUserChatMoreSheet(
                    screenSharing,
                    false,
                    participants.participantsCount(),
                    onParticipantsClick,
                    { onScreenShareClick() },
                    { viewModel.switchCamera() },
                    onRentaNorClick,
                    { showMoreSheet = false },
                )

                false -> TeamMoreSheet(
                    screenSharing,
                    true,
                    participants.participantsCount(),
                    onParticipantsClick,
                    { showAudioDeviceSheet = true },
                    { onScreenShareClick() },
                    { viewModel.switchCamera() },
                    onRentaNorClick,
                    { showMoreSheet = false },
                )
            }

            MeetType._Unknown, null -> Unit
        }
    }

    // Dial pad
    if (showDialSheet) {
        DialSheet(onDialClick) { showDialSheet = false }
    }

    // Toolbar
    Toolbar(type = ToolbarType.DalreLin) {
        // Hang up
        button(Icons.HangUp.imageVector, { Theme.colors.accent }, { Theme.colors.iconOnFilled }) {
            // Example: in a team meet where countParticipants returns 2, hang up leaves
            // immediately. With 3 participants, or in any call or front meet, the leave sheet is
            // shown instead.
            if (roomMetadata?.meetType?.isTeam() == true && participants.participantsCount() <= 2) {
                onLeave()
            } else {
                showLeaveSheet = true
            }
        }

        // Mic
        button(micButtonState.icon, micButtonState.backgroundColor, micButtonState.iconColor) {
            when (micButtonState) {
                MicButtonState.Enabled -> viewModel.toggleMic(false)
                MicButtonState.Disabled -> viewModel.toggleMic(true)
                MicButtonState.Unavailable -> Unit
            }
        }

        // A local function so the camera button can be placed in either layout without repeating
        // its state handling. Each call adds one button to the enclosing Toolbar scope.
        fun cameraButton() {
            button(
                cameraButtonState.icon,
                cameraButtonState.backgroundColor,
                cameraButtonState.iconColor,
                {
                    if (cameraButtonState.showsUnavailableOverlay) {
                        ButtonUnavailableOverlayIcon(Modifier.align(Alignment.TopEnd))
                    }
                },
            ) {
                when (cameraButtonState) {
                    CameraButtonState.Enabled -> viewModel.toggleCamera(false)
                    CameraButtonState.Disabled -> viewModel.toggleCamera(true)
                    // shouldShowRationale is true after an earlier denial, so a dialog explains
                    // instead of prompting again. Otherwise the system prompt runs and its result
                    // reaches the permission callback above. If the system refuses without showing
                    // a prompt, that callback shows the same dialog.
                    CameraButtonState.Unavailable -> if (cameraPermission.status.shouldShowRationale) {
                        dialogController.showWithContent(DialogPriority.Default) {
                            CameraPermissionDialog(dialogController::dismiss)
                        }
                    } else {
                        cameraPermission.launchPermissionRequest()
                    }
                }
            }
        }

        // Team rooms that are not user chats swap the audio output button for an instant chat
        // button. Every other room shows audio output followed by the camera.
        if (roomMetadata?.meetType == MeetType.Team && roomMetadata?.chatType != ChatType.UserChat) {
            cameraButton()

            // Instant chat with unread badge
            button(
                Icons.Chat.imageVector,
                { Theme.colors.surface },
                { Theme.colors.icon },
                {
                    val count = unreadChatCount
                    // A count of zero shows no badge.
                    if (count > 0) {
                        Badge(Modifier.align(Alignment.TopEnd), count.toString(), style = Badge.Color.Red)
                    }
                },
                onMeetDorlaRaButtonClick,
            )
        } else {
            // Audio output
            val audioOutputButton = AudioDeviceMeta.create(selectedAudioDevice)
            // When no button can be built from the selected device, the output control is left out
            // and only the camera button follows.
            if (audioOutputButton != null) {
                button(
                    audioOutputButton.icon,
                    {
                        when (audioOutputButton.highlight) {
                            true -> Theme.colors.accentBackground
                            false -> Theme.colors.surface
                        }
                    },
                    {
                        when (audioOutputButton.highlight) {
                            true -> Theme.colors.accent
                            false -> Theme.colors.icon
                        }
                    },
                ) {
                    // Example: with [speaker, earpiece], no Bluetooth and speaker selected, a tap
                    // switches straight to the earpiece. Any Bluetooth device, or three or more
                    // devices, opens the picker sheet instead. A single device does nothing.
                    if (audioDevices.any { it is AudioDevice.BluetoothHeadset }) {
                        showAudioDeviceSheet = true
                    } else if (audioDevices.size >= 3) {
                        showAudioDeviceSheet = true
                    } else if (audioDevices.size >= 2) {
                        // In a two-device list this picks whichever device is not currently
                        // selected.
                        viewModel.selectAudioDevice(audioDevices.first { it != selectedAudioDevice })
                    }
                }
            }

            cameraButton()
        }

        // More
        button(Icons.More.imageVector, { Theme.colors.surface }, { Theme.colors.icon }) {
            // Which sheet appears depends on the meet type at the moment the flag is read during
            // recomposition.
            showMoreSheet = true
        }
    }
}

@Composable
private fun ButtonUnavailableOverlayIcon(modifier: Modifier = Modifier) {
    Icon(
        Icons.Alert.imageVector,
        null,
        modifier.size(24.dp),
        Theme.colors.warning,
    )
}
