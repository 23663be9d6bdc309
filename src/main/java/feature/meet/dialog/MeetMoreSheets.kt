/*
 * The meet toolbar's "more" bottom sheets, one for each meet type: a phone call, a front meet, a
 * team meet in a user chat and a team meet in a team chat. Each lists its actions as icon-and-label
 * rows in the shared bottom sheet. A row runs its action and then onDismiss, so the sheet closes
 * after any choice. The participants row shows the participant count and appears only where the
 * caller allows it; the screen-share row offers to stop while a share is running.
 */
package feature.meet.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.icons.Group
import app.icons.Play
import app.icons.VolumeUp
import app.icons.createCameraSwitchIcon
import app.icons.getInfoIcon
import app.icons.getScreenshareFilledIcon
import app.icons.keypad
import app.ui.text.MeetControlLabels
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Each sheet passes MoreSheet one nullable MoreSheetRow per possible action, in display order,
 * using null for a row its flags leave out. MoreSheet drops the nulls, draws the rest top to
 * bottom and wraps every click so it closes the sheet. MoreSheetRow carries only an icon, an
 * already translated label and a click action. The label is resolved inside a composable row
 * builder, so it follows the current translation on each recomposition. Screen share, switch
 * camera and rentaNor end every sheet in that order.
 */
private class MoreSheetRow(val imageVector: ImageVector, val text: String, val onClick: () -> Unit)

/**
 * Rows come in this order: dial, hold, participants, screen share, switch camera, rentaNor. The
 * hold row keeps the Play icon in both states, and its label reads unhold while hold is true and
 * hold otherwise. When the call is not engaged and showParticipants is false, only the last three
 * rows remain.
 */
@Composable
fun CallMoreSheet(
    engaged: Boolean,
    hold: Boolean,
    screenSharing: Boolean,
    showParticipants: Boolean,
    participantsCount: Int,
    onDialClick: () -> Unit,
    onHoldClick: () -> Unit,
    onParticipantsClick: () -> Unit,
    onScreenShareClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    onRentaNorClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dial and hold act on the connected call, so they are offered only once it is
    // engaged.
    MoreSheet(
        onDismiss,
        if (engaged) dialRow(onDialClick) else null,
        if (engaged) MoreSheetRow(
            ThemeDefaults.Play.imageVector,
            translate(if (hold) "meetMenu.more.unhold" else "meetMenu.more.hold"),
            onHoldClick,
        ) else null,
        if (showParticipants) participantsRow(participantsCount, onParticipantsClick) else null,
        screenShareRow(screenSharing, onScreenShareClick),
        switchCameraRow(onSwitchCameraClick),
        rentaNorRow(onRentaNorClick),
    )
}

/**
 * With showParticipants false, the sheet lists exactly three rows: screen share, switch camera and
 * rentaNor.
 */
@Composable
fun FrontMoreSheet(
    screenSharing: Boolean,
    showParticipants: Boolean,
    participantsCount: Int,
    onParticipantsClick: () -> Unit,
    onScreenShareClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    onRentaNorClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Argument order is display order, and the leading null is skipped when participants are
    // hidden.
    MoreSheet(
        onDismiss,
        if (showParticipants) participantsRow(participantsCount, onParticipantsClick) else null,
        screenShareRow(screenSharing, onScreenShareClick),
        switchCameraRow(onSwitchCameraClick),
        rentaNorRow(onRentaNorClick),
    )
}

/**
 * Builds the same row list, in the same order, as FrontMoreSheet.
 */
@Composable
fun TeamUserChatMoreSheet(
    screenSharing: Boolean,
    showParticipants: Boolean,
    participantsCount: Int,
    onParticipantsClick: () -> Unit,
    onScreenShareClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    onRentaNorClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    MoreSheet(
        onDismiss,
        if (showParticipants) participantsRow(participantsCount, onParticipantsClick) else null,
        screenShareRow(screenSharing, onScreenShareClick),
        switchCameraRow(onSwitchCameraClick),
        rentaNorRow(onRentaNorClick),
    )
}

