/*
 * Turns the socket event stream into a signal that fires each time the given group chat is
 * deleted; for any other chat type the returned flow completes at once without emitting.
 */
package thread.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class HandleThreadChatDeleteUseCase(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * Each matching delete event yields one Unit, so repeated delete events for the same group
     * reach the collector more than once.
     */
    operator fun invoke(chatType: ChatType, chatId: String): Flow<Unit> {
        return when (chatType) {
            ChatType.Group -> {
                socketRepository.observeEvents()
                    .filterIsInstance<GroupSocketData>()
                    .filter { event ->
                        event.messageAction == MessageAction.Delete && event.group.id == chatId
                    }
                    // Only the fact of the deletion is passed on.
                    .map {}
            }

            else -> emptyFlow()
        }
    }
}
