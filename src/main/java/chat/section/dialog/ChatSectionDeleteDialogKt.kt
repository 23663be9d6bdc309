/*
 * Shows a confirmation dialog for deleting a chat section, with the section name placed into
 * translated HTML content. Cancel and dismissal both go to onDismissRequest, and the red primary
 * delete button calls onDeleteSectionClick.
 */
package chat.section.dialog

import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.TextFormatter2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
public fun ChatSectionDeleteDialog(
  teamChatSectionName: String,
  onDeleteSectionClick: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  ChannelDialog(
    title = {
      Text(translate(Defaults.chatSection().deleteDialog()))
    },
    content = {
      Text(
        TextFormatter2.htmlToAnnotated(
          translate(Defaults.chatSection().deleteDialog().content().text())
            .format(teamChatSectionName)
        )
      )
    },
    onDismissRequest = onDismissRequest,
    buttons = {
      showCancelButton(onDismissRequest)

      addButton(
        text = { translate(Defaults.common().delete()) },
        type = ButtonType.Primary,
        color = ButtonColor.Red,
        onClick = { onDeleteSectionClick() }
      )
    },
  )
}
