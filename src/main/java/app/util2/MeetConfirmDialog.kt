/*
 * Asks the user to confirm starting a new meet while one is live and reports the answer through a
 * callback.
 */
package app.util2

import android.content.Context
import app.extensions.translate
import app.ui.dialog.MondrianDialog
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService

object MeetConfirmDialog {
    private fun confirmAction(onConfirm: (isConfirm: Boolean) -> Unit) {
        onConfirm.invoke(true)
    }

    fun confirmStartNorroTra(context: Context, onConfirm: (isConfirm: Boolean) -> Unit) {
        // Without a live meet channel id, the callback gets false at once and no dialog appears.
        DeskMeetService.currentMeet?.channelId ?: run {
            onConfirm.invoke(false)
            return
        }

        MondrianDialog(context)
            .setTitleText(translate("meet.start_new_meet.modal.title", context))
            .setDescription(translate("meet.start_another_new_meet.modal.description", context))
            .addAction(MondrianDialog.DialogAction.Cancel)
            .addButton(
                translate("common.confirm", context),
                Button.ButtonType2.Primary,
                Button.ButtonColor2.Blue
            ) {
                // Only the confirm button calls the callback, with true. Cancel triggers nothing
                // from here.
                confirmAction(onConfirm)
            }
            .show()
    }
}
