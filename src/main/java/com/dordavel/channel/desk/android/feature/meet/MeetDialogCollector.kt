/*
 * Reacts to meet-state payloads by invoking the callback once a finish event arrives. When the
 * finish event carries an error, the callback waits until the dialog reports completion. Every
 * other payload type is ignored.
 */
package com.dordavel.channel.desk.android.feature.meet

import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import dialog.DialogController
import kotlinx.coroutines.flow.FlowCollector
import app.meet.model.DataChannelPayload
import app.meet.model.MeetFinishEvent

internal class MeetDialogCollector(
    private val dialogController: DialogController,
    private val callback: (Animation?) -> Unit
) : FlowCollector<DataChannelPayload> {
    override suspend fun emit(it: DataChannelPayload) {
        when (it) {
            is MeetFinishEvent -> {
                // Show the error first, if any, and finish once the dialog completes.
                if (it.error != null) {
                    dialogController.showError(
                        it.error,
                        priority = DialogPriority.Default,
                        onClose = { callback(null) }
                    )
                } else {
                    // With no error there is nothing to show, so the callback fires at once with a
                    // null animation.
                    callback(null)
                }
            }
        }
    }
}
