/*
 * Shows a DismissDialog whose cancel action simply closes it. Its confirm action first calls
 * dismiss on a SamsungBottomSheetDialog built for the hosting activity, then closes the dialog.
 * SignInEffectHandler creates it for ShowDismissDialog and passes in the DialogController's
 * onDismiss.
 */
package com.dordavel.channel.desk.android.feature.signin

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.extensions.findActivity
import dialogs.DismissDialog
import sheet.SamsungBottomSheetDialog

internal class DismissDialogContent(
    private val context: Context,
) {
    @Composable
    fun Body(onDismiss: () -> Unit) {
        val ctx = context
        val dismiss =
            remember(ctx, onDismiss) {
                action@{
                    // When no activity is found, the lambda returns before calling onDismiss, so
                    // confirming leaves the dialog open.
                    val activity = ctx.findActivity() ?: return@action
                    SamsungBottomSheetDialog(activity).dismiss()
                    onDismiss()
                }
            }

        DismissDialog(
            onDismiss = onDismiss,
            onConfirm = dismiss,
        )
    }
}
