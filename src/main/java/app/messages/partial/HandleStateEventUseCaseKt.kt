/*
 * Turns a socket event that changes an entity a message refers to (channel, manager, user, team,
 * operator status) into the matching MessageAction2 on the emitter, so the messages flow updates
 * its reference data the same way as for any other action. Other events are ignored.
 */
package app.messages.partial

import app.message.MessageAction2
import com.dordavel.channel.desk.android.model.event.ChannelSocketData
import com.dordavel.channel.desk.android.model.event.ManagerSocketData
import com.dordavel.channel.desk.android.model.event.OperatorStatusBus
import com.dordavel.channel.desk.android.model.event.TeamSocketData
import com.dordavel.channel.desk.android.model.event.UserSocketData
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun handleStateEvent(event: Any, emitter: MutableSharedFlow<MessageAction2>) {
    val action = when (event) {
        is ChannelSocketData -> MessageAction2.HandleChannel(event.channel)
        is ManagerSocketData -> MessageAction2.HandleManager(event.manager)
        is UserSocketData -> MessageAction2.HandleUser(event.user)
        is TeamSocketData -> MessageAction2.HandleTeam(event.team)
        is OperatorStatusBus -> MessageAction2.HandleOperatorStatus(event.operatorStatus)
        else -> return
    }
    emitter.emit(action)
}
