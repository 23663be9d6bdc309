/*
 * Declares the closed set of actions a chat screen can dispatch: thread reads, message and chat
 * bundle updates, thread prototypes, thread session changes, fetch toggling and session reset, so
 * a when over it can be exhaustive.
 */
package app.channel.action

import app.chat4.ChatMetaItemsBundle
import app.keys.MessageItemsBundle
import app.thread.ThreadSetPrototypeItem
import io.channel.desk.android.domain.model.ThreadSession

sealed interface ChatAction2 {
  data class HandleReadThread(val rootMessageId: String) : ChatAction2
  data class UpdateMessages(val bundle: MessageItemsBundle) : ChatAction2
  data class UpdateChats(val bundle: ChatMetaItemsBundle) : ChatAction2
  data class AddPrototype(val items: List<ThreadSetPrototypeItem>) : ChatAction2
  /**
   * Carries a thread's join state together with its session, which may be null.
   */
  data class HandleThreadSessionUpdate(
    val threadId: String,
    val isJoined: Boolean,
    val threadSession: ThreadSession?
  ) : ChatAction2

  data class EnableFetch(val next: String?) : ChatAction2
  object DisableFetch : ChatAction2
  object ResetSession : ChatAction2
}
