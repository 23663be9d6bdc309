/*
 * Turns scheduling events into UI actions on the Android side. ShowScheduleForm builds a query
 * from the channel, scheduled message and optional preset time, then opens a micro-app sheet. It
 * passes on the screen's file chooser and activity launcher so that file picking inside the sheet
 * can deliver its result. ShowErrorToast shows the event's message as a toast.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import filechooser.FileChooser
import kotlinx.coroutines.flow.FlowCollector
import microapp.webview.MicroAppSheet
import app.schedule.ScheduleEffect
import app.webrequest.MicroAppEvent
import app.webrequest.MicroAppRequest

/**
 * Holds the context, launcher and completion callback of the screen that created it, so an
 * instance belongs to one composition.
 */
internal class ScheduledMessageFormCollector(
    private val context: Context,
    private val fileChooser: FileChooser,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val channelId: String,
    private val onScheduleCompleted: () -> Unit,
) : FlowCollector<ScheduleEffect> {
    override suspend fun emit(scheduleEvent: ScheduleEffect) {
        when (scheduleEvent) {
            is ScheduleEffect.ShowScheduleForm -> {
                // The query always includes the channel and scheduled message ids; preset_datetime
                // is added only when a timestamp exists, so a null timestamp leaves out the key
                // entirely.
                val query = buildMap {
                    put("channel_id", channelId)
                    put("scheduled_message_id", scheduleEvent.scheduledMessageId)
                    scheduleEvent.timestamp?.let { put("preset_datetime", it.toString()) }
                }
                // Opens the form sheet for the v2 scheduled-message-form micro-app.
                MicroAppSheet(
                    context = context,
                    request = MicroAppRequest(
                        version = "v2",
                        microAppId = "scheduled-message-form",
                        extraRequest = query.toMutableMap(),
                    ),
                    webViewAttachmentModule = fileChooser,
                    activityResultLauncher = launcher,
                    onCloseEvent = { closeEvent ->
                        if (closeEvent.reason == MicroAppEvent.Close.CloseReason.Completed) {
                            // Only a Completed close reports success; any other close reason
                            // dismisses the sheet without a callback.
                            onScheduleCompleted()
                        }
                    },
                ).show()
            }

            is ScheduleEffect.ShowErrorToast -> {
                // Shows the event's message text unchanged.
                Toast.show(context, scheduleEvent.errorMessage)
            }
        }
    }
}
