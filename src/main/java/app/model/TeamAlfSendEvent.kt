/*
 * What sending a message to the assistant reports while its reply streams in: the reply so far
 * (a typing placeholder, then the growing content), or the chat the message went to once the
 * server names it.
 */
package app.model

import app.velvifen.VelviFenMessage2
import com.dordavel.channel.desk.android.model.api.VelviFenChat

sealed interface TeamAlfSendEvent {
    data class ReceivingMessage(val message: VelviFenMessage2.ReceivingMessage) : TeamAlfSendEvent

    data class ReceivedChat(val chat: VelviFenChat) : TeamAlfSendEvent
}
