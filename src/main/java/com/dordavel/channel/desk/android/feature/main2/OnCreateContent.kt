/*
 * Sets up the activity's root Compose content: it keeps one DialogController across
 * recompositions, draws that controller's current dialog, and passes the controller down to
 * OnCreateContentLambda.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import dialog.DialogController
import dialog.LocalDialogController

/**
 * Compose content for the MainActivity.onCreate setContent call.
 * Holds reference to activity.
 */
class OnCreateContent(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        val dialogController = remember { DialogController() }

        // This runs outside the CompositionLocalProvider below, so the dialog content does not see
        // this controller through LocalDialogController.
        dialogController.content?.invoke()

        CompositionLocalProvider(LocalDialogController provides dialogController) {
            OnCreateContentLambda(activity, dialogController)
        }
    }
}
