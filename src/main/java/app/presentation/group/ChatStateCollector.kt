/*
 * Passes every meetRequestFlow value into state through ChatStateEmitter, suspending for as long
 * as collection runs.
 */
package app.presentation.group

import app.chat.action.ChatAction2
import androidx.compose.runtime.MutableState

internal suspend fun ChatStateCollector(
  viewModel: GroupViewModel,
  state: MutableState<ChatAction2?>,
) {
  viewModel.meetRequestFlow
    .collect(ChatStateEmitter(state = state))
}
