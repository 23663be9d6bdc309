/*
 * Builds a heartbeat socket message whose payload is the manager id.
 */
package socket

internal data class HeartbeatMessage(private val managerId: String) : ChannelMessage<Unit> {
  override val key = "heartbeat"

  override val value: Any = managerId
}
