/*
 * The loaded thread as the thread screen lays it out: the chat state of the thread's metadata,
 * chat and bundle.
 */
package threadstate

import app.chat.state.ProvidedChatState
import channel.thread.ThreadMetadata
import io.channel.desk.android.domain.entity.Chat
import threadbundle.ThreadBundle

typealias ThreadScreenState = ProvidedChatState<ThreadMetadata, Chat, ThreadBundle>
