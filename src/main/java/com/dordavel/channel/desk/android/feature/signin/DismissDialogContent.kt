/*
 * Shows a DismissDialog whose cancel action simply closes it. Its confirm action first opens the
 * password reset screen from the hosting activity, then closes the dialog.
 * SignInEffectHandler creates it for ShowPasswordResetAlert and passes in the DialogController's
 * onDismiss.
 */
package com.dordavel.channel.desk.android.feature.signin

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.extensions.findActivity
import dialogs.DismissDialog
import android.content.Intent
import com.dordavel.channel.desk.android.feature.find_password.FindPasswordActivity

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
                    activity.startActivity(Intent(activity, FindPasswordActivity::class.java))
                    onDismiss()
                }
            }

        DismissDialog(
            onDismiss = onDismiss,
            onConfirm = dismiss,
        )
    }
}
