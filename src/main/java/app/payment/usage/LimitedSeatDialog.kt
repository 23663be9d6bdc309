/*
 * Presents a SeatDialogType in two forms: as a queued MondrianDialog for view-based callers, and
 * as a ChannelDialog composable. Both use the title resource as a format string filled with the
 * seat name, show the description, and offer a single confirm or OK button.
 */
package app.payment.usage

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.bezier.component.Orientation
import app.dialog.presets.showOkButton
import app.extensions.enqueueDialog
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import dialog2.DialogQueueOwner

fun DialogQueueOwner.showLimitedSeatDialog(
    context: Context,
    limitedSeatDialogType: SeatDialogType,
) {
    // The confirm button is given no click handler, and unlike the usage dialog no cancel action
    // is added.
    MondrianDialog(context)
        .setTitleText(String.format(
            resolveString(limitedSeatDialogType.title, context),
            resolveString(limitedSeatDialogType.seatName, context)
        ))
        .setDescription(description = resolveString(limitedSeatDialogType.description, context))
        .addButton(
            buttonText = resolveString(res = Defaults.common().confirm(), context = context),
            buttonType = Button.ButtonType2.Primary,
            buttonColor = Button.ButtonColor2.Blue
        )
        .enqueueDialog(
            controllerOwner = this
        )
}

@Composable
fun LimitedSeatDialog(
    limitedSeatDialogType: SeatDialogType,
    onDismiss: () -> Unit
) {
    ChannelDialog(
        onDismissRequest = {},
        orientation = Orientation.Vertical,
        title = { Text(text = String.format(translate(res = limitedSeatDialogType.title), translate(res = limitedSeatDialogType.seatName))) },
        message = { Text(text = translate(res = limitedSeatDialogType.description)) },
        buttons = {
            showOkButton(
                onClick = { onDismiss.invoke() }
            )
        }
    )
}
