/*
 * Requests the inbound email behind a message in a chat of a given type. Unlike the other email
 * helpers, this function is not suspend: the repository call sits inside a lambda passed to rxSingle,
 * and the Single value from that call is returned.
 */
package app.email

import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.UserChatRepository

class InboundEmailRequestUseCase(private val userChatRepository: UserChatRepository) {
    fun fetchInboundEmail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): Single<InboundEmailResponse> =
        rxSingle {
            userChatRepository.getInboundEmail(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                messageId = messageId
            )
        }
}
