/*
 * Collects channel errors from the view model and shows a blocking dialog for each one not yet
 * handled. The dialog's only way out is OK, which closes the activity, so an error here ends the
 * screen.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.material.Text
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.InvalidApplicationError
import app.bezier.component.ChannelDialog
import app.bezier.component.Orientation
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

suspend fun CoroutineScope.collectDialogErrors(activity: MainActivity, dialog: DialogController) {
    // When getIfNotHandled returns null, the `?.let` skips that event and no dialog is shown.
    activity.mainViewModel.channelErrors.collect { event ->
        event.getIfNotHandled()?.let {
            // An InvalidApplicationError shows its own message. Any other error shows a generic
            // fallback string, resolved against the activity.
            val message = if (it is InvalidApplicationError) {
                it.message
            } else {
                Defaults.fallbackError.key.resolveString(activity)
            }
            // The dialog uses PackageUnchecked priority and has dismissible set to false, so the
            // user cannot close it from outside.
            dialog.showWithContent(DialogPriority.PackageUnchecked) { onDismissRequest ->
                ChannelDialog(
                    onDismissRequest = onDismissRequest,
                    orientation = Orientation.Vertical,
                    dismissible = false,
                    message = {
                        Text(text = message)
                    },
                ) {
                    // OK finishes the activity rather than retrying.
                    showOkButton {
                        activity.finish()
                    }
                }
            }
        }
    }
}
