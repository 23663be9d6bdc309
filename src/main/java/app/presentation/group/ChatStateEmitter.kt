/*
 * Adapts a MutableState holder into a FlowCollector, so each emitted ChatAction2 goes straight to its
 * updateSessionState.
 */
package app.presentation.group

import app.chat.action.ChatAction2
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

internal class ChatStateEmitter(
  private val state: MutableState<ChatAction2?>,
) : FlowCollector<ChatAction2> {

  override suspend fun emit(value: ChatAction2) {
    state.updateSessionState(value)
  }

}
