/*
 * Tells the user that a meet needs the microphone, the camera or both, and offers this app's
 * system settings, where the permission can be granted. Each dialog's callback runs once when it
 * closes: by cancel, after the settings button opens the settings, or by a tap outside.
 */
package feature.meet.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults

@Composable
fun NeedMicPermissionDialog(onDismiss: () -> Unit) = NeedPermissionDialog(onDismiss)

@Composable
fun NeedCameraPermissionDialog(onCancel: () -> Unit) = NeedPermissionDialog(onCancel)

@Composable
fun NeedCameraAndMicPermissionDialog(onDismiss: () -> Unit) = NeedPermissionDialog(onDismiss)

@Composable
private fun NeedPermissionDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(Defaults.permission.dialog.title.translate()) },
        message = { Text(Defaults.permission.dialog.message.translate()) },
        buttons = {
            showCancelButton(onClick = onDismiss)
            addButton(
                { Defaults.permission.dialog.confirm.translate() },
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
            ) {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                )
                onDismiss()
            }
        },
    )
}
