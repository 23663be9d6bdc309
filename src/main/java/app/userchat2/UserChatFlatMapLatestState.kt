/*
 * Picks a chat session state stream by banner access and forwards it to the collector. Allowed
 * access gets a live state that the view model's state stream view builds from push tokens,
 * typing, read times, calls, meets and member keys. Limited access gets a single IdleState
 * wrapping ChatSessionState.Limited, filled only from the banner's own fields, so nothing is
 * observed for it.
 */
package app.userchat2

import app.chat.state4.ChatSessionState
import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.userchat3.ChatBannerAccess

internal class UserChatFlatMapLatestState(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        banner: ChatBannerAccess,
    ) {
        // Each branch yields a flow rather than a value, so the collector stays subscribed for as
        // long as the chosen branch keeps producing.
        val stateStream =
            when (banner) {
                is ChatBannerAccess.Allowed -> {
                    // Typing is observed with the metadata's user id, while read time, calls and
                    // meets use the user chat's user id, so these inputs may be keyed by different
                    // ids.
                    viewModel.userChatStateStreamView.observeState(
                        viewModel.pushTokenStream,
                        viewModel.messengerSettings.observeTyping(
                            banner.metadata.chatType,
                            banner.metadata.chatId,
                            banner.metadata.userId,
                        ),
                        viewModel.messengerRepository.observeReadAt(
                            banner.metadata.channelId,
                            banner.metadata.chatType,
                            banner.metadata.chatId,
                            banner.userChat.userId,
                        ),
                        viewModel.callRepository.observeCall(
                            banner.metadata.channelId,
                            banner.userChat.userId,
                        ),
                        viewModel.meetRepository.observeMeet(
                            banner.metadata.channelId,
                            banner.userChat.userId,
                        ),
                        WatchKeysFlow(
                            viewModel.memberProvider.observeMembers(
                                banner.metadata.channelId,
                            ),
                        ),
                    )
                }
                is ChatBannerAccess.Limited ->
                    kotlinx.coroutines.flow.flowOf(
                        IdleState(
                            ChatSessionState.Limited(
                                banner.userAvatarUrl,
                                banner.userBlocked,
                                banner.firstOpenedAt,
                                banner.freePaidState,
                                banner.hasAssignee,
                                banner.assigneeAvatarUrl,
                                banner.metadata,
                            ),
                        ),
                    )
            }
        // emitAll suspends until the chosen stream completes; for Limited that happens right after
        // its one value.
        collector.emitAll(stateStream)
    }
}
