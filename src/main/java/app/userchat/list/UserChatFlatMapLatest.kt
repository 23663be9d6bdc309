/*
 * Turns one pair of chat items and tags into a flow of entries. It loads channel info and gathers
 * the distinct manager ids, then combines manager names and the channel's bill setting with the
 * items.
 */
package app.userchat.list

import io.channel.desk.android.domain.model.ChatTag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class UserChatFlatMapLatest(
    private val viewModel: UserChatListViewModel
) {
    suspend fun invoke(
        collector: FlowCollector<Any>,
        pair: Pair<List<UserChatItem>, List<ChatTag>>
    ) {
        val userChats = pair.first
        val chatTags = pair.second
        val channelInfo = viewModel.fetchChannelInfo()
        // Null manager lists count as empty and duplicates collapse, so [a, b], null and [b] give
        // [a, b].
        val managerIds = userChats
            .flatMap { item -> item.userChat.managerIds.orEmpty() }
            .toSet()
            .toList()

        val combined = combine(
            viewModel.managerNamesMapFlowOf().forManagerIds(managerIds),
            viewModel.channelBillSettingFlowOf().forChannel(channelInfo.channelId),
            MapToUserChatEntryLambda(userChats, channelInfo.mediumType, chatTags)
        )

        collector.emitAll(combined)
    }
}
