/*
 * Builds the button row for the ring screen of an incoming meeting: reject, microphone, camera,
 * then accept. RingToolbar holds no state of its own and passes every state and callback to a
 * ButtonBuilder extension that runs inside a Toolbar of type Ring. The meeting type picks the
 * icons, and for accept also the background, of the two answer buttons. The microphone and camera
 * buttons take their icon and colours from the state objects they are given, and show a badge when
 * permission is denied.
 */
package feature.ring.component

import androidx.compose.material.Icon
import app.icons.ErrorFilled
import app.icons.CallFilled
import app.icons.CheckBold
import app.icons.CancelBold
import app.icons.getCallOffIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import io.channel.desk.android.domain.enumerate.MeetType
import app.meet.enumerate.MicButtonState as CameraAccessState
import app.meet.enumerate.CameraButtonState
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.meet.toolbar.ButtonBuilder
import app.meet.toolbar.Toolbar
import app.meet.toolbar.ToolbarType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

/**
 * The caller owns all the state and click handling, so a new state reaches the buttons only when
 * this function is called again with it.
 */
@Composable
internal fun RingToolbar(
    meetType: MeetType,
    micButtonState: CameraAccessState,
    cameraButtonState: CameraButtonState,
    onMicButtonClick: () -> Unit,
    onCameraButtonClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onRejectClick: () -> Unit,
) {
    Toolbar(type = ToolbarType.Ring) {
        configureToolbar(
            meetType = meetType,
            onRejectClick = onRejectClick,
            micButtonState = micButtonState,
            onMicButtonClick = onMicButtonClick,
            cameraButtonState = cameraButtonState,
            onCameraButtonClick = onCameraButtonClick,
            onAcceptClick = onAcceptClick,
        )
    }
}

/**
 * The buttons are added in the order of these calls, so moving a call moves that button in the
 * toolbar.
 */
private fun ButtonBuilder.configureToolbar(
    meetType: MeetType,
    onRejectClick: () -> Unit,
    micButtonState: CameraAccessState,
    onMicButtonClick: () -> Unit,
    cameraButtonState: CameraButtonState,
    onCameraButtonClick: () -> Unit,
    onAcceptClick: () -> Unit,
) {
    // Both branches share the reject background and content colour, so only the icon depends on
    // whether the meeting is a call.
    if (meetType.isCall()) {
        button(
            icon = ThemeDefaults.getCallOffIcon.imageVector,
            buttonBackColor = { BezierTheme.colorsV3.rejectButtonBackground },
            buttonContentColor = { BezierTheme.colorsV3.toolbarButtonContent },
            onClick = onRejectClick,
        )
    } else {
        button(
            icon = ThemeDefaults.CancelBold.imageVector,
            buttonBackColor = { BezierTheme.colorsV3.rejectButtonBackground },
            buttonContentColor = { BezierTheme.colorsV3.toolbarButtonContent },
            onClick = onRejectClick,
        )
    }

    // The badge is drawn through overlay on top of the regular icon, which still comes from
    // the state.
    button(
        icon = micButtonState.icon,
        buttonBackColor = micButtonState.backgroundColor,
        buttonContentColor = micButtonState.iconColor,
        overlay = {
            // Badge on the button while the permission is missing
            if (micButtonState.isPermissionDenied) {
                NoPermissionIcon(
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        },
        onClick = onMicButtonClick,
    )

    // This follows the microphone button's pattern, with the badge tied to the camera state's own
    // showsUnavailableOverlay flag.
    button(
        icon = cameraButtonState.icon,
        buttonBackColor = cameraButtonState.backgroundColor,
        buttonContentColor = cameraButtonState.iconColor,
        overlay = {
            if (cameraButtonState.showsUnavailableOverlay) {
                NoPermissionIcon(
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        },
        onClick = onCameraButtonClick,
    )

    // Unlike reject, accept changes its background as well as its icon for calls, using
    // acceptCallButtonBackground instead of acceptButtonBackground.
    if (meetType.isCall()) {
        button(
            icon = ThemeDefaults.CallFilled.imageVector,
            buttonBackColor = { BezierTheme.colorsV3.acceptCallButtonBackground },
            buttonContentColor = { BezierTheme.colorsV3.toolbarButtonContent },
            onClick = onAcceptClick,
        )
    } else {
        button(
            icon = ThemeDefaults.CheckBold.imageVector,
            buttonBackColor = { BezierTheme.colorsV3.acceptButtonBackground },
            buttonContentColor = { BezierTheme.colorsV3.toolbarButtonContent },
            onClick = onAcceptClick,
        )
    }
}

/**
 * The badge has a null contentDescription, so accessibility services skip it.
 */
@Composable
private fun NoPermissionIcon(modifier: Modifier) {
    Icon(
        ThemeDefaults.ErrorFilled.imageVector,
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = BezierTheme.colorsV3.noPermissionIconTint,
    )
}
