/*
 * Socket payload type that also carries the message action it arrived with.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

interface ActionPayload : SocketPayload {
    val socketMessageAction: MessageAction
}
