/*
 * Builds a leave socket message whose payload is the room string.
 */
package socket

data class LeaveMessage(private val room: String) : ChannelMessage<Unit> {
  override val key = "leave"
  override val value: Any = room
}
