/*
 * Builds a cold flow of DisplayData for one message in a chat by merging the observed message, its
 * sending manager, the channel, the bill setting and the named chat tags. Each collection first
 * checks that the message still exists, then re-emits whenever any source changes. Chat tags are
 * keyed by name, and a duplicate name keeps the last tag.
 */
package app.userchat.usecase2

import app.billing.BillStatus
import bundle.DisplayData
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import repository.BillSettingRepository
import repository.ChannelRepository
import repository.ChatTagRepository
import repository.ManagerRepository
import repository.MessageRepository

class GetUserChatBundleFlowUseCase(
    private val messageRepository: MessageRepository,
    private val managerRepository: ManagerRepository,
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
    private val chatTagRepository: ChatTagRepository,
) {
    fun getUserChatBundleFlow(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String?,
        userChatTags: List<String>,
    ): Flow<DisplayData?> =
        flow {
            if (messageId != null) {
                // When the fetch finds no message, the repository is asked to delete it before
                // observation begins.
                if (messageRepository.fetchMessage(messageId) == null) {
                    messageRepository.deleteMessage(channelId, chatType, chatId, messageId)
                }
                // combine emits only after all four sources have emitted at least once. The
                // version check means versions 3, 3, 4 pass only 3 and 4.
                emitAll(
                    combine(
                        messageRepository.observeMessage(messageId)
                            // only react when the message version changes
                            .distinctUntilChanged { old, new -> old?.version == new?.version }
                            .flatMapLatest { message ->
                                val managerFlow = if (message?.personType == "manager") {
                                    // Only a manager-sent message looks up a manager, and
                                    // flatMapLatest drops the old manager subscription when a new
                                    // version arrives.
                                    managerRepository.observeManager(message.personId)
                                } else {
                                    // Emitting null keeps the pair flowing for senders that are
                                    // not managers.
                                    flowOf(null)
                                }
                                combine(
                                    flowOf(message),
                                    managerFlow
                                ) { message, manager ->
                                    message to manager
                                }
                            },
                        channelRepository.observeChannel(channelId),
                        billSettingRepository.observeBillSetting(channelId),
                        chatTagRepository.observeChatTagsByNames(channelId, userChatTags),
                    ) { (message, manager), channel, billing, chatTags ->
                        DisplayData(
                            message = message,
                            manager = manager,
                            channel = channel,
                            billSetting = billing,
                            chatTags = chatTags.associateBy { it.name },
                            billStatus = BillStatus.factory(billing, channel)
                        )
                    }
                )
            } else {
                // Without a message id, collectors get a single null, and then the flow completes.
                emit(null)
            }
        }
}
