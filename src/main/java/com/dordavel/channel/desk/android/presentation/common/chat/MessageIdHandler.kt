/*
 * Turns a chat's metadata into a filter event on the view model.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatFilter
import app.chat.state.ChatMetadata

// <editor-fold desc="handle message id">
suspend fun ChatViewModel<*, *, *>.messageIdHandler(metadata: ChatMetadata) {
  val messageId = metadata.messageId
  // Without a message id, filtering is cleared. Otherwise a Highlight filter for that id is
  // emitted, with null and both flags true.
  if (messageId == null) {
    emitEvent(ChatFilter.None)
  } else {
    emitEvent(ChatFilter.Highlight(messageId, null, true, true))
  }
}
// </editor-fold>
