/*
 * Shows the monthly-user usage dialog described by a UsageDialogType through the receiver's dialog
 * queue. The title resource is used as a format string with the resolved seat name as its
 * argument, and the description is shown as resolved. The primary button runs onUserCreated, and a
 * cancel action is added after it before the dialog is enqueued.
 */
package app.payment.usage

import android.content.Context
import app.extensions.enqueueDialog
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import dialog2.DialogQueueOwner

fun DialogQueueOwner.showUserCreatedDialog(
    context: Context,
    dialogType: app.payment.usage.UsageDialogType,
    onUserCreated: () -> Unit
) {
    val dialog = MondrianDialog(context)
        .setTitleText(
            String.format(
                resolveString(
                    res = dialogType.title,
                    context = context
                ),
                resolveString(
                    res = dialogType.seatName,
                    context = context
                )
            )
        )
        .setDescription(
            resolveString(
                res = dialogType.description,
                context = context
            )
        )
        .setOrientation(MondrianDialog.Orientation.Vertical)
        .addButton(
            buttonText = resolveString(
                res = Defaults.usageLimit().userCreated().dialog().confirmButton(),
                context = context
            ),
            buttonType = Button.ButtonType2.Primary,
            buttonColor = Button.ButtonColor2.Blue,
            onUserCreated
        )

    dialog
        .addAction(MondrianDialog.DialogAction.Cancel)
        .enqueueDialog(
            controllerOwner = this,
        )
}
