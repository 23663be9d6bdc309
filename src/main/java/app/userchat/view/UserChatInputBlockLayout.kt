/*
 * Shows the block that takes the place of the chat input, choosing action buttons by InputState. A
 * null state renders nothing. Otherwise the container shows the state's translated title and
 * description, and buttons are added inside its content.
 */
package app.userchat.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.chat.state4.InputState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatInputBlockContainer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun InputBlockLayout(state: InputState?, onSelectAssignee: () -> Unit, onAssign: () -> Unit, onJoin: () -> Unit,) {
  state?.let { _state ->
    ChatInputBlockContainer(
      title = translate(_state.title),
      description = translate(_state.description),
      modifier = Modifier.fillMaxWidth()
    ) {
      when (_state) {
        // An unfollowed chat offers only a Join button.
        InputState.Unfollowed -> addButton(
          text = { translate(Defaults.userChatInput.join.buttonLabel) },
          color = ButtonColor2.Blue,
          type = ButtonType2.Secondary,
          onClick = onJoin,
        )
        // Unassigned or queued chats get two buttons, added in this order: a secondary
        // select-assignee button, then a primary assign button.
        InputState.NoAssignedAndUnfollowed,
        InputState.Queued -> {
          addButton(
            text = { translate(Defaults.assignee.select.buttonLabel) },
            color = ButtonColor2.MonochromeDark,
            type = ButtonType2.Secondary,
            onClick = onSelectAssignee,
          )
          addButton(
            text = { translate(Defaults.userChatInput.assign.actionLabel) },
            color = ButtonColor2.Blue,
            type = ButtonType2.Primary,
            onClick = onAssign,
          )
        }
        // These states show only the title and description, with no buttons.
        InputState.AppUninstalled,
        InputState.AppIntegrationDeleted -> Unit
      }
    }
  }
}
