/*
 * Wraps source so that every collection passes through UserChatStateFilterCollector, and only
 * states equal to userState reach the caller's collector.
 */
package app.userchat.list

import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserChatStateFlow(
    private val source: Flow<UserChatState>,
    private val userState: UserChatState
) : Flow<UserChatState> {
    override suspend fun collect(collector: FlowCollector<UserChatState>) {
        source.collect(UserChatStateFilterCollector(collector, userState))
    }
}
