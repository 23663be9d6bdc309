/*
 * The message PopupStore holds for the in-app popup: the last message of a user chat, as the popup
 * views show it.
 */
package io.channel.plugin.android.model.etc

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

class PopupMessage private constructor(
    val item: MessageContentItem,
    val userChat: UserChat?,
) {
    companion object {
        @JvmStatic
        fun newInstance(message: Message, userChat: UserChat?): PopupMessage =
            PopupMessage(MessageContentItem(message), userChat)
    }
}
