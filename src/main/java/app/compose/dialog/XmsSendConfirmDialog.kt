/*
 * Asks the user to confirm a send through ChannelDialog, which takes its title, message and icon
 * from shared lambdas in XmsSendConfirmDialogSingletons.
 */
package app.compose.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Confirmation dialog with a dismiss button and a primary confirm button.
 */
@Composable
public fun XmsSendConfirmDialog(
  onConfirm: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  ChannelDialog(
    onDismissRequest = onDismissRequest,
    title = XmsSendConfirmDialogSingletons.titleLambda,
    message = XmsSendConfirmDialogSingletons.messageLambda,
    dialogIconModel = XmsSendConfirmDialogSingletons.iconLambda,
    content = {
      addButtonWithDefaults(
        text = { translate(Defaults.KA_SEND.cancel) },
        onClick = onDismissRequest,
      )
      addButtonWithDefaults(
        text = { translate(Defaults.KA_SEND.confirm) },
        type = ButtonType.Primary,
        color = ButtonColor.Blue,
        onClick = onConfirm,
      )
    },
  )
}
