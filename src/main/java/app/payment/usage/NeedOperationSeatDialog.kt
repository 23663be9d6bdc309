/*
 * Tells the user that an operation seat is needed and offers a way to settings. It does this in a
 * queued MondrianDialog form and in a composable ChannelDialog form, and both read the same three
 * needSeat text resources. Neither form takes any seat, plan or usage data, so the text is always
 * fixed.
 */
package app.payment.usage

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.extensions.enqueueDialog
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import dialog2.DialogQueueOwner

fun DialogQueueOwner.showNeedOperationSeatDialog(
    context: Context,
    onSettingClick: () -> Unit
) {
    // In the queued form, the cancel action is added before the settings button, and the settings
    // button runs onSettingClick.
    MondrianDialog(context)
        .setTitleText(resolveString(Defaults.operationSeat().dialogs().needSeat().title(), context))
        .setDescription(resolveString(Defaults.operationSeat().dialogs().needSeat().description(), context))
        .addAction(MondrianDialog.DialogAction.Cancel)
        .addButton(
            buttonText = resolveString(Defaults.operationSeat().dialogs().needSeat().settingButton(), context),
            buttonType = Button.ButtonType2.Primary,
            buttonColor = Button.ButtonColor2.Blue,
            onSettingClick
        )
        .enqueueDialog(
            controllerOwner = this
        )
}

@Composable
fun NeedOperationSeatDialog(
    onSettingClick: () -> Unit,
    onDismiss: () -> Unit
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = translate(res = Defaults.operationSeat().dialogs().needSeat().title())) },
        message = { Text(text = translate(res = Defaults.operationSeat().dialogs().needSeat().description())) },
        buttons = {
            this.showCancelButton(onDismiss)
            this.addButton(
                size = ButtonSize.L,
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = onSettingClick,
                text = {
                    translate(res = Defaults.operationSeat().dialogs().needSeat().settingButton())
                }
            )
        }
    )
}
