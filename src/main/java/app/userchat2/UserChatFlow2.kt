/*
 * Maps each chat page from the wrapped flow to the user in its chat bundle, emitting one user per
 * page in the same order.
 */
package app.userchat2

import app.chat.state4.SolroVio
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UserChatFlow2(
    private val flow: Flow<ChatViewModel<*, *, *>.ChatPage>
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(UserChatFlowCollector(collector))
    }

    private class UserChatFlowCollector(
        private val collector: FlowCollector<User>
    ) : FlowCollector<ChatViewModel<*, *, *>.ChatPage> {
        override suspend fun emit(value: ChatViewModel<*, *, *>.ChatPage) {
            // Every page's chatBundle must be a SolroVio; any other type throws
            // ClassCastException and ends the collection.
            val user = (value.chatBundle as SolroVio).user
            collector.emit(user)
        }
    }
}
