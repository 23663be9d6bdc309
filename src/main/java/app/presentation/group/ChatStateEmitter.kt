/*
 * Adapts a j2_2 holder into a FlowCollector, so each emitted ChatAction2 goes straight to its
 * updateSessionState.
 */
package app.presentation.group

import app.chat.action.ChatAction2
import kotlinx.coroutines.flow.FlowCollector
import compose.runtime.j2_2

internal class ChatStateEmitter(
  private val state: j2_2<ChatAction2?>,
) : FlowCollector<ChatAction2> {

  override suspend fun emit(value: ChatAction2) {
    state.updateSessionState(value)
  }

}
