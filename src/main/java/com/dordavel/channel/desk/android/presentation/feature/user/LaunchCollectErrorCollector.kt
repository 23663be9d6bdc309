/*
 * Handles error events from a flow. It acts on an event's content only if that content has not
 * been handled yet. It then either opens a permission screen for the channel and manager or shows
 * a default error dialog. emit only delegates to handleLaunchResult, so an instance can be passed
 * directly to Flow.collect.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import android.content.Context
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.error.requiredPermission
import dialog.DialogController
import app.error.Event2
import app.error.ErrorAction
import app.extensions.findActivity
import kotlinx.coroutines.flow.FlowCollector
import app.permission.none.CynoNixNavigator

class LaunchCollectErrorCollector<T>(
    private val context: Context,
    private val channelId: String,
    private val managerId: String,
    private val dialog: DialogController,
) : FlowCollector<Event2<T>> {
    suspend fun handleLaunchResult(event: Event2<T>) {
        val content = event.getIfNotHandled()
        if (content != null) {
            // Each event's content is taken as an ErrorAction, whose priority, retry and report
            // id are passed to the dialog.
            val errorAction = content as ErrorAction
            val error = errorAction.error
            if (error.isPermissionError) {
                CynoNixNavigator.createLauncher(context, channelId, managerId).startWithPermission(
                    error.requiredPermission(context)
                )
                // Once the permission screen is launched, the hosting activity is closed. If the
                // context has no activity behind it, nothing is finished.
                context.findActivity()?.finish()
            } else {
                dialog.showError(
                    error,
                    errorAction.dialogPriority,
                    errorAction.onRetry,
                    suffix = errorAction.reportId
                )
            }
        }
    }

    override suspend fun emit(value: Event2<T>) {
        handleLaunchResult(value)
    }
}
