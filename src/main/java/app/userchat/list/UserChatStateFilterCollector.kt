/*
 * Forwards to downstream only the emitted states equal to userState, and drops all others without
 * emitting anything.
 */
package app.userchat.list

import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.coroutines.flow.FlowCollector

class UserChatStateFilterCollector(
    private val downstream: FlowCollector<UserChatState>,
    private val userState: UserChatState
) : FlowCollector<UserChatState> {
    override suspend fun emit(value: UserChatState) {
        if (userState == value) downstream.emit(value)
    }
}
