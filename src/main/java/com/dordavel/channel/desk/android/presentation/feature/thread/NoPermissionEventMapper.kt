/*
 * Supplies a mapper that takes the thread metadata from a chat page, giving null whenever the page
 * carries none.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.entity.Chat
import channel.thread.ThreadState
import channel.thread.ThreadMetadata

class NoPermissionEventMapper {
    operator fun invoke(): suspend (ChatViewModel<ThreadMetadata, Chat, ThreadState>.ChatPage) -> ThreadMetadata? {
        return { it.metadata }
    }
}
