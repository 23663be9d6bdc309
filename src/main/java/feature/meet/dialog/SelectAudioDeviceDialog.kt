/*
 * Shows a bottom sheet that lists the audio devices from the view model's stream and lets the user
 * pick one. SelectAudioDeviceDialog collects the current (selected, devices) pair and passes it to
 * the layout. The layout converts each entry with AudioDeviceMeta.createFrom and draws one row for
 * each entry that converts. A check mark goes on the row that matches the selection. Tapping a row
 * sends its device to viewModel.selectAudioDevice and then closes the sheet.
 */
package feature.meet.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.icons.Check
import app.meet.enumerate.AudioDeviceMeta
import app.meet.enumerate.sameDeviceType
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.feature.meet.MeetViewModel
import com.twilio.audioswitch.AudioDevice

@Composable
fun SelectAudioDeviceDialog(viewModel: MeetViewModel, onDismiss: () -> Unit) {
    // The initial value null to an empty list means the first frame shows an empty sheet with
    // nothing checked, until the flow emits its first pair.
    val (selected, devices) = viewModel.audioDevices.collectAsState(null to listOf()).value
    BaseBottomSheetDialog2(onDismissRequest = onDismiss) {
        // The view model's method is passed by reference, so the layout only reports which device
        // was chosen and never touches the view model itself.
        SelectAudioDeviceDialogLayout(selected, devices, viewModel::selectAudioDevice, onDismiss)
    }
}

@Composable
private fun SelectAudioDeviceDialogLayout(
    selected: AudioDevice?,
    devices: List<AudioDevice>,
    onSelectAudioDevice: (AudioDevice) -> Unit,
    onDismiss: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // mapNotNull drops entries that createFrom returns null for, so there can be fewer rows
        // than devices.
        devices
            .mapNotNull(AudioDeviceMeta.Companion::create)
            .forEach { device ->
                ListItemContainer(
                    modifier = Modifier.clickable {
                        // The callback runs only when the row carries a non-null audioDevice. The
                        // dialog is dismissed in every case.
                        device.audioDevice?.run(onSelectAudioDevice)
                        onDismiss()
                    }.addListItemPadding(),
                    leading = { Icon(
                        imageVector = device.icon,
                        contentDescription = null,
                        tint = BezierTheme.colorsV3.iconNormal
                    ) },
                    center = {
                        Text(
                            text = device.name(),
                            color = BezierTheme.colorsV3.textNormal,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },
                    trailing = {
                        if (device.sameDeviceType(selected)) {
                            // The check mark is drawn only when sameDeviceType(device, selected)
                            // holds. Selected is still null before the flow's first emission.
                            Icon(
                                imageVector = BezierIcons.Check.imageVector,
                                contentDescription = null,
                                tint = BezierTheme.colorsV3.iconSelected
                            )
                        }
                    }
                )
            }
    }
}
