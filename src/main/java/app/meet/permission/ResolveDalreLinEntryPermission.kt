/*
 * Requests camera permission when a meet box opens in video mode, and shows
 * NeedCameraPermissionDialog if the user refuses.
 */
package app.meet.permission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import dialog.LocalDialogController as LocalDialog
import feature.meet.dialog.NeedCameraPermissionDialog
import io.channel.desk.android.domain.enumerate.MeetMode

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ResolveDalreLinEntryPermission(metadata: LiveKitRoomMetadata) {
    val dialog = LocalDialog.current

    // Given to the permission state, so it runs with the user's answer after each request; it
    // opens the dialog only on denial, and cancel just dismisses it.
    val showPermissionDialog = { granted : Boolean ->
        if (!granted) {
            dialog.showWithContent(DialogPriority.Default) {
                NeedCameraPermissionDialog(
                    onCancel = { dialog.dismiss() }
                )
            }
        }
    }

    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA, showPermissionDialog)

    // Keyed on Unit, so the request runs on first composition but not on recomposition; other
    // modes never ask.
    LaunchedEffect(Unit) {
        if (metadata.mode == MeetMode.Video) {
            cameraPermission.launchPermissionRequest()
        }
    }
}
