/*
 * Passes every meetRequestFlow value into state through ChatStateEmitter, suspending for as long
 * as collection runs.
 */
package app.presentation.group

import app.chat.action.ChatAction2
import compose.runtime.j2_2

internal suspend fun ChatStateCollector(
  viewModel: GroupViewModel,
  state: j2_2<ChatAction2?>,
) {
  viewModel.meetRequestFlow
    .collect(ChatStateEmitter(state = state))
}