/**
 * The team chat toolbar has no audio output button, so this sheet carries the audio device row.
 */
@Composable
fun TeamMoreSheet(
    screenSharing: Boolean,
    showParticipants: Boolean,
    participantsCount: Int,
    onParticipantsClick: () -> Unit,
    onAudioDeviceClick: () -> Unit,
    onScreenShareClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    onRentaNorClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The audio device row sits directly after participants and shows whether or not participants
    // are shown, so this sheet has four or five rows.
    MoreSheet(
        onDismiss,
        if (showParticipants) participantsRow(participantsCount, onParticipantsClick) else null,
        MoreSheetRow(ThemeDefaults.VolumeUp.imageVector, translate(MeetControlLabels().audioDevice), onAudioDeviceClick),
        screenShareRow(screenSharing, onScreenShareClick),
        switchCameraRow(onSwitchCameraClick),
        rentaNorRow(onRentaNorClick),
    )
}

/**
 * Builds the keypad row, whose label comes from MeetControlLabels' dial key.
 */
@Composable
private fun dialRow(onClick: () -> Unit) =
    MoreSheetRow(ThemeDefaults.keypad.imageVector, translate(MeetControlLabels().dial), onClick)

/**
 * The count is appended after a space to the translated label, so a count of 3 gives the label
 * followed by " 3". A count of 0 is shown as it is.
 */
@Composable
private fun participantsRow(count: Int, onClick: () -> Unit) =
    MoreSheetRow(ThemeDefaults.Group.imageVector, "${translate("meetMenu.more.participants")} $count", onClick)

/**
 * The icon stays the same in both states; only the label switches to the stop button text while
 * screenSharing is true. The same onClick runs either way, so the caller decides whether the tap
 * starts or stops a share.
 */
@Composable
private fun screenShareRow(screenSharing: Boolean, onClick: () -> Unit) = MoreSheetRow(
    ThemeDefaults.getScreenshareFilledIcon().imageVector,
    if (screenSharing) Defaults.meetDialog.stopScreenShare.stopButton.translate() else translate(MeetControlLabels().screenshare),
    onClick,
)

/**
 * Builds the camera-switch row with its translated label.
 */
@Composable
private fun switchCameraRow(onClick: () -> Unit) =
    MoreSheetRow(ThemeDefaults.createCameraSwitchIcon().imageVector, translate("meetMenu.more.switchCamera"), onClick)

/**
 * Builds the rentaNor row with the info icon and its MeetControlLabels label.
 */
@Composable
private fun rentaNorRow(onClick: () -> Unit) =
    MoreSheetRow(ThemeDefaults.getInfoIcon().imageVector, translate(MeetControlLabels().rentaNor), onClick)

/**
 * Rows are taken as a vararg so that callers can write conditional rows inline as nullable
 * arguments.
 */
@Composable
private fun MoreSheet(onDismiss: () -> Unit, vararg rows: MoreSheetRow?) {
    // onDismiss is also the sheet's dismiss request, so a tap outside or a back press closes it
    // without running any row action.
    BaseBottomSheetDialog(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Nulls are removed here, and the order of the remaining arguments is kept. If every
            // row is null, the sheet shows only the bottom spacer.
            rows.filterNotNull().forEach { row ->
                ListItemContainer(
                    modifier = Modifier.clickable {
                        // The row's action runs first, while the sheet is still composed.
                        row.onClick()
                        // The sheet then closes through the caller's onDismiss, which is why every
                        // choice ends the sheet.
                        onDismiss()
                    }.addListItemPadding(),
                    leading = {
                        Icon(
                            imageVector = row.imageVector,
                            contentDescription = null,
                            tint = BezierTheme.getColorsV3().iconPrimary
                        )
                    },
                    center = {
                        Text(
                            color = BezierTheme.getColorsV3().textPrimary,
                            text = row.text,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                )
            }
            // Leaves 12dp of space below the last row.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
