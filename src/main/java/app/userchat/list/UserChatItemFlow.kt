/*
 * A cold flow that converts each list of UserChatEntry from source into a list of
 * UserChatItemState by routing it through a UserChatItemCollector.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState
import app.medium.MediumIdentity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] 의 [UserChatEntry] 목록을 [UserChatItemState] 목록으로 매핑하는 [Flow]
 */
internal class UserChatItemFlow(
    private val source: Flow<List<UserChatEntry>>,
    private val viewModel: UserChatListViewModel,
    private val mediumIdentities: List<MediumIdentity>
) : Flow<List<UserChatItemState>> {

    /**
     * Every collect subscribes to source again with a new collector, while all collectors share
     * the same view model and medium identities.
     */
    override suspend fun collect(
        collector: FlowCollector<List<UserChatItemState>>
    ) {
        source.collect(
            UserChatItemCollector(
                collector = collector,
                viewModel = viewModel,
                mediumIdentities = mediumIdentities
            )
        )
    }
}
