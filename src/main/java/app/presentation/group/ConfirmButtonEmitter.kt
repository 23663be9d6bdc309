/*
 * Shows a confirmation dialog for each emitted message. The title, description and both button
 * labels are resolved from Defaults strings against the held context. Only the confirm button gets
 * an action, which hands the same message to viewModel.switchEditMode. The cancel button is added
 * without a callback here.
 */
package app.presentation.group

import android.content.Context
import androidx.activity.ComponentActivity
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

internal class ConfirmButtonEmitter(
  private val snippetState: ComponentActivity,
  private val context: Context,
  private val viewModel: GroupViewModel,
) : FlowCollector<ChatMessageItem2> {

  override suspend fun emit(value: ChatMessageItem2) {
    val defaults = Defaults.instance
    MondrianDialog(snippetState)
      .setTitleText(resolveString(defaults.defaultDt2.strings().confirmDialog().title(), context))
      .setDescription(resolveString(defaults.defaultDt2.strings().confirmDialog().description(), context))
      .addButton(
        resolveString(defaults.defaultDt2.strings().confirmDialog().cancelLabel(), context),
        Button.ButtonType2.Secondary,
        Button.ButtonColor2.Monochrome
      ).addButton(
        resolveString(defaults.defaultDt2.strings().confirmDialog().confirmLabel(), context),
        Button.ButtonType2.Primary,
        Button.ButtonColor2.Blue
      ) {
        // The lambda captures value, so a later confirm still switches to the message this dialog
        // was shown for.
        viewModel.switchEditMode(value)
      }.show()
  }

}
