/*
 * Builds a join socket message whose payload is the room string.
 */
package socket

data class JoinMessage(private val room: String) : ChannelMessage<Unit> {
  override val key = "join"
  override val value: Any = room
}
