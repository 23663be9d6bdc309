/*
 * Maps a stream of user chats to their user ids, one id per chat, by delegating Flow to an object
 * whose collect wraps the downstream collector.
 */
package app.userchat2

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdFlow(
    private val upstream: Flow<UserChat>,
) : Flow<String> by object : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            object : FlowCollector<UserChat> {
                override suspend fun emit(value: UserChat) {
                    collector.emit(value.userId)
                }
            },
        )
    }
}
