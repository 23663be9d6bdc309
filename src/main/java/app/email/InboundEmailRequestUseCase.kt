/*
 * Requests the inbound email behind a message in a chat of a given type. Unlike the other email
 * helpers, this function is not suspend: the repository call sits inside a lambda passed to n_2.c,
 * and the u_2 value from that call is returned.
 */
package app.email

import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import io.channel.desk.android.domain.enumerate.ChatType
import iv0.u_2
import repository.UserChatRepository
import s01.n_2

class InboundEmailRequestUseCase(private val userChatRepository: UserChatRepository) {
    fun fetchInboundEmail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): u_2<InboundEmailResponse> =
        n_2.c {
            userChatRepository.getInboundEmail(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                messageId = messageId
            )
        }
}
